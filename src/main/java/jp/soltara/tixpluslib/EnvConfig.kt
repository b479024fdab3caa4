/*
 * Internal singleton of environment hooks with inert bodies: init and attachDevBanner do nothing,
 * lookups return null or an empty string, blockProdConnection returns false, and withBasicAuth
 * returns the url unchanged.
 */
package jp.soltara.tixpluslib

import android.content.Context
import android.view.View
import android.view.ViewGroup

internal object EnvConfig {
    fun init(context: Context) {}
    fun attachDevBanner(view: View) {}
    fun tradeHost(sdkHost: String): String? = null
    fun myPageBasicAuth(): Pair<String, String>? = null
    fun apiBasicAuth(host: String): String = ""
    fun soltaraWebDomain(sdkHost: String): String? = null
    fun withBasicAuth(url: String): String = url
    fun blockProdConnection(parent: ViewGroup?, sdkHost: String): Boolean = false
}
