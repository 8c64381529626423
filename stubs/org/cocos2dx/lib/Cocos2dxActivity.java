package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the cocos2d-x engine's activity. The engine, its renderer and the game's native
 * library are not rebuilt here: this is a plain Activity that the game's own activity extends.
 */
public class Cocos2dxActivity extends Activity {
}
