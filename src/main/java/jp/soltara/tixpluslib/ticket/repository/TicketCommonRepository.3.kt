package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.database.model.TicketPageDao
import jp.soltara.tixpluslib.database.model.UserTicketsDao
import jp.soltara.tixpluslib.database.table.Concerts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * 連番予約・通常予約・パス共通のRepositoryクラス
 */
class TicketCommonRepository : SoltaRaRepository() {
    /**
     * 注文番号を元に cid を取得する
     */
    fun getCidByOrderNo(orderNo: String): Int {
        var cid = 0
        // runBlocking holds the calling thread until the IO-dispatcher lookup finishes, so every
        // getter in this class is synchronous. A call from the main thread blocks it for the
        // length of the query.
        runBlocking {
            withContext(Dispatchers.IO) {
                cid = userTicketsDao.getCidByOrderNo(orderNo)
            }
        }
        return cid
    }

    /**
     * CIDを元にコンサートの色を取得する
     */
    fun getConcertColor(cid: Int): String? {
        // Stays null when the DAO returns null for this cid.
        var concertColor: String? = null
        runBlocking {
            withContext(Dispatchers.IO) {
                concertColor = concertsDao.getConcertColor(cid)
            }
        }
        return concertColor
    }

    /**
     * CIDを元にコンサート情報を取得する
     */
    fun getConcertsByConcertID(cid: Int): Concerts? {
        var concert: Concerts? = null
        runBlocking {
            withContext(Dispatchers.IO) {
                concert = concertsDao.getConcertByConcertID(cid)
            }
        }
        return concert
    }

    /**
     * CIDを元に共通チケット情報を取得する
     */
    fun getCommonItemByCid(cid: Int): TicketPageDao.ConcertTour? {
        var commonItem: TicketPageDao.ConcertTour? = null
        runBlocking {
            withContext(Dispatchers.IO) {
                commonItem = ticketPage.getCommonItemByCid(cid)
            }
        }
        return commonItem
    }

    /**
     * 指定されたcid のワクチン接種者情報を取得する
     * @param cid コンサートID
     */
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
     * ワクチン接種証明書取得済みな場合:日付時間の文字列
     * 未取得またはワチン接種ない場合 null
     */
    fun getLastInoculationDate(uid: Int?): String? {
        // Null is the result for both "no certificate" and "date unknown"; callers cannot tell the
        // two apart.
        var lastInoculationDate: String? = null
        runBlocking {
            withContext(Dispatchers.IO) {
                // With no certificate record for this uid, leave the block early so the method
                // returns null.
                val vaccineCertificate = vaccineCertificateDao.isVaccineCertificateRecord(uid)
                    ?: return@withContext

                // 接種日
                if (vaccineCertificate.vp_vaccinated_at_year.isNullOrEmpty() ||
                    vaccineCertificate.vp_vaccinated_at_month.isNullOrEmpty() ||
                    vaccineCertificate.vp_vaccinated_at_day.isNullOrEmpty() ||
                    vaccineCertificate.vp_vaccinated_at_hour.isNullOrEmpty() ||
                    vaccineCertificate.vp_vaccinated_at_minute.isNullOrEmpty()
                ) {
                    // If any one of the five date parts is null or empty, the date is unknown, so
                    // null is returned rather than a partly filled string.
                    return@withContext // 接種日不明
                }

                // The five parts go to format_ymdhm in the order year, month, day, hour, minute,
                // and are passed as the stored strings without conversion.
                lastInoculationDate = localeUtil.getLocaleString(
                    R.string.format_ymdhm,
                    vaccineCertificate.vp_vaccinated_at_year,
                    vaccineCertificate.vp_vaccinated_at_month,
                    vaccineCertificate.vp_vaccinated_at_day,
                    vaccineCertificate.vp_vaccinated_at_hour,
                    vaccineCertificate.vp_vaccinated_at_minute
                )
            }
        }
        return lastInoculationDate
    }
}
