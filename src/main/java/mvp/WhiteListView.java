package mvp;

import app.viewmodel.WhiteListViewModel;

import base.MvpView;

/**
 * Receives the server's white list, or is told that it could not be had.
 */
public interface WhiteListView extends MvpView {
    void showWhiteList(WhiteListViewModel whiteList);

    void onWhiteListFailed();
}
