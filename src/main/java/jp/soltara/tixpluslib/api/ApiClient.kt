/*
 * Declares the HTTP endpoints that Retrofit turns into a client. Every method puts a project code
 * into the last path segment. Apart from the GET calls, which send query parameters, each posts a
 * typed body and decodes a typed response. Most methods are suspend functions returning Response,
 * so a non-2xx status arrives as a value to inspect while transport failures still throw. Because
 * each path starts with a slash, Retrofit resolves it against the host of the base URL and drops
 * any path that base URL carries. stampTicket alone returns a Call, which sends nothing until the
 * caller executes or enqueues it.
 */
package jp.soltara.tixpluslib.api

import jp.soltara.tixpluslib.api.dataclass.CancelDistributionPostBody
import jp.soltara.tixpluslib.api.dataclass.CancelDistributionResponse
import jp.soltara.tixpluslib.api.dataclass.CancelSharePostBody
import jp.soltara.tixpluslib.api.dataclass.CancelShareResponse
import jp.soltara.tixpluslib.api.dataclass.CancelTradePostBody
import jp.soltara.tixpluslib.api.dataclass.CancelTradeResponse
import jp.soltara.tixpluslib.api.dataclass.CheckDataLockResponse
import jp.soltara.tixpluslib.api.dataclass.CheckEntTimeResponse
import jp.soltara.tixpluslib.api.dataclass.CheckFacePicturePostBody
import jp.soltara.tixpluslib.api.dataclass.CheckFacePictureResponse
import jp.soltara.tixpluslib.api.dataclass.CheckKanaNameResponse
import jp.soltara.tixpluslib.api.dataclass.CheckUnopenedTicketsPostBody
import jp.soltara.tixpluslib.api.dataclass.CheckUnopenedTicketsResponse
import jp.soltara.tixpluslib.api.dataclass.CheckVaccineCertificatePostBody
import jp.soltara.tixpluslib.api.dataclass.CheckVaccineCertificateResponse
import jp.soltara.tixpluslib.api.dataclass.DelayStampsPostBody
import jp.soltara.tixpluslib.api.dataclass.DelayStampsResponse
import jp.soltara.tixpluslib.api.dataclass.GetFaceAuthPicturePostBody
import jp.soltara.tixpluslib.api.dataclass.GetFaceAuthPictureResponse
import jp.soltara.tixpluslib.api.dataclass.ListPostBody
import jp.soltara.tixpluslib.api.dataclass.LoadFacePicturePostBody
import jp.soltara.tixpluslib.api.dataclass.LoadFacePictureResponse
import jp.soltara.tixpluslib.api.dataclass.LoadVaccineCertificatePostBody
import jp.soltara.tixpluslib.api.dataclass.LoadVaccineCertificateResponse
import jp.soltara.tixpluslib.api.dataclass.LoginCheckPostBody
import jp.soltara.tixpluslib.api.dataclass.LoginCheckResponse
import jp.soltara.tixpluslib.api.dataclass.MirrorCheckPasscodeResponse
import jp.soltara.tixpluslib.api.dataclass.MirrorPostBody
import jp.soltara.tixpluslib.api.dataclass.OpenTicketsPostBody
import jp.soltara.tixpluslib.api.dataclass.OpenTicketsResponse
import jp.soltara.tixpluslib.api.dataclass.PiaCloakLoginPostBody
import jp.soltara.tixpluslib.api.dataclass.PiaCloakLoginResponse
import jp.soltara.tixpluslib.api.dataclass.ProjectColorResponse
import jp.soltara.tixpluslib.api.dataclass.ReceiveDistributionPostBody
import jp.soltara.tixpluslib.api.dataclass.ReceiveDistributionResponse
import jp.soltara.tixpluslib.api.dataclass.ReceiveSharePostBody
import jp.soltara.tixpluslib.api.dataclass.ReceiveShareResponse
import jp.soltara.tixpluslib.api.dataclass.ReturnCloakPostBody
import jp.soltara.tixpluslib.api.dataclass.ReturnCloakResponse
import jp.soltara.tixpluslib.api.dataclass.ReturnDistributionPostBody
import jp.soltara.tixpluslib.api.dataclass.ReturnDistributionResponse
import jp.soltara.tixpluslib.api.dataclass.SeatsInfoPostBody
import jp.soltara.tixpluslib.api.dataclass.SeatsInfoResponse
import jp.soltara.tixpluslib.api.dataclass.StampTicketPostBody
import jp.soltara.tixpluslib.api.dataclass.StampTicketResponse
import jp.soltara.tixpluslib.api.dataclass.TicketListLoadResponse
import jp.soltara.tixpluslib.api.dataclass.UploadFaceAuthLogPostBody
import jp.soltara.tixpluslib.api.dataclass.UploadFaceAuthLogResponse
import jp.soltara.tixpluslib.api.dataclass.UploadFaceAuthPicturePostBody
import jp.soltara.tixpluslib.api.dataclass.UploadFaceAuthPictureResponse
import jp.soltara.tixpluslib.api.dataclass.checkDataLockPostBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit.create builds the implementation from these annotations at runtime. The converter set
 * on that Retrofit instance decides how bodies are serialized and responses parsed, and a Response
 * body may be null when the status is not successful.
 */
interface ApiClient {
    /**
     * projectCode is URL-encoded into the path, so a slash or space in it becomes percent-escaped
     * text and cannot change which route is hit.
     */
    @POST("/api/check_unopen_tickets/{projectCode}")
    suspend fun checkUnopenedTickets(
        @Path("projectCode") projectCode: String,
        @Body body: CheckUnopenedTicketsPostBody
    ): Response<CheckUnopenedTicketsResponse>

    @POST("/api/open_tickets/{projectCode}")
    suspend fun openTickets(
        @Path("projectCode") projectCode: String,
        @Body body: OpenTicketsPostBody
    ): Response<OpenTicketsResponse>

    /**
     * This is not a suspend function: the Call runs only on execute(), which blocks the calling
     * thread, or enqueue(), which reports back through a callback. A Call may run only once, so a
     * retry needs clone().
     */
    @POST("/api/stamp_ticket/{projectCode}")
    fun stampTicket(
        @Path("projectCode") projectCode: String,
        @Body body: StampTicketPostBody
    ): Call<StampTicketResponse>

    @POST("/api/stamp_ticket_delay/{projectCode}")
    suspend fun delayStamps(
        @Path("projectCode") projectCode: String,
        @Body body: DelayStampsPostBody
    ): Response<DelayStampsResponse>

    @POST("/api/face_auth/photo_upload/{projectCode}")
    suspend fun uploadFaceAuthPicture(
        @Path("projectCode") projectCode: String,
        @Body body: UploadFaceAuthPicturePostBody
    ): Response<UploadFaceAuthPictureResponse>

    @POST("/api/face_auth/photo_get/{projectCode}")
    suspend fun getFaceAuthPicture(
        @Path("projectCode") projectCode: String,
        @Body body: GetFaceAuthPicturePostBody
    ): Response<GetFaceAuthPictureResponse>

    @POST("/api/upload_face_auth_log/{projectCode}")
    suspend fun uploadFaceAuthLog(
        @Path("projectCode") projectCode: String,
        @Body body: UploadFaceAuthLogPostBody
    ): Response<UploadFaceAuthLogResponse>

    /**
     * The face picture and vaccine certificate endpoints sit under /img rather than /api, each
     * with a check route and a load route on the same resource.
     */
    @POST("/img/eticket-face-picture/check/{projectCode}")
    suspend fun checkFacePicture(
        @Path("projectCode") projectCode: String,
        @Body body: CheckFacePicturePostBody
    ): Response<CheckFacePictureResponse>

    @POST("/img/eticket-face-picture/load/{projectCode}")
    suspend fun loadFacePicture(
        @Path("projectCode") projectCode: String,
        @Body body: LoadFacePicturePostBody
    ): Response<LoadFacePictureResponse>

    @POST("/img/vaccinecert_image/check/{projectCode}")
    suspend fun checkVaccineCertificate(
        @Path("projectCode") projectCode: String,
        @Body body: CheckVaccineCertificatePostBody
    ): Response<CheckVaccineCertificateResponse>

    @POST("/img/vaccinecert_image/load/{projectCode}")
    suspend fun loadVaccineCertificate(
        @Path("projectCode") projectCode: String,
        @Body body: LoadVaccineCertificatePostBody
    ): Response<LoadVaccineCertificateResponse>

    /**
     * Each distribution, share and trade route takes its own body type, and cancelling is a
     * separate endpoint rather than a flag on the receive or return calls.
     */
    @POST("/api/return_distribution/{projectCode}")
    suspend fun returnDistribution(
        @Path("projectCode") projectCode: String,
        @Body body: ReturnDistributionPostBody
    ): Response<ReturnDistributionResponse>

    @POST("/api/receive_distribution/{projectCode}")
    suspend fun receiveDistribution(
        @Path("projectCode") projectCode: String,
        @Body body: ReceiveDistributionPostBody
    ): Response<ReceiveDistributionResponse>

    @POST("/api/receive_share_member/{projectCode}")
    suspend fun receiveShare(
        @Path("projectCode") projectCode: String,
        @Body body: ReceiveSharePostBody
    ): Response<ReceiveShareResponse>

    @POST("/api/cancel_distribution/{projectCode}")
    suspend fun cancelDistribution(
        @Path("projectCode") projectCode: String,
        @Body body: CancelDistributionPostBody
    ): Response<CancelDistributionResponse>

    @POST("/api/cancel_share/{projectCode}")
    suspend fun cancelShare(
        @Path("projectCode") projectCode: String,
        @Body body: CancelSharePostBody
    ): Response<CancelShareResponse>

    @POST("/api/trade_cancel/{projectCode}")
    suspend fun cancelTrade(
        @Path("projectCode") projectCode: String,
        @Body body: CancelTradePostBody
    ): Response<CancelTradeResponse>

    /**
     * A GET with no body: at is sent as the updated_at query parameter, and Retrofit
     * percent-encodes it, so a value with a space or colon goes out escaped.
     */
    @GET("/api/setting/color/{projectCode}")
    suspend fun getProjectColor(
        @Path("projectCode") projectCode: String,
        @Query("updated_at") at: String
    ): Response<ProjectColorResponse>

    @POST("/api/login_check/{projectCode}")
    suspend fun loginCheck(
        @Path("projectCode") projectCode: String,
        @Body body: LoginCheckPostBody
    ): Response<LoginCheckResponse>

    @POST("/api/list_load/{projectCode}")
    suspend fun getTicketList(
        @Path("projectCode") projectCode: String,
        @Body body: ListPostBody
    ): Response<TicketListLoadResponse>

    @POST("/api/check_passcode/{projectCode}")
    suspend fun mirrorCheckPasscode(
        @Path("projectCode") projectCode: String,
        @Body body: MirrorPostBody
    ): Response<MirrorCheckPasscodeResponse>

    @POST("/api/user_ticket_seats/{projectCode}")
    suspend fun getSeatsInfo(
        @Path("projectCode") projectCode: String,
        @Body body: SeatsInfoPostBody
    ): Response<SeatsInfoResponse>

    @GET("/api/check_enttime/{projectCode}")
    suspend fun checkEntTime(
        @Path("projectCode") projectCode: String,
        @Query("dt") dt: String,
        @Query("emtgid") pmid: String,
        @Query("sdk") sdk: String,
        @Query("user_id") userId: String,
        @Query("ticket_menu") defineKey: String,
        @Query("is_not_forced") isNotForced: String,
        @Query("user_ticket_ids") userTicketIds: String?,
    ): Response<CheckEntTimeResponse>

    /**
     * Retrofit converts the Int user_id with toString and drops each nullable parameter when it is
     * null, so the query may carry only user_id. The parameter names mirror the query keys, except
     * deviceToken, which is sent as DeviceToken.
     */
    @GET("/api/profile/check/{projectCode}")
    suspend fun checkKanaName(
        @Path("projectCode") projectCode: String,
        @Query("user_id") user_id: Int,
        @Query("uuid") uuid : String?,
        @Query("relation_id") relation_id: String?,
        @Query("DeviceToken") deviceToken: String?,
        @Query("app_aid") app_aid : String?,
        @Query("app_uid") app_uid: String?,
        @Query("lang_code") lang_code: String?,
        @Query("sdk_version") sdk_version: String?
    ): Response<CheckKanaNameResponse>

    @POST("/api/pia_cloak/ticket/return/{projectCode}")
    suspend fun returnCloak(
        @Path("projectCode") projectCode: String,
        @Body body: ReturnCloakPostBody
    ):Response<ReturnCloakResponse>

    /**
     * The login goes to the /api/oidc/auth prefix, while the return call above uses
     * /api/pia_cloak.
     */
    @POST("/api/oidc/auth/{projectCode}")
    suspend fun piaCloakLogin(
        @Path("projectCode") projectCode: String,
        @Body body: PiaCloakLoginPostBody
    ):Response<PiaCloakLoginResponse>

    /**
     * Although named as a check, this is a POST carrying a body whose type name starts lowercase,
     * unlike the other body types, so imports must match that spelling.
     */
    @POST("/api/data_lock/{projectCode}")
    suspend fun checkDataLock(
        @Path("projectCode") projectCode: String,
        @Body body: checkDataLockPostBody
    ): Response<CheckDataLockResponse>
}
