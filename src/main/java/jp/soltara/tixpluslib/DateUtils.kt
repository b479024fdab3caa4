/*
 * Converts between LocalDate and text using a pattern that defaults to four-digit year, two-digit
 * month and two-digit day.
 */
package jp.soltara.tixpluslib

import java.time.LocalDate
import java.time.format.DateTimeFormatter

internal object DateUtils {
    private const val DEFAULT_DATE_PATTERN = "yyyy-MM-dd"
    fun localDateToString(
        date: LocalDate,
        pattern: String = DEFAULT_DATE_PATTERN
    ): String =
        date.format(DateTimeFormatter.ofPattern(pattern))

    /**
     * Parsing throws DateTimeParseException when the text does not match the pattern exactly, such
     * as a one-digit month against the default.
     */
    fun stringToLocalDate(
        dateString: String,
        pattern: String = DEFAULT_DATE_PATTERN
    ): LocalDate =
        LocalDate.parse(dateString, DateTimeFormatter.ofPattern(pattern))
}
