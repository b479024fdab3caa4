/*
 * Asks the server, through the inherited baseApi client, whether entry is allowed at a given time,
 * and turns its reply into a Boolean.
 */
package jp.soltara.tixpluslib.api.service

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CheckEntTimeApi : BaseApi() {
    suspend fun getCheckEntTimeResponse(
        projectCode:String,
        dt:Long,
        pmid:String,
        userId:String,
        defineKey:String,
        isNotForced: Boolean,
        userTicketIds: List<Int>?,
    ): Boolean {
        val time = SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN).format(Date(dt))
        // A true isNotForced is sent as "1" and a false one as "0".
        val qrForce = if (isNotForced) {
            "1"
        } else {
            "0"
        }
        val response = baseApi.checkEntTime(
            projectCode = projectCode,
            dt = time,
            pmid = pmid,
            sdk = "new-sdk",
            userId = userId,
            defineKey = defineKey,
            isNotForced = qrForce,
            userTicketIds = userTicketIds?.joinToString(",")
        )
        // Only a body whose response is exactly "true" gives true. A null body or any other text
        // gives false.
        return if (response.body()?.response == "true"){
            true
        }
        else {
            false
        }
    }
}
