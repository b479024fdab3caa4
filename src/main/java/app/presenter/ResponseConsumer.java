/*
 * Success handler shared by the menu, news and white-list requests. Kind picks the cast and the
 * conversion: 0 for MenuPresenter, 1 for NewsPresenter and any other value for WhiteListPresenter.
 * Each branch builds a view model from the emitted value and hands it to the presenter's view only
 * if a view is still attached.
 */
package app.presenter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.EmtgWhiteListResponse;

import logging.AppLogger;

import mvp.MenuView;
import mvp.MvpPresenter;
import mvp.NewsView;
import mvp.WhiteListView;

import util.Strings;

import app.viewmodel.MenuViewModel;
import app.viewmodel.NewsListViewModel;
import app.viewmodel.WhiteListViewModel;

public final class ResponseConsumer implements Consumer {
    public final int kind;
    public final MvpPresenter target;

    public ResponseConsumer(MvpPresenter presenter, int kind) {
        this.kind = kind;
        this.target = presenter;
    }

    @Override
    public void accept(Object o) {
        switch (this.kind) {
            case 0: {
                List list = (List) o;
                MenuPresenter presenter = (MenuPresenter) this.target;
                Object[] os = {"fetchMenu onNext()"};
                AppLogger.logger.debug("k", os);
                MenuViewModel menu = new MenuViewModel(list);
                MenuView view = presenter.view;
                if (view != null) {
                    view.onMenuLoaded(menu, false);
                }
                return;
            }
            case 1: {
                List list = (List) o;
                NewsPresenter presenter = (NewsPresenter) this.target;
                // A null first element means there is no news. An empty list would make get(0)
                // throw, so the upstream must emit at least one element.
                if (list.get(0) == null) {
                    NewsView view = presenter.view;
                    if (view != null) {
                        view.showNoData();
                    }
                } else {
                    NewsListViewModel news = NewsListViewModel.createFromResponses(list);
                    NewsView view = presenter.view;
                    if (view != null) {
                        view.onNewsLoaded(news);
                    }
                }
                return;
            }
            default: {
                EmtgWhiteListResponse response = (EmtgWhiteListResponse) o;
                WhiteListPresenter presenter = (WhiteListPresenter) this.target;
                Object[] os = {"fetchWhiteList onNext()"};
                AppLogger.logger.debug("u", os);
                WhiteListViewModel whiteList = new WhiteListViewModel();
                // A null response still produces a WhiteListViewModel, only without a
                // whiteListInfos list, so the view is notified in either case.
                if (response != null) {
                    whiteList.whiteListInfos = new ArrayList<>();
                    // Expects the app, white list and items to be present in the response. Only
                    // each item's url and type are defaulted to empty strings. For example, two
                    // items give two WhiteListInfo entries in the same order.
                    for (EmtgWhiteListResponse.App.WhiteList.Item entry : response.getApp().getWhiteList().getItems()) {
                        String url = Strings.orEmpty(entry.getUrl());
                        String type = Strings.orEmpty(entry.getType());
                        WhiteListViewModel.WhiteListInfo item = new WhiteListViewModel.WhiteListInfo(0);
                        item.url = url;
                        item.type = type;
                        whiteList.whiteListInfos.add(item);
                    }
                }
                WhiteListView view = presenter.view;
                if (view != null) {
                    view.onWhiteListLoaded(whiteList);
                }
                return;
            }
        }
    }
}
