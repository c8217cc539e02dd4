/*
 * Stand-in for the AppC Cloud SDK: no server. start reports a start to the activity, the ad
 * wall and the purchase screen are plain intents, nothing is sold, and the item counts are kept
 * in the app's SharedPreferences.
 */
package net.app_c.cloud.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

public class AppCCloud {
	public enum API { PURCHASE }

	public interface OnAppCCloudStartedListener {
		void onAppCCloudStarted(boolean connected);
	}

	private final Activity activity;
	public final Ad Ad = new Ad();
	public final Purchase Purchase = new Purchase();

	public AppCCloud(Activity activity) {
		this.activity = activity;
	}

	public AppCCloud on(API api) {
		return this;
	}

	public AppCCloud start() {
		((OnAppCCloudStartedListener) activity).onAppCCloudStarted(true);
		return this;
	}

	public void finish() {
		Log.d("AppCCloud", "finish");
	}

	public class Ad {
		public void callWebActivity() {
			activity.startActivity(new Intent("net.app_c.cloud.sdk.AD_WALL"));
		}
	}

	public class Purchase {
		public void callPurchaseActivity() {
			activity.startActivityForResult(new Intent("net.app_c.cloud.sdk.PURCHASE"), 33581);
		}

		public int getItemCount(String key) {
			return items().getInt(key, 0);
		}

		public void setItemCount(String key, int count) {
			items().edit().putInt(key, count).apply();
		}

		public void addItemCount(String key, int add) {
			setItemCount(key, getItemCount(key) + add);
		}

		private SharedPreferences items() {
			return activity.getSharedPreferences("appc_items", Context.MODE_PRIVATE);
		}
	}
}
