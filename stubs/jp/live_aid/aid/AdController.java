/*
 * Stand-in for the aid ad SDK's controller. It shows no creative: a dialog that is not blocked
 * has a close button, and on ON_EXIT a quit button that finishes the parent activity.
 */
package jp.live_aid.aid;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.EnumMap;
import java.util.Map;

public class AdController {
	public enum CreativeStyle { POPUP_IMAGE, PLAIN_TEXT }

	public enum DialogType { ON_DEMAND, ON_EXIT }

	public interface DialogBlocker {
		boolean shouldBlock(AdController controller, DialogType dialogType);
	}

	private final String mediaCode;
	private final Activity parentActivity;
	private final Map<DialogType, Integer> attempts = new EnumMap<>(DialogType.class);
	private CreativeStyle creativeStyle;
	private DialogBlocker dialogBlocker;

	public AdController(String mediaCode, Activity parentActivity) {
		this.mediaCode = mediaCode;
		this.parentActivity = parentActivity;
	}

	public CreativeStyle getCreativeStyle() {
		return creativeStyle;
	}

	public void setCreativeStyle(CreativeStyle creativeStyle) {
		this.creativeStyle = creativeStyle;
	}

	public void setDialogBlocker(DialogBlocker dialogBlocker) {
		this.dialogBlocker = dialogBlocker;
	}

	public int countAttemptsToShowDialogOfType(DialogType dialogType) {
		return attempts.getOrDefault(dialogType, 0);
	}

	public void startPreloading() {
		Log.d("aid", "startPreloading " + mediaCode + " " + creativeStyle);
	}

	public void stopPreloading() {
		Log.d("aid", "stopPreloading " + mediaCode + " " + creativeStyle);
	}

	public void showDialog(DialogType dialogType) {
		attempts.merge(dialogType, 1, Integer::sum);
		if (dialogBlocker != null && dialogBlocker.shouldBlock(this, dialogType)) {
			return;
		}
		final Dialog dialog = new Dialog(parentActivity);
		LinearLayout buttons = new LinearLayout(parentActivity);
		Button close = new Button(parentActivity);
		close.setText("Close");
		close.setOnClickListener(v -> dialogCloseButtonWasClicked(dialog, v));
		buttons.addView(close);
		if (dialogType == DialogType.ON_EXIT) {
			Button quit = new Button(parentActivity);
			quit.setText("Quit");
			quit.setOnClickListener(v -> dialogQuitButtonWasClicked(dialog, v));
			buttons.addView(quit);
		}
		dialog.setContentView(buttons);
		dialogDidCreated(dialog);
		dialog.show();
		dialogDidShow(dialog);
	}

	protected void dialogDidCreated(Dialog dialogToBeShown) {
	}

	protected void dialogDidShow(Dialog dialogWhichHasBeenShown) {
	}

	protected void dialogCloseButtonWasClicked(Dialog dialogWhichHasBeenClosed, View closeButton) {
		dialogWhichHasBeenClosed.dismiss();
	}

	protected void dialogQuitButtonWasClicked(Dialog dialogWhichHasBeenClosed, View quitButton) {
		dialogWhichHasBeenClosed.dismiss();
		parentActivity.finish();
	}
}
