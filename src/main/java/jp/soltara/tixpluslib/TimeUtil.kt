/*
 * Returns the current epoch milliseconds, optionally truncated to the start of the Tokyo calendar
 * day.
 */
package jp.soltara.tixpluslib

import java.time.Instant
import java.time.ZoneId

object TimeUtil {
  private val TOKYO_ZONE_ID = ZoneId.of("Asia/Tokyo")

  fun now(truncateTime: Boolean): Long {
    val now = System.currentTimeMillis()
    if (!truncateTime) return now
    // Uses the Tokyo date, not the device time zone's date.
    return Instant.ofEpochMilli(now).atZone(TOKYO_ZONE_ID).toLocalDate().atStartOfDay(TOKYO_ZONE_ID).toInstant().toEpochMilli()
  }
}
