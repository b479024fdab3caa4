/*
 * Wraps the list under JSON key user_ticket_id; the list itself may be null.
 */
package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json as k_2

data class Tkids(
    @k_2(name = "user_ticket_id") val tkids: List<String>?
) {
}
