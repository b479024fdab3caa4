package jp.co.jalmevel.emtgapp.api;

import io.reactivex.Observable;

import jp.co.jalmevel.emtgapp.api.entities.VersionResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The version check: the server answers with the status of the version the app sends.
 */
public interface IVersionApi {
    /**
     * Sent as query parameters, as api/version?app_id=…&os=…&version=…; Retrofit leaves out any
     * null value.
     */
    @GET("api/version")
    Observable<VersionResponse> getVersion(@Query("app_id") String appId, @Query("os") String os, @Query("version") String version);
}
