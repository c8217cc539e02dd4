/*
 * Opens the GameFeat offer wall from a static call, using the context from Cocos2dxActivity's
 * static getContext.
 */
package jp.ixratra.escape.stalking.cocosExt;

import android.util.Log;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;
import jp.ixratra.escape.stalking.EscapeStalking;

public class GameFeat {
    private final static String TAG = "GameFeat";

    public static void showWall(){
        Log.d(TAG,"showWall called");
        
    	GameFeatAppController.show(EscapeStalking.getContext());
				
	}
}
