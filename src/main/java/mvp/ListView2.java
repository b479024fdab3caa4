/*
 * Presenter's view that gets a failed blog request's parameters back through onError.
 */
package mvp;

import app.util.BlogRequest;

import base.MvpView;

/**
 * View of ListPresenter.
 */
public interface ListView2 extends MvpView {
    void onError(BlogRequest.BlogRequestParams failure);
}
