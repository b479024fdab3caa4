/*
 * Consumer that, by kind, casts its target to ContentPresenter (0), MoviePresenter (1) or
 * ListPresenter (any other value) and reads that presenter's view. The emitted object is not used.
 * MoviePresenter passes kind 1 as its onSubscribe callback, so the target must match the kind or
 * the cast throws.
 */
package app.presenter;

import io.reactivex.functions.Consumer;

import mvp.ContentView;
import mvp.ListView2;
import mvp.MovieView;
import mvp.MvpPresenter;

public final class ViewConsumer implements Consumer {
    public final int kind;
    public final MvpPresenter target;

    public ViewConsumer(MvpPresenter presenter, int kind) {
        this.kind = kind;
        this.target = presenter;
    }

    @Override
    public void accept(Object object) {
        switch (this.kind) {
            case 0:
                ContentPresenter presenter = (ContentPresenter) this.target;
                ContentView contentView = presenter.view;
                break;
            case 1:
                MoviePresenter presenter2 = (MoviePresenter) this.target;
                MovieView movieView = presenter2.view;
                break;
            default:
                ListPresenter presenter3 = (ListPresenter) this.target;
                ListView2 listView = presenter3.view;
                break;
        }
    }
}
