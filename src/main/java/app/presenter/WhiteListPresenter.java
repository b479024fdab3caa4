/*
 * Holds the data acquirer and a white-list view. ResponseConsumer's default branch casts its
 * target to this class and reads view to deliver results, so a null view after detachView means
 * the results are not shown.
 */
package app.presenter;

import base.MvpView;

import jp.co.jalmevel.emtgapp.model.EmtgDataAcquirer;

import mvp.MvpPresenter;
import mvp.WhiteListView;

public final class WhiteListPresenter implements MvpPresenter<WhiteListView> {
    public final EmtgDataAcquirer acquirer;
    public WhiteListView view;

    public WhiteListPresenter(EmtgDataAcquirer emtgDataAcquirer) {
        this.acquirer = emtgDataAcquirer;
    }

    @Override
    public void attachView(MvpView view) {
        this.view = (WhiteListView) view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
