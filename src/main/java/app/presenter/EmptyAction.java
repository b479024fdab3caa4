/*
 * Action whose run does nothing. The two constructors differ only in the kind they record, 0 or 1,
 * and the presenter argument is not stored.
 */
package app.presenter;

import io.reactivex.functions.Action;

public final class EmptyAction implements Action {
    public final int kind;

    public EmptyAction() {
        this.kind = 0;
    }

    public EmptyAction(ContentPresenter presenter) {
        this.kind = 1;
    }

    private void emptyStart() {
    }

    private void emptyStop() {
    }

    @Override
    public void run() {
    }
}
