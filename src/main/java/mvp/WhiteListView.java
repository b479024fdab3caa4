package mvp;

import app.viewmodel.WhiteListViewModel;

import base.MvpView;

/**
 * Receives the server's white list, or, when it could not be had, is told to use the bundled one.
 */
public interface WhiteListView extends MvpView {
    void onWhiteListLoaded(WhiteListViewModel whiteList);

    void loadDefaultCategories();
}
