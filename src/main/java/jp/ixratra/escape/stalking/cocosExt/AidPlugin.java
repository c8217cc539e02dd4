/*
 * Wraps the live_aid AdController so the game can show ad dialogs through static calls. Each
 * constructor stores itself in a static field by creative style: popup image in _instance, and
 * every other style in _instanceText. A later construction of the same style replaces the earlier
 * one. The static show methods post to the main looper and call showDialog on those fields. Only
 * the popup controller gets a blocker that thins out its dialogs.
 */
package jp.ixratra.escape.stalking.cocosExt;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import jp.live_aid.aid.AdController;

public class AidPlugin extends AdController
{
	//---------------------------------------------------------------------
	private static AidPlugin _instance 	= null;
	private static AidPlugin _instanceText	= null;

	public AidPlugin(String mediaCode, Activity adControllerParentActivity, AdController.CreativeStyle creativeStyle)
	{
		super(mediaCode, adControllerParentActivity);
		// Only the popup image style gets the dialog blocker. Every other style goes to _instanceText
		// without one.
		if(CreativeStyle.POPUP_IMAGE==creativeStyle)
		{
			_instance = this;
			_instance.setCreativeStyle(creativeStyle);
	        // Installed on the popup controller only; AidPluginDialogBlocker decides which of its
	        // dialogs pass.
	        setDialogBlocker(new AidPluginDialogBlocker());
		}
		else
		{
			_instanceText = this;
			_instanceText.setCreativeStyle(creativeStyle);
		}
	}

	private static class AidPluginDialogBlocker implements DialogBlocker
    {
        @Override
        public boolean shouldBlock(final AdController controller, final DialogType dialogType)
        {
            if (dialogType == DialogType.ON_EXIT) {
                // show every time
                return false;
            }
            if(controller.getCreativeStyle() == CreativeStyle.PLAIN_TEXT)return false;
            
            // show only 1 time in 3 times.
            int count = controller.countAttemptsToShowDialogOfType(dialogType);
            // Only counts that are multiples of 3 pass: 0, 3 and 6 show, while 1, 2, 4 and 5 are
            // blocked.
            return count % 3 != 0;
        }
    }
	
	@Override
	protected void dialogDidCreated(final Dialog dialogToBeShown) {
		// After the base setup, the dialog is made non-cancelable, so the back key does not
		// dismiss it and the user must use its buttons.
		super.dialogDidCreated(dialogToBeShown);
		// eg) prevent a dialog from autoclosing
		dialogToBeShown.setCancelable(false);
	}

	@Override
	protected void dialogDidShow(final Dialog dialogWhichHasBeenShown) {
	    super.dialogDidShow(dialogWhichHasBeenShown);
	}

	@Override
	protected void dialogCloseButtonWasClicked(final Dialog dialogWhichHasBeenClosed, final View closeButton) {
	    super.dialogCloseButtonWasClicked(dialogWhichHasBeenClosed, closeButton);
	}

	@Override
	protected void dialogQuitButtonWasClicked(final Dialog dialogWhichHasBeenClosed, final View quitButton) {
	    super.dialogQuitButtonWasClicked(dialogWhichHasBeenClosed, quitButton);
	}

	//---------------------------------------------------------------------

	public static void showDialogOnExit()
	{
		final Handler mainThread = new Handler(Looper.getMainLooper());
		mainThread.post(new Runnable() {
			@Override
			public void run()
			{
				// Needs a popup-image AidPlugin to exist; EscapeStalking.onCreate constructs one.
				_instance.showDialog(DialogType.ON_EXIT);
			}
		});
		
	}

	public static void showDialogOnDemand()
	{
		final Handler mainThread = new Handler(Looper.getMainLooper());
		mainThread.post(new Runnable() {
			@Override
			public void run()
			{
				_instance.showDialog(DialogType.ON_DEMAND);
			}
		});
		
	}
	public static void showDialogOnDemandText()
	{
		final Handler mainThread = new Handler(Looper.getMainLooper());
		mainThread.post(new Runnable() {
			@Override
			public void run()
			{
				// Uses the text controller, which has no blocker, so every on-demand text request
				// reaches showDialog.
				_instanceText.showDialog(DialogType.ON_DEMAND);
			}
		});
		
	}
	
}
