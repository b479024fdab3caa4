/*
 * Loads the top feed through the data acquirer and turns each response into a TopListViewModel for
 * the attached view. The request runs on an IO thread and results arrive on the Android main
 * thread. There, both the success handler and the error handler check that a view is still
 * attached. toViewModel is static and fills only the sections that the response actually contains.
 */
package app.presenter;

import base.MvpView;

import app.blog.feed.ResultConsumer;
import app.util.BlogRequest;
import app.viewmodel.TopListViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.jalmevel.emtgapp.api.entities.EmtgTopResponse;
import jp.co.jalmevel.emtgapp.model.EmtgDataAcquirer;

import mvp.DataView;
import mvp.MvpPresenter;

public final class DataPresenter implements MvpPresenter<DataView> {
    public final EmtgDataAcquirer acquirer;
    public DataView view;

    public DataPresenter(EmtgDataAcquirer emtgDataAcquirer) {
        this.acquirer = emtgDataAcquirer;
    }

    @Override
    public void attachView(MvpView view) {
        this.view = (DataView) view;
    }

    /**
     * Loads one page of the top feed from API version "v" + version; an empty page is the first
     * view. Each response is also cached under its page (ResultConsumer's default kind).
     */
    public void loadData(String version, String page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        // doOnNext sits before observeOn, so the caching step runs on the upstream thread for each
        // response, ahead of the view update on the main thread.
        this.acquirer.getTopObservable("v" + version, params).doOnNext(new ResultConsumer(page, 2))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (this.view != null) {
                        this.view.onContentsLoaded(toViewModel((EmtgTopResponse) response));
                    }
                }, error -> {
                    if (this.view != null) {
                        this.view.onError(BlogRequest.fromThrowable((Throwable) error));
                    }
                });
    }

    /**
     * A section whose list is null in the response leaves the matching model field as
     * TopListViewModel's constructor set it. The view must therefore cope with a missing topInfos,
     * fleetInfos or topLoginInfo. For example, a response with only fleet entries gives a model
     * whose fleetInfos holds those entries while the other two fields keep their defaults.
     */
    public static TopListViewModel toViewModel(EmtgTopResponse response) {
        TopListViewModel model = new TopListViewModel();
        if (response.getTopResponse() != null) {
            model.topInfos = new ArrayList<>();
            for (EmtgTopResponse.TopResponse top : response.getTopResponse()) {
                model.topInfos.add(TopListViewModel.toTopInfo(top));
            }
        }
        if (response.getFleetResponse() != null) {
            model.fleetInfos = new ArrayList<>();
            for (EmtgTopResponse.FleetResponse fleet : response.getFleetResponse()) {
                TopListViewModel.FleetInfo info = new TopListViewModel.FleetInfo();
                info.writerId = fleet.getWriterId();
                info.writerName = fleet.getWriterName();
                info.writerImage = fleet.getWriterImage();
                info.detailUrl = fleet.getDetailUrl();
                model.fleetInfos.add(info);
            }
        }
        EmtgTopResponse.LoginInfoResponse login = response.getLoginInfoResponse();
        if (login != null) {
            // Login values are passed by position (appLoggedIn, loggedIn, plusMemberId, tid,
            // nickname), so this order must match the constructor's parameters.
            model.topLoginInfo = new TopListViewModel.TopLoginInfo(login.getAppLoggedIn(), login.getLoggedIn(),
                    login.getPlusMemberId(), login.getTid(), login.getNickname());
        }
        return model;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
