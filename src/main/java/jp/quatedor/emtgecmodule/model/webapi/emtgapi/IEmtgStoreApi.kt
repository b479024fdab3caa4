/*
 * Declares the store calls that Retrofit builds on storeBaseUrl. Each is a form-encoded POST with
 * the smartphone aid and uid as headers and secure_token and shop_id among the body fields. Paths
 * have no leading slash, so they resolve under the base URL path. With
 * RxJava3CallAdapterFactory.create(), each Observable sends its request when subscribed, on the
 * subscribing thread. Each new subscription sends the request again.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi

import io.reactivex.rxjava3.core.Observable
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreCartInfoApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreCategoryApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreFavoriteInfoApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreFavoriteOperationApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductDetailApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductFlagApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductListApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreTopBannerApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface IEmtgStoreApi {

    /**
     * Sends only the common fields, with no verification ids.
     */
    @FormUrlEncoded
    @POST("appapi/v1/category/")
    fun postStoreCategory(
            @Header(ECModuleApiModel.HTTP_HEADER_X_SMARTPHONE_AID) aid: String,
            @Header(ECModuleApiModel.HTTP_HEADER_X_SMARTPHONE_UID) uid: String,
            @Field("secure_token") secureToken: String,
            @Field("shop_id") shopId: String
    ): Observable<StoreCategoryApiResponse>

    /**
     * Adds verificationId01 and verificationId02 to the common fields. The same pair goes with
     * plist, favoriteoperation, favoriteinfo and pdetail.
     */
    @FormUrlEncoded
    @POST("appapi/v1/cartinfo/")
    fun postStoreCartInfo(
            @Header(ECModuleApiModel.HTTP_HEADER_X_SMARTPHONE_AID) aid: String,
            @Header(ECModuleApiModel.HTTP_HEADER_X_SMARTPHONE_UID) uid: String,
            @Field("secure_token") secureToken: String,
            @Field("shop_id") shopId: String,
            @Field("verificationId01") verificationId01: String,
            @Field("verificationId02") verificationId02: String
    ): Observable<StoreCartInfoApiResponse>

    /**
     * Int arguments are form-encoded as decimal text, so sortType 2 becomes sort_type=2. Paging
     * here uses per_page and page, unlike the limit and pageId of favoriteinfo. favorite_flg is a
     * String, not an Int.
     */
    @FormUrlEncoded
    @POST("appapi/v1/plist/")
    fun postStoreProductList(
            @Header(ECModuleApiModel.HTTP_HEADER_X_SMARTPHONE_AID) aid: String,
            @Header(ECModuleApiModel.HTTP_HEADER_X_SMARTPHONE_UID) uid: String,
            @Field("secure_token") secureToken: String,
            @Field("shop_id") shopId: String,
            @Field("category_id") categoryId: String,
            @Field("sort_type") sortType: Int,
            @Field("sale_status") saleStatus: Int,
            @Field("per_page") perPage: Int,
            @Field("page") page: Int,
            @Field("favorite_flg") favoriteFlg: String,
            @Field("verificationId01") verificationId01: String,
            @Field("verificationId02") verificationId02: String
    ): Observable<StoreProductListApiResponse>

    /**
     * Like the category call, pflag takes only the common fields.
     */
    @FormUrlEncoded
    @POST("appapi/v1/pflag/")
    fun postStoreProductFlag(
            @Header(ECModuleApiModel.HTTP_HEADER_X_SMARTPHONE_AID) aid: String,
            @Header(ECModuleApiModel.HTTP_HEADER_X_SMARTPHONE_UID) uid: String,
            @Field("secure_token") secureToken: String,
            @Field("shop_id") shopId: String
    ): Observable<StoreProductFlagApiResponse>

    /**
     * Top banners take only secure_token and shop_id.
     */
    @FormUrlEncoded
    @POST("appapi/v1/topbanner/")
    fun postStoreTopBanner(
            @Header(ECModuleApiModel.HTTP_HEADER_X_SMARTPHONE_AID) aid: String,
            @Header(ECModuleApiModel.HTTP_HEADER_X_SMARTPHONE_UID) uid: String,
            @Field("secure_token") secureToken: String,
            @Field("shop_id") shopId: String
    ): Observable<StoreTopBannerApiResponse>

    /**
     * productId names the product to act on, and mode is sent exactly as given.
     */
    @FormUrlEncoded
    @POST("appapi/v1/favoriteoperation/")
    fun postStoreFavoriteOperation(
            @Header(ECModuleApiModel.HTTP_HEADER_X_SMARTPHONE_AID) aid: String,
            @Header(ECModuleApiModel.HTTP_HEADER_X_SMARTPHONE_UID) uid: String,
            @Field("secure_token") secureToken: String,
            @Field("shop_id") shopId: String,
            @Field("product_id") productId: String,
            @Field("mode") mode: String,
            @Field("verificationId01") verificationId01: String,
            @Field("verificationId02") verificationId02: String
    ): Observable<StoreFavoriteOperationApiResponse>

    /**
     * limit and pageId are sent after the verification ids, in this order, since Retrofit writes
     * fields in parameter order.
     */
    @FormUrlEncoded
    @POST("appapi/v1/favoriteinfo/")
    fun postStoreFavoriteList(
            @Header(ECModuleApiModel.HTTP_HEADER_X_SMARTPHONE_AID) aid: String,
            @Header(ECModuleApiModel.HTTP_HEADER_X_SMARTPHONE_UID) uid: String,
            @Field("secure_token") secureToken: String,
            @Field("shop_id") shopId: String,
            @Field("verificationId01") verificationId01: String,
            @Field("verificationId02") verificationId02: String,
            @Field("limit") limit: Int,
            @Field("pageId") pageId: Int
    ): Observable<StoreFavoriteInfoApiResponse>

    /**
     * Here product_id comes before shop_id, the reverse of postStoreFavoriteOperation. All six
     * String arguments share one type, so swapped positional arguments still compile.
     */
    @FormUrlEncoded
    @POST("appapi/v1/pdetail/")
    fun postStoreProductDetail(
            @Header(ECModuleApiModel.HTTP_HEADER_X_SMARTPHONE_AID) aid: String,
            @Header(ECModuleApiModel.HTTP_HEADER_X_SMARTPHONE_UID) uid: String,
            @Field("secure_token") secureToken: String,
            @Field("product_id") productId: String,
            @Field("shop_id") shopId: String,
            @Field("favorite_flg") favoriteFlg: String,
            @Field("verificationId01") verificationId01: String,
            @Field("verificationId02") verificationId02: String
    ): Observable<StoreProductDetailApiResponse>

}
