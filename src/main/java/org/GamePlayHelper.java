package org;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.torrario.bubblecat2.R;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Joins the game to the Play Games leaderboard. eid 1 signs in at the player's request, eid 2
 * submits a score and eid 3 shows the leaderboard; 2 and 3 do nothing while not connected.
 */
class GamePlayHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

	private static final int RC_SIGN_IN = 9001;
	private static final int RC_LEADERBOARD = 9002;

	protected GoogleApiClient mGoogleApiClient;
	protected Cocos2dxActivity mainAct;

	/** True while a sign-in that the player asked for is under way: only then may a failure start the sign-in screen. */
	private boolean mSignInClicked;

	public GamePlayHelper(Cocos2dxActivity act){
		mainAct = act;
		Log.e("GamePlayHelper","GamePlayHelper init ");
		mGoogleApiClient = new GoogleApiClient.Builder(act)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.addApi(Games.API)
				.build();
	}

	public void onGameEvent(int eid,String name,int value){

		Log.e("GamePlayHelper","onGameEvent eid:"+eid+" ,name:"+name+" ,value:"+value);

		if(eid == 1){		// sign in
			mSignInClicked = true;
			mGoogleApiClient.connect();
			return;
		}
		if(!mGoogleApiClient.isConnected()){
			return;
		}
		String leaderboard = mainAct.getString(R.string.leaderboard_high_score);
		if(eid == 2){		// submit score
			Games.Leaderboards.submitScore(mGoogleApiClient, leaderboard, value);
		}else if(eid == 3){	// show leaderboard
			mainAct.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient, leaderboard), RC_LEADERBOARD);
		}
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		mSignInClicked = false;
		Log.e("GamePlayHelper","onConnected");
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		Log.e("GamePlayHelper","onConnectionFailed hasResolution:"+result.hasResolution()+" signInClicked:"+mSignInClicked);
		if(mSignInClicked && result.hasResolution()){
			mSignInClicked = false;
			try {
				result.startResolutionForResult(mainAct, RC_SIGN_IN);
			} catch (IntentSender.SendIntentException e) {
				Log.e("GamePlayHelper","startResolutionForResult error:"+e.toString());
			}
		}
	}

	public void onStart() {
		Log.e("GamePlayHelper","onStart: connect");
		mGoogleApiClient.connect();
	}

	public void onStop() {
		Log.e("GamePlayHelper","onStop: disconnect");
		mGoogleApiClient.disconnect();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == RC_SIGN_IN && resultCode == Activity.RESULT_OK){
			mGoogleApiClient.connect();
		}
	}
}
