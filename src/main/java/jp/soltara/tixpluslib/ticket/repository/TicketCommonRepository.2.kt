package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.LoginCheckError
import jp.soltara.tixpluslib.api.dataclass.LoginCheckSuccess
import jp.soltara.tixpluslib.database.model.UsersDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Blocks the calling thread until the query finishes, so callers must not be on the main thread.
 * Returns null when the DAO finds no row for the id.
 */
fun TicketCommonRepository.getUserName(id: Int): UsersDao.UserName? {
    var userName: UsersDao.UserName? = null
    runBlocking {
        withContext(Dispatchers.IO) {
            userName = usersDao.getUserName(id)
        }
    }
    return userName
}

fun TicketCommonRepository.getUserTicketSeatsTypeDetail(id: Int): String? {
    var detail: String? = null
    runBlocking {
        withContext(Dispatchers.IO) {
            detail = userTicketsDao.getUserTicketSeatsTypeDetail(id)
        }
    }
    return detail
}

fun TicketCommonRepository.getVaccineCertificateImg(id: Int?): String? {
    var imageUrl: String? = null
    runBlocking {
        withContext(Dispatchers.IO) {
            imageUrl = vaccineCertificateDao.getImageUrl(id)
        }
    }
    return imageUrl
}

fun TicketCommonRepository.isVaccineConcert(id: Int): Boolean {
    var result = false
    runBlocking {
        withContext(Dispatchers.IO) {
            // Only a stored value of exactly 1 counts as requiring vaccination; any other value,
            // or the default when the block throws, leaves false.
            result = concertsDao.getRequireVaccine(id) == 1
        }
    }
    return result
}

/**
 * Throws NullPointerException when id is null. Returns null if the response is neither
 * LoginCheckSuccess nor LoginCheckError.
 */
fun TicketCommonRepository.loginCheck(id: Int?): ApiResult? {
    var result: ApiResult? = null
    runBlocking {
        // Runs on Default rather than IO although the call is a network request; runBlocking still
        // waits for it.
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
            }
        }
    }
    return result
}
