/*
 * Declares the backend endpoints used with the Retrofit built by APIClient. There are versioned
 * marker and markerless lists filtered by service id, a member-auth check, and a form-encoded POST
 * that logs an analytics event. A streaming download fetches any absolute URL.
 */
package studio.gallatec.kudanar.helper.api;


import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import studio.gallatec.kudanar.helper.data.analytics.AnalyticsResponse;
import studio.gallatec.kudanar.helper.data.artist.MarkerResponse;
import studio.gallatec.kudanar.helper.data.member.MemberResponse;

public interface APIInterface {

    //region [ API GET ]
    @GET("ar/v{apiVersion}/marker/index/")
    Call<MarkerResponse> getMarker(
            @Path("apiVersion") int apiVersion,
            @Query("service_id") String serviceID
    );

    /**
     * Same query shape as getMarker on the markerless path, parsed into the same MarkerResponse
     * type.
     */
    @GET("ar/v{apiVersion}/markerless/index/")
    Call<MarkerResponse> getMarkerless(
            @Path("apiVersion") int apiVersion,
            @Query("service_id") String serviceID
    );

    /**
     * cid is marked encoded, so Retrofit inserts it as given and the caller must percent-encode
     * it.
     */
    @GET("{serviceCode}/ar/api/mobadmin/auth/{memberStatusID}/")
    Call<MemberResponse> getARMemberAuth(
            @Path("serviceCode") String serviceCode,
            @Path("memberStatusID") int memberStatusID,
            @Query(value = "cid", encoded = true) String cid
    );
    //endregion

    //region [ API POST ]
    @FormUrlEncoded
    @POST("{serviceCode}/ar/api/mobadmin/log/add/")
    Call<AnalyticsResponse> tracking(
            @Path("serviceCode") String serviceCode,
            @Field("type") int type,
            @Field("id") int id
    );
    //endregion

    //region [ DOWNLOAD ]
    @Streaming
    @GET
    DownloadResult.StreamingBody download(
            @Url String fileUrl
    );
    //endregion
}
