/*
 * Builds and sends the app's REST requests and returns each call's Observable to the caller
 * without subscribing to it. Most methods pair a fresh header map from createHeaders with a
 * parameter map from addCommonParams and forward both, plus a version string, to mEmtgApi. The
 * white-list and push-registration calls assemble their own parameter maps. The receipt check
 * instead passes the same header values as separate arguments to mSecureEmtgApi.
 * getWpBlogObservable first consults the shared EmtgCacheStorage and only reaches the network when
 * the requested page is not cached.
 */
package jp.co.jalmevel.emtgapp.model;

import android.text.TextUtils;

import app.util.DeviceIdentity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.jalmevel.emtgapp.api.IEmtgApi;
import jp.co.jalmevel.emtgapp.api.IEmtgLongTimeoutApi;
import jp.co.jalmevel.emtgapp.api.entities.EmtgAddPointResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgBlogResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgMemberResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgMenuResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgMovieResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgNewsResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgNewsSubCategoryResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgPhotoResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgTopResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgVerifyGooglePlayReceiptResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgWhiteListResponse;
import jp.co.jalmevel.emtgapp.api.entities.RegistrationResponse;
import jp.co.jalmevel.emtgapp.api.entities.SpotifyTrackResponse;
import jp.co.jalmevel.emtgapp.api.entities.WeatherDetailResponse;
import jp.co.jalmevel.emtgapp.api.entities.region.Region;

/**
 * APIの呼び出し処理を集めたクラス。
 */
public class EmtgDataAcquirer {
    /** 共通のAPI */
    private final IEmtgApi mEmtgApi;
    /** タイムアウトを長く設定したAPI */
    private final IEmtgLongTimeoutApi mSecureEmtgApi;

    /**
     * Both API objects are kept as given and used directly on each request, with no null check
     * here.
     */
    public EmtgDataAcquirer(final IEmtgApi emtgApi,
                            final IEmtgLongTimeoutApi sercureEmtgApi) {
        mEmtgApi = emtgApi;
        mSecureEmtgApi = sercureEmtgApi;
    }

    /**
     * リクエストで共通で用いられるパラメータを設定する
     * (渡されたマップに追加し、nullの場合は新規に作成する)
     */
    private Map<String, Object> addCommonParams(final Map<String, Object> params) {
        // The caller's map is changed in place, and the fixed keys overwrite any entries of the
        // same name. For example, {"page":"2","app_id":"x"} comes back as that same map object
        // with app_id set to "232" and site_id, service_id and artist_id added.
        final Map<String, Object> parameter = params != null ? params : new HashMap<>();
        parameter.put("app_id", "232");
        parameter.put("service_id", "275");
        parameter.put("site_id", "1");
        parameter.put("artist_id", "1");
        return parameter;
    }

    /**
     * APIリクエストで共通で用いられるヘッダーを生成する
     * (バージョン、端末IDなど)
     */
    private Map<String, String> createHeaders() {
        // A new map is built on every call, so the device identifiers are read at request time
        // rather than cached here.
        final HashMap<String, String> header = new HashMap<>();
        header.put("X-VERSION", "1.9.0");
        header.put("X_SMARTPHONE_AID", DeviceIdentity.getAid());
        header.put("X_SMARTPHONE_UID", DeviceIdentity.instance.uid);
        header.put("Authorization", "");
        return header;
    }

    /* ************************************ REST ************************************ */

    public Observable<List<EmtgNewsSubCategoryResponse.BlogCate>> getBlogCategories(
            final String version,
            final Map<String, Object> parameter) {
        // The version string is passed through unchanged. The endpoint methods that take a version
        // and a map all follow this same pattern.
        return mEmtgApi.getBlogCategories(version, createHeaders(), addCommonParams(parameter));
    }

    public Observable<List<EmtgBlogResponse>> getBlogs(
            final String version,
            final Map<String, Object> parameter) {
        return mEmtgApi.getBlogs(version, createHeaders(), addCommonParams(parameter));
    }

    public Observable<List<EmtgMemberResponse>> getMemberObservable(
            final String version,
            final Map<String, Object> parameter) {
        return mEmtgApi.getMemberList(version, createHeaders(), addCommonParams(parameter));
    }

    public Observable<List<EmtgMenuResponse>> getMenuObservable() {
        // Uses the fixed version "v2" and passes null, so the request carries only the four common
        // parameters.
        return mEmtgApi.getMenuList("v2", createHeaders(), addCommonParams(null));
    }

    public Observable<List<EmtgNewsSubCategoryResponse.SubCate>> getMovieCategories() {
        // Uses the fixed version "v3" with only the common parameters.
        return mEmtgApi.getMovieCategories("v3", createHeaders(), addCommonParams(null));
    }

    public Observable<List<EmtgMovieResponse>> getMovieContents(
            final String version,
            final Map<String, Object> parameter) {
        return mEmtgApi.getMovieContents(version, createHeaders(), addCommonParams(parameter));
    }

    public Observable<List<EmtgMovieResponse>> getMovies(
            final String version,
            final Map<String, Object> parameter) {
        return mEmtgApi.getMovies(version, createHeaders(), addCommonParams(parameter));
    }

    public Observable<List<EmtgNewsResponse>> getNews(
            final String version,
            final Map<String, Object> parameter) {
        return mEmtgApi.getNews(version, createHeaders(), addCommonParams(parameter));
    }

    public Observable<List<EmtgPhotoResponse>> getPhotos(
            final String version,
            final Map<String, Object> parameter) {
        return mEmtgApi.getPhotos(version, createHeaders(), addCommonParams(parameter));
    }

    /** リージョン選択 */
    public Observable<List<Region>> getRegionList() {
        // This endpoint takes no version argument.
        return mEmtgApi.getRegionList(createHeaders(), addCommonParams(null));
    }

    public Observable<List<SpotifyTrackResponse>> getSpotifyTrack() {
        return mEmtgApi.getSpotifyTrack(createHeaders(), addCommonParams(null));
    }

    public Observable<List<EmtgNewsResponse>> getStaffBlog(
            final String version,
            final Map<String, Object> parameter) {
        return mEmtgApi.getStaffBlog(version, createHeaders(), addCommonParams(parameter));
    }

    /** HOMEタブの表示情報の取得 */
    public Observable<EmtgTopResponse> getTopObservable(
            final String version,
            final Map<String, Object> parameter) {
        return mEmtgApi.getTopContentList(version, createHeaders(), addCommonParams(parameter));
    }

    public Observable<WeatherDetailResponse> getWeatherDetail(final String areaCode) {
        // Builds a one-entry map holding area_code, and addCommonParams then adds the shared keys
        // to it.
        final HashMap<String, Object> parameter = new HashMap<String, Object>() {{
            put("area_code", areaCode);
        }};
        return mEmtgApi.getWeatherDetail(createHeaders(), addCommonParams(parameter));
    }

    public Observable<EmtgWhiteListResponse> getWhiteListObservable() {
        // Skips addCommonParams, so site_id and artist_id are not sent and format=json is added.
        final HashMap<String, Object> params = new HashMap<>();
        params.put("app_id", "232");
        params.put("service_id", "275");
        params.put("format", "json");
        return mEmtgApi.getWhiteListResponse(createHeaders(), params);
    }

    /**
     * ブログ一覧の取得。キャッシュ済みの場合はキャッシュから返す。
     */
    public Observable<List<EmtgBlogResponse>> getWpBlogObservable(final String page,
                                                                  final String limit,
                                                                  final boolean isReset) {
        // A null or empty page or limit is left out of the request entirely rather than sent as an
        // empty value.
        final HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(page)) {
            params.put("page", page);
        }
        if (!TextUtils.isEmpty(limit)) {
            params.put("limit", limit);
        }
        final EmtgCacheStorage cacheStorage = EmtgCacheStorage.getInstance();
        // Clearing happens before the cache check, so a reset call always falls through to the
        // network request.
        if (isReset) {
            cacheStorage.clearWpBlogCache();
        }
        // Cache lookup uses the raw page and limit strings, including null or empty ones. The
        // network branch returns the API's Observable as is.
        return cacheStorage.isWpBlogCached(page, limit) ?
                Observable.just(cacheStorage.getWpBlogResponse(page, limit)):
                mEmtgApi.getWpBlogContentList("v1", createHeaders(), addCommonParams(params));
    }

    public Observable<EmtgAddPointResponse> postAddPointObservable() {
        // Sends only the headers and the common parameters.
        return mEmtgApi.getAddPointResponse(createHeaders(), addCommonParams(null));
    }

    /** ANDROIDの場合のPush通知の登録処理  */
    public Observable<RegistrationResponse> postRegistrationIdObservable(final String fcmDeviceToken) {
        // Like the white-list call, this builds its own map without site_id or artist_id. The
        // token is sent as registration_id and type is fixed to "gcm".
        final HashMap<String, Object> params = new HashMap<>();
        params.put("app_id", "232");
        params.put("service_id", "275");
        params.put("type", "gcm");
        params.put("registration_id", fcmDeviceToken);
        params.put("format", "json");
        return mEmtgApi.getRegistrationResponse(createHeaders(), params);
    }

    public Observable<EmtgVerifyGooglePlayReceiptResponse> postVerifyGooglePlayReceiptResponse(
            final String orientationData,
            final String signature,
            final String transactionId,
            final String fanclubToken) {
        // Goes through the long-timeout API with positional arguments. The version, the two device
        // identifiers and the app id match the values that createHeaders and addCommonParams use
        // elsewhere in this class.
        return mSecureEmtgApi.postVerifyGooglePlayReceiptResponse(
                "1.9.0",
                DeviceIdentity.getAid(),
                DeviceIdentity.instance.uid,
                "232",
                "",
                orientationData,
                signature,
                transactionId,
                fanclubToken);
    }
}
