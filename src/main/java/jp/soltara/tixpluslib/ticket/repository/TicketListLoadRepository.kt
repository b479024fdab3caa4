/*
 * Keeps a local ticket database in step with a remote ticket API and reads list data back out of
 * it. refreshTicketList makes one request, then walks the response: it stores a preference flag,
 * deletes user tickets the server no longer lists, and hands each entity group to a private save
 * helper that maps API objects to table rows. The other suspend methods share one shape: check
 * that the device is online and a user id exists, run a helper object on a background dispatcher,
 * and return what that helper left in a Ref holder. The non-suspending getters block on
 * runBlocking around a loader or continuation, then return its value or the holder's default. DAOs
 * and API clients are fields created once with the repository, and several are internal so that
 * module code given this instance can use them.
 */
package jp.soltara.tixpluslib.ticket.repository

import android.app.Activity
import android.content.SharedPreferences


import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.TimeUtil
import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiOtherStatus
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.Artists
import jp.soltara.tixpluslib.api.dataclass.Concerts
import jp.soltara.tixpluslib.api.dataclass.LoadVaccineCertificateError
import jp.soltara.tixpluslib.api.dataclass.LoadVaccineCertificateSuccess
import jp.soltara.tixpluslib.api.dataclass.Stamps
import jp.soltara.tixpluslib.api.dataclass.TicketInfo
import jp.soltara.tixpluslib.api.dataclass.TicketListLoadError
import jp.soltara.tixpluslib.api.dataclass.TicketListLoadResponse
import jp.soltara.tixpluslib.api.dataclass.TicketListLoadSuccess
import jp.soltara.tixpluslib.api.dataclass.Tickets
import jp.soltara.tixpluslib.api.dataclass.Tours
import jp.soltara.tixpluslib.api.dataclass.UserTicketSeats
import jp.soltara.tixpluslib.api.dataclass.Users
import jp.soltara.tixpluslib.api.service.CheckKanaNameApi
import jp.soltara.tixpluslib.api.service.CheckUnopenedTicketsApi
import jp.soltara.tixpluslib.api.service.CheckVaccineCertificateApi
import jp.soltara.tixpluslib.api.service.LoadVaccineCertificateApi
import jp.soltara.tixpluslib.api.service.OpenTicketsApi
import jp.soltara.tixpluslib.api.service.ReceiveDistributionApi
import jp.soltara.tixpluslib.api.service.ReceiveShareApi
import jp.soltara.tixpluslib.api.service.SeatsInfoApi
import jp.soltara.tixpluslib.api.service.TicketListLoadApi
import jp.soltara.tixpluslib.database.model.ArtistsDao
import jp.soltara.tixpluslib.database.model.ConcertsDao
import jp.soltara.tixpluslib.database.model.FacePictureDao
import jp.soltara.tixpluslib.database.model.StampCoordinateDao
import jp.soltara.tixpluslib.database.model.StampsDao
import jp.soltara.tixpluslib.database.model.TicketInfoDao
import jp.soltara.tixpluslib.database.model.TicketListDao
import jp.soltara.tixpluslib.database.model.TicketListDao.MainCell
import jp.soltara.tixpluslib.database.model.TicketListDao.SubCell
import jp.soltara.tixpluslib.database.model.TicketsDao
import jp.soltara.tixpluslib.database.model.ToursDao
import jp.soltara.tixpluslib.database.model.UserTicketSeatsDao
import jp.soltara.tixpluslib.database.model.UserTicketsDao
import jp.soltara.tixpluslib.database.model.UsersDao
import jp.soltara.tixpluslib.database.model.VaccineCertificateDao
import jp.soltara.tixpluslib.database.table.FacePicture
import jp.soltara.tixpluslib.database.table.StampCoordinate
import jp.soltara.tixpluslib.database.table.UserTickets
import jp.soltara.tixpluslib.database.table.VaccineCertificate
import jp.soltara.tixpluslib.ticket.list.TicketListViewModel.LoadType

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Every field initializer calls SoltaraSDK.database or constructs an API client, so
 * SoltaraSDK.database must be ready before this class is instantiated. The userId, context, uuid
 * and other request values used below are not declared in this class.
 */
class TicketListLoadRepository : BaseRepository() {

    private val artistsDao: ArtistsDao =
        SoltaraSDK.database.artistsDao()
    private val concertsDao: ConcertsDao =
        SoltaraSDK.database.concertsDao()
    private val facePictureDao: FacePictureDao =
        SoltaraSDK.database.facePictureDao()
    private val stampCoordinateDao: StampCoordinateDao =
        SoltaraSDK.database.stampCoordinateDao()
    private val stampsDao: StampsDao = SoltaraSDK.database.stampsDao()
    /**
     * Internal rather than private, like userTicketsDao, vaccineCertificateDao and ticketListDao,
     * so other code in the module can use the same DAO instance as this repository.
     */
    internal val ticketsDao: TicketsDao =
        SoltaraSDK.database.ticketsDao()
    private val ticketInfoDao: TicketInfoDao =
        SoltaraSDK.database.ticketInfoDao()
    private val toursDao: ToursDao = SoltaraSDK.database.toursDao()
    private val usersDao: UsersDao = SoltaraSDK.database.usersDao()
    internal val userTicketsDao: UserTicketsDao =
        SoltaraSDK.database.userTicketsDao()
    private val userTicketSeatsDao: UserTicketSeatsDao =
        SoltaraSDK.database.userTicketSeatsDao()
    internal val vaccineCertificateDao: VaccineCertificateDao =
        SoltaraSDK.database.vaccineCertificateDao()
    internal val ticketListDao: TicketListDao =
        SoltaraSDK.database.ticketListDao()

    /**
     * The internal clients can be reached by code outside this class. The two private ones,
     * loadVaccineCertificate and ticketListLoad, are used only by getVaccineCertificate and
     * refreshTicketList.
     */
    internal val checkKanaName = CheckKanaNameApi()
    internal val checkUnopenTickets = CheckUnopenedTicketsApi()
    internal val checkVaccineCertificate = CheckVaccineCertificateApi()
    private val loadVaccineCertificate =
        LoadVaccineCertificateApi()
    internal val openTickets = OpenTicketsApi()
    internal val receiveDistribution = ReceiveDistributionApi()
    internal val receiveShare = ReceiveShareApi()
    private val ticketListLoad = TicketListLoadApi()
    internal val userTicketSeats = SeatsInfoApi()

    /**
     * Fetches the certificate for userId, upserts it locally with fpLastUpdateTime attached, and
     * returns ApiSuccess holding the image string as a one-element list. An error response is
     * mapped through getErrorCodeResult. A null response, or a success without an image string,
     * returns null.
     */
    internal suspend fun getVaccineCertificate(
        userId: Int,
        lkey: String,
        fpLastUpdateTime: Long
    ): ApiResult? {
        // Positional arguments, so their order must match the ApiCommonRequest constructor;
        // refreshTicketList builds the same request.
        val request = ApiCommonRequest(
            userId,
            uuid,
            oemUserId,
            deviceToken,
            aid,
            uid,
            languageCode
        )
        // The response is matched by type, and a null response has its own empty branch, so
        // nothing is stored in that case.
        when (val response = loadVaccineCertificate.getLoadVaccineCertificateResponse(request, lkey)) {
            is LoadVaccineCertificateSuccess -> {
                val responseJson = response.response
                val vpStatus = responseJson?.vpStatus
                val vaccineImgStr = responseJson?.vaccineImgStr
                // Only the expiry gets a default, 0L; status, image and the five date parts pass
                // through as nullable. For a success with a null body, the row becomes (userId,
                // null, null, 0L, null, null, null, null, null, fpLastUpdateTime).
                val vpExpiredAt = responseJson?.vpExpiredAt ?: 0L
                val year = responseJson?.vpVaccinatedAtYear
                val month = responseJson?.vpVaccinatedAtMonth
                val day = responseJson?.vpVaccinatedAtDay
                val hour = responseJson?.vpVaccinatedAtHour
                val minute = responseJson?.vpVaccinatedAtMinute
                val vCData = VaccineCertificate(
                    userId,
                    vpStatus,
                    vaccineImgStr,
                    vpExpiredAt,
                    year,
                    month,
                    day,
                    hour,
                    minute,
                    fpLastUpdateTime
                )
                // The upsert runs before the image check, so the row is written even when the
                // method goes on to return null.
                vaccineCertificateDao.insertOrUpdateVaccineCertificate(vCData)
                // The early return happens only when the image string is non-null; without one,
                // control falls through to the final return null.
                responseJson?.vaccineImgStr?.let {
                    val vaccineCertificateList = listOf(it)
                    return ApiSuccess(vaccineCertificateList)
                }
            }
            is LoadVaccineCertificateError -> {
                val responseJson = response.response
                val errCode = responseJson?.err_code
                val title = responseJson?.msg_text?.title
                val message = responseJson?.msg_text?.message
                val transferUrl = responseJson?.transfer_url
                // Any of the four parts may be null, because each one is read through a safe call.
                return getErrorCodeResult(errCode, title, message, transferUrl)
            }
            null -> {}
        }
        // Reached for a null response and for a success without an image string.
        return null
    }

    /**
     * Inserts one artist row per element; an empty list writes nothing. A null id or visible name
     * is stored as an empty string, while the thumbnail URL stays nullable.
     */
    private fun saveArtists(artistsList: List<Artists>) {
        artistsList.forEach { artists ->
            val artistDataRecord = jp.soltara.tixpluslib.database.table.Artists(
                artist_id = artists.artistId ?: "",
                name_visible = artists.nameVisible ?: "",
                thumbnail_url = artists.thumbnailUrl
            )
            artistsDao.insertArtists(artistDataRecord)
        }
    }

    /**
     * Converts each concert into a row and inserts it. Ids and the start or open milli values
     * default to 0, and date and time strings default to "". The end-date parts, venue fields,
     * colour, notice and seat display fields keep their nulls, but concert_end_date_milli still
     * falls back to 0.
     */
    private fun saveConcerts(concertsList: List<Concerts>) {
        concertsList.forEach { concerts ->
            val concertRecord = jp.soltara.tixpluslib.database.table.Concerts(
                mst_concert_id = concerts.mstConcertId ?: 0,
                mst_tour_id = concerts.mstTourId ?: 0,
                name = concerts.name,
                concert_date_year = concerts.concertDateYear ?: "",
                concert_date_month = concerts.concertDateMonth ?: "",
                concert_date_day = concerts.concertDateDay ?: "",
                concert_date_week_of_day = concerts.concertDateWeekOfDay ?: "",
                concert_date_milli = concerts.concertDateMilli ?: 0,
                concert_open_date_milli = concerts.concertOpenDateMilli ?: 0,
                concert_end_date_year = concerts.concertEndDateYear,
                concert_end_date_month = concerts.concertEndDateMonth,
                concert_end_date_day = concerts.concertEndDateDay,
                concert_end_date_week_of_day = concerts.concertEndDateWeekOfDay,
                concert_end_date_milli = concerts.concertEndDateMilli ?: 0,
                op_time_hour = concerts.opTimeHour ?: "",
                op_time_minute = concerts.opTimeMinute ?: "",
                st_time_hour = concerts.stTimeHour ?: "",
                st_time_minute = concerts.stTimeMinute ?: "",
                ed_time_hour = concerts.edTimeHour ?: "",
                ed_time_minute = concerts.edTimeMinute ?: "",
                venue_name = concerts.venueName,
                venue_latitude = concerts.venueLatitude,
                venue_longitude = concerts.venueLongitude,
                concert_color = concerts.concertColor,
                require_vaccination = concerts.requireVaccination ?: 0,
                ticket_notice = concerts.ticketNotice,
                seat_display_type = concerts.seatDisplayType,
                is_hide_seat_detail = concerts.isHideSeatDetail
            )
            // One insert call per concert, made inside the loop, so there is no batching.
            concertsDao.insertConcerts(concertRecord)
        }
    }

    /**
     * Writes seat display data for one ticket id, but only when a user ticket row exists for tkid;
     * otherwise it does nothing. The Tickets row is then found by that user ticket's
     * mst_concert_id and precede_id.
     */
    internal fun saveSeatsInfo(
        tkid: Int,
        seatTypeDetail: String?,
        seatDisplayAtYear: String?,
        seatDisplayAtMonth: String?,
        seatDisplayAtDay: String?,
        seatDisplayAtMilli: Long,
        isSeatVisible: Int,
        isSeatInTitle: Int
    ) {
        userTicketsDao.isUserTicketsRecord(tkid)?.let { userTickets ->
            seatTypeDetail?.let {
                // The seat type detail is overwritten only when a non-null value is supplied; null
                // keeps the stored value.
                userTicketsDao.updateUserTicketSeatsTypeDetail(tkid, seatTypeDetail)
            }
            // If no Tickets row matches the pair, the display date and flags are skipped, even
            // though the seat type detail may already have been written above.
            ticketsDao.isTicketsRecord(userTickets.mst_concert_id, userTickets.precede_id)?.let { tickets ->
                if (seatDisplayAtYear != null && seatDisplayAtMonth != null && seatDisplayAtDay != null) {
                    // All three of year, month and day must be non-null. For example, with the day
                    // null the stored display date and milli stay unchanged, but the flags below
                    // are still written.
                    ticketsDao.updateUserTicketSeatsDisplayAt(
                        tickets,
                        seatDisplayAtYear,
                        seatDisplayAtMonth,
                        seatDisplayAtDay,
                        seatDisplayAtMilli
                    )
                }
                // The visibility flags are written every time the Tickets row is found, whatever
                // the date arguments were.
                ticketsDao.updateUserTicketSeatsDisplayFlag(
                    tickets,
                    isSeatVisible,
                    isSeatInTitle
                )
            }
        }
    }

    /**
     * For each stamp, inserts the stamp row and then one batch of coordinate rows linked to it by
     * mstStampId. A null stamp id becomes 0 for both the stamp and its coordinates.
     */
    private fun saveStamps(stampsList: List<Stamps>) {
        stampsList.forEach { stamps ->
            val mstStampId = stamps.mstStampId ?: 0
            val stampRecord = jp.soltara.tixpluslib.database.table.Stamps(
                mstStampId,
                stamps.stampPasscode,
                stamps.stampCancelPasscode,
                stamps.stampImageUrl
            )
            stampsDao.insertStamps(stampRecord)
            // A fresh list for each stamp, so coordinates never carry over from one stamp to the
            // next.
            val coordinateRecords: MutableList<StampCoordinate> = mutableListOf()
            stamps.coordinateList?.let { coordinates ->
                if (coordinates.isNotEmpty()) {
                    coordinates.forEach { coordinate ->
                        val stampCoordinateRecord =
                            StampCoordinate(
                                0,
                                mstStampId,
                                coordinate.xCoordinate,
                                coordinate.yCoordinate
                            )
                        // Each coordinate record has 0 in its first field and the stamp id taken
                        // from its parent.
                        coordinateRecords.add(stampCoordinateRecord)
                    }
                }
            }
            // Called once per stamp, even when the stamp has no coordinates and the list is empty.
            stampCoordinateDao.insertOrUpdateStampCoordinate(coordinateRecords)
        }
    }

    /**
     * Inserts one ticket-info row per element, with a null order number stored as "".
     */
    private fun saveTicketInfo(ticketInfoList: List<TicketInfo>) {
        ticketInfoList.forEach { ticketInfo ->
            val winTicketInfo = jp.soltara.tixpluslib.database.table.TicketInfo(
                order_no = ticketInfo.orderNo ?: "",
                win_ticket_detail_sp_content = ticketInfo.winTicketDetailSpContent,
                has_face_auth = ticketInfo.hasFaceAuth,
                face_auth_threshold = ticketInfo.faceAuthThreshold?.toDouble()
                    ?.toBigDecimal(),
                face_auth_valid_seconds = ticketInfo.faceAuthValidSeconds
            )
            // Face-auth settings go into the same row, with the threshold converted through Double
            // to BigDecimal. Kotlin builds that BigDecimal from the Double's string form, so 0.75
            // is stored as 0.75.
            ticketInfoDao.insertTicketInfo(winTicketInfo)
        }
    }

    /**
     * Builds a full ticket row for each element and passes it to insertOrUpdateTickets. Nullable
     * numeric flags default to 0 and label or colour strings to "", while URLs, price, privilege
     * id and the warning text keep their nulls.
     */
    private fun saveTickets(ticketsList: List<Tickets>) {
        ticketsList.forEach { tickets ->
            val ticketRecord = jp.soltara.tixpluslib.database.table.Tickets(
                id = 0,
                mst_concert_id = tickets.mstConcertId ?: 0,
                precede_id = tickets.precedeId ?: 0,
                mst_stamp_id = tickets.mstStampId,
                is_artist_name_visible = tickets.isArtistNameVisible ?: 0,
                is_tour_name_visible = tickets.isTourNameVisible ?: 0,
                ticket_passcode = tickets.ticketPasscode ?: "",
                ticket_passcode_mirror = tickets.ticketPasscodeMirror,
                seat_display_at_year = tickets.seatDisplayAtYear ?: "",
                seat_display_at_month = tickets.seatDisplayAtMonth ?: "",
                seat_display_at_day = tickets.seatDisplayAtDay ?: "",
                seat_display_at_hour = tickets.seatDisplayAtHour ?: "",
                seat_display_at_minute = tickets.seatDisplayAtMinute ?: "",
                seat_display_at_milli = tickets.seatDisplayAtMilli ?: 0,
                stamp_end_at_milli = tickets.stampEndAtMilli ?: 0,
                ticket_image_url = tickets.ticketImageUrl,
                bg_picture_url = tickets.bgPictureUrl,
                ticket_face_type = tickets.ticketFaceType ?: 0,
                stamp_start_at_milli = tickets.stampStartAtMilli ?: 0,
                auction_level = tickets.auctionLevel ?: "",
                mst_ticket_is_new_memocolle = tickets.mstTicketIsNewMemocolle ?: 0,
                mst_ticket_memocolle_link_type = tickets.mstTicketMemocolleLinkType ?: 0,
                mst_ticket_privilege_url = tickets.mstTicketPrivilegeUrl,
                ticket_price = tickets.ticketPrice,
                stamp_type = tickets.stampType ?: 0,
                privilege_id = tickets.privilegeId,
                warning_message = tickets.warningMessage,
                warning_message_showed = 0,
                is_user_name_visible = tickets.isUserNameVisible ?: 0,
                is_seat_visible = tickets.isSeatVisible ?: 0,
                is_concert_date_visible = tickets.isConcertDateVisible ?: 0,
                is_concert_time_visible = tickets.isConcertTimeVisible ?: 0,
                is_seat_in_title = tickets.isSeatInTitle ?: 0,
                is_stamped_date_visible = tickets.isStampedDateVisible ?: 0,
                label_artist = tickets.labelArtist ?: "",
                label_venue = tickets.labelVenue ?: "",
                label_concert_date = tickets.labelConcertDate ?: "",
                label_open = tickets.labelOpen ?: "",
                label_start = tickets.labelStart ?: "",
                label_name = tickets.labelName ?: "",
                label_seat = tickets.labelSeat ?: "",
                label_color_concert = tickets.labelColorConcert ?: "",
                label_color_ticket = tickets.labelColorTicket ?: "",
                text_color_concert = tickets.textColorConcert ?: "",
                text_color_ticket = tickets.textColorTicket ?: "",
                text_color_guidance = tickets.textColorGuidance ?: "",
                text_color_stamped_date = tickets.textColorStampedDate ?: "",
                tokutei_kogyo_flg = tickets.tokuteiKogyoFlg ?: 0,
                ticket_image_margin_color = tickets.ticketImageMarginColor
            )
            // Every record sent here has id 0 and warning_message_showed 0. Whether an existing
            // row keeps its own values depends on insertOrUpdateTickets.
            ticketsDao.insertOrUpdateTickets(tickets = ticketRecord)
        }
    }

    /**
     * Inserts one tour row per element. A null tour id becomes 0, and a null artist id, image or
     * thumbnail becomes "". Title, visible title and margin colour stay nullable.
     */
    private fun saveTours(toursList: List<Tours>) {
        toursList.forEach { tours ->
            val tourId = tours.tourId ?: 0
            val tourRecord = jp.soltara.tixpluslib.database.table.Tours(
                mst_tour_id = tourId,
                mst_artist_id = tours.artistId ?: "",
                name = tours.tourTitle,
                name_visible = tours.tourTitleVisible,
                image_url = tours.tourImg ?: "",
                list_thumbnail_url = tours.listThumbnailUrl ?: "",
                list_thumbnail_margin_color = tours.listThumbnailMarginColor
            )
            toursDao.insertTours(tourRecord)
        }
    }

    /**
     * Internal, so module code besides refreshTicketList can store seat rows through it. A null
     * userTicketId becomes 0, so every such element is written under id 0.
     */
    internal fun saveUserTicketSeats(userTicketSeatsList: List<UserTicketSeats>) {
        userTicketSeatsList.forEach { userTicketSeats ->
            val userTicketId = userTicketSeats.userTicketId ?: 0
            val ticketSeatsRecord =
                jp.soltara.tixpluslib.database.table.UserTicketSeats(
                    user_ticket_id = userTicketId,
                    gate = userTicketSeats.gate,
                    floor = userTicketSeats.floor,
                    block = userTicketSeats.block,
                    row = userTicketSeats.row,
                    seat1 = userTicketSeats.seat1,
                    seat2 = userTicketSeats.seat2,
                    seat3 = userTicketSeats.seat3,
                    seat4 = userTicketSeats.seat4
                )
            // Inserted one element at a time, in list order.
            userTicketSeatsDao.insertUserTicketSeats(ticketSeatsRecord)
        }
    }

    /**
     * Accepts a nullable list because refreshTicketList passes listInfo.userTickets straight
     * through; null writes nothing.
     */
    private fun saveUserTickets(userTicketsList: List<jp.soltara.tixpluslib.api.dataclass.UserTickets>?) {
        userTicketsList?.forEach { userTickets ->
            val userId = userTickets.userId ?: 0
            val canReturnPia = userTickets.canReturnPia ?: 0
            val orderNo = userTickets.orderNo ?: ""
            val ownerTguardId = userTickets.ownerTguardId ?: ""
            // Numeric status and flag fields default to 0, order number and owner id to "". Names,
            // seat text, stamped date parts, QR and transaction data keep their nulls.
            val userTicketsRecord = UserTickets(
                user_ticket_id = userTickets.userTicketId ?: 0,
                right_user_id = userTickets.rightUserId ?: 0,
                user_id = userId,
                order_no = orderNo,
                branch_no = userTickets.branchNo ?: 0,
                mst_concert_id = userTickets.mstConcertId ?: 0,
                precede_id = userTickets.precedeId ?: 0,
                distribution_expired_at_year = userTickets.distributionExpiredAtYear,
                distribution_expired_at_month = userTickets.distributionExpiredAtMonth,
                distribution_expired_at_day = userTickets.distributionExpiredAtDay,
                distribution_expired_at_hour = userTickets.distributionExpiredAtHour,
                distribution_expired_at_minute = userTickets.distributionExpiredAtMinute,
                can_distribute_status = userTickets.canDistributeStatus ?: 0,
                cancel_distribute_all_tickets_flag = userTickets.cancelDistributeAllTicketsFlag ?: 0,
                can_share_status = userTickets.canShareStatus ?: 0,
                can_return_flag = userTickets.canReturnFlag ?: 0,
                seat_user_name = userTickets.seatUserName,
                seat_name = userTickets.seatName,
                stamped_at_year = userTickets.stampedAtYear,
                stamped_at_month = userTickets.stampedAtMonth,
                stamped_at_day = userTickets.stampedAtDay,
                stamped_at_hour = userTickets.stampedAtHour,
                stamped_at_minute = userTickets.stampedAtMinute,
                stamped_at_milli = userTickets.stampedAtMilli ?: 0,
                stamped_mst_id = userTickets.stampedMstId,
                qr_data = userTickets.qrData,
                tx_info_detail_main = userTickets.txInfoDetailMain,
                tx_info_detail_copy = userTickets.txInfoDetailCopy,
                fpid = userTickets.fpid,
                vp_status = userTickets.vpStatus ?: 0,
                vaccine_check = 0,
                first_name = userTickets.firstName,
                second_name = userTickets.secondName,
                seat_type_detail = userTickets.seatTypeDetail,
                face_pic_load_type = userTickets.facePicLoadType ?: 0,
                blur_status = userTickets.blurStatus ?: 0,
                can_trade_flag = userTickets.canTradeFlag ?: 0,
                owner_tguard_id = ownerTguardId,
                can_return_pia = canReturnPia
            )
            // The user ticket is upserted before its face-picture row, and the pair is written
            // once per element.
            userTicketsDao.insertOrUpdateUserTickets(userTicketsRecord)
            // The face-picture record carries the same userId and fpid as the ticket, 0 in its
            // first field, null in its fourth and 0L in its last. How an existing row is merged is
            // left to insertOrUpdateFacePictureByTicketList.
            val facePictureRecord = FacePicture(
                0,
                userId,
                userTickets.fpid,
                null,
                0L
            )
            facePictureDao.insertOrUpdateFacePictureByTicketList(facePictureRecord)
        }
    }

    /**
     * Inserts one user row per element. A null user id becomes 0 and a null tguard id becomes "";
     * the contact and name fields stay nullable.
     */
    private fun saveUsers(usersList: List<Users>) {
        usersList.forEach { users ->
            val userRecord = jp.soltara.tixpluslib.database.table.Users(
                user_id = users.user_id ?: 0,
                image_url = users.imageUrl,
                plusmember_id = users.plusmemberId,
                tguard_id = users.tguardId ?: "",
                mail_address = users.mailAddress,
                phone_Int = users.phoneNumber,
                familyname = users.familyName,
                firstname = users.firstname,
                nickname = users.nickname,
                familyname_kana = users.familyNameKana,
                firstname_kana = users.firstnameKana
            )
            // The phone number is stored under the phone_Int field.
            usersDao.insertUsers(userRecord)
        }
    }

    /**
     * Both return paths build an ApiOtherStatus from whatever string resource id the IntRef holds
     * when the method ends. It starts as common_failed_tix and is handed to
     * CheckKanaNameCoroutine, so that helper decides which message the caller finally sees.
     */
    suspend fun checkKanaName(): ApiResult? {
        // A local copy lets the null check smart-cast, so the helper is called with a non-null
        // Int.
        val userId = userId
        val errorMessageResourceId = Ref.IntRef().apply {
            element = R.string.common_failed_tix
        }
        // When offline or without a user, the helper never runs and the default failure message is
        // returned.
        if (!isOnline(context) || userId == null) {
            return ApiOtherStatus(localeUtil.getLocaleString(errorMessageResourceId.element))
        }
        try {
            // Runs the helper on Dispatchers.Default and suspends until it finishes. An exception
            // is caught, and the method still returns a status built from the holder.
            withContext(Dispatchers.Default) {
                CheckKanaNameCoroutine(this@TicketListLoadRepository, userId, errorMessageResourceId)()
            }
        } catch (e: Exception) {
            e.stackTrace
        }
        return ApiOtherStatus(localeUtil.getLocaleString(errorMessageResourceId.element))
    }

    /**
     * Returns null when offline or without a user id. Otherwise it returns whatever
     * CheckUnopenedTicketsCoroutine stored in the holder, or null if it stored nothing.
     */
    suspend fun checkUnopenedTickets(): ApiResult? {
        val result = Ref.ObjectRef<ApiResult?>()
        val userId = userId
        if (!isOnline(context) || userId == null ) {
            return result.element
        }
        try {
            withContext(Dispatchers.Default) {
                // The holder is passed by reference, so its contents after the call are the
                // method's answer.
                CheckUnopenedTicketsCoroutine(this@TicketListLoadRepository, userId, result)()
            }
        } catch (e: Exception) {
            // A caught exception still leads to the return below, with the holder in whatever
            // state the helper left it.
            e.stackTrace
        }
        return result.element
    }

    /**
     * Answers from the local cache first and then, if online, lets a refresh replace that answer.
     * Offline with a cached image_url_base, it returns ApiSuccess(listOf(image_url_base)); offline
     * with no cache, it returns null.
     */
    suspend fun checkVaccineCertificate(userId: Int): ApiResult? {
        val result = Ref.ObjectRef<ApiResult?>()
        val ref = Ref.ObjectRef<VaccineCertificate?>()

        // This cache read is outside any try block, so an exception thrown here reaches the
        // caller.
        withContext(Dispatchers.IO) {
            CheckVaccineCertificateCoroutine(ref, this@TicketListLoadRepository, userId)()
        }

        // The success result is set only when a cached certificate with a non-null image_url_base
        // exists.
        ref.element?.image_url_base?.let {
            val vaccineCertificateList = listOf(it)
            result.element = ApiSuccess(vaccineCertificateList)
        }

        // The cached outcome is returned without any network work when the device is offline.
        if (!isOnline(context)) {
            return result.element
        }

        try {
            // The refresh runs on Dispatchers.IO and this call suspends until it finishes. The
            // refresh may replace result.element, and an exception leaves the cached result set above.
            withContext(Dispatchers.IO) {
                checkVaccineCertificateContinuation2(userId, ref, result)
            }
        } catch (e: Exception) {
            e.stackTrace
        }
        return result.element
    }

    /**
     * Blocks the calling thread until the lookup by order number finishes. The result is 0 if the
     * continuation leaves the holder unchanged.
     */
    fun getCidByOrderNo(orderNo: String): Int {
        val mstConcertId = Ref.IntRef().apply { element = 0 }
        runBlocking {
            cidByOrderNoContinuation(mstConcertId, orderNo)
        }
        return mstConcertId.element
    }

    /**
     * Returns the count as a string, starting from "0". With no user id the query is skipped and
     * "0" is returned. The level parameter is not passed on.
     */
    fun getIsEnableTicketCount(orderNo: String, level: String): String {
        val count = Ref.ObjectRef<String>().apply { element = "0" }
        if (userId != null) {
            runBlocking {
                isEnableTicketCountContinuation(count, orderNo)
            }
        }
        return count.element
    }

    /**
     * Blocks the calling thread until the main cell for tourId is read; the result is null if the
     * continuation sets nothing.
     */
    fun getMainCellItem(tourId: Int): MainCell? {
        val topOrderNoTicket = Ref.ObjectRef<MainCell?>()
        runBlocking {
            mainCellItemContinuation(topOrderNoTicket, tourId)
        }
        return topOrderNoTicket.element
    }

    /**
     * Blocks the calling thread and returns the loader's value for cid; the 0 set first is always
     * replaced by load().
     */
    fun getNewCollectionLinkType(cid: Int): Int {
        val mstTicketMemocolleLinkType = Ref.IntRef().apply { element = 0 }
        runBlocking {
            mstTicketMemocolleLinkType.element = NewCollectionLinkTypeLoader(this@TicketListLoadRepository, cid).load()
        }
        return mstTicketMemocolleLinkType.element
    }

    /**
     * The current time is read once, before the query, so the loader filters against a single
     * timestamp. listType and tourId are passed through to the loader unchanged.
     */
    fun getOrderNosByTourId(tourId: Int, listType: Int): List<String> {
        val nowInMillisecond = System.currentTimeMillis()
        val orderNoList = Ref.ObjectRef<List<String>>().apply { element = emptyList() }
        runBlocking {
            orderNoList.element = OrderNosByTourIdLoader(listType, this@TicketListLoadRepository, tourId, nowInMillisecond).load()
        }
        return orderNoList.element
    }

    /**
     * Blocks the calling thread and returns the loader's precede id for orderNo; the initial 0 is
     * replaced by load().
     */
    fun getPrecedeIdByOrderNo(orderNo: String): Int {
        val precedeId = Ref.IntRef().apply { element = 0 }
        runBlocking {
            precedeId.element = PrecedeIdByOrderNoLoader(this@TicketListLoadRepository, orderNo).load()
        }
        return precedeId.element
    }

    /**
     * Blocks the calling thread and returns the sub cell the loader finds for the cid and
     * precedeId pair, which may be null.
     */
    fun getSubCellItem(cid: Int, precedeId: Int): SubCell? {
        val mainCell = Ref.ObjectRef<SubCell?>()
        runBlocking {
            mainCell.element = SubCellItemLoader(this@TicketListLoadRepository, cid, precedeId).load()
        }
        return mainCell.element
    }

    /**
     * Blocks the calling thread and returns the loader's face type for cid; the initial 0 is
     * replaced by load().
     */
    fun getTicketFaceType(cid: Int): Int {
        val ticketFaceType = Ref.IntRef().apply { element = 0 }
        runBlocking {
            ticketFaceType.element = TicketFaceTypeLoader(this@TicketListLoadRepository, cid).load()
        }
        return ticketFaceType.element
    }

    /**
     * Maps the load type to a list type. FIRST_LOAD and any type other than PAST map to FUTURE,
     * and only PAST maps to PAST, so LoadType.FIRST_LOAD queries the same tours as
     * LoadType.FUTURE.
     */
    fun getTicketList(loadType: LoadType): List<Int> {
        val itemListType =
            when (loadType) {
                LoadType.FIRST_LOAD -> LoadType.FUTURE
                LoadType.PAST -> LoadType.PAST
                else -> LoadType.FUTURE
            }
        return getTourIdsByListType(itemListType)
    }

    /**
     * Blocks the calling thread and returns today's order numbers for tourId, as computed by the
     * helper.
     */
    fun getTodayOrderNosByTourId(tourId: Int): List<String> {
        val orderNoList = Ref.ObjectRef<List<String>>().apply { element = emptyList() }
        runBlocking {
            orderNoList.element = todayOrderNosCoroutine(this@TicketListLoadRepository, tourId)
        }
        return orderNoList.element
    }

    /**
     * The holder starts empty and is always assigned from the helper's result. If the helper
     * throws, runBlocking rethrows to the caller.
     */
    fun getTodayTicketIds(): List<Int> {
        val tkIdList = Ref.ObjectRef<List<Int>>()
        runBlocking {
            tkIdList.element = todayTicketIdsCoroutine(this@TicketListLoadRepository)
        }
        return tkIdList.element
    }

    /**
     * A fresh mutable map is passed into the helper, and the map the helper returns becomes the
     * result.
     */
    fun getTodayTicketIdsWithBlurStatus(): Map<Int, Int> {
        val userTicketInfo = Ref.ObjectRef<Map<Int, Int>>().apply { element = mutableMapOf() }
        runBlocking {
            userTicketInfo.element = blurStatusCoroutine(this@TicketListLoadRepository, userTicketInfo.element)
        }
        return userTicketInfo.element
    }

    /**
     * Blocks the calling thread and returns the helper's list of today's tour ids.
     */
    fun getTodayTourIds(): List<Int> {
        val listInfo = Ref.ObjectRef<List<Int>>()
        runBlocking {
            listInfo.element = todayTourIdsCoroutine(this@TicketListLoadRepository)
        }
        return listInfo.element
    }

    /**
     * The reference time is taken with truncateTime = true and computed once before the query, so
     * the whole query runs against one date value.
     */
    fun getTourIdsByListType(loadType: LoadType): List<Int> {
        val listInfo = Ref.ObjectRef<List<Int>>().apply { element = emptyList() }
        val nowDate = TimeUtil.now(truncateTime = true)
        runBlocking {
            listInfo.element = tourIdsByListTypeCoroutine(loadType, this@TicketListLoadRepository, nowDate)
        }
        return listInfo.element
    }

    /**
     * The result starts as commonErrorEmptyMessageList, so being offline, having no user id, or
     * getting an exception without the helper setting anything all return that error. tkids and
     * force go to the helper unchanged.
     */
    suspend fun openTickets(tkids: List<String>, force: Int): ApiResult? {
        val apiResult = Ref.ObjectRef<ApiResult?>().apply { element = commonErrorEmptyMessageList }
        val userId = userId
        if (!isOnline(context) || userId == null) {
            return apiResult.element
        }
        try {
            withContext(Dispatchers.Default) {
                OpenTicketsCoroutine(this@TicketListLoadRepository, userId, tkids, force, apiResult).run()
            }
        } catch (e: Exception) {
            e.stackTrace
        }
        return apiResult.element
    }

    /**
     * Offline or with no user id, it returns a message list built from the network-error string.
     */
    suspend fun receiveDistribution(sId: String): ApiResult? {
        val result = Ref.ObjectRef<ApiResult?>()
        val userId = userId
        if (!isOnline(context) || userId == null ) {
            result.element = makeErrorMessageList(
                null,
                localeUtil.getLocaleString(R.string.dialog_message_network_error)
            )
            return result.element
        }
        try {
            withContext(Dispatchers.Default) {
                // The helper fills the holder with its outcome for sId.
                ReceiveDistributionCoroutine(this@TicketListLoadRepository, userId, sId, result).run()
            }
        } catch (e: Exception) {
            e.stackTrace
            // A caught exception replaces whatever the helper stored with the same network-error
            // list used for the offline case.
            result.element = makeErrorMessageList(
                null,
                localeUtil.getLocaleString(R.string.dialog_message_network_error)
            )
        }
        return result.element
    }

    /**
     * Works like receiveDistribution, with ssId: offline, a missing user and any caught exception
     * all return the network-error message list.
     */
    suspend fun receiveShareMember(ssId: String): ApiResult? {
        val result = Ref.ObjectRef<ApiResult?>()
        val userId = userId
        if (!isOnline(context) || userId == null ) {
            result.element = makeErrorMessageList(
                null,
                localeUtil.getLocaleString(R.string.dialog_message_network_error)
            )
            return result.element
        }
        try {
            withContext(Dispatchers.Default) {
                ReceiveShareMemberCoroutine(this@TicketListLoadRepository, userId, ssId, result)()
            }
        } catch (e: Exception) {
            e.stackTrace
            result.element = makeErrorMessageList(
                null,
                localeUtil.getLocaleString(R.string.dialog_message_network_error)
            )
        }
        return result.element
    }

    /**
     * Fetches the ticket list and stores it. The return value is null on success, when offline,
     * with no user id, and when the request throws; only a TicketListLoadError produces a non-null
     * result, from getErrorCodeResult.
     */
    suspend fun refreshTicketList(
        pastFlg: LoadType,
        delTicketFlag: Boolean
    ): ApiResult? {
        var response: TicketListLoadResponse?
        var result: ApiResult? = null
        val userId = userId
        try {
            if (isOnline(context) && userId != null) {
                val request = ApiCommonRequest(
                    userId,
                    uuid,
                    oemUserId,
                    deviceToken,
                    aid,
                    uid,
                    languageCode
                )
                // The request carries the load type's type value together with delTicketFlag.
                val pastFlag = pastFlg.type
                response = ticketListLoad.getTicketListLoadResponse(request, pastFlag, delTicketFlag)
            } else {
                response = null
            }
        } catch (e: Exception) {
            e.stackTrace
            // A failed request returns before anything is written locally.
            return null
        }
        try {
            when (response) {
                is TicketListLoadSuccess -> {
                    response?.response?.let { ticketListJson ->
                        // The flag is written even when no config is returned
                        val isShowMemocolleListLink =
                            if ((ticketListJson.config?.isShowMemocolleListLink ?: 0) == 1) true else false
                        // The flag is true only when isShowMemocolleListLink equals 1; for
                        // example, 2 or a missing config gives false. It is stored under
                        // collection_list_flg in the private EmtgPreferences file, and apply()
                        // commits it in the background.
                        val sharedPreferences: SharedPreferences =
                            context.getSharedPreferences("EmtgPreferences", Activity.MODE_PRIVATE)
                        val editor: SharedPreferences.Editor = sharedPreferences.edit()
                        editor.putBoolean("collection_list_flg", isShowMemocolleListLink)
                        editor.apply()
                        // Deletion runs before any save, so user tickets missing from the server's
                        // id list are removed before the new rows are written. If the id list is
                        // null, no deletion happens.
                        ticketListJson.userTicketIds?.let { tkIdList ->
                            userTicketsDao.deleteByNotInTkids(tkIdList)
                        }
                        // The groups are saved in a fixed order, starting with user tickets. A
                        // null group skips only that group, and a null info object skips all of
                        // them.
                        ticketListJson.info?.let { listInfo ->
                            saveUserTickets(listInfo.userTickets)
                            listInfo.users?.let { users ->
                                saveUsers(users)
                            }
                            listInfo.userTicketSeats?.let { userTicketSeats ->
                                saveUserTicketSeats(userTicketSeats)
                            }
                            listInfo.artists?.let { artists ->
                                saveArtists(artists)
                            }
                            listInfo.tours?.let { tours ->
                                saveTours(tours)
                            }
                            listInfo.concerts?.let { concerts ->
                                saveConcerts(concerts)
                            }
                            listInfo.tickets?.let { tickets ->
                                saveTickets(tickets)
                            }
                            listInfo.ticketInfo?.let { ticketInfoList ->
                                saveTicketInfo(ticketInfoList)
                            }
                            listInfo.stamps?.let { stamps ->
                                saveStamps(stamps)
                            }
                        }
                    }
                }
                is TicketListLoadError -> {
                    // An error response replaces the null default with the mapped error.
                    result = getErrorCodeResult(response.response)
                }
                else -> {}
            }
        } catch (e: Exception) {
            e.stackTrace
        }
        return result
    }

    /**
     * Returns null when offline or without a user id; otherwise it returns whatever
     * UpdateSeatsInfoCoroutine left in the holder for the given tkids.
     */
    suspend fun updateSeatsInfo(tkids: List<Int>): ApiResult? {
        val result = Ref.ObjectRef<ApiResult?>()
        val userId = userId
        if (!isOnline(context) || userId == null) {
            return result.element
        }
        try {
            withContext(Dispatchers.Default) {
                UpdateSeatsInfoCoroutine(this@TicketListLoadRepository, userId, tkids, result)()
            }
        } catch (e: Exception) {
            // A caught exception still returns the holder's current value, which may be null.
            e.stackTrace
        }
        return result.element
    }
}
