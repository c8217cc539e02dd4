/*
 * Stand-in for nend's banner view: loadAd shows a plain solid placeholder in place of an ad.
 */
package net.nend.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class NendAdView extends View {
	public NendAdView(Context context, int spotId, String apiKey) {
		super(context);
	}

	public void loadAd() {
		setBackgroundColor(Color.rgb(255, 140, 0));
	}
}
