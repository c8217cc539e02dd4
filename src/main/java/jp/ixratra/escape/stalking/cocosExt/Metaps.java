/*
 * Sets up the Metaps SDK for the game activity and opens its offer wall. initMetaps keeps the
 * activity in a static field, initializes the SDK with a MetapsReceiver, then sends an install
 * report. goMetapsOfferWall sends the report again before launching the wall. Each SDK call
 * catches any exception, logs it and shows its message in a long toast, so a failed step does not
 * stop the next one.
 */
package jp.ixratra.escape.stalking.cocosExt;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import jp.ixratra.escape.stalking.EscapeStalking;

import net.metaps.sdk.Factory;

public class Metaps {
	public static final String PREFS_NAME = "EscapeStalkingAppPref";
	public static final String POINTS_PARAM = "metapsPoints";

	private static String endUserId = null;
	private static String scenario = null;
	private static Activity activity;

	private static final String APPLICATION_ID = "YOUR_METAPS_APPLICATION_ID"; // アプリ登録時に取得したアプリ識別ID
	private static final int SDK_MODE = 0;
	private static final String TAG = "Metaps";

	
	
	public static void initMetaps(){
		Log.d(TAG, "initMetaps");

		// The cast expects getContext to return the running activity; EscapeStalking.onCreate
		// calls initMetaps.
		activity = (Activity)EscapeStalking.getContext();
		
		try {
			Factory.initialize(activity, new MetapsReceiver(), APPLICATION_ID, SDK_MODE);
			Log.d(TAG,"initialize");
		} catch (Exception e) {
			Log.d(TAG,"initialize失敗");
			e.printStackTrace();
			Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
			
		}
		
		runInstallReport();
	}
	
	public void goMetapsOfferWall(){
		Log.d(TAG, "goMetapsOfferWall");
		
		runInstallReport();
		
		//オファーデータリスト画面起動
		try {
			// endUserId and scenario are never assigned here, so both are passed as null.
			Factory.launchOfferWall(activity, endUserId, scenario);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
	
	
	public static void runInstallReport() {
		Log.d(TAG, "runInstallReport");
		try {
			Factory.runInstallReport();
			Log.d(TAG,"Factory.runINstallReport");
		} catch (Exception e) {
			Log.d(TAG,"Factory.runINstallReport失敗？");
			e.printStackTrace();
			Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

}
