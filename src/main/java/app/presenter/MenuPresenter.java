/*
 * Fetches the menu through the data acquirer on an IO thread and delivers it on the Android main
 * thread. ResponseConsumer kind 0 builds and shows the menu model, ResponseCallback kind 3 handles
 * errors, DispatchAction kind 1 logs completion and CompleteAction kind 4 receives the
 * subscription.
 */
package app.presenter;

import base.MvpView;

import callback.CompleteAction;

import app.blog.feed.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import jp.co.jalmevel.emtgapp.model.EmtgDataAcquirer;

import mvp.MenuView;
import mvp.MvpPresenter;

public final class MenuPresenter implements MvpPresenter<MenuView> {
    public final EmtgDataAcquirer acquirer;
    public MenuView view;

    public MenuPresenter(EmtgDataAcquirer emtgDataAcquirer) {
        this.acquirer = emtgDataAcquirer;
    }

    @Override
    public void attachView(MvpView view) {
        this.view = (MenuView) view;
    }

    public void fetchMenu() {
        this.acquirer.getMenuObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseConsumer(this, 0), new ResponseCallback(this, 3), new DispatchAction(this, 1), new CompleteAction(this, 4));
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
