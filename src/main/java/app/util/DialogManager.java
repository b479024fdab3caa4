package app.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.d_2;

import callbacks.DelegatingClickListener;
import events.AppEvent;
import events.AsyncEventBus;
import listeners.WrappedClickListener;

public final class DialogManager {

    public static final DialogManager instance = new DialogManager();

    public ManagedDialog current;

    /**
     * Locks on the shared instance, the same monitor show and the dismiss listener use.
     */
    public final void dismissCurrent() {
        synchronized (instance) {
            ManagedDialog dialog = current;
            if (dialog != null) {
                // Marked dismissed before dismiss so the dismiss listener does not clear current
                // again.
                dialog.dismissed = true;
                dialog.dialog.dismiss();
                current = null;
            }
        }
    }

    public final class ManagedDialog {

        public d_2 dialog;

        public boolean dismissed;

        /**
         * Only one managed dialog is shown at a time; a dialog already showing is dismissed first.
         */
        public final void show() {
            DialogManager manager = DialogManager.instance;
            synchronized (manager) {
                if (manager.current != null) {
                    // Flagged before dismissing so its listener leaves current alone, because it
                    // is about to be replaced.
                    manager.current.dismissed = true;
                    manager.current.dialog.dismiss();
                }
                dialog.show();
                manager.current = this;
            }
        }
    }

    public final class ManagedDialogBuilder extends d_2.a_2 {

        public final Context context;

        public ManagedDialogBuilder(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public final d_2.a_2 b(CharSequence text, DialogInterface.OnClickListener onClickListener) {
            super.b(text, new WrappedClickListener(onClickListener, 1));
            return this;
        }

        @Override
        public final d_2.a_2 c(CharSequence text, DialogInterface.OnClickListener onClickListener) {
            super.c(text, new DelegatingClickListener(onClickListener, 2));
            return this;
        }

        /**
         * The listener is set before create so the built dialog carries it; its owner is filled in
         * afterwards.
         */
        public final ManagedDialog createManagedDialog() {
            DismissTracker dismissTracker = new DismissTracker() {
                @Override
                public final void onDismiss(DialogInterface dialogInterface) {
                    // The event is posted on every dismiss, including ones started by
                    // dismissCurrent or show.
                    AsyncEventBus.post(new AppEvent(3));
                    DialogManager manager = DialogManager.instance;
                    synchronized (manager) {
                        ManagedDialog dialog = owner;
                        // Clears current only for a dismiss the manager did not start, such as the
                        // user closing the dialog.
                        if (dialog != null && !dialog.dismissed) {
                            manager.current = null;
                            dialog.dismissed = true;
                        }
                    }
                }
            };
            a.n = dismissTracker;
            d_2 alertDialog = super.create();
            ManagedDialog dialog = new ManagedDialog();
            dialog.dialog = alertDialog;
            dismissTracker.owner = dialog;
            return dialog;
        }

        @Override
        public final d_2.a_2 setNegativeButton(int i, DialogInterface.OnClickListener onClickListener) {
            b(context.getText(i), onClickListener);
            return this;
        }

        @Override
        public final d_2.a_2 setPositiveButton(int i, DialogInterface.OnClickListener onClickListener) {
            c(context.getText(i), onClickListener);
            return this;
        }
    }

    public abstract class DismissTracker implements DialogInterface.OnDismissListener {

        public ManagedDialog owner;
    }
}
