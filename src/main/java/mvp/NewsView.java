package mvp;

import app.viewmodel.NewsListViewModel;

import base.MvpView;

import util.ApiErrors;

/**
 * Receives a page of news, or no data, or the error of the request.
 */
public interface NewsView extends MvpView {
    void onNewsLoaded(NewsListViewModel news);

    void showNoData();

    void showError(ApiErrors.ApiError error);
}
