/*
 * Action that casts its target to MoviePresenter for kind 0 or to ListPresenter for any other
 * kind, then reads the current view. MoviePresenter uses kind 0 as its onComplete callback. A
 * target of the wrong type for its kind throws ClassCastException.
 */
package app.presenter;

import io.reactivex.functions.Action;

import mvp.ListView2;
import mvp.MovieView;
import mvp.MvpPresenter;

public final class ViewReleaseAction implements Action {
    public final int kind;
    public final MvpPresenter target;

    public ViewReleaseAction(MvpPresenter presenter, int kind) {
        this.kind = kind;
        this.target = presenter;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                MoviePresenter presenter = (MoviePresenter) this.target;
                MovieView movieView = presenter.view;
                break;
            default:
                ListPresenter presenter2 = (ListPresenter) this.target;
                ListView2 listView = presenter2.view;
                break;
        }
    }
}
