/*
 * Consumer whose kind selects both the type the target must have and the handling. Kind 0 reacts
 * to a RefreshEvent by resetting MovieListFragment's show state and calling loadOrDefer. Kind 1
 * logs a sub-category failure and shows null sub-categories. Kinds 2, 3 and any other value turn
 * the Throwable into BlogRequest params for the presenter's view and skip the call when that view
 * is null; kinds 3 and above also log the error first.
 */
package app.blog.feed;

import app.events.RefreshEvent;
import app.presenter.BlogPresenter;
import app.presenter.ContentPresenter;
import app.presenter.ListPresenter;
import app.presenter.MoviePresenter;
import app.util.BlogRequest;
import app.util.MqLog;
import mvp.ContentView;
import mvp.ListView2;
import mvp.MovieView;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class StateConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public StateConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                RefreshEvent event = (RefreshEvent) value;
                MovieListFragment movieListFragment = (MovieListFragment) this.target;
                // readyToShow goes true and dataShown false, so the finishRefresh after this load
                // decides whether to show. The retry budget and badge are reset, so a "MOVIE" page
                // gets one fresh delayed retry.
                movieListFragment.readyToShow = true;
                movieListFragment.dataShown = false;
                movieListFragment.retryCount = 0;
                movieListFragment.hasBadge = false;
                movieListFragment.loadOrDefer();
                return;
            case 1:
                Throwable subCategoryError = (Throwable) value;
                BlogPresenter blogPresenter = (BlogPresenter) this.target;
                MqLog.printLog(Log.ERROR, "fetchSubCategory failed. ", MqLog.describeThrowable(subCategoryError));
                // null is passed to showSubCategories when the sub-category fetch fails.
                blogPresenter.holder.showSubCategories(null);
                return;
            case 2:
                Throwable contentError = (Throwable) value;
                ContentView contentView = ((ContentPresenter) this.target).view;
                if (contentView != null) {
                    contentView.onError(BlogRequest.fromThrowable(contentError));
                    return;
                }
                return;
            case 3:
                Throwable movieError = (Throwable) value;
                MoviePresenter moviePresenter = (MoviePresenter) this.target;
                MqLog.logError("fetchData error " + MqLog.describeThrowable(movieError));
                MovieView movieView = moviePresenter.view;
                if (movieView != null) {
                    movieView.onError(BlogRequest.fromThrowable(movieError));
                    return;
                }
                return;
            default:
                Throwable listError = (Throwable) value;
                ListPresenter listPresenter = (ListPresenter) this.target;
                MqLog.logError("fetchData error " + MqLog.describeThrowable(listError));
                ListView2 listView2 = listPresenter.view;
                if (listView2 != null) {
                    listView2.onError(BlogRequest.fromThrowable(listError));
                    return;
                }
                return;
        }
    }
}
