package jp.quatedor.emtgecmodule.utility

import android.text.Html
import android.text.Spanned

/**
 * html書式based変換
 * @receiver String
 * @return Spanned
 */
fun String.fromHtml(): Spanned {
    // CRLF is replaced before the bare LF, so "a\r\nb" becomes "a<br>b" rather than leaving a
    // stray "\r" before the break.
    val str = this.replace("\r\n", "<br>")
            .replace("\n","<br>")
    return Html.fromHtml(str, Html.FROM_HTML_MODE_COMPACT)
}

/**
 * keyを含む部分文字列
 * @receiver String
 * @param key String
 * @return String
 */
fun String.substringFromKey(key:String):String {
    val index = indexOf(key)
    return if (index > -1) {
        // Returns the text after the first match, without the key itself. When the key is absent
        // the result is empty, never the whole string.
        substring(index + key.length)
    } else ""
}
/**
 * With key "id", "a=1&id=42&b=3".getKeyValue("id", separator = "&") gives "42". With no separator,
 * everything after "id=" is kept.
 */
fun String.getKeyValue(key:String, connector:String = "=", separator:String = "" ):String {
    val result = substringFromKey(key + connector)
    return if(separator.isNotEmpty()) result.split(separator)[0] else result
}

/**
 * 文字列を日付データに変換
 * @receiver String
 * @return String
 */
fun String.toDate():String {
    // Keeps the part before the first space and swaps hyphens for dots, so "2020-01-05 10:00"
    // gives "2020.01.05".
    return split(" ")[0].replace("-",".")
}

/**
 * 文字列をMM.ddの表記データに変換
 * @receiver String
 * @return String
 */
fun String.toShortDate():String {
    return try {
        // substring(5) drops the "yyyy." prefix. Every remaining part must parse as Int, otherwise
        // the catch returns an empty string, so "2020.01.05" gives "01.05".
        val array = this.toDate().substring(5).split(".")
        array.forEach { it.toInt() }
        this.toDate().substring(5)
    } catch (e:Exception) {
        ""
    }

}

/**
 * 文字列を yyyy の表記データに変換
 * @receiver String
 * @return String
 */
fun String.toYearDate():String {
    return try {
        // Fewer than four characters, or a non-numeric year, gives an empty string. Leading zeros
        // are dropped by the Int round trip.
        substring(0,4).toInt().toString()
    } catch (e:Exception) {
        ""
    }
}

/**
 * 文字列を金額データ¥H,HHHに変換
 * @receiver String
 * @return String
 */
fun String.toPrice():String {
    // Fractions are truncated by toInt, so "1234.9" gives "¥1,234". Text that is not numeric is
    // returned unchanged.
    return this.toDoubleOrNull()?.let {
        "\u00a5" + String.format("%,d", it.toInt())
    }?:this
}

fun Int.toPrice(): String = toString().toPrice()
