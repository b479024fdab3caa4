/*
 * Holds an app-version view between attachView and detachView. The version acquirer is a public
 * field set from outside, not through a constructor.
 */
package app.presenter;

import base.MvpView;

import jp.co.jalmevel.emtgapp.model.VersionAcquirer;

import mvp.AppVersionView;
import mvp.MvpPresenter;

public final class AppVersionPresenter implements MvpPresenter<AppVersionView> {
    public VersionAcquirer versionAcquirer;
    public AppVersionView view;

    @Override
    public void attachView(MvpView view) {
        this.view = (AppVersionView) view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
