package listeners;

import android.content.DialogInterface;

import startup.UpdateDialogFragment;

/**
 * The retry button of the splash's dialogs: the session is started again.
 */
public final class PositiveButtonListener implements DialogInterface.OnClickListener {
    public final UpdateDialogFragment fragment;
    public final int kind;

    public PositiveButtonListener(UpdateDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every click restarts the session, whatever the button (which) or the kind.
        fragment.initializeSession();
    }
}
