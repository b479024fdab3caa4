/*
 * Resolves string resources in the language saved in app preferences instead of the device locale.
 * The constructor builds the localized context once, and both getLocaleString overloads read from
 * it, so a later change to the saved language is only picked up by a new instance.
 */
package jp.soltara.tixpluslib

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import androidx.annotation.StringRes
import java.util.Locale

class LocaleUtil(context: Context) {
    private val localeContext = getLocaleContext(context)

    fun getLocaleString(@StringRes resId: Int): String {
        return localeContext.getString(resId)
    }

    fun getLocaleString(@StringRes resId: Int, vararg formatArgs: Any?): String {
        return localeContext.getString(resId, *formatArgs)
    }


    private fun getLocaleContext(context: Context): Context {
        // A missing key yields a null code, which the match below sends to English.
        val sharedPref = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val langCode = sharedPref.getString("emtg_key_lang_code", null)

        // The saved code is compared with code strings read through the caller's own context; for
        // example, a value equal to lang_code_korean selects Locale.KOREAN, and null or any
        // unmatched code falls back to Locale.ENGLISH.
        val locale = when (langCode) {
            context.getString(R.string.lang_code_japanese) -> Locale.JAPANESE
            context.getString(R.string.lang_code_english) -> Locale.ENGLISH
            context.getString(R.string.lang_code_chinese_tw) -> Locale.TAIWAN
            context.getString(R.string.lang_code_chinese_cn) -> Locale.SIMPLIFIED_CHINESE
            context.getString(R.string.lang_code_korean) -> Locale.KOREAN
            else -> Locale.ENGLISH
        }

        val configuration = context.resources.configuration
        val localeList = LocaleList(locale)
        configuration.setLocales(localeList)

        // The returned context resolves resources with the chosen locale as its only entry.
        return context.createConfigurationContext(configuration)
    }
}
