/*
 * Presenter's view that gets a failed blog request's parameters back through onError.
 */
package mvp;

import app.util.BlogRequest;

import base.MvpView;

/**
 * View of ContentPresenter.
 */
public interface ContentView extends MvpView {
    void onError(BlogRequest.BlogRequestParams failure);
}
