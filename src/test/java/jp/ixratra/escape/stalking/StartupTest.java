/*
 * Checks that creating the game activity leaves the banner parked off-screen, reports AppC as
 * started to the native side and runs the Metaps install report without a failure toast. It also
 * holds the log helper that the other tests import to read lines logged under a tag.
 */
package jp.ixratra.escape.stalking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
	/** The messages logged under tag, one a line. */
	static String log(String tag) {
		// Keeps only the message of each entry under tag, joined with "\n"; no entries give an
		// empty string, so contains and endsWith checks then fail.
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
	}

	@Test
	public void onCreateHidesTheBannerStartsAppCAndMetaps() {
		Robolectric.buildActivity(EscapeStalking.class).setup();

		assertEquals(EscapeStalking.NendBannerLayoutParamsOut, EscapeStalking.NendBannerView.getLayoutParams());
		// The AppC stub's start calls the activity's onAppCCloudStarted(true), which should pass
		// the flag to the native side.
		assertTrue(log("cocos2dcpp").contains("setAppCInitialized(true)"));
		assertTrue(log("Factory").contains("install report"));
		assertNull(ShadowToast.getLatestToast());
	}
}
