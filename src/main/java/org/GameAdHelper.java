/*
 * Routes numeric ad and social event codes from the game to an AdPlugin built for the hosting
 * activity, and passes the activity's lifecycle and back-key calls to that same plugin. A code
 * selects a splash or tagged interstitial, sharing, rating, the quit view, or opening a link held
 * in a string resource; any other code is only logged.
 */
package org;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.torrario.ad.AdPlugin;
import com.torrario.bubblecat2.R;

public class GameAdHelper {
	
    public AdPlugin mAdPlugin;
	public Activity mainAct;
	public int pauseCount = 0;
	public int levelPassCount = 0;
	public int levelFailCount = 0;
	
	public GameAdHelper(Activity act){ 	
		mAdPlugin = new AdPlugin(act);
		mainAct = act;
	}
	
	/**
	 * Dispatches one event code; for example 3 shows the interstitial tagged "levelPass" and 13
	 * opens the twitter string resource as a URI. Codes the switch does not list go straight to
	 * the closing log with no effect.
	 */
	public void onAdEvent(int code){
		
		Log.e("GameAdHelper"," onAdEvent:"+code);
	
		switch(code){
		case 0:
			mAdPlugin.showSplashInterstitial();
			break;
		case 2:
			mAdPlugin.showInterstitial("pause");
			break;
		case 10:
			mAdPlugin.share(mainAct.getString(R.string.app_name));
			break;
		case 11:
			mAdPlugin.rate();
			break;
		case 12:
			Intent inFB = new Intent(Intent.ACTION_VIEW); 
			inFB.setData(Uri.parse(mainAct.getString(R.string.facebook)));
			// The exception is dropped, so on a device with no app able to view the URI the game
			// keeps running and nothing opens.
			try {
				mainAct.startActivity(inFB);
			} catch (ActivityNotFoundException e) {
			
			}
			break;
		case 13:
			Intent intwitter = new Intent(Intent.ACTION_VIEW); 
			intwitter.setData(Uri.parse(mainAct.getString(R.string.twitter)));
			try {
				mainAct.startActivity(intwitter);
			} catch (ActivityNotFoundException e) {
			
			}
			break;
		case 14:		
			Intent inGP = new Intent(Intent.ACTION_VIEW); 
			inGP.setData(Uri.parse(mainAct.getString(R.string.googlePlus)));
			try {
				mainAct.startActivity(inGP);
			} catch (ActivityNotFoundException e) {
			
			}
			break;
		case 5:
			mAdPlugin.switchQuitViewInUIThread();
			break;
		case 3:
			mAdPlugin.showInterstitial("levelPass");
			break;
		case 4:
			mAdPlugin.showInterstitial("levelFail");
			break;
		}
		Log.e("GameAdHelper",code+" over");
	}

	public void onStart() {
		mAdPlugin.onStart();
	}

	public void onResume() {
		mAdPlugin.onResume();
	}

	public void onPause() {
		mAdPlugin.onPause();
	}

	public void onStop() {
		mAdPlugin.onStop();
	}

	public void onDestroy() {
		mAdPlugin.onDestroy();
	}
	/**
	 * Returns the plugin's answer, so the caller learns whether the back press was consumed.
	 */
	public boolean onBackPressed(){
		return mAdPlugin.onBackPressed();
	}
}
