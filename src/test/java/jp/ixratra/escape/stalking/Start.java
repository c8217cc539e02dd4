package jp.ixratra.escape.stalking;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game's activity on Robolectric, prints the app's log and ends the activity.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		ShadowLog.stream = System.out;
		ActivityController<EscapeStalking> controller = Robolectric.buildActivity(EscapeStalking.class).setup();
		controller.get().finish();
		controller.pause().stop().destroy();
	}
}
