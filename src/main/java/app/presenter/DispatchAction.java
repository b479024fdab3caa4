/*
 * Action used as the onComplete callback of the blog, menu and news requests, with its behaviour
 * chosen by kind. Kind 1 writes a debug line for the menu fetch. Kind 0 reads the view of a
 * BlogPresenter target, and any other kind reads the view of a NewsPresenter target. The target
 * must match its kind, or the cast throws ClassCastException.
 */
package app.presenter;

import io.reactivex.functions.Action;

import logging.AppLogger;

import mvp.BlogListView;
import mvp.MvpPresenter;
import mvp.NewsView;

public final class DispatchAction implements Action {
    public final int kind;
    public final MvpPresenter target;

    public DispatchAction(MvpPresenter target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                BlogListView localBlogListView = ((BlogPresenter)this.target).view;
                break;
            case 1:
                Object[] os = {"fetchMenu onCompleted()"};
                AppLogger.logger.debug("k", os);
                break;
            default:
                NewsView localNewsView = ((NewsPresenter)this.target).view;
                break;
        }
    }
}
