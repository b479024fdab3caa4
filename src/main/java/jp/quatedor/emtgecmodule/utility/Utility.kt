/*
 * Appends key to the URL's query, joining with & when ? already appears.
 */
package jp.quatedor.emtgecmodule.utility

object Utility {
    fun addQueryKey(url: String, key:String): String {
        return if (url.contains("?")) {
            url + "&" + key
        } else {
            url + "?" + key
        }
    }
}
