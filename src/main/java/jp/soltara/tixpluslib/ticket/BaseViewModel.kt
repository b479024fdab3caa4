/*
 * Shared Android ViewModel base for ticket screens. It turns ticket, seat, stamp, face-picture and
 * vaccine records fetched through TicketCommonRepository into display strings, colours, flags and
 * drawables. Button taps and API outcomes are published as LiveData events for the observing
 * views. Localized text comes through one LocaleUtil built on the application context, and session
 * values such as user id, host and project code are read from the "EmtgPreferences" shared
 * preferences, which the logout path also clears. The time used for seat and concert-end checks is
 * fixed when the instance is created, while stamp-term checks read the clock on each call.
 */
package jp.soltara.tixpluslib.ticket

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.WindowManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.util.Date

import jp.soltara.tixpluslib.EnvConfig
import jp.soltara.tixpluslib.LocaleUtil
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.api.dataclass.ApiCommonError
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.api.dataclass.ApiOtherStatus
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.database.model.TicketPageDao
import jp.soltara.tixpluslib.database.model.UserTicketsDao
import jp.soltara.tixpluslib.database.model.VaccineCertificateDao
import jp.soltara.tixpluslib.database.table.FacePicLoadStatus
import jp.soltara.tixpluslib.database.table.StampCoordinate
import jp.soltara.tixpluslib.database.table.TicketInfo
import jp.soltara.tixpluslib.database.table.Tickets
import jp.soltara.tixpluslib.database.table.UserTicketSeats
import jp.soltara.tixpluslib.database.table.UserTickets
import jp.soltara.tixpluslib.ticket.repository.BaseRepository
import jp.soltara.tixpluslib.ticket.repository.TicketCommonRepository

/**
 * Open base class: subclasses inherit the repository, the event LiveData and all helpers, and may
 * override the display-size methods (is360dpWidthOrOver, getRealDisplaySize, validateAspectRatio)
 * that setDeviceSizeFlg and setItemDeviceSizeFlg call.
 */
open class BaseViewModel() : ViewModel() {
    /**
     * One run of text for getSpanned; typeface 1 makes it bold, 2 italic, 3 bold italic, and any
     * other value or null leaves it plain.
     */
    data class SpannedSetting(val str: String?, val typeface: Int?)

    /**
     * Stays null until a caller assigns it; while null, isBeforeConcertEndDate compares against 0
     * and so returns false.
     */
    var mConcertData: TicketPageDao.ConcertTour? = null

    val ticketCommonRepository = TicketCommonRepository()

    /**
     * Holds the SDK's application-wide context rather than a screen's; the annotation silences the
     * lint warning about keeping a Context in a field, and every resource, preference and display
     * lookup below goes through it.
     */
    @SuppressLint("StaticFieldLeak")
    val context: Context = SoltaraSDK.appContext

    /** マップアイコン押下時イベント */
    var onMapIcon = MutableLiveData<Event<List<String>>>()

    /** 送信ボタン押下 */
    var onSendButton = MutableLiveData<Event<String>>()

    /** 返却ボタン押下時イベント */
    val onReturnButton = MutableLiveData<Event<String>>()

    /** 譲渡返却成功時イベント */
    val onDistributionReturned = MutableLiveData<Event<String>>()

    var onReturnCloakButton = MutableLiveData<Event<String>>()

    /** 特典ボタン押下時イベント */
    var onPrivilegeButton = MutableLiveData<Event<String>>()

    /** 消費/利用ボタン押下時処理 */
    var onConsumeButton = MutableLiveData<Event<String>>()

    /** ツアー詳細表示ボタン押下時処理 */
    var onConcertDetailsButton = MutableLiveData<Event<String>>()

    /** 特別イベント表示flg */
    val _specialEventFlg = MutableLiveData(false)
    /**
     * Read-only view of _specialEventFlg for observers; the backing field is also public, so
     * callers can change it directly.
     */
    val specialEventFlg: LiveData<Boolean> = _specialEventFlg

    /** 消費ボタン表示flg */
    val _consumeButtonFlg = MutableLiveData(false)
    /**
     * Read-only view of _consumeButtonFlg; both start as false.
     */
    val consumeButtonFlg: LiveData<Boolean> = _consumeButtonFlg

    /** API叩いて値が取れなかった場合の処理 */
    val onError = MutableLiveData<Event<ApiCommonError>>()

    /** ログアウト */
    val onLogout = SoltaraSDK.onLogout

    /** メンテンナンス */
    val onMaintenance = SoltaraSDK.onMaintenance

    /** 端末サイズ判定flg */
    var deviceSizeFlg = MutableLiveData<Int>()

    /**
     * Same preference file that getHost, getProjectCode, getUserId and the clear methods open
     * again on their own.
     */
    val preferences: SharedPreferences = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)

    /** 言語ごとの文字列取得用 */
    private val localeUtil = LocaleUtil(context)

    /** 同意 */
    val agree = localeUtil.getLocaleString(R.string.common_agree_tix)
    /** エラー */
    val error = localeUtil.getLocaleString(R.string.common_error_tix)
    /** 失敗 */
    val failed = localeUtil.getLocaleString(R.string.common_failed_tix)
    /** ログアウト */
    val logout = localeUtil.getLocaleString(R.string.common_logout_tix)
    /** ローディング表示 */
    val loading = localeUtil.getLocaleString(R.string.common_loading_tix)
    /** 登録 */
    val registered = localeUtil.getLocaleString(R.string.common_registered_tix)
    /** 拒否 */
    val reject = localeUtil.getLocaleString(R.string.common_reject_tix)
    /** 成功 */
    val success = localeUtil.getLocaleString(R.string.common_success_tix)
    /** 未登録 */
    val unregistered = localeUtil.getLocaleString(R.string.common_unregistered_tix)

    /**
     * 現在日時
     */
    private val now = Date(System.currentTimeMillis())

    /**
     * Layout range starts at (0, 0) and scale at 1f; updateLayoutInfo is the only method here that
     * changes either.
     */
    private val _range = MutableLiveData(Point(0, 0))
    val range: LiveData<Point> = _range

    private val _scale = MutableLiveData(1f)
    val scale: LiveData<Float> = _scale

    /**
     * Overload taking a raw ticket id; the Tickets overload below forwards tickets.id to the same
     * repository call.
     */
    fun changeWarningMessageStatus(ticketID: Int, flg: Boolean) {
        ticketCommonRepository.changeWarningMessageShowed(ticketID, flg)
    }

    /**
     * Resolves through the same localeUtil as the label fields above, so all text in this class
     * comes from a single locale source.
     */
    fun getLocaleString(resId: Int): String {
        return localeUtil.getLocaleString(resId)
    }

    /**
     * The arguments are passed to the format string in order; for example getDateString passes
     * year, month and day to format_date.
     */
    fun getLocaleString(resId: Int, vararg formatArgs: Any?): String {
        return localeUtil.getLocaleString(resId, *formatArgs)
    }

    /**
     * 警告メッセージの表示済み状態を更新する
     */
    fun changeWarningMessageStatus(tickets: Tickets, flg: Boolean) {
        ticketCommonRepository.changeWarningMessageShowed(tickets.id, flg)
    }

    /**
     * Reads the colour with the context's theme, so themed colour resources resolve the same way
     * as in views.
     */
    fun getColorByResources(resId: Int): Int {
        return context.resources.getColor(resId, context.theme)
    }

    /**
     * True only when can_return_flag equals the ordinal of TicketCanReturnStatus.TRUE and the
     * ticket has no stamped id; once stamped, the return button is hidden whatever the flag says.
     */
    fun setReturnButton(userTicket: UserTickets): Boolean {
        return userTicket.can_return_flag == UserTicketsDao.TicketCanReturnStatus.TRUE.ordinal && !isConsumedTicket(
            userTicket = userTicket
        )
    }

    /**
     * Posts the given tag unchanged, so observers can tell which send button was pressed.
     */
    fun onSendButton(tag: String) {
        onSendButton.value = Event(tag)
    }

    // 顔写真の読み込み状態を取得
    suspend fun setFacePicture(userTicket: UserTickets, isLocal: Boolean): ApiResult {
        // Chooses the result by face_pic_load_type. NONE gives a status with empty text. MYSELF
        // asks the repository to check the current user's picture, local or remote by isLocal.
        // FELLOW and DEFAULT give statuses that carry their localized text.
        val result: ApiResult? = if (userTicket.face_pic_load_type == FacePicLoadStatus.NONE.ordinal) {
            ApiOtherStatus("")
        } else if (userTicket.face_pic_load_type == FacePicLoadStatus.MYSELF.ordinal) {
            ticketCommonRepository.checkFacePicture(
                getUserId(),
                null,
                isLocal
            )
        } else if (userTicket.face_pic_load_type == FacePicLoadStatus.FELLOW.ordinal) {
            ApiOtherStatus(getLocaleString(R.string.string_fellow_tix))
        } else if (userTicket.face_pic_load_type == FacePicLoadStatus.DEFAULT.ordinal) {
            ApiOtherStatus(getLocaleString(R.string.string_default_tix))
        } else {
            // A load type matching none of the four ordinals ends up here.
            null
        }
        // Any null result, from the unmatched branch or from the repository, falls back to the
        // same default-text status used for DEFAULT.
        return result ?: ApiOtherStatus(getLocaleString(R.string.string_default_tix))
    }

    /**
     * Picks the seat label in priority order. First, concerts that hide seats until use show
     * seat_info_consume. Next, an unset display time gives the default label, and a display time
     * still ahead gives a formatted date. Otherwise the text is seat_type_detail or the joined
     * seat fields, chosen by isEnableDisplaySetting.
     */
    open fun setSeatsInformation(
        userTicketData: UserTickets,
        isEnableDisplaySetting: Boolean,
        passed: Boolean = false,
    ): SeatsInformation {
        val ticket = ticketCommonRepository.getTicketsWithConcertIDPrecedeID(
            userTicketData.mst_concert_id,
            userTicketData.precede_id,
        )
        val concerts =
            ticketCommonRepository.getConcertsByConcertID(userTicketData.mst_concert_id)

        // A missing ticket row or a stored 0 both mean no reveal time is set; that case returns
        // the default label at the end.
        val seatDisplayAtMilli = ticket?.seat_display_at_milli ?: 0L
        val selectSeatAll = ticketCommonRepository.getSelectAllUserTicketSeat(
            userTicketData.user_ticket_id,
        )
        // Every branch carries this gate value, even the branches that hide the seat itself.
        val gate = selectSeatAll?.gate
        var seatInfoStr =
            SeatsInformation(getLocaleString(R.string.seat_info_after), gate)

        // Applies only when seat_display_type is 1. The seat is hidden when display settings are
        // off or is_hide_seat_detail is 1, and then only while the ticket is unconsumed and passed
        // is false.
        if (concerts.seat_display_type == 1) {
            if (!isEnableDisplaySetting || concerts.is_hide_seat_detail == 1) {
                if (!isConsumedTicket(userTicket = userTicketData) && !passed) {
                    seatInfoStr = SeatsInformation(
                        getLocaleString(R.string.seat_info_consume),
                        gate
                    )
                    return seatInfoStr
                }
            }
        }

        if (seatDisplayAtMilli != 0L) {
            // now is the time this ViewModel was created, not the call time, so a screen kept open
            // past the reveal time keeps the date text until a new instance is made.
            return if (now.time < seatDisplayAtMilli) {
                SeatsInformation(
                    getLocaleString(
                        R.string.seat_info_after_date,
                        ticket?.seat_display_at_year,
                        ticket?.seat_display_at_month,
                        ticket?.seat_display_at_day,
                        ticket?.seat_display_at_hour,
                        ticket?.seat_display_at_minute,
                    ),
                    gate
                )
            }
            else {
                // With display settings enabled only seat_type_detail is used, and the seat fields
                // are ignored.
                if (isEnableDisplaySetting) {
                    if (userTicketData.seat_type_detail != null) {
                        SeatsInformation(userTicketData.seat_type_detail, gate)
                    }
                    else {
                        seatInfoStr = SeatsInformation(
                            getLocaleString(R.string.seat_info_after),
                            gate
                        )
                        seatInfoStr
                    }
                }
                else {
                    // Example: floor "1F", row null, seat1 "A12" gives "1F A12"; if every field is
                    // null or empty the default label is used.
                    val seatsString = getUserTicketSeatsString(selectSeatAll)
                    when {
                        seatsString.isNotEmpty() -> {
                            return SeatsInformation(
                                seatsString,
                                gate
                            )
                        }

                        else -> {
                            return SeatsInformation(
                                getLocaleString(R.string.seat_info_after),
                                gate
                            )
                        }
                    }
                }
            }
        } else {
            return seatInfoStr
        }
    }

    fun mTicketInfoUpdate(orderNo: String): TicketInfo? {
        return ticketCommonRepository.getTicketInfoByOrderNo(orderNo)
    }

    fun mTicketsUpdate(cid: Int): Tickets? {
        return ticketCommonRepository.getSelectTicketsAll(cid)
    }

    fun mUserTicketsUpdate(orderNo: String): List<UserTickets> {
        return ticketCommonRepository.getSelectUserTicketsAll(orderNo)
    }

    /**
     * Stamp coordinates come only from mst_stamp_id; a ticket without one gives null, and no query
     * is made.
     */
    fun initStamp(tickets: Tickets): List<StampCoordinate>? {
        return getStampCoordinates(tickets.mst_stamp_id)
    }

    /**
     * The passcode is exposed only for tickets that have a stamp id; otherwise null is returned,
     * whatever ticket_passcode holds.
     */
    fun getConsumedPasscode(tickets: Tickets): String? {
        return if (tickets.mst_stamp_id == null) {
            null
        } else {
            tickets.ticket_passcode
        }
    }

    fun getStampCoordinates(stampId: Int?): List<StampCoordinate>? {
        return if (stampId != null) {
            ticketCommonRepository.getSelectStampCoordinates(stampId)
        } else {
            null
        }
    }

    /**
     * Any null or empty part gives "" rather than a partly filled date; for example a null day
     * with year "2024" still returns "".
     */
    fun getDateString(year: String?, month: String?, day: String?): String {
        return if (year == null || year.isEmpty() || month == null || month.isEmpty() || day == null || day.isEmpty()) {
            ""
        } else {
            getLocaleString(R.string.format_date, year, month, day)
        }
    }

    fun getDateTimeString(
        year: String?,
        month: String?,
        day: String?,
        hour: String?,
        minute: String?,
    ): String {
        // All five parts must be non-empty; any missing part gives "", never a date without a
        // time.
        return if (year == null || year.isEmpty() || month == null || month.isEmpty() || day == null || day.isEmpty() ||
            hour == null || hour.isEmpty() || minute == null || minute.isEmpty()
        ) {
            ""
        } else {
            getLocaleString(R.string.format_ymdhm, year, month, day, hour, minute)
        }
    }

    /**
     * Only the exact lowercase "<br>" is replaced; variants such as "<br/>" or "<BR>" stay in the
     * text.
     */
    fun formatTextForNewLine(text: String): String {
        return text.replace("<br>", "\n")
    }

    fun setName(userTicket: UserTickets): Spanned {
        // Uses first and second name only when both are present. Otherwise it uses seat_user_name,
        // and if that is also empty the localized companion word, each wrapped in name_sir.
        val localeString = if (userTicket.first_name.isNullOrEmpty() || userTicket.second_name.isNullOrEmpty()) {
            if (userTicket.seat_user_name.isNullOrEmpty()) {
                getLocaleString(
                    R.string.name_sir,
                    getLocaleString(R.string.companion)
                )
            } else {
                getLocaleString(R.string.name_sir, userTicket.seat_user_name)

            }
        } else {
            getLocaleString(
                R.string.name_sir,
                getLocaleString(
                    R.string.name_format,
                    userTicket.first_name,
                    userTicket.second_name
                )
            )
        }
        // The chosen name becomes a single bold run, HTML-escaped by getSpanned.
        return getSpanned(listOf(SpannedSetting(localeString, 1)))
    }

    fun setDayOfWeek(dayOfWeek: String?): String {
        // Expects "0" for Sunday through "6" for Saturday; null or any other number gives "", and
        // a non-numeric string makes toInt throw NumberFormatException.
        return when (dayOfWeek?.toInt()) {
            0 -> getLocaleString(R.string.wod_sunday)
            1 -> getLocaleString(R.string.wod_monday)
            2 -> getLocaleString(R.string.wod_tuesday)
            3 -> getLocaleString(R.string.wod_wednesday)
            4 -> getLocaleString(R.string.wod_thursday)
            5 -> getLocaleString(R.string.wod_friday)
            6 -> getLocaleString(R.string.wod_saturday)
            else -> {
                ""
            }
        }
    }

    /**
     * Only Sunday ("0") and Saturday ("6") get their own colours; everything else, including null,
     * uses defaultId, and non-numeric text throws as in setDayOfWeek.
     */
    fun getDayOfWeekTextColor(dayOfWeek: String?, defaultId: Int): Int {
        return when (dayOfWeek?.toInt()) {
            0 -> getColorByResources(R.color.day_of_week_sunday)
            6 -> getColorByResources(R.color.day_of_week_saturday)
            else -> getColorByResources(defaultId)
        }
    }

    fun isShowFacePicture(userTicket: UserTickets): Boolean {
        // Every load type other than NONE, including values not in FacePicLoadStatus, shows the
        // picture area.
        return if (userTicket.face_pic_load_type != FacePicLoadStatus.NONE.ordinal) {
            true
        } else {
            false
        }
    }

    /**
     * Both must hold: the clock is inside the ticket's stamp window, and the repository allows
     * display for this id. isAuthEnableWithVaccine passes the user ticket id here.
     */
    fun isAuthEnable(tkid: Int, tickets: Tickets): Boolean {
        return (withinStampTerm(tickets) && ticketCommonRepository.canDisplayTicket(tkid))
    }

    fun withinStampTerm(tickets: Tickets): Boolean {
        val now = System.currentTimeMillis()
        // A zero start or end means the window is unset and gives false; otherwise both ends count
        // as inside, so now == stamp_end_at_milli still passes.
        return tickets.stamp_start_at_milli != 0L && tickets.stamp_end_at_milli != 0L && now >= tickets.stamp_start_at_milli && now <= tickets.stamp_end_at_milli
    }

    /**
     * Same test as the Tickets overload, for callers holding bare millisecond values.
     */
    fun withinStampTerm(start_at: Long, end_at: Long): Boolean {
        val now = System.currentTimeMillis()
        return (start_at != 0L && end_at != 0L && now >= start_at && now <= end_at)
    }

    fun setProjectButtonTextColor(colorCode: String?): Int {
        return if (!colorCode.isNullOrEmpty()) {
            // colorCode must be hex without the leading '#', for example "FF0000" becomes
            // "#FF0000"; text that parseColor rejects throws IllegalArgumentException here, since
            // there is no try block.
            Color.parseColor("#$colorCode")
        } else {
            getColorByResources(R.color.white_tix)
        }
    }

    /**
     * Same input rules as the text colour, but an empty code falls back to black instead of white.
     */
    fun setProjectButtonBackgroundColor(colorCode: String?): Int {
        return if (!colorCode.isNullOrEmpty()) {
            Color.parseColor("#$colorCode")
        } else {
            getColorByResources(R.color.black_tix)

        }
    }

    // 角丸の単色背景を作成
    fun makeOriginalShape(radius: Float, colorInt: Int): Drawable {
        val shape = GradientDrawable()
        // Called on a drawable just created here, so its state is not shared with any other
        // drawable.
        shape.mutate()
        shape.shape = GradientDrawable.RECTANGLE
        shape.cornerRadius = radius
        shape.setColor(colorInt)
        return shape
    }

    fun setSendButton(userTicket: UserTickets): Boolean {
        val consumedTicket = isConsumedTicket(userTicket)
        // && binds tighter than ||, so sending is allowed when distribution is TRUE, or when it is
        // CONSUMED_ONLY and the ticket is stamped, or when sharing is TRUE and the ticket is
        // unstamped.
        return userTicket.can_distribute_status == UserTicketsDao.TicketCanSendStatus.TRUE.ordinal ||
            userTicket.can_distribute_status == UserTicketsDao.TicketCanSendStatus.CONSUMED_ONLY.ordinal && consumedTicket ||
            userTicket.can_share_status == UserTicketsDao.TicketCanShareStatus.TRUE.ordinal && !consumedTicket
    }

    /**
     * A ticket counts as consumed as soon as stamped_mst_id holds any non-empty text.
     */
    fun isConsumedTicket(userTicket: UserTickets): Boolean {
        return !userTicket.stamped_mst_id.isNullOrEmpty()
    }

    fun isStamped(tkid: Int): Boolean {
        return ticketCommonRepository.getStampedId(tkid) != null
    }

    fun setLastInoculationDate(userId: Int?): String {
        return getLocaleString(
            R.string.vaccinate_certificate_last_inoculation,
            ticketCommonRepository.getLastInoculationDate(userId)
        )
    }

    /**
     * Uses the creation-time now; with mConcertData or its end time missing, the comparison is
     * against 0 and returns false.
     */
    fun isBeforeConcertEndDate(): Boolean =
        now.time < (mConcertData?.concertEndDateMilli ?: 0L)

    /** 0: not unlocked yet, 1: unlocked at the venue, 2: certificate approved; -1: no such ticket. */
    fun getVaccineStatus(tkid: Int): Int {
        // A missing vaccine record short-circuits to -1; approval is checked before checkFlg, so
        // an approved record gives 2 even when checkFlg is 1.
        val vaccine = ticketCommonRepository.getInfoForVaccine(tkid) ?: return -1
        return when {
            vaccine.vp_status == VaccineCertificateDao.VP_STATUS_APROVE -> 2
            vaccine.checkFlg == 1 -> 1
            else -> 0
        }
    }

    /**
     * The stamp is found by concert id and precede id; a missing stamp id or empty URL gives the
     * localized default string instead of a URL.
     */
    fun setVaccineStampImgUrl(userTicket: UserTickets): String {
        val stampId =
            ticketCommonRepository.getStampId(userTicket.mst_concert_id, userTicket.precede_id)
        val url = stampId?.let {
            ticketCommonRepository.getStampUrl(it)
        }
        return if (url.isNullOrEmpty()) {
            getLocaleString(R.string.string_default_tix)
        } else {
            url
        }
    }

    /**
     * Same fallback as setVaccineStampImgUrl, but for a stamp id the caller already has; a null id
     * skips the repository call.
     */
    fun setStampImgUrl(stampId: Int?): String {
        return stampId?.let {
            ticketCommonRepository.getStampUrl(it)
        }.let {
            if (it == null || it.isEmpty()) getLocaleString(
                R.string.string_default_tix
            ) else it
        }
    }

    /**
     * Takes the width in dp minus 36, then scales by 303/718 back in pixels. Example: 1080 px at
     * density 3 is 360 dp, minus 36 is 324, times 3 is 972, and 303 × 972 / 718 ≈ 410.2, truncated
     * to 410.
     */
    fun setTicketListCellHeight(): Int {
        val metrics = context.resources.displayMetrics
        val dpi = metrics.widthPixels.toFloat() / metrics.density
        val width = dpi - 36
        return (303 * (width * metrics.density / 718)).toInt()
    }

    fun setThumbnailBackgroundColor(colorCode: String?): Int {
        return if (!colorCode.isNullOrEmpty()) {
            // Unlike the project button colours, a malformed code here is caught and replaced by
            // the default thumbnail colour rather than thrown.
            try {
                return Color.parseColor("#$colorCode")
            } catch (e: Exception) {
                return getColorByResources(R.color.thumbnail_background_default)
            }
        } else {
            getColorByResources(R.color.thumbnail_background_default)
        }
    }

    fun setReturnPiaButton(userTicket: UserTickets): Boolean {
        return userTicket.can_return_pia == UserTicketsDao.TicketCanReturnStatus.TRUE.ordinal
    }

    fun getHost(): String {
        // A missing host key gives "", which is still passed to EnvConfig.withBasicAuth.
        val pref = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        return EnvConfig.withBasicAuth(pref.getString("emtg_KEY_SDK_HOST", "").toString())
    }

    fun getProjectCode(): String {
        val pref = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        return pref.getString("emtg_project_code", "").toString()
    }

    /**
     * Each piece is HTML-escaped before any tags are added, so markup in the data is shown as
     * text. Example: [("A&B", 1), ("x", 2)] builds "<b>A&amp;B</b><i>x</i>", which is then parsed
     * in compact mode.
     */
    fun getSpanned(settings: List<SpannedSetting>): Spanned {
        var html = ""
        for (setting in settings) {
            var piece = Html.escapeHtml(setting.str)
            when (setting.typeface) {
                1 -> piece = "<b>$piece</b>"
                2 -> piece = "<i>$piece</i>"
                3 -> piece = "<b><i>$piece</i></b>"
            }
            html += piece
        }
        return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
    }

    /**
     * Same value as setDeviceSizeFlg, wrapped in a NavigationBarItem: 0 below 360 dp wide,
     * otherwise the aspect-ratio class from validateAspectRatio.
     */
    fun setItemDeviceSizeFlg(): NavigationBarItem {
        val flg = if (is360dpWidthOrOver(context)) {
            validateAspectRatio(context)
        } else {
            0
        }
        return NavigationBarItem(flg)
    }

    /**
     * Joins floor, row and seat1 to seat4 in that order with single spaces, skipping null and
     * empty values, so no leading or doubled spaces appear; a null row gives "".
     */
    fun getUserTicketSeatsString(userSeats: UserTicketSeats?): String {
        var seatsText = ""
        userSeats?.let { seat ->
            listOf(
                seat.floor,
                seat.row,
                seat.seat1,
                seat.seat2,
                seat.seat3,
                seat.seat4
            ).forEach {
                it?.let { data ->
                    if (data != "") {
                        seatsText += if (seatsText.isNotEmpty()) {
                            " "
                        } else {
                            ""
                        }
                        seatsText += data
                    }
                }
            }
        }
        return seatsText
    }

    /**
     * Missing or empty id gives -1; a stored value that is not an integer makes toInt throw.
     */
    fun getUserId(): Int {
        val pref = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val userId = pref.getString("emtg_key_user_id", "")
        return if (userId.isNullOrEmpty()) {
            -1
        } else {
            userId.toInt()
        }
    }

    fun canDisplay(orderNo: String): List<Int>? {
        return ticketCommonRepository.canDisplayTickets(orderNo)
    }

    fun canStamp(orderNo: String): List<Int>? {
        return ticketCommonRepository.canStampTickets(orderNo)
    }

    fun canUnlock(orderNo: String): List<Int>? {
        return ticketCommonRepository.canUnlockTickets(orderNo)
    }

    /**
     * Each button method posts a fixed tag, so observers only learn that the button was pressed.
     */
    fun onReturnButton() {
        onReturnButton.value = Event("returnButtonClick")
    }

    fun onConsumeButton() {
        this.onConsumeButton.value = Event("consumeButtonClick")
    }

    fun onPrivilegeButton() {
        // When offline the tap is dropped silently, and no event or error is posted.
        if (!isOnline()) {
            return
        }

        this.onPrivilegeButton.value = Event("privilege")
    }

    fun onConcertDetailsButton() {
        this.onConcertDetailsButton.value = Event("concertDetailsButtonClick")
    }

    /**
     * Clears the database first, then resets the session keys. The smsFinish, showTicketList and
     * KEY_check_enttime flags are written as the strings "false" and "true" rather than removed,
     * and the edit is saved asynchronously by apply.
     */
    private fun clearAllData() {
        ticketCommonRepository.clearAllDataBase()
        val preferences = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        preferences.edit().apply {
            putString("emtg_key_user_id", null)
            putString("emtg_key_lang_code", null)
            putString("emtg_login_session_id", null)
            putString("emtg_key_terminal", null)
            putString("emtg_oem_user_id", null)
            putString("smsFinish", "false")
            putString("showTicketList", "false")
            putString("OverrideUserAgent", null)
            putString("EMTG_TicketCachedUrl", "")
            putString("EMTG_MenuCachedUrl", "")
            putString("KEY_check_enttime", "true")
        }.apply()
    }

    /**
     * Resets only the SMS flag and leaves the login session keys in place.
     */
    private fun clearSmsData() {
        val preferences = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        preferences.edit().apply {
            putString("smsFinish", "false")
        }.apply()
    }

    fun checkLogin(): ApiResult? {
        return ticketCommonRepository.loginCheck()
    }

    fun execLogout(errorCode: Int?) {
        when {
            // A null code, or one the repository classes as a full reset, wipes everything; an
            // SMS-reset code clears only the SMS flag; any other code changes nothing.
            errorCode == null || ticketCommonRepository.isAllResetLogout(errorCode) -> {
                clearAllData()
            }
            ticketCommonRepository.isSmsResetLogout(errorCode) -> {
                clearSmsData()
            }
            else -> {
                return
            }
        }
    }

    fun showExecuteReturnDialog(result: ApiResult) {
        // Maps the return result to one event: logout goes to the shared SDK logout LiveData,
        // success to onDistributionReturned, a common error as is to onError, and any other result
        // to onError with an empty ApiCommonError.
        when (result) {
            is ApiLogoutError -> {
                onLogout.value = Event(result)
            }
            is ApiSuccess -> {
                onDistributionReturned.value = Event("returnDistributionSuccess")
            }
            is ApiCommonError -> {
                onError.value = Event(result)
            }
            else -> {
                onError.value = Event(ApiCommonError(null, null))
            }
        }
    }

    fun isOnline(): Boolean {
        // Builds a new BaseRepository on each call just for this check.
        return BaseRepository().isOnline(context)
    }

    open fun is360dpWidthOrOver(context: Context): Boolean {
        val metrics = context.resources.displayMetrics
        // Width in pixels divided by density gives width in dp; for example 1080 px at density 3
        // is exactly 360 and counts as wide enough.
        val dpi = metrics.widthPixels.toFloat() / metrics.density
        return dpi >= 360
    }

    open fun getRealDisplaySize(context: Context): Point {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        // From API 30 the size is the current window's bounds, which can be smaller than the
        // screen in split-screen; older versions report the full real display size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds: Rect = wm.currentWindowMetrics.bounds
            size.x = bounds.width()
            size.y = bounds.height()
        } else {
            wm.defaultDisplay.getRealSize(size)
        }
        return size
    }

    /** 画面の縦横比から端末サイズ種別を判定する
     * context ... Context
     * ret
     * 0 縦横比2.0未満
     * 1 縦横比2.0以上
     * 2 縦横比2.1以上
     */
    open fun validateAspectRatio(context: Context): Int {
        val size = getRealDisplaySize(context)
        // Height divided by width, so it assumes portrait. Examples: 1080×2400 is about 2.22 and
        // gives 2, 1080×2160 is exactly 2.0 and gives 1, and 1080×1920 is about 1.78 and gives 0.
        val aspectRatio = (size.y.toFloat() / size.x.toFloat()).toDouble()
        if (aspectRatio >= 2.1) {
            return 2
        }
        if (aspectRatio >= 2.0) {
            return 1
        }
        return 0
    }

    /** 接種証明書対象コンサートか */
    fun checkRequiredVaccineConcert(cid: Int): Boolean {
        return ticketCommonRepository.isVaccineConcert(cid)
    }

    fun getDisplayWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    fun setValueForMapOpen(mCid: Int) {
        // No event is posted when the concert has no map row or either coordinate is null or
        // empty; otherwise observers get [latitude, longitude] in that order.
        ticketCommonRepository.getMapCoordinate(mCid)?.let { map ->
            if (map.latitude == null || map.latitude == "") {
                return
            }
            if (map.longitude == null || map.longitude == "") {
                return
            }
            onMapIcon.value = Event(
                listOf(
                    map.latitude,
                    map.longitude,
                )
            )
        }
    }

    fun updateLayoutInfo(newRange: Point, newScale: Float) {
        // Range and scale are set one after the other, so an observer of range may run before
        // scale holds its new value.
        this._range.value = newRange
        this._scale.value = newScale
    }

    fun setDeviceSizeFlg(): Int {
        return if (is360dpWidthOrOver(context)) {
            validateAspectRatio(context)
        } else {
            0
        }
    }

    /**
     * isAuthEnable && vaccine cert
     */
    fun isAuthEnableWithVaccine(cid: Int, userTicket: UserTickets, tickets: Tickets): Boolean {
        // Fails when the stamp term or display check fails. For a vaccine concert, a null unlock
        // list gives false; otherwise the result is true only when this ticket's branch number is
        // absent from canUnlock's list. Other concerts pass on the auth check alone.
        return if (isAuthEnable(userTicket.user_ticket_id, tickets)) {
            if (checkRequiredVaccineConcert(cid)) {
                val userBranch = userTicket.branch_no
                val list: List<Int>? = canUnlock(userTicket.order_no)
                list?.contains(userBranch)?.not() ?: return false
            } else {
                true
            }
        } else {
            false
        }
    }

    /**
     * Result of setSeatsInformation: the seat text shown to the user, plus the gate from the seat
     * row, null when there is no row or gate.
     */
    data class SeatsInformation(val seat: String, val gate: String? );
}
