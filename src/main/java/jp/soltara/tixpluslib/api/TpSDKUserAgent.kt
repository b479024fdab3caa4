/*
 * Builds a User-Agent string from the WebView default agent plus the app version and ids read from
 * the EmtgPreferences store. Each of these values is cleaned to printable ASCII before being
 * appended as a name:value; token. Each call creates and destroys a WebView, so it must run on the
 * main thread as Android requires, and nothing is cached between calls.
 */
package jp.soltara.tixpluslib.api

import android.content.Context
import android.content.SharedPreferences
import android.webkit.WebView

import java.util.regex.Pattern

class TpSDKUserAgent {
    companion object {
        private fun sanitizeHeaderValue(value: String?): String {
            // Strip everything outside printable ASCII, then trim
            val pattern = Pattern.compile("[^\\x20-\\x7E]")
            val replacedValue = value?.let { pattern.matcher(it).replaceAll("") }
            return replacedValue?.trim() ?: ""
        }

        fun shared(context: Context): String {
            val preferences: SharedPreferences =
                context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
            var vsn = preferences.getString("emtg_KEY_APP_VERSION", "1.0.0") ?: "1.0.0"
            vsn = sanitizeHeaderValue(vsn)
            // A stored version made only of non-ASCII chars or spaces sanitizes to empty, so it
            // falls back to 1.0.0 like a missing one.
            if (vsn.isEmpty()) vsn = "1.0.0"

            val userUid = sanitizeHeaderValue(preferences.getString("APP-UID", "-") ?: "-").let {
                if (it.isEmpty()) "-" else it
            }

            val userAid = sanitizeHeaderValue(preferences.getString("APP-AID", "-") ?: "-").let {
                if (it.isEmpty()) "-" else it
            }

            // Unlike uid and aid, appId has no fallback, so a missing value yields the token
            // X-APP-ID:;.
            val appId = sanitizeHeaderValue(preferences.getString("X-APP-ID", "") ?: "")

            val webView = WebView(context)
            val webSettings = webView.settings
            var defaultAgent = webSettings.userAgentString
            webView.destroy()

            // Add markers and headers if they don't already exist
            if (!defaultAgent.contains("**boundary**")) {
                defaultAgent = defaultAgent + "**boundary**"
            }
            if (!defaultAgent.contains("X-SMARTPHONE-UID")) {
                defaultAgent = defaultAgent + " X-SMARTPHONE-UID:" + userUid + ";"
            }
            if (!defaultAgent.contains("X-SMARTPHONE-AID")) {
                defaultAgent = defaultAgent + " X-SMARTPHONE-AID:" + userAid + ";"
            }
            if (!defaultAgent.contains("X-APP-VERSION")) {
                defaultAgent = defaultAgent + " X-APP-VERSION:" + vsn + ";"
            }
            if (!defaultAgent.contains("X-APP-ID")) {
                defaultAgent = defaultAgent + " X-APP-ID:" + appId + ";"
            }

            return defaultAgent
        }
    }
}
