/*
 * Subscribes to a movie-list stream that the caller supplies, moving the work to an IO thread and
 * the results to the Android main thread. The handlers follow RxJava's onNext, onError,
 * onComplete, onSubscribe order: BlogSuccessHandler kind 3, StateConsumer kind 3,
 * ViewReleaseAction kind 0 and ViewConsumer kind 1. The last two both look up this presenter's
 * view.
 */
package app.presenter;

import base.MvpView;

import callback.BlogSuccessHandler;

import app.blog.feed.StateConsumer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.EmtgMovieResponse;
import jp.co.jalmevel.emtgapp.model.EmtgDataAcquirer;

import mvp.MovieView;
import mvp.MvpPresenter;

public final class MoviePresenter implements MvpPresenter<MovieView> {
    public final EmtgDataAcquirer acquirer;
    public MovieView view;

    public MoviePresenter(EmtgDataAcquirer emtgDataAcquirer) {
        this.acquirer = emtgDataAcquirer;
    }

    @Override
    public void attachView(MvpView view) {
        this.view = (MovieView) view;
    }

    public void loadMovies(Observable<List<EmtgMovieResponse>> movies) {
        movies.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlogSuccessHandler(this, 3), new StateConsumer(this, 3), new ViewReleaseAction(this, 0), new ViewConsumer(this, 1));
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
