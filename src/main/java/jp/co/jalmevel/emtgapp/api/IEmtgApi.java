/*
 * A Retrofit interface in which each method describes one HTTP request. Retrofit builds the
 * implementation, and each call returns an RxJava Observable that sends the request when
 * subscribed and emits the parsed body. Callers pass the header and parameter maps on each call,
 * so nothing is shared between requests here. The first twelve methods take a version segment; the
 * rest use fixed paths.
 */
package jp.co.jalmevel.emtgapp.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import jp.co.jalmevel.emtgapp.api.entities.EmtgAddPointResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgBlogResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgMemberResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgMenuResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgMovieResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgNewsResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgNewsSubCategoryResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgPhotoResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgTopResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgWhiteListResponse;
import jp.co.jalmevel.emtgapp.api.entities.RegistrationResponse;
import jp.co.jalmevel.emtgapp.api.entities.SpotifyTrackResponse;
import jp.co.jalmevel.emtgapp.api.entities.WeatherDetailResponse;
import jp.co.jalmevel.emtgapp.api.entities.region.Region;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * The app's REST API. Versioned calls put the version into the path; every call sends the common
 * headers and parameters that EmtgDataAcquirer builds.
 */
public interface IEmtgApi {
    /**
     * Retrofit substitutes version into {version} URL-encoded, so a value V requests
     * api/V/blog_categories. Each params entry becomes a query pair with its value turned into a
     * string, and a null map or a null value fails the call.
     */
    @GET("api/{version}/blog_categories")
    Observable<List<EmtgNewsSubCategoryResponse.BlogCate>> getBlogCategories(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * blogs and wp_blogs both parse into EmtgBlogResponse lists, while news and staff_blogs share
     * EmtgNewsResponse, so one parser serves each pair.
     */
    @GET("api/{version}/blogs")
    Observable<List<EmtgBlogResponse>> getBlogs(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    @GET("api/{version}/members")
    Observable<List<EmtgMemberResponse>> getMemberList(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    @GET("api/{version}/menu")
    Observable<List<EmtgMenuResponse>> getMenuList(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    @GET("api/{version}/movie_categories")
    Observable<List<EmtgNewsSubCategoryResponse.SubCate>> getMovieCategories(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * movie_contents and movies both return lists of EmtgMovieResponse, the element type that
     * BlogSuccessHandler turns into a view model.
     */
    @GET("api/{version}/movie_contents")
    Observable<List<EmtgMovieResponse>> getMovieContents(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    @GET("api/{version}/movies")
    Observable<List<EmtgMovieResponse>> getMovies(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    @GET("api/{version}/news")
    Observable<List<EmtgNewsResponse>> getNews(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    @GET("api/{version}/photos")
    Observable<List<EmtgPhotoResponse>> getPhotos(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    @GET("api/{version}/staff_blogs")
    Observable<List<EmtgNewsResponse>> getStaffBlog(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * Unlike its neighbours, top returns one EmtgTopResponse object rather than a list.
     */
    @GET("api/{version}/top")
    Observable<EmtgTopResponse> getTopContentList(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    @GET("api/{version}/wp_blogs")
    Observable<List<EmtgBlogResponse>> getWpBlogContentList(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * From here on the path has no version segment; only the headers and query parameters vary.
     */
    @GET("api/regions")
    Observable<List<Region>> getRegionList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    @GET("api/spotify_tracks")
    Observable<List<SpotifyTrackResponse>> getSpotifyTrack(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * weather and white_list, like top, emit a single object.
     */
    @GET("api/weather")
    Observable<WeatherDetailResponse> getWeatherDetail(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    @GET("api/white_list")
    Observable<EmtgWhiteListResponse> getWhiteListResponse(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * Despite the get prefix, this is a POST. FormUrlEncoded sends the FieldMap entries as an
     * application/x-www-form-urlencoded body, and Retrofit requires that annotation for FieldMap.
     */
    @FormUrlEncoded
    @POST("api/add_point")
    Observable<EmtgAddPointResponse> getAddPointResponse(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    /**
     * Push registration is likewise a form POST, so its params travel in the body rather than in
     * the query string.
     */
    @FormUrlEncoded
    @POST("api/push_registration")
    Observable<RegistrationResponse> getRegistrationResponse(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);
}
