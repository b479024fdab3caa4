/*
 * Keeps at most one managed alert dialog on screen at a time. Builders made with
 * ManagedDialogBuilder produce ManagedDialogs. Showing one dismisses the dialog recorded in the
 * shared instance and records the new one. Every read and write of that record is synchronized on
 * the instance. A dismiss listener clears the record when the user closes the current dialog and
 * posts AppEvent(3).
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.events.AppEvent;
import app.events.EventBus;

public final class DialogManager {

    public static final DialogManager instance = new DialogManager();

    /**
     * The dialog currently showing, or null once it has been dismissed through this class or by
     * the user.
     */
    public ManagedDialog current;

    public final void dismissCurrent() {
        synchronized (instance) {
            ManagedDialog dialog = current;
            if (dialog != null) {
                // Setting the flag first stops the dismiss listener from clearing current a second
                // time.
                dialog.dismissed = true;
                dialog.dialog.dismiss();
                current = null;
            }
        }
    }

    public static final class ManagedDialog {

        public AlertDialog dialog;

        /**
         * Set when this class dismisses the dialog, so the dismiss listener knows the record has
         * already been handled.
         */
        public boolean dismissed;

        public final void show() {
            DialogManager manager = DialogManager.instance;
            synchronized (manager) {
                if (manager.current != null) {
                    // The old dialog is flagged before dismissal so its listener cannot set
                    // current to null after this dialog takes its place.
                    manager.current.dismissed = true;
                    manager.current.dialog.dismiss();
                }
                dialog.show();
                manager.current = this;
            }
        }
    }

    public static final class ManagedDialogBuilder extends AlertDialog.Builder {

        public final Context context;

        public ManagedDialogBuilder(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public final AlertDialog.Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener onClickListener) {
            // Wrapping lets callers pass a null listener: the click still closes the dialog and
            // nothing else runs.
            super.setNegativeButton(text, (dialog, which) -> {
                if (onClickListener != null) {
                    onClickListener.onClick(dialog, which);
                }
            });
            return this;
        }

        @Override
        public final AlertDialog.Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener onClickListener) {
            super.setPositiveButton(text, (dialog, which) -> {
                if (onClickListener != null) {
                    onClickListener.onClick(dialog, which);
                }
            });
            return this;
        }

        public final ManagedDialog createManagedDialog() {
            DismissTracker dismissTracker = new DismissTracker() {
                @Override
                public final void onDismiss(DialogInterface dialogInterface) {
                    // Posted on every dismissal, whether it came from show, dismissCurrent or the
                    // user.
                    EventBus.post(new AppEvent(3));
                    DialogManager manager = DialogManager.instance;
                    synchronized (manager) {
                        ManagedDialog dialog = owner;
                        // Only a dismissal this class did not start, such as a back press or a
                        // button tap, clears the current record here.
                        if (dialog != null && !dialog.dismissed) {
                            manager.current = null;
                            dialog.dismissed = true;
                        }
                    }
                }
            };
            // The listener must be set before create() so that the built dialog receives it.
            setOnDismissListener(dismissTracker);
            AlertDialog alertDialog = super.create();
            ManagedDialog dialog = new ManagedDialog();
            dialog.dialog = alertDialog;
            // The owner can only be linked after the ManagedDialog exists. That happens before the
            // caller can show it, so the listener always sees its dialog.
            dismissTracker.owner = dialog;
            return dialog;
        }

        @Override
        public final AlertDialog.Builder setNegativeButton(int i, DialogInterface.OnClickListener onClickListener) {
            // Resolves the resource text and then goes through the CharSequence overload, so the
            // null-safe wrapping also applies here.
            setNegativeButton(context.getText(i), onClickListener);
            return this;
        }

        @Override
        public final AlertDialog.Builder setPositiveButton(int i, DialogInterface.OnClickListener onClickListener) {
            setPositiveButton(context.getText(i), onClickListener);
            return this;
        }
    }

    public abstract static class DismissTracker implements DialogInterface.OnDismissListener {

        public ManagedDialog owner;
    }
}
