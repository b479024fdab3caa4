/*
 * Declares the single call on baseUrl: a form-encoded POST that sends the smartphone aid and uid
 * as headers and service_id, secure_token and tid as body fields.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi

import io.reactivex.rxjava3.core.Observable
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.VerificationIdApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface IEmtgApi {
    /**
     * Nothing is sent until the Observable is subscribed.
     */
    @FormUrlEncoded
    @POST("store-appli/v1/verification-id/index")
    fun postVerificationId(
            @Header(ECModuleApiModel.HTTP_HEADER_X_SMARTPHONE_AID) aid: String,
            @Header(ECModuleApiModel.HTTP_HEADER_X_SMARTPHONE_UID) uid: String,
            @Field("service_id") serviceId: String,
            @Field("secure_token") secureToken: String,
            @Field("tid") tid: String
    ): Observable<VerificationIdApiResponse>
}
