/*
 * Callbacks for the top feed: onContentsLoaded with the loaded TopListViewModel, or onError with
 * the request's BlogRequestParams.
 */
package mvp;

import app.util.BlogRequest;
import app.viewmodel.TopListViewModel;

import base.MvpView;

/**
 * Receives the top feed, or the failure of its request.
 */
public interface DataView extends MvpView {
    void onContentsLoaded(TopListViewModel contents);

    void onError(BlogRequest.BlogRequestParams failure);
}
