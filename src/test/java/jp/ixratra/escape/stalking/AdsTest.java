/*
 * Checks how the game activity drives its nend banner and icon views and its aid dialog
 * controllers, with a fresh activity created, started and resumed before each test. Each test
 * calls the static entry points that the native side uses, then idles the main looper so anything
 * they post to the UI thread runs before views, logs or shown dialogs are checked. The aid log
 * lines come from the AdController stub, which logs the media code and creative style it was
 * given.
 */
package jp.ixratra.escape.stalking;

import static jp.ixratra.escape.stalking.StartupTest.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.ixratra.escape.stalking.cocosExt.AidPlugin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	/**
	 * Rebuilt in setUp for every test; setup() already runs create, start and resume, so
	 * resume-time work has happened before a test body starts.
	 */
	private ActivityController<EscapeStalking> controller;

	@Before
	public void setUp() {
		controller = Robolectric.buildActivity(EscapeStalking.class).setup();
	}

	private static void idle() {
		// Runs every task queued on the main looper; without it, work posted by the static calls
		// would not have happened when the asserts run.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the call as the native side would and tells whether a new aid dialog was shown. */
	private static boolean shows(Runnable call) {
		// Counts dialogs shown so far, so only dialogs shown by this call make the result true.
		int before = ShadowDialog.getShownDialogs().size();
		call.run();
		idle();
		return ShadowDialog.getShownDialogs().size() > before;
	}

	@Test
	public void resumeAndPausePreloadBothAidControllers() {
		// Resume alone should have preloaded both styles; the stub writes "startPreloading <media
		// code> <style>" under the "aid" tag.
		assertTrue(log("aid").contains("startPreloading YOUR_AID_MEDIA_CODE POPUP_IMAGE"));
		assertTrue(log("aid").contains("startPreloading YOUR_AID_MEDIA_CODE PLAIN_TEXT"));
		controller.pause();
		assertTrue(log("aid").contains("stopPreloading YOUR_AID_MEDIA_CODE POPUP_IMAGE"));
		assertTrue(log("aid").contains("stopPreloading YOUR_AID_MEDIA_CODE PLAIN_TEXT"));
	}

	@Test
	public void bannerStartAndStopSwapTheLayoutParams() {
		// NendSartBanner is the name as it stands; the two asserts use assertSame because the
		// activity is expected to swap between its two shared LayoutParams objects, not build new
		// ones.
		EscapeStalking.NendSartBanner();
		idle();
		assertSame(EscapeStalking.NendBannerLayoutParamsBottom, EscapeStalking.NendBannerView.getLayoutParams());
		EscapeStalking.NendStopBanner();
		idle();
		assertSame(EscapeStalking.NendBannerLayoutParamsOut, EscapeStalking.NendBannerView.getLayoutParams());
	}

	@Test
	public void iconsStartHiddenOnTheOverlayAndShowAndHide() {
		// The icon view must sit in the same parent as the banner view and start hidden.
		assertSame(EscapeStalking.NendBannerView.getParent(), EscapeStalking.NendIconView.getParent());
		assertEquals(View.GONE, EscapeStalking.NendIconView.getVisibility());
		EscapeStalking.NendStartIcons();
		idle();
		assertEquals(View.VISIBLE, EscapeStalking.NendIconView.getVisibility());
		EscapeStalking.NendStopIcons();
		idle();
		assertEquals(View.GONE, EscapeStalking.NendIconView.getVisibility());
	}

	@Test
	public void blockerShowsExitAlwaysTextAlwaysAndPopupOnDemandEveryThirdTime() {
		List<Boolean> popup = new ArrayList<>();
		for (int i = 0; i < 6; i++) {
			// The stub counts each attempt before asking the blocker, so attempts 1 and 2 are
			// expected to be blocked and attempt 3 shown, then 4 and 5 blocked and 6 shown.
			popup.add(shows(AidPlugin::showDialogOnDemand));
		}
		assertEquals(Arrays.asList(false, false, true, false, false, true), popup);
		// Exit and text dialogs are called twice each to show that no count limits them.
		assertTrue(shows(AidPlugin::showDialogOnExit));
		assertTrue(shows(AidPlugin::showDialogOnExit));
		assertTrue(shows(AidPlugin::showDialogOnDemandText));
		assertTrue(shows(AidPlugin::showDialogOnDemandText));
	}

	@Test
	public void shownDialogIsNotCancelable() {
		AidPlugin.showDialogOnExit();
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The stub never calls setCancelable and a Dialog is cancelable by default, so this checks
		// that the app's side turns it off.
		assertFalse(shadowOf(dialog).isCancelable());
	}
}
