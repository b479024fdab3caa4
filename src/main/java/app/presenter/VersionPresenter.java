/*
 * Holds the data acquirer and the version acquirer, both supplied at construction, and binds to a
 * HostActivity rather than a narrower view interface. attachView casts its argument, so passing
 * any other MvpView throws ClassCastException. detachView clears the reference.
 */
package app.presenter;

import base.MvpView;

import jp.co.jalmevel.emtgapp.model.EmtgDataAcquirer;
import jp.co.jalmevel.emtgapp.model.VersionAcquirer;

import navigation.HostActivity;
import mvp.MvpPresenter;

public final class VersionPresenter implements MvpPresenter<HostActivity> {
    public final EmtgDataAcquirer emtgAcquirer;
    public HostActivity view;
    public final VersionAcquirer versionAcquirer;

    public VersionPresenter(EmtgDataAcquirer emtgDataAcquirer, VersionAcquirer versionAcquirer) {
        this.emtgAcquirer = emtgDataAcquirer;
        this.versionAcquirer = versionAcquirer;
    }

    @Override
    public void attachView(MvpView hostActivity) {
        this.view = (HostActivity) hostActivity;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
