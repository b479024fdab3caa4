/*
 * Action bound to a DataPresenter whose run only reads the presenter's current view, which is null
 * after detachView.
 */
package app.presenter;

import io.reactivex.functions.Action;

import mvp.DataView;

public final class ReleaseAction implements Action {
    public final DataPresenter presenter;

    public ReleaseAction(DataPresenter presenter2) {
        this.presenter = presenter2;
    }

    @Override
    public final void run() {
        DataView view = this.presenter.view;
    }
}
