/*
 * Declares one entry point that prepares the authentication SDK from an Android Context.
 */
package jp.soltara.tixpluslib.di.initializer

import android.content.Context

interface AnchorzSDKInitializer {
    fun init(context: Context)
}
