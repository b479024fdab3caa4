/*
 * Consumer whose kind selects the handling and the type it expects for the target. Kind 0 passes
 * the received Throwable to CalendarFragment.onSchedulesLoaded with no data, which ends that
 * refresh. Kind 1 logs an add-point response for a VersionPresenter. Any other kind stores a top
 * response in EmtgCacheStorage, skipping null or already cached responses. A target of the wrong
 * type for its kind fails with a ClassCastException.
 */
package app.blog.feed;

import android.text.TextUtils;

import logging.AppLogger;
import app.presenter.VersionPresenter;
import util.Strings;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import jp.co.jalmevel.emtgapp.api.entities.EmtgAddPointResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgTopResponse;
import jp.co.jalmevel.emtgapp.model.EmtgCacheStorage;

public final class ResultConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public ResultConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                ((CalendarFragment) this.target).onSchedulesLoaded((Throwable) value, null);
                return;
            case 1:
                EmtgAddPointResponse emtgAddPointResponse = (EmtgAddPointResponse) value;
                VersionPresenter versionPresenter = (VersionPresenter) this.target;
                AppLogger.logger.d("g", new Object[]{"addPoint onNext()"});
                if (versionPresenter.view != null) {
                    "1".equals(Strings.nullToEmpty(emtgAddPointResponse.getReturnCode()));
                    return;
                }
                return;
            default:
                EmtgTopResponse emtgTopResponse = (EmtgTopResponse) value;
                if (emtgTopResponse == null || emtgTopResponse.isMyCached()) {
                    return;
                }
                ArrayList responses = new ArrayList();
                responses.add(emtgTopResponse);
                String cacheKey = (String) this.target;
                // An empty or null key stores the response as the first-view entry; any other key
                // stores it as a repeat-view entry under that key.
                if (TextUtils.isEmpty(cacheKey)) {
                    EmtgCacheStorage.getInstance().addTopFirstViewResponse(responses);
                    return;
                } else {
                    EmtgCacheStorage.getInstance().addTopRepeatViewResponse(responses, cacheKey);
                    return;
                }
        }
    }
}
