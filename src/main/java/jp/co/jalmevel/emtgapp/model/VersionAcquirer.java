package jp.co.jalmevel.emtgapp.model;

import io.reactivex.Observable;

import javax.inject.Provider;

import jp.co.jalmevel.emtgapp.api.IVersionApi;
import jp.co.jalmevel.emtgapp.api.entities.VersionResponse;

/**
 * Asks the version API about this app's version (the same app id and version that
 * EmtgDataAcquirer sends). The API is taken from the provider on each call.
 */
public class VersionAcquirer {
    private final Provider<IVersionApi> mVersionApi;

    public VersionAcquirer(final Provider<IVersionApi> versionApi) {
        mVersionApi = versionApi;
    }

    public Observable<VersionResponse> getVersionObservable() {
        // The app id and version are fixed values here; keep them equal to the ones
        // EmtgDataAcquirer sends.
        return mVersionApi.get().getVersion("232", "android", "1.9.0");
    }
}
