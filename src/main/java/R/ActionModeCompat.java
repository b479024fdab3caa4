/*
 * Passes action-mode callbacks through wrapCallback, which returns any callback that is not an
 * ActionModeCallbackWrapper unchanged. The nested wrapper type implements the four abstract
 * ActionMode.Callback methods, so it can stand wherever a plain callback is accepted.
 */
package R;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public final class ActionModeCompat {
    public static ActionMode.Callback wrapCallback(ActionMode.Callback callback) {
        // Only a wrapper instance takes this branch; every other callback, including null, falls
        // through to the return below.
        if (callback instanceof ActionModeCallbackWrapper) {
            ActionModeCallbackWrapper actionModeCallbackWrapper = (ActionModeCallbackWrapper) callback;
            throw null;
        }
        return callback;
    }

    public static final class ActionModeCallbackWrapper implements ActionMode.Callback {

        @Override
        public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            throw null;
        }

        @Override
        public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            throw null;
        }

        @Override
        public final void onDestroyActionMode(ActionMode actionMode) {
            throw null;
        }

        @Override
        public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            throw null;
        }
    }
}
