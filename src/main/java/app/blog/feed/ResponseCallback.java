/*
 * One RxJava Consumer shared by several presenters, choosing its behavior by itemType. Type 0
 * passes a loaded schedule map to a CalendarFragment. Types 2 and 5 turn a VersionResponse into an
 * UpdateState for a view. Types 1, 3 and 4, and every value outside 0 to 5, treat the input as a
 * Throwable, log it and update the view with an error or fallback content.
 */
package app.blog.feed;

import io.reactivex.functions.Consumer;

import java.util.Map;

import mvp.AppVersionView;
import mvp.BlogListView;
import mvp.MenuView;
import mvp.NewsView;
import navigation.HostActivity;
import mvp.WhiteListView;

import logging.AppLogger;

import app.presenter.AppVersionPresenter;
import app.presenter.BlogPresenter;
import app.presenter.MenuPresenter;
import app.presenter.NewsPresenter;
import app.presenter.VersionPresenter;
import app.presenter.WhiteListPresenter;

import util.ApiErrors;
import app.util.MqLog;

import app.viewmodel.MenuViewModel;
import app.viewmodel.UpdateState;

import jp.co.jalmevel.emtgapp.api.entities.VersionResponse;

/**
 * Response コールバック用ラムダ
 */
public final class ResponseCallback implements Consumer {
    public final int itemType;
    public final Object callback;

    public ResponseCallback(Object callback, int itemType) {
        this.itemType = itemType;
        this.callback = callback;
    }
    @Override
    public void accept(Object value){
        // Both callback and value are cast inside each case, so itemType must match the callback's
        // class and what the stream emits, or a ClassCastException is thrown.
        switch (itemType) {

            case 0 : {
                Map response = (Map) value;
                ((CalendarFragment) callback).onSchedulesLoaded(null, response);
                return;
            }
            case 1 : {
                Throwable throwable = (Throwable) value;
                BlogPresenter presenter = (BlogPresenter) callback;
                MqLog.logError("fetchBlogList onError " + MqLog.describeThrowable(throwable));
                BlogListView view = presenter.view;
                if (view != null) {
                    view.showError(ApiErrors.toApiError(throwable));
                }
                return;
            }
            case 2 : {
                VersionResponse data =  (VersionResponse)value;
                VersionPresenter presenter = (VersionPresenter) callback;
                data.toString();
                // Both version cases build the same UpdateState and differ only in which view
                // receives it.
                UpdateState state = UpdateState.from(data);
                HostActivity view = presenter.view;
                if (view != null) {
                    view.handleVersionCheck(state);
                }
                return;
            }
            case 3 : {
                Throwable throwable = (Throwable) value;
                MenuPresenter presenter = (MenuPresenter) callback;
                AppLogger.log.e("k", "fetchMenu onError,, err=" + throwable.toString());
                if (presenter.view != null) {
                    // On a menu fetch error the view receives the default menu with true as the
                    // second argument, instead of an error.
                    MenuViewModel menu = MenuViewModel.loadDefaultMenu();
                    MenuView view = presenter.view;
                    if (view != null) {
                        view.onMenuLoaded(menu, true);
                    }
                }
                return;
            }
            case 4 : {
                Throwable throwable = (Throwable) value;
                NewsPresenter presenter = (NewsPresenter) callback;
                MqLog.logError("fetchNewsList error " + MqLog.describeThrowable(throwable));
                NewsView view = presenter.view;
                if (view != null) {
                    view.showError(ApiErrors.toApiError(throwable));
                }
                return;
            }
            case 5 : {
                VersionResponse data = (VersionResponse) value;
                AppVersionPresenter presenter = (AppVersionPresenter) callback;
                data.toString();
                UpdateState state = UpdateState.from(data);
                AppVersionView view = presenter.view;
                if (view != null) {
                    view.setUpdateState(state);
                }
                return;
            }
            // Any itemType outside 0 to 5 lands here and is handled as a white-list fetch error,
            // with the view falling back to default categories.
            default : {
                Throwable throwable = (Throwable) value;
                WhiteListPresenter presenter = (WhiteListPresenter) callback;
                AppLogger.log.e("u", "fetchWhiteList onError,, err=" + throwable.toString());
                WhiteListView view = presenter.view;
                if (view != null) {
                    ApiErrors.toApiError(throwable);
                    view.loadDefaultCategories();
                }
                return;
            }
        }
    }
}
