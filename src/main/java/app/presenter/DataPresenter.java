package app.presenter;

import base.MvpView;

import jp.co.jalmevel.emtgapp.model.EmtgDataAcquirer;

import mvp.DataView;
import mvp.MvpPresenter;

/**
 * Presenter for DataView. The view is cleared on detach so that callbacks see null.
 */
public final class DataPresenter implements MvpPresenter<DataView> {
    public final EmtgDataAcquirer acquirer;
    public DataView view;

    public DataPresenter(EmtgDataAcquirer emtgDataAcquirer) {
        this.acquirer = emtgDataAcquirer;
    }

    @Override
    public void attachView(MvpView view) {
        this.view = (DataView) view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
