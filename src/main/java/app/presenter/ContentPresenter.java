/*
 * Keeps a content view from attachView until detachView sets it back to null.
 */
package app.presenter;

import base.MvpView;

import mvp.ContentView;
import mvp.MvpPresenter;

public final class ContentPresenter implements MvpPresenter<ContentView> {
    public ContentView view;

    @Override
    public void attachView(MvpView view) {
        this.view = (ContentView) view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
