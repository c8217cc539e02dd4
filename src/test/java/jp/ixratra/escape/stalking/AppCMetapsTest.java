/*
 * Checks the activity's bridges to AppC, GameFeat and Metaps against stubs that turn their screens
 * into plain intents and their work into log lines. Each test starts from a freshly set up
 * activity, calls a static or receiver entry point, and checks the next started intent, a request
 * code, stored points, a toast or lines logged under a tag. Metaps is expected to be initialized
 * by onCreate, so its calls work unless a test clears Factory first.
 */
package jp.ixratra.escape.stalking;

import static jp.ixratra.escape.stalking.StartupTest.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import jp.ixratra.escape.stalking.cocosExt.AppC;
import jp.ixratra.escape.stalking.cocosExt.GameFeat;
import jp.ixratra.escape.stalking.cocosExt.Metaps;
import jp.ixratra.escape.stalking.cocosExt.MetapsReceiver;

import net.metaps.sdk.Factory;
import net.metaps.sdk.Offer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppCMetapsTest {
	private EscapeStalking activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(EscapeStalking.class).setup().get();
	}

	private String nextStartedAction() {
		// Each call removes the intent it returns from the shadow's queue of started activities.
		return shadowOf(activity).getNextStartedActivity().getAction();
	}

	@Test
	public void appCWallOpens() {
		AppC.appCShowWall();
		assertEquals("net.app_c.cloud.sdk.AD_WALL", nextStartedAction());
	}

	@Test
	public void purchaseScreenReturnsToBackPurchaseBuilderAndOtherRequestsAreIgnored() {
		AppC.appCPurchaseShow();
		ShadowActivity.IntentForResult purchase = shadowOf(activity).getNextStartedActivityForResult();
		// The AppC stub always starts the purchase screen with request code 33581.
		assertEquals(33581, purchase.requestCode);

		// Request code 1 is not the purchase code, so no backPurchaseBuilder() must be logged;
		// receiveResult then answers with the recorded code, and even a cancelled result must log
		// it.
		activity.onActivityResult(1, Activity.RESULT_OK, null);
		assertFalse(log("cocos2dcpp").contains("backPurchaseBuilder()"));
		shadowOf(activity).receiveResult(purchase.intent, Activity.RESULT_CANCELED, null);
		assertTrue(log("cocos2dcpp").contains("backPurchaseBuilder()"));
	}

	@Test
	public void pointsAreKeptAcrossStarts() {
		AppC.setPoint(10);
		AppC.setUsePoint(3);
		// 10 points minus 3 used gives 7; adding 5 gives 12.
		assertEquals(7, AppC.getPointCount());
		AppC.setAddPoint(5);
		assertEquals(12, AppC.getPointCount());

		// A second activity still reads 12, because the AppC stub keeps counts in the "appc_items"
		// SharedPreferences rather than in the activity.
		Robolectric.buildActivity(EscapeStalking.class).setup();
		assertEquals(12, AppC.getPointCount());
	}

	@Test
	public void finishTearsAppCDown() {
		activity.finish();
		assertTrue(activity.isFinishing());
		// assertEquals, not contains, so finish must be logged exactly once and AppC must not be
		// finished earlier.
		assertEquals("finish", log("AppCCloud"));
	}

	@Test
	public void gameFeatWallOpensFromTheActivity() {
		GameFeat.showWall();
		assertEquals("jp.basicinc.gamefeat.WALL", nextStartedAction());
	}

	@Test
	public void metapsOfferWallReportsTheInstallFirst() {
		new Metaps().goMetapsOfferWall();
		// Two lines: one from onCreate's install report and one from goMetapsOfferWall running it
		// again before the wall opens.
		assertEquals("install report\ninstall report", log("Factory"));
		assertEquals("net.metaps.sdk.OFFER_WALL", nextStartedAction());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void metapsFailureShowsAToast() {
		// Null activity and receiver make the stub's checkInitialized throw IllegalStateException;
		// the test expects runInstallReport to catch it and show its message as a toast.
		Factory.initialize(null, null, null, 0);
		Metaps.runInstallReport();
		assertEquals("Metaps is not initialized", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rewardReachesTheNativeSide() {
		assertTrue(new MetapsReceiver().retrieve(50, new Offer("app", "campaign", "name", 1, null)));
		assertTrue(log("cocos2dcpp").contains("GetRewardPoint(50)"));
	}

	@Test
	public void errorIsLoggedWithNullsAsEmpty() {
		assertTrue(new MetapsReceiver().finalizeOnError(new Offer(null, " c1 ", null, 3, null)));
		// For appId null, campaignId " c1 ", appName null, status 3 and errorCode null, the log
		// must end with c1 trimmed, an empty line for the app name, 3, then an empty final line
		// for the error code.
		assertTrue(log("Metaps").endsWith("\nc1\n\n3\n"));
	}
}
