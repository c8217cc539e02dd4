/*
 * Checks the activity's analytics session, screen and event tracking, its URL and tweet intents,
 * and the rate dialog, all against stubs that log hits under "GAv3" or build plain intents and
 * dialogs. A fresh activity is set up before each test, and started intents are read back from its
 * shadow.
 */
package jp.ixratra.escape.stalking;

import static jp.ixratra.escape.stalking.StartupTest.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareTrackRateTest {
	private ActivityController<EscapeStalking> controller;

	@Before
	public void setUp() {
		controller = Robolectric.buildActivity(EscapeStalking.class).setup();
	}

	private Intent nextStarted() {
		// Pops the next intent the activity started; asserting on it consumes it.
		return shadowOf(controller.get()).getNextStartedActivity();
	}

	@Test
	public void startAndStopTheAnalyticsSession() {
		// setup() runs onStart, where the EasyTracker stub logs the activity's local class name.
		assertTrue(log("GAv3").contains("activityStart EscapeStalking"));
		controller.pause().stop();
		// endsWith makes the stop the last analytics line after pause and stop.
		assertTrue(log("GAv3").endsWith("activityStop EscapeStalking"));
	}

	@Test
	public void screenNameStaysForTheEventAfterIt() {
		EscapeStalking.trackView("Title");
		EscapeStalking.trackEvent("stage", "clear", "1");
		// The Tracker stub keeps set fields in a TreeMap and merges them into every later hit, so
		// &cd=Title also lands on the event; keys come out sorted, and no &ev appears because
		// MapBuilder drops a null value.
		assertTrue(log("GAv3").endsWith("hit {&cd=Title, &t=appview}\nhit {&cd=Title, &ea=clear, &ec=stage, &el=1, &t=event}"));
	}

	@Test
	public void appSeriesOpensTheUrl() {
		EscapeStalking.AppSeriesShow("https://example.com/apps");
		Intent intent = nextStarted();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/apps", intent.getDataString());
	}

	@Test
	public void tweetEscapesEveryHash() {
		EscapeStalking.showTweetDialog("Escaped! #game #stalker");
		// Spaces must become %20 and each # must become %23, while ! stays as it is.
		assertEquals("http://twitter.com/home?status=Escaped!%20%23game%20%23stalker", nextStarted().getDataString());
	}

	@Test
	public void rateDialogOkOpensTheStorePageAndCancelCloses() {
		EscapeStalking.ReviewGoogleReview();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The texts come from RateThisApp's static fields, which the app must set before the stub
		// builds the dialog.
		assertEquals("ありがとうございます", shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("ストーカー女からの脱出をプレイして"));
		assertEquals("投稿する", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Button clicks dismiss through a posted message, so the looper is idled before the next
		// check.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=jp.ixratra.escape.stalking", nextStarted().getDataString());

		EscapeStalking.ReviewGoogleReview();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("投稿しない", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// The negative button has no listener in the stub, so closing relies on the dialog's own
		// dismissal.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}
}
