/*
 * Sends a dialog button click to one of three handlers, chosen by the action code given at
 * construction, so one listener class serves several dialogs. target must have the type that the
 * chosen case casts it to.
 */
package startup;

import android.content.DialogInterface;

import app.events.AppEvent;
import app.events.EventBus;

import studio.gallatec.kudanar.fragments.markerless.ARMarkerlessFragment;

public final class DialogClickRouter implements DialogInterface.OnClickListener {
  public final int action;
  public final Object target;

  public DialogClickRouter(Object target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Action 0 finishes the fragment's activity. Action 1 posts AppEvent 2, then passes the click
    // on to target if it is not null. Any other value goes to ARMarkerlessFragment.
    switch (action) {
      case 0:
        ((UpdateDialogFragment) target).getActivity().finish();
        return;
      case 1:
        EventBus.post(new AppEvent(2));
        DialogInterface.OnClickListener onClickListener = (DialogInterface.OnClickListener) target;
        if (onClickListener != null) {
          onClickListener.onClick(dialog, which);
        }
        return;
      default:
        ARMarkerlessFragment.handleDialogClick((ARMarkerlessFragment) target, dialog, which);
        return;
    }
  }
}
