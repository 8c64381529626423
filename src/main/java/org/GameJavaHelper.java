/*
 * Static entry point for native game code: the constructor builds the play, ad and IAP helpers for
 * the activity and keeps them in static fields, after which the static onPlayEvent, onAdEvent and
 * onIAPEvent methods forward to them. Analytics events go through MobclickAgent under a name
 * chosen by eid. The instance lifecycle methods pass activity callbacks to the helpers that need
 * them. The constructor has to run before any static call, since the fields are null until then.
 */
package org;

import android.app.Activity;
import android.content.Intent;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GameJavaHelper {
	
    public static GamePlayHelper sPlayHelper;
    public static GameAdHelper sAdHelper;
    public static GameIAPHelper sIAPHelper;  
    
    public static Activity mainAct;
    
	public GameJavaHelper(Cocos2dxActivity act){ 	
		sAdHelper = new GameAdHelper(act);
		sPlayHelper = new GamePlayHelper(act);
		sIAPHelper  = new GameIAPHelper(act);
		mainAct = act;
	}
	public static void onPlayEvent(int eid, String name, int value){
		sPlayHelper.onGameEvent(eid, name, value);
	}
	
	public static void onAdEvent(int code){	
		sAdHelper.onAdEvent(code);
	}
	
	public static void onIAPEvent(int eid,String product,int index) {
		sIAPHelper.onIAPEvent(eid, product, index);
	}
	
	/**
	 * Maps eid 0 to 4 onto a fixed event name, with eventId under "name" and eventNum as a string
	 * under a second key; for example eid 4 with eventNum 12 sends "faild_level" with level "12".
	 * Other eids send nothing.
	 */
	public static void onStatisticsEvent(int eid,String eventId,int eventNum){

		switch (eid) {
		case 0:
			// The double-brace form makes an anonymous HashMap subclass filled in its initializer,
			// which can read eventId and eventNum because they are effectively final.
			MobclickAgent.onEvent(mainAct, "unlock_level", new HashMap<String,String>() {{ put("name",eventId);put("level",String.valueOf(eventNum));}});				
			break;
		case 1:
			MobclickAgent.onEvent(mainAct, "buy_item", new HashMap<String,String>() {{ put("name",eventId);put("buy_number", String.valueOf(eventNum)); }});	
			break;
		case 2:
			MobclickAgent.onEvent(mainAct, "use_prop", new HashMap<String,String>() {{ put("name",eventId);put("level",String.valueOf(eventNum));}});			
			break;
		case 3:
			MobclickAgent.onEvent(mainAct, "gold_001", new HashMap<String,String>() {{ put("name",eventId);put("__ct__",String.valueOf(eventNum));}});			
			break;
		case 4:
			MobclickAgent.onEvent(mainAct, "faild_level", new HashMap<String,String>() {{ put("name",eventId);put("level",String.valueOf(eventNum));}});				
			break;
		}
	}
	public void onStart() {
		sAdHelper.onStart();
		sPlayHelper.onStart();
	}

	public void onResume() {
		sAdHelper.onResume();
	}

	public void onPause() {

	  sAdHelper.onPause();
    }

	public void onStop() {
		sAdHelper.onStop();
		sPlayHelper.onStop();
	}

	public void onDestroy() {
		sAdHelper.onDestroy();
		sIAPHelper.onDestroy();
	}
	/**
	 * Every result goes to both the play and IAP helpers, play first.
	 */
	public void onActivityResult(int request, int response, Intent data) {
		sPlayHelper.onActivityResult(request, response, data);
		sIAPHelper.onActivityResult(request, response, data);
	}
	/**
	 * Only the ad helper decides whether the back key is consumed.
	 */
	public boolean onBackPressed(){
		return sAdHelper.onBackPressed();
	}
}
