/*
 * Requests one page of blogs from the data acquirer on an IO thread and delivers the results on
 * the Android main thread. The four handlers follow RxJava's onNext, onError, onComplete,
 * onSubscribe order: BlogListConsumer builds and shows the list, ResponseCallback kind 1 handles
 * errors, DispatchAction kind 0 runs on completion and CompleteAction kind 2 receives the
 * subscription. detachView clears the view and the holder together.
 */
package app.presenter;

import base.MvpView;

import callback.CompleteAction;

import app.blog.feed.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import jp.co.jalmevel.emtgapp.model.EmtgDataAcquirer;

import mvp.BlogListView;
import mvp.MvpPresenter;

import ui.ContentHolder;

public final class BlogPresenter implements MvpPresenter<BlogListView> {
    public final EmtgDataAcquirer acquirer;
    public BlogListView view;
    public ContentHolder holder;

    public BlogPresenter(EmtgDataAcquirer acquirer) {
        this.acquirer = acquirer;
    }

    @Override
    public void attachView(MvpView view) {
        this.view = (BlogListView) view;
    }

    public void loadBlogs(String writerId, String page, String limit) {
        HashMap map = new HashMap();
        map.put("page", page);
        map.put("limit", limit);
        map.put("category_id", "3");
        // A writer id of "-1" leaves writer_id out of the query, so no writer filter is sent.
        // writerId must not be null, or equals throws.
        if (!writerId.equals("-1")) {
            map.put("writer_id", writerId);
        }
        this.acquirer.getBlogs("v1", map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BlogListConsumer(this, writerId), new ResponseCallback(this, 1), new DispatchAction(this, 0), new CompleteAction(this, 2));
    }

    @Override
    public void detachView() {
        this.view = null;
        this.holder = null;
    }
}
