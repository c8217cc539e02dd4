/*
 * Stand-in for nend's icon ad layout: loadAd shows a plain solid placeholder in place of the icons.
 */
package net.nend.android;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

public class NendAdIconLayout extends LinearLayout {
	public NendAdIconLayout(Context context, int spotId, String apiKey) {
		super(context);
	}

	public void loadAd() {
		setBackgroundColor(Color.rgb(30, 144, 255));
	}
}
