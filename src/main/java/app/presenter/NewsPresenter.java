/*
 * Requests news from an endpoint and query parameters chosen by the caller, running the call on an
 * IO thread and delivering on the Android main thread. ResponseConsumer kind 1 shows the news or a
 * no-data state, ResponseCallback kind 4 handles errors, DispatchAction kind 2 runs on completion
 * and CompleteAction kind 5 on subscription.
 */
package app.presenter;

import base.MvpView;

import callback.CompleteAction;

import app.blog.feed.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import jp.co.jalmevel.emtgapp.model.EmtgDataAcquirer;

import mvp.MvpPresenter;
import mvp.NewsView;

public final class NewsPresenter implements MvpPresenter<NewsView> {
    public final EmtgDataAcquirer acquirer;
    public NewsView view;

    public NewsPresenter (EmtgDataAcquirer emtgDataAcquirer) {
        this.acquirer = emtgDataAcquirer;
    }

    @Override
    public void attachView(MvpView view) {
        this.view = (NewsView) view;
    }

    public void loadNews(String endPoint, HashMap params) {
        this.acquirer.getNews(endPoint, params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer(this, 1), new ResponseCallback(this, 4), new DispatchAction(this, 2), new CompleteAction(this, 5));
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
