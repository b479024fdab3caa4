package mvp;

import app.viewmodel.BlogList;

import base.MvpView;

import util.ApiErrors;

/**
 * Receives a page of blogs, or no data, or the error of the request.
 */
public interface BlogListView extends MvpView {
    void showBlogs(BlogList blogs);

    void showNoData();

    void showError(ApiErrors.ApiError error);
}
