/*
 * Stand-in for the GameFeat SDK: its ad wall is a plain intent started from the given context.
 */
package jp.basicinc.gamefeat.android.sdk.controller;

import android.content.Context;
import android.content.Intent;

public class GameFeatAppController {
	public static void show(Context context) {
		context.startActivity(new Intent("jp.basicinc.gamefeat.WALL"));
	}
}
