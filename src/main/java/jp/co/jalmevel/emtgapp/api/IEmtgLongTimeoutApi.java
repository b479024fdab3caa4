package jp.co.jalmevel.emtgapp.api;

import io.reactivex.Observable;

import jp.co.jalmevel.emtgapp.api.entities.EmtgVerifyGooglePlayReceiptResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The receipt check, on the client with the long timeout. The header values come as separate
 * arguments, the same ones EmtgDataAcquirer puts in its common headers.
 */
public interface IEmtgLongTimeoutApi {
    /**
     * Headers are passed one by one, not as a map. Retrofit leaves out any header whose argument
     * is null, so a null authorization simply drops that header.
     */
    @FormUrlEncoded
    @POST("api/verify_receipt")
    Observable<EmtgVerifyGooglePlayReceiptResponse> postVerifyGooglePlayReceiptResponse(
            @Header("X-VERSION") String version,
            @Header("X_SMARTPHONE_AID") String aid,
            @Header("X_SMARTPHONE_UID") String uid,
            @Header("X-APP-ID") String appId,
            @Header("Authorization") String authorization,
            @Field("orientation_data") String orientationData,
            @Field("signature") String signature,
            @Field("transaction_id") String transactionId,
            @Field("fanclub_token") String fanclubToken);
}
