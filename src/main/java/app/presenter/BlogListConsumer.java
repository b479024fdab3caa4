/*
 * Turns a list of blog responses into a BlogList for the presenter's view. A null first element
 * means there is no data and triggers showNoData. Otherwise each non-null response becomes an
 * entry whose text fields go through Strings.orEmpty, and the result is passed to showBlogs. The
 * view is read from the presenter when the list arrives, so nothing is shown once detachView has
 * cleared it.
 */
package app.presenter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.EmtgBlogResponse;

import mvp.BlogListView;

import util.Strings;

import app.viewmodel.BlogList;

public final class BlogListConsumer implements Consumer {
    public final BlogPresenter presenter;
    public final String writerId;

    public BlogListConsumer(BlogPresenter presenter, String writerId) {
        this.presenter = presenter;
        this.writerId = writerId;
    }

    @Override
    public void accept(Object o) {
        List list = (List) o;
        BlogPresenter presenter = this.presenter;
        // Only the first element is checked. An empty list would make get(0) throw, so the
        // upstream must emit at least one element.
        if (list.get(0) == null) {
            BlogListView view = presenter.view;
            if (view != null) {
                view.showNoData();
                return;
            }
        } else {
            BlogList blogList = new BlogList();
            // The writer id is kept as given, including the "-1" value that BlogPresenter sends
            // when it applies no writer filter.
            blogList.targetUid = this.writerId;
            blogList.blogInfoArray = new ArrayList<>();
            if (!list.isEmpty()) {
                for (EmtgBlogResponse response : (List<EmtgBlogResponse>) list) {
                    // Null entries are skipped, so blogInfoArray can end up shorter than the
                    // incoming list.
                    if (response != null) {
                        String index = Strings.orEmpty(response.getIndex());
                        String title = Strings.orEmpty(response.getTitle());
                        String startTime = Strings.orEmpty(response.getStartTime());
                        String detailUrl = Strings.orEmpty(response.getDetailUrl());
                        String nickname = Strings.orEmpty(response.getNickname());
                        BlogList.BlogEntry item = new BlogList.BlogEntry(0);
                        item.index = index;
                        item.title = title;
                        item.startTime = startTime;
                        item.detailUrl = detailUrl;
                        item.nickname = nickname;
                        item.setThumbnail(Strings.orEmpty(response.getThumbnail()));
                        blogList.blogInfoArray.add(item);
                    }
                }
            }
            BlogListView view = presenter.view;
            if (view != null) {
                view.showBlogs(blogList);
            }
        }
    }
}
