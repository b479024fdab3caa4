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

import io.reactivex.functions.Consumer;

/**
 * Shared consumer; kind selects the branch and fixes the types of target and the emitted value.
 */
public final class StateConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public StateConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // A refresh event resets display and retry state, then reloads now or after the
            // running load.
            case 0:
                RefreshEvent event = (RefreshEvent) obj;
                MovieListFragment movieListFragment = (MovieListFragment) this.target;
                movieListFragment.readyToShow = true;
                movieListFragment.dataShown = false;
                movieListFragment.retryCount = 0;
                movieListFragment.hasBadge = false;
                movieListFragment.loadOrDefer();
                return;
            case 1:
                Throwable th = (Throwable) obj;
                BlogPresenter blogPresenter = (BlogPresenter) this.target;
                MqLog.printLog(6, "fetchSubCategory failed. ", MqLog.describeThrowable(th));
                // A null list makes the holder show subcategories after a failed fetch.
                blogPresenter.holder.showSubCategories(null);
                return;
            case 2:
                Throwable th2 = (Throwable) obj;
                ContentView contentView = ((ContentPresenter) this.target).view;
                // Error reports reach the view only while it is attached, since onDetach nulls the
                // view.
                if (contentView != null) {
                    contentView.onError(BlogRequest.fromThrowable(th2));
                    return;
                }
                return;
            case 3:
                Throwable th3 = (Throwable) obj;
                MoviePresenter moviePresenter = (MoviePresenter) this.target;
                MqLog.logError("fetchData error " + MqLog.describeThrowable(th3));
                MovieView movieView = moviePresenter.view;
                if (movieView != null) {
                    movieView.onError(BlogRequest.fromThrowable(th3));
                    return;
                }
                return;
            default:
                Throwable th4 = (Throwable) obj;
                ListPresenter listPresenter = (ListPresenter) this.target;
                MqLog.logError("fetchData error " + MqLog.describeThrowable(th4));
                ListView2 listView2 = listPresenter.view;
                if (listView2 != null) {
                    listView2.onError(BlogRequest.fromThrowable(th4));
                    return;
                }
                return;
        }
    }
}
