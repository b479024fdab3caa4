/*
 * Reads and updates locally stored ticket, concert, stamp, face-picture and vaccine data, and
 * sends ticket actions (cancel, stamp, login check, face picture) to the server. Most public
 * methods are blocking wrappers: they run a DAO query or a suspend helper inside runBlocking,
 * often on Dispatchers.IO, so the calling thread waits for the result. Network methods build an
 * ApiCommonRequest from the user id and the repository's device and session fields, call the
 * matching API client, and map its success type to ApiSuccess and its error type to
 * getErrorCodeResult. Stamping updates the local records first, then sendStampTicket reports to
 * the server and stores a pending consumption record when offline or on failure. Face pictures
 * come from the local DB and are downloaded again, then saved to the DB and the "EmtgPreferences"
 * SharedPreferences, only when the server's update time differs.
 */
package jp.soltara.tixpluslib.ticket.repository

import android.content.Context
import android.content.SharedPreferences
import jp.soltara.tixpluslib.DistributedTicket
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.ResourceIds
import jp.soltara.tixpluslib.SharedTicket
import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.CancelDistributionError
import jp.soltara.tixpluslib.api.dataclass.CancelDistributionSuccess
import jp.soltara.tixpluslib.api.dataclass.CancelShareError
import jp.soltara.tixpluslib.api.dataclass.CancelShareSuccess
import jp.soltara.tixpluslib.api.dataclass.CancelTradeError
import jp.soltara.tixpluslib.api.dataclass.CancelTradeSuccess
import jp.soltara.tixpluslib.api.dataclass.CheckFacePicSuccessJsonList
import jp.soltara.tixpluslib.api.dataclass.CheckFacePictureError
import jp.soltara.tixpluslib.api.dataclass.CheckFacePictureSuccess
import jp.soltara.tixpluslib.api.dataclass.LoadFacePictureError
import jp.soltara.tixpluslib.api.dataclass.LoginCheckError
import jp.soltara.tixpluslib.api.dataclass.LoginCheckSuccess
import jp.soltara.tixpluslib.api.dataclass.LoadFacePictureSuccess
import jp.soltara.tixpluslib.api.dataclass.StampTicketError
import jp.soltara.tixpluslib.api.dataclass.StampTicketResponse
import jp.soltara.tixpluslib.api.service.CancelDistributionApi
import jp.soltara.tixpluslib.api.service.CancelShareApi
import jp.soltara.tixpluslib.api.service.CancelTradeApi
import jp.soltara.tixpluslib.api.service.CheckFacePictureApi
import jp.soltara.tixpluslib.api.service.LoadFacePictureApi
import jp.soltara.tixpluslib.api.service.LoginCheckApi
import jp.soltara.tixpluslib.api.service.MirrorCheckPasscodeApi
import jp.soltara.tixpluslib.api.service.PiaCloakLoginApi
import jp.soltara.tixpluslib.api.service.ReturnCloakApi
import jp.soltara.tixpluslib.api.service.ReturnDistributionApi
import jp.soltara.tixpluslib.api.service.StampTicketApi
import jp.soltara.tixpluslib.database.model.ConcertsDao
import jp.soltara.tixpluslib.database.model.TicketPageDao
import jp.soltara.tixpluslib.database.model.UserTicketsDao
import jp.soltara.tixpluslib.database.model.UsersDao
import jp.soltara.tixpluslib.database.table.Artists
import jp.soltara.tixpluslib.database.table.Concerts
import jp.soltara.tixpluslib.database.table.FacePicture
import jp.soltara.tixpluslib.database.table.FaceRegistrationStatus
import jp.soltara.tixpluslib.database.table.FaceRegistrationStatusType
import jp.soltara.tixpluslib.database.table.StampCoordinate
import jp.soltara.tixpluslib.database.table.Stamps
import jp.soltara.tixpluslib.database.table.TicketInfo
import jp.soltara.tixpluslib.database.table.Tickets
import jp.soltara.tixpluslib.database.table.Tours
import jp.soltara.tixpluslib.database.table.UserTicketSeats
import jp.soltara.tixpluslib.ticket.Event
import jp.soltara.tixpluslib.ticket.usecase.FacePhotoCollectedCountUseCase
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.jvm.internal.Ref
import jp.soltara.tixpluslib.ticket.repository.changeVaccineCheckStatus as changeVaccineCheckStatusCoroutine
import jp.soltara.tixpluslib.ticket.repository.changeWarningMessageShowed as changeWarningMessageShowedCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The methods below rely on userId, context, isOnline, uuid, oemUserId, deviceToken, aid, uid,
 * languageCode, localeUtil and the error-result helpers, none of which are declared in this class.
 */
class TicketCommonRepository: BaseRepository() {

    internal val facePhotoCollectedCountUseCase = FacePhotoCollectedCountUseCase()


    //Database
    val concertsDao = SoltaraSDK.database.concertsDao()
    /**
     * Each DAO is taken from SoltaraSDK.database in a property initialiser, so the SDK database
     * must already exist when a TicketCommonRepository is constructed.
     */
    val consumptionTicketDao = SoltaraSDK.database.consumptionTicketDao()
    val facePictureDao = SoltaraSDK.database.facePictureDao()
    val faceRegistrationStatusDao = SoltaraSDK.database.faceRegistrationStatusDao()
    val stampsDao = SoltaraSDK.database.stampsDao()
    val stampCoordinateDao = SoltaraSDK.database.stampCoordinateDao()
    val ticketsDao = SoltaraSDK.database.ticketsDao()
    val ticketInfoDao = SoltaraSDK.database.ticketInfoDao()
    val usersDao = SoltaraSDK.database.usersDao()
    val userTicketsDao = SoltaraSDK.database.userTicketsDao()
    val userTicketSeatsDao = SoltaraSDK.database.userTicketSeatsDao()
    val vaccineCertificateDao = SoltaraSDK.database.vaccineCertificateDao()
    val toursDao = SoltaraSDK.database.toursDao()
    val aritstsDao = SoltaraSDK.database.artistsDao()
    /**
     * Despite its name, this is the ticket-page DAO, used by getCommonItemByCid.
     */
    val ticketPage = SoltaraSDK.database.ticketPageDao()

    //API
    val stampTicket = StampTicketApi()
    /**
     * One API client instance per endpoint, created along with the repository and reused for every
     * call.
     */
    val mirrorCheckPasscode = MirrorCheckPasscodeApi()
    val cancelDistribution = CancelDistributionApi()
    val cancelShare = CancelShareApi()
    val cancelTrade = CancelTradeApi()
    val returnDistribution = ReturnDistributionApi()
    val checkFacePicture = CheckFacePictureApi()
    val loadFacepicture = LoadFacePictureApi()

    /**
     * Shares its name with the loginCheck methods; inside loginCheck(id), the expression
     * loginCheck.getLoginCheckResponse refers to this property.
     */
    private val loginCheck = LoginCheckApi()
    val piaCloakLogin = PiaCloakLoginApi()
    val returnCloak = ReturnCloakApi()

    /**
     * Converts the ids to strings, for example [12, 34] becomes ["12", "34"]. A
     * CancelDistributionSuccess maps to ApiSuccess(["true"]), a CancelDistributionError maps to
     * its error-code result, and any other response, including null, gives null.
     */
    internal suspend fun cancelDistribution(userId: Int, tkids: List<Int>): ApiResult? {

        val tkidsArray = mutableListOf<String>()
        tkids.forEach{
            tkidsArray.add(it.toString())
        }

        // The same seven-field common request is built in every API method; only the user id
        // varies by caller.
        val commonRequestData = ApiCommonRequest(
            userId,
            uuid,
            oemUserId,
            deviceToken,
            aid,
            uid,
            languageCode
        )

        val response = cancelDistribution.getCancelDistributionResponse(commonRequestData, tkidsArray)

        // A null return means the client gave neither the success type nor the error type;
        // cancelSend passes that null through to its caller.
        return  when(response){
            is CancelDistributionSuccess -> {
                ApiSuccess(listOf("true"))
            }
            is CancelDistributionError -> {
                getErrorCodeResult(response.response)

            }
            else -> null
        }

    }

    /**
     * Follows the same shape as cancelDistribution: ids are sent as strings, success gives
     * ["true"], the error type gives its error-code result, and anything else gives null.
     */
    internal suspend fun cancelShare(userId: Int, tkids: List<Int>): ApiResult? {

        val tkidsArray = mutableListOf<String>()
        tkids.forEach{
            tkidsArray.add(it.toString())
        }

        val commonRequestData = ApiCommonRequest(
            userId,
            uuid,
            oemUserId,
            deviceToken,
            aid,
            uid,
            languageCode
        )

        val response = cancelShare.getCancelShareResponse(commonRequestData, tkidsArray)
        return when(response){
            is CancelShareSuccess -> {
                ApiSuccess(listOf("true"))
            }
            is CancelShareError -> {
                getErrorCodeResult(response.response)
            }
            else -> null
        }
    }

    /**
     * Unlike the other two cancel calls, this one identifies the trade by artist, tour, owner,
     * concert, precede id and order number rather than ticket ids.
     */
    internal suspend fun cancelTrade(
        userId: Int,
        artistId: String?,
        tourId: Int?,
        ownerTguardId: String?,
        cid: Int?,
        precedeId: String?,
        orderNo: String?
    ): ApiResult? {

        val commonRequestData = ApiCommonRequest(
            userId,
            uuid,
            oemUserId,
            deviceToken,
            aid,
            uid,
            languageCode
        )

        // A null artistId is sent as an empty string; the other nullable fields are passed through
        // unchanged.
        val response = cancelTrade.getCancelTradeResponse(
            common = commonRequestData,
            artistId = artistId.orEmpty(),
            tourId = tourId,
            ownerTguardId = ownerTguardId,
            cid = cid,
            precedeId = precedeId,
            orderNo = orderNo
        )
        return when(response){
            is CancelTradeSuccess -> {
                ApiSuccess(listOf("true"))
            }
            is CancelTradeError -> {
                getErrorCodeResult(response.response)

            }
            else -> null
        }
    }

    /**
     * Saves the server's face-picture message fields as one comma-joined string in preferences.
     * Missing fields become empty, so code "E1" and message "x" with the rest null give "E1,x,,,",
     * and a null response gives ",,,,".
     */
    internal fun checkFacePictureError(response: CheckFacePicSuccessJsonList?) {

        val code = response?.code ?: ""
        val message = response?.message ?: ""
        val messageOnPic = response?.messageOnPic ?: ""
        val positive = response?.positive ?: ""
        val negative = response?.negative ?: ""

        val faceMessage = listOf<String>(code, message, messageOnPic, positive, negative).joinToString(",")

        // The write uses apply(), so it is committed asynchronously and the method returns before
        // the value reaches disk.
        val preference: SharedPreferences = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val editor = preference.edit()
        editor.putString("emtg_key_face_pic_message", faceMessage)
        editor.apply()

    }

    /**
     * Downloads the face image for lkey and saves it. checkFacePicture calls this only with a
     * non-empty lkey and only when the server's update time differs from the stored one.
     * fpLastUpdateMilli becomes the stored local update time, with null stored as 0.
     */
    internal suspend fun getSeverFacePictureData(userId: Int, lkey: String, fpid: Int?, fpLastUpdateMilli: Long?): ApiResult? {

        val commonRequestData = ApiCommonRequest(
            userId,
            uuid,
            oemUserId,
            deviceToken,
            aid,
            uid,
            languageCode
        )

        val response = loadFacepicture.getLoadFacePictureResponse(commonRequestData, lkey, fpid)

        // A null response maps to the generic error result; the when below has no else branch, so
        // the non-null response type admits only these two cases.
        return if(response != null){
            when(response){
                is LoadFacePictureSuccess -> {
                    // The DB row is written even when the image string is null or empty;
                    // preferences and registration status are changed only for a non-empty image.
                    val imgBase64 = response.response?.imgStr
                    //画像をデータベースへ保存
                    facePictureDao.insertOrUpdateFacePicture(
                        FacePicture(
                            0,
                            userId,
                            fpid,
                            imgBase64,
                            fpLastUpdateMilli ?: 0L
                        )
                    )

                    //画像をSPへ保存
                    if (!imgBase64.isNullOrEmpty()) {

                        val preference = context.getSharedPreferences(
                            "EmtgPreferences",
                            Context.MODE_PRIVATE
                        )
                        val editor = preference.edit()
                        editor.putString("emtg_key_face_pic_base64", imgBase64)

                        //登録中状態を解除
                        editor.remove("emtg_key_face_registration_started")
                        editor.apply()

                        faceRegistrationStatusDao.upsert(
                            FaceRegistrationStatus(
                                status = FaceRegistrationStatusType.NONE.value
                            )
                        )

                    }

                    // When the server sent no image, this yields ApiSuccess with a null list
                    // rather than an error.
                    ApiSuccess(imgBase64?.let { listOf(it) })

                }
                is LoadFacePictureError -> {
                    // The error result is built from the four optional fields, so missing ones
                    // reach getErrorCodeResult as null.
                    getErrorCodeResult(
                        response.response?.err_code,
                        response.response?.msg_text?.title,
                        response.response?.msg_text?.message,
                        response.response?.transfer_url
                    )

                }
            }
        }else{
            commonErrorEmptyMessageList
        }

    }

    /**
     * Reports a stamp, passcode or cancel operation to the server. The outcome arrives only
     * through the Callback, and nothing is returned. Whenever the report cannot be made or fails,
     * except on a logout error, the operation is kept locally through saveConsumptionTicket with
     * deletedAt null.
     */
    private fun sendStampTicket(
        tkids: List<Int>,
        stampId: Int?,
        operation: StampTicketApi.StampOperation,
        executedAt: String?
    ) {

        val emtgData = userId
        // Ticket ids go to this endpoint as one comma-separated string, for example [5, 7] becomes
        // "5,7".
        val tkidsArray = tkids.joinToString(",")

        // When offline or with no logged-in user, the request is skipped and the operation is
        // saved locally straight away.
        if (isOnline(context) && emtgData != null) {

            try{

                val commonRequestData = ApiCommonRequest(
                    emtgData,
                    uuid,
                    oemUserId,
                    deviceToken,
                    aid,
                    uid,
                    languageCode
                )

                stampTicket.getStampTicketResponse(
                    common = commonRequestData,
                    tkids = tkidsArray,
                    stampId = stampId,
                    operation = operation,
                    executedAt = executedAt,
                    callback = object : Callback<StampTicketResponse> {
                        override fun onResponse(
                            call: Call<StampTicketResponse?>,
                            response: Response<StampTicketResponse?>
                        ) {
                            // An HTTP error status or a StampTicketError body triggers work here. A
                            // logout error code raises the logout event and leaves the stamp unsaved;
                            // any other error stores the stamp locally as a pending consumption record.
                            if (!response.isSuccessful) {
                                saveConsumptionTicket(tkids, stampId, operation, executedAt, null)
                                return
                            }
                            // A successful HTTP response whose body is null or not a
                            // StampTicketError needs no further work.
                            response.body()?.let {
                                if (it is StampTicketError) {
                                    if (isLogout(it.response?.err_code)) {
                                        // Publishing the logout event hands the error result to
                                        // observers of SoltaraSDK.onLogout.
                                        SoltaraSDK.onLogout.value =
                                            Event(getErrorCodeResult(it.response))
                                    } else {
                                        saveConsumptionTicket(
                                            tkids,
                                            stampId,
                                            operation,
                                            executedAt,
                                            null
                                        )
                                    }
                                }
                            }
                        }

                        // Network or conversion failure: the stamp is kept locally, the same as
                        // for an HTTP error status.
                        override fun onFailure(call: Call<StampTicketResponse>, t: Throwable) {
                            saveConsumptionTicket(tkids, stampId, operation, executedAt, null)
                        }
                    }
                )
            }catch (e: Exception){
                e.stackTrace
                saveConsumptionTicket(tkids, stampId, operation, executedAt, null)
            }
        }else{
            saveConsumptionTicket(tkids, stampId, operation, executedAt, null)
        }
    }

    //スタンプコード取得
    fun getStampedId(ticketid: Int): String? {
        // Blocks the caller while the lookup runs on Dispatchers.IO; null when the DAO returns
        // null.
        var stampedId: String? = null
        runBlocking {
            withContext(Dispatchers.IO) {
                stampedId = userTicketsDao.getStampedId(ticketid)
            }
        }
        return stampedId
    }

    fun getStampedIdList(key: String): List<String>? {
        var stampedIdList: List<String>? = null
        runBlocking {
            withContext(Dispatchers.IO) {
                stampedIdList = userTicketsDao.getStampedIdList(key)
            }
        }
        return stampedIdList
    }


    /**
     * Returns false without a query when no user is logged in. Otherwise the BooleanRef starts as
     * false and keeps that value unless CanDisplayTicketSuspend sets it.
     */
    fun canDisplayTicket(tkid: Int): Boolean {
        val userId = userId
        if (userId != null) {
            val ticket = Ref.BooleanRef()
            runBlocking {
                CanDisplayTicketSuspend(ticket, this@TicketCommonRepository, tkid)()
            }
            return ticket.element
        } else {
            return false
        }
    }

    //ログインチェック
    fun loginCheck(): ApiResult? {

        var result: ApiResult? = null
        if (isOnline(context)) {
            val userId = userId
            if (userId != null) {
                try {
                    //API
                    result = loginCheck(userId)
                } catch (e: Exception) {
                    e.stackTrace
                }
            } else {
                result = getLogoutErrorEmptyMessageList()
            }
        }

        return result
    }

    /**
     * Precondition: id must not be null, because id!! throws inside runBlocking and that exception
     * reaches the caller. The result stays null when the response is neither LoginCheckSuccess nor
     * LoginCheckError.
     */
    fun loginCheck(id: Int?): ApiResult? {
        var result: ApiResult? = null
        runBlocking {
            withContext(Dispatchers.Default) {
                val request = ApiCommonRequest(
                    id!!,
                    uuid,
                    oemUserId,
                    deviceToken,
                    aid,
                    uid,
                    languageCode
                )
                val response = loginCheck.getLoginCheckResponse(request)
                when (response) {
                    is LoginCheckSuccess -> {
                        result = ApiSuccess(null)
                    }
                    is LoginCheckError -> {
                        result = getErrorCodeResult(response.response)
                    }
                    else -> {}
                }
            }
        }
        return result
    }

    /**
     * All three arguments must be non-null. Any !! failure throws inside the try, so the result
     * stays null. The work is done by the four-argument requestPiaCloakLogin, which is not
     * declared in this class.
     */
    fun requestPiaCloakLogin(code: String?, redirect_uri: String?, nonce: String?): ApiResult? {

        var result: ApiResult? = null

        if (isOnline(context)) {
            val userId = userId

            if (userId != null) {
                try {
                    result = requestPiaCloakLogin(userId, nonce!!, code!!, redirect_uri!!)
                } catch (e: Exception) {
                    e.stackTrace
                }
            } else {
                result = getLogoutErrorEmptyMessageList()
            }
        }

        return result
    }

    /**
     * Starts as the generic error, which is what the caller gets when offline or with no user. An
     * exception instead gives the localised network-error message.
     */
    fun returnCloak(orderNo: String): ApiResult? {
        var result: ApiResult? = commonErrorEmptyMessageList
        val userId = userId

        if (isOnline(context)) {
            if (userId != null) {
                try {
                    result = returnCloak(userId, orderNo)
                } catch (e: Exception) {
                    e.stackTrace
                    result = makeErrorMessageList(null,localeUtil.getLocaleString(ResourceIds.string.dialog_message_network_error))
                }
            }
        }
        return result
    }

    /**
     * Unlike returnCloak, being offline or having no user gives the localised network-error
     * message, the same result as an exception.
     */
    fun changeMirrorStatus(tkid: Int, passcode: String, forced: Int): ApiResult? {
        var result: ApiResult? = null
        val userId = userId

        if (isOnline(context) && userId != null) {
            try {
                result = runBlocking {
                    changeMirrorStatus(userId, tkid, passcode, forced)
                }
            } catch (e: Exception) {
                e.stackTrace
                result = makeErrorMessageList(null,localeUtil.getLocaleString(ResourceIds.string.dialog_message_network_error))
            }
        } else {
            result = makeErrorMessageList(null,localeUtil.getLocaleString(ResourceIds.string.dialog_message_network_error))
        }
        return result
    }

    /**
     * Chooses one of the three cancel calls by eventTag and waits for it. tkids is used only for
     * distribution and share, while the trade fields and orderNo are used only for trade. An
     * unknown tag, being offline, or having no user leaves the generic error result. A null from
     * the chosen call replaces that default.
     */
    fun cancelSend(
        eventTag: Int,
        tkids: List<Int>,
        artistId: String?,
        tourId: Int?,
        tguardId: String,
        cid: Int?,
        precedeId: String?,
        orderNo: String
    ): ApiResult? {
        var result: ApiResult? = commonErrorEmptyMessageList
        val emtgData = userId

        if (isOnline(context)) {
            if (emtgData != null) {
                try {
                    runBlocking {
                        when (eventTag) {
                            SoltaraSDK.EVENT_TAG_CANCEL_TRADE -> {
                                result = cancelTrade(
                                    userId = emtgData,
                                    artistId = artistId,
                                    tourId = tourId,
                                    ownerTguardId = tguardId,
                                    cid = cid,
                                    precedeId = precedeId,
                                    orderNo = orderNo
                                )
                            }
                            SoltaraSDK.EVENT_TAG_CANCEL_DISTRIBUTION -> {
                                result = cancelDistribution(userId = emtgData, tkids = tkids)
                            }
                            SoltaraSDK.EVENT_TAG_CANCEL_SHARE -> {
                                result = cancelShare(userId = emtgData, tkids = tkids)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // An exception from the chosen call keeps whatever result was last assigned,
                    // which is the generic error if the call threw before returning.
                    e.stackTrace
                }
            }
        }
        return result
    }

    /**
     * Blocks until the status coroutine finishes; any exception is caught and not reported to the
     * caller.
     */
    fun updateTicketDistributeStatus(ticket: DistributedTicket, cancelAllStatus: UserTicketsDao.TicketCanCancelAllStatus) {

        try{
            runBlocking() {
                ticketDistributeStatusCoroutine(ticket, cancelAllStatus)
            }
        }catch (e: Exception){
            e.stackTrace
        }
    }

    /**
     * Same blocking, exception-swallowing pattern as updateTicketDistributeStatus, for shared
     * tickets.
     */
    fun updateTicketShareStatus(ticket: SharedTicket) {

        try{
            runBlocking() {
                ticketShareStatusCoroutine(ticket)
            }
        }catch (e: Exception){
            e.stackTrace
        }
    }

    /**
     * Returns the ObjectRef's element, which is null unless PasscodeCoroutine sets it.
     */
    @Throws(InterruptedException::class)
    fun getPasscode(stampId: Int): String?{
        val result = Ref.ObjectRef<String>()
        runBlocking {
            PasscodeCoroutine(result, stampId)
        }
        return result.element
    }

    /**
     * Returns null unless CancelPasscodeLambda stores a passcode in the ref.
     */
    @Throws(InterruptedException::class)
    fun getCancelPasscode(stampId: Int): String? {
        val result = Ref.ObjectRef<String?>()
        runBlocking {
            CancelPasscodeLambda(result, this@TicketCommonRepository, stampId).execute()
        }
        return result.element
    }

    /**
     * Precondition: a matching row must exist, because tickets!! throws NullPointerException when
     * the DAO finds none.
     */
    fun getTicketsWithConcertIDPrecedeID(concertid: Int, precedeid: Int): Tickets {
        var tickets: Tickets? = null
        runBlocking {
            withContext(Dispatchers.IO) {
                tickets = ticketsDao.getTicketsWithConcertIDPrecedeID(concertid, precedeid)
            }
        }
        return tickets!!
    }

    /**
     * Marks the listed tickets as cancelled locally; the caller waits on Dispatchers.IO for it to
     * finish.
     */
    fun updateConsumptionStatusByCancelList(tkidList: List<Int>) {

        runBlocking {
            withContext(Dispatchers.IO) {
                cancelListStatusCoroutine(tkidList)
            }
        }
    }

    fun getStampId(cid: Int, pre: Int): Int? {
        return runBlocking {
            getStampIdCoroutine(cid, pre)
        }
    }

    /**
     * Takes the stamp time already split into string parts plus its epoch millis, as produced in
     * changeConsumptionStatus.
     */
    fun updateConsumptionStatusByConsumedList(
        tkidList: List<Int>,
        stampId: Int,
        year: String,
        month: String,
        day: String,
        hour: String,
        minute: String,
        totalMillis: Long
    ) {
        runBlocking {
            consumedListStatusCoroutine(
                tkidList,
                stampId,
                year,
                month,
                day,
                hour,
                minute,
                totalMillis
            )
        }
    }

    /**
     * Blocking; it is also called from the stamp request's Callback methods, so that thread waits
     * until the local record is saved.
     */
    fun saveConsumptionTicket(
        tkids: List<Int>,
        stampId: Int?,
        operation: StampTicketApi.StampOperation,
        executedAt: String?,
        deletedAt: Long?
    ) {
        runBlocking() {
            saveConsumptionTicketCoroutine(tkids, stampId, operation, executedAt, deletedAt)
        }
    }

    /**
     * Applies a stamp (isConsumed) or a cancel to the tickets locally, then reports it with
     * sendStampTicket. Stamping with a null stampId returns before any local change or request.
     * isManual selects the PASSCODE operation, otherwise DEVICE.
     */
    fun changeConsumptionStatus(tkids: List<Int>, stampId: Int?, isConsumed: Boolean, isManual: Boolean) {

        val currentMillis = System.currentTimeMillis()
        // Server timestamp in the default time zone, for example "… 09:05:00", zero-padded, unlike
        // the hour and minute strings built below.
        val executedAt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(currentMillis)
        if (isConsumed) {
            stampId ?: return
            // A second clock read, so totalMillis can differ from executedAt by a few
            // milliseconds.
            val cal = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
            }
            val year = cal.get(Calendar.YEAR).toString()
            // Calendar months are zero-based, so January (0) becomes "01"; the day is also padded
            // to two digits.
            val month = String.format("%02d", cal.get(Calendar.MONTH) + 1)
            val day = String.format("%02d", cal.get(Calendar.DAY_OF_MONTH))
            // Hour and minute are not padded: 9:05 gives hour "9" and minute "5".
            val hour = cal.get(Calendar.HOUR_OF_DAY).toString()
            val minute = cal.get(Calendar.MINUTE).toString()
            val datetimeMillis = cal.timeInMillis

            // The local update runs before sendStampTicket, so the ticket shows as stamped even
            // when the report has to be saved for later.
            updateConsumptionStatusByConsumedList(
                tkidList = tkids,
                stampId = stampId,
                year = year,
                month = month,
                day = day,
                hour = hour,
                minute = minute,
                totalMillis = datetimeMillis
            )
            sendStampTicket(tkids, stampId,
                if (isManual) {
                    StampTicketApi.StampOperation.PASSCODE
                } else {
                    StampTicketApi.StampOperation.DEVICE
                },
                executedAt
            )

            // Runs only on the stamping path, after the report has been handed to sendStampTicket.
            FaceAuthLogRepository.uploadIfNeeded(
                context = context
            )
        } else {
            // The cancel is reported with a null stamp id and a null execution time.
            updateConsumptionStatusByCancelList(tkidList = tkids)
            sendStampTicket(tkids, null, StampTicketApi.StampOperation.CANCEL, null)
        }
    }

    /**
     * Null when no user is logged in. Otherwise the list comes from CanStampTicketsSuspend and is
     * null if it assigns nothing.
     */
    fun canStampTickets(orderNo: String): List<Int>? {

        val userId = userId

        if (userId != null) {
            val result = Ref.ObjectRef<List<Int>>()
            runBlocking() {
                CanStampTicketsSuspend(result, this@TicketCommonRepository, orderNo)()
            }
            return result.element
        } else {
            return null
        }
    }

    /**
     * Same pattern as canStampTickets, using CanUnlockTicketsSuspend for the unlock check.
     */
    fun canUnlockTickets(orderNo: String): List<Int>? {

        val userId = userId
        if (userId != null) {
            val result = Ref.ObjectRef<List<Int>>()
            runBlocking() {
                CanUnlockTicketsSuspend(result, this@TicketCommonRepository, orderNo)()
            }
            return result.element
        } else {
            return null
        }
    }

    /**
     * Same pattern as canStampTickets, using CanDisplayTicketsSuspend for the display check.
     */
    fun canDisplayTickets(orderNo: String): List<Int>? {
        val userId = userId
        if (userId != null) {
            val result = Ref.ObjectRef<List<Int>>()
            runBlocking() {
                CanDisplayTicketsSuspend(result, this@TicketCommonRepository, orderNo)()
            }
            return result.element
        } else {
            return null
        }
    }

    /**
     * Starts with the locally stored picture URL, if any, as the result. When offline or isLocal
     * is true, that local result is returned as is. Otherwise the server's answer decides: an
     * empty lkey stores the message fields and keeps the local result; a different update time
     * re-downloads through getSeverFacePictureData; an error replaces the result; an exception
     * gives the generic error.
     */
    suspend fun checkFacePicture(userId: Int, fpid: Int?, isLocal: Boolean): ApiResult? {

        var result: ApiResult? = null

        // データベースから取得した写真url
        var db: FacePicture? = null
        withContext(Dispatchers.IO) {
            // Calls the two-argument checkFacePicture lookup, which is not declared in this class,
            // on Dispatchers.IO.
            db = checkFacePicture(userId, fpid)
        }
        // Null when there is no stored row or the row has no image_url_base.
        if (db?.image_url_base != null) {
            result = ApiSuccess(listOf(db!!.image_url_base!!))
        }

        if (isOnline(context) && !isLocal) {
            try {
                withContext(Dispatchers.Default) {

                    val commonRequestData = ApiCommonRequest(
                        userId,
                        uuid,
                        oemUserId,
                        deviceToken,
                        aid,
                        uid,
                        languageCode
                    )

                    val pictureData = checkFacePicture.getCheckFacePictureResponse(commonRequestData, fpid)

                    when(pictureData){
                        is CheckFacePictureSuccess -> {
                            val response = pictureData.response
                            val lkey = response?.lkey
                            val serverUpdatedAt = response?.fpLastUpdateTime

                            // For example, a stored local_updated_at of 1000 and a server time of
                            // 2000 trigger a download, while equal values keep the locally stored
                            // result.
                            if (lkey.isNullOrEmpty()) {
                                checkFacePictureError(response)
                            } else if (serverUpdatedAt != db?.local_updated_at) {
                                // サーバーの写真が更新されていれば取得し直す
                                result = getSeverFacePictureData(userId, lkey, fpid, serverUpdatedAt)
                            }
                        }
                        is CheckFacePictureError -> {
                            result = getErrorCodeResult(
                                pictureData.response?.err_code,
                                pictureData.response?.msg_text?.title,
                                pictureData.response?.msg_text?.message,
                                pictureData.response?.transfer_url
                            )
                        }
                        else -> {}
                    }
                }

            } catch (e: Exception) {

                e.stackTrace
                result = commonErrorEmptyMessageList
            }
        }
        return result
    }

    @Throws(InterruptedException::class)
    fun isVaccineConcert(id: Int): Boolean {
        var result = false
        runBlocking {
            withContext(Dispatchers.IO) {
                result = concertsDao.getRequireVaccine(id) == 1
            }
        }
        return result
    }

    @Throws(InterruptedException::class)
    fun getConcertColor(cid: Int): String? {
        var concertColor: String? = null
        runBlocking {
            withContext(Dispatchers.IO) {
                concertColor = concertsDao.getConcertColor(cid)
            }
        }
        return concertColor
    }

    /**
     * Delegates to the file-level changeVaccineCheckStatus suspend function, imported under an
     * alias so it does not resolve to this method.
     */
    fun changeVaccineCheckStatus(tkid: Int, flg: Int) {
        runBlocking {
            changeVaccineCheckStatusCoroutine(tkid, flg)
        }
    }

    @Throws(InterruptedException::class)
    fun getInfoForVaccine(cid: Int): UserTicketsDao.Vaccine? {
        var vaccine: UserTicketsDao.Vaccine? = null
        runBlocking {
            withContext(Dispatchers.IO) {
                vaccine = userTicketsDao.getVaccineInformation(cid)
            }
        }
        return vaccine
    }

    /**
     * Formats the stored vaccination time with R.string.format_ymdhm. The result is "" when userId
     * is null, when no certificate record exists, or when any of the five date parts is null or
     * empty.
     */
    fun getLastInoculationDate(userId: Int?): String {

        var lastDate = ""

        if (userId != null) {
            runBlocking {
                withContext(Dispatchers.IO) {
                    // With no certificate record for this uid, leave the block early so the method
                    // returns "".
                    val vaccineCertificate = vaccineCertificateDao.isVaccineCertificateRecord(userId)
                        ?: return@withContext

                    // 接種日
                    if (vaccineCertificate.vp_vaccinated_at_year.isNullOrEmpty() ||
                        vaccineCertificate.vp_vaccinated_at_month.isNullOrEmpty() ||
                        vaccineCertificate.vp_vaccinated_at_day.isNullOrEmpty() ||
                        vaccineCertificate.vp_vaccinated_at_hour.isNullOrEmpty() ||
                        vaccineCertificate.vp_vaccinated_at_minute.isNullOrEmpty()
                    ) {
                        return@withContext // 接種日不明
                    }

                    lastDate = localeUtil.getLocaleString(
                        R.string.format_ymdhm,
                        vaccineCertificate.vp_vaccinated_at_year,
                        vaccineCertificate.vp_vaccinated_at_month,
                        vaccineCertificate.vp_vaccinated_at_day,
                        vaccineCertificate.vp_vaccinated_at_hour,
                        vaccineCertificate.vp_vaccinated_at_minute
                    )
                }
            }
        }

        return lastDate
    }

    /**
     * Each of these expression-bodied methods blocks until its suspend helper finishes and returns
     * the helper's result type.
     */
    fun getSelectUserTicketsAll(orderNo: String) =
        runBlocking { selectUserTicketsAllCoroutine(orderNo) }

    fun getSelectUserTicketsByBranchNo(orderNo: String, branchNoList: List<Int>) =
        runBlocking { selectUserTicketsByBranchNoCoroutine(orderNo,branchNoList) }

    fun getSelectTicketsAll(cid: Int) =
        runBlocking { selectTicketsAllCoroutine(cid) }

    @Throws(InterruptedException::class)
    fun getUserTicketSeatsTypeDetail(id: Int): String? {
        var detail: String? = null
        runBlocking {
            withContext(Dispatchers.IO) {
                detail = userTicketsDao.getUserTicketSeatsTypeDetail(id)
            }
        }
        return detail
    }

    fun getSelectAllUserTicketSeat(tkid: Int): UserTicketSeats? {
        // Null unless UserTicketSeatCoroutine stores a seat record in the ref.
        val result = Ref.ObjectRef<UserTicketSeats>()
        runBlocking { UserTicketSeatCoroutine(result, tkid) }
        return result.element
    }

    fun getSelectStampCoordinates(stampId: Int): List<StampCoordinate> {
        val result = Ref.ObjectRef<List<StampCoordinate>>()
        runBlocking { StampCoordinatesCoroutine(result, stampId) }
        return result.element
    }

    /**
     * Blocks and returns whatever getStampUrlCoroutine returns.
     */
    fun getStampUrl(stampId: Int) =
        runBlocking { getStampUrlCoroutine(stampId) }

    /**
     * Precondition: the concert must exist, because concert!! throws when the DAO returns null.
     */
    fun getConcertsByConcertID(cid: Int): Concerts {
        var concert: Concerts? = null
        runBlocking {
            withContext(Dispatchers.IO) {
                concert = concertsDao.getConcertByConcertID(cid)
            }
        }
        return concert!!
    }

    fun getStampsByStampID(stampid: Int): Stamps? {
        var stamps: Stamps? = null
        runBlocking {
            withContext(Dispatchers.IO) {
                stamps = stampsDao.getStampsByStampID(stampid)
            }
        }
        return stamps
    }

    @Throws(InterruptedException::class)
    fun getUserName(id: Int): UsersDao.UserName? {
        var userName: UsersDao.UserName? = null
        runBlocking {
            withContext(Dispatchers.IO) {
                userName = usersDao.getUserName(id)
            }
        }
        return userName
    }

    /**
     * Precondition: ticket info must exist for the order number, because ticketInfo!! throws
     * otherwise.
     */
    fun getTicketInfoByOrderNo(orderNo: String): TicketInfo {
        var ticketInfo: TicketInfo? = null
        runBlocking {
            withContext(Dispatchers.IO) {
                ticketInfo = ticketInfoDao.getTicketInfoByOrderNo(orderNo)
            }
        }
        return ticketInfo!!
    }

    /**
     * 注文番号を元に cid を取得する
     */
    fun getCidByOrderNo(orderNo: String): Int {
        // The 0 is only the initial value; the DAO's answer always replaces it once the block
        // finishes.
        var cid = 0
        runBlocking {
            withContext(Dispatchers.IO) {
                cid = userTicketsDao.getCidByOrderNo(orderNo)
            }
        }
        return cid
    }

    /**
     * Uses the aliased file-level suspend function, which stops the call from recursing into this
     * method.
     */
    fun changeWarningMessageShowed(id: Int, flg: Boolean){
        runBlocking {
            changeWarningMessageShowedCoroutine(id, flg)
        }
    }

    /**
     * Null when userId is null or no certificate image is stored.
     */
    fun getVaccineCertificateImg(userId: Int?): String? {
        var strBase64: String? = null

        if (userId != null){

            runBlocking {
                withContext(Dispatchers.IO) {
                    strBase64 = vaccineCertificateDao.getImageUrl(userId)
                }
            }

        }

            return strBase64
    }

    /**
     * Precondition: the tour must exist, because tours!! throws otherwise.
     */
    fun getToursByTourID(tourid: Int): Tours {
        var tours: Tours? = null
        runBlocking {
            withContext(Dispatchers.IO) {
                tours = toursDao.getToursByTourID(tourid)
            }
        }
        return tours!!
    }

    /**
     * Precondition: ArtistLookupLambda must find the artist, because artist.element!! throws when
     * the ref stays null.
     */
    fun getArtistsByArtistID(artist_id: String): Artists {
        val artist = Ref.ObjectRef<Artists?>()
        runBlocking { ArtistLookupLambda(artist, this@TicketCommonRepository, artist_id).execute() }
        return artist.element!!
    }

    /**
     * CIDを元に共通チケット情報を取得する
     */
    fun getCommonItemByCid(cid: Int): TicketPageDao.ConcertTour {
        var commonItem: TicketPageDao.ConcertTour? = null
        runBlocking {
            withContext(Dispatchers.IO) {
                commonItem = ticketPage.getCommonItemByCid(cid)
            }
        }
        return commonItem!!
    }

    fun getMapCoordinate(cid: Int): ConcertsDao.MapCoordinate? {
        // Null unless MapCoordinateCoroutine stores a coordinate in the ref.
        val result = Ref.ObjectRef<ConcertsDao.MapCoordinate>()
        runBlocking { MapCoordinateCoroutine(result, cid) }
        return result.element
    }

    /**
     * Returns a distribution by ticket id. The ids are converted to strings, for example [8]
     * becomes ["8"], and passed to the two-argument returnDistribution, which is not declared in
     * this class. Being offline, having no user, or an exception all leave the generic error
     * result.
     */
    fun returnDistribution(tkids: List<Int>): ApiResult {

        var result: ApiResult = commonErrorEmptyMessageList

        val tkidsArray = mutableListOf<String>()
        for (i in 0 until tkids.size) {
            tkidsArray.add(tkids[i].toString())
        }

        val emtgData = userId

        if (isOnline(context)) {
            if (emtgData != null) {
                try {

                    result = returnDistribution(emtgData, tkidsArray)

                } catch (e: Exception) {
                    e.stackTrace
                }
            }
        }

        return result
    }

}
