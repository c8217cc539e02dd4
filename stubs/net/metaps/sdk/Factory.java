/*
 * Stand-in for the Metaps SDK: no server. initialize keeps the activity and the receiver; the
 * install report is only logged and the offer wall is a plain intent, and both throw until
 * initialize has run.
 */
package net.metaps.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class Factory {
	private static Activity activity = null;
	private static Receiver receiver = null;

	public static void initialize(Activity activity, Receiver receiver, String applicationId, int mode) {
		Factory.activity = activity;
		Factory.receiver = receiver;
	}

	private static void checkInitialized() {
		if (activity == null || receiver == null) {
			throw new IllegalStateException("Metaps is not initialized");
		}
	}

	public static void runInstallReport() {
		checkInitialized();
		Log.d("Factory", "install report");
	}

	public static void launchOfferWall(Activity activity, String endUserId, String scenario) {
		checkInitialized();
		activity.startActivity(new Intent("net.metaps.sdk.OFFER_WALL"));
	}
}
