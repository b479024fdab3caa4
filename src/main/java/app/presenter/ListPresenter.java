/*
 * Holds the data acquirer given at construction and a list view that attachView sets and
 * detachView clears to null. It starts no requests itself.
 */
package app.presenter;

import base.MvpView;

import jp.co.jalmevel.emtgapp.model.EmtgDataAcquirer;

import mvp.ListView2;
import mvp.MvpPresenter;

public final class ListPresenter implements MvpPresenter<ListView2> {
    public final EmtgDataAcquirer acquirer;
    public ListView2 view;

    public ListPresenter(EmtgDataAcquirer emtgDataAcquirer) {
        this.acquirer = emtgDataAcquirer;
    }

    @Override
    public void attachView(MvpView view) {
        this.view = (ListView2) view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
