/*
 * Installs the authentication SDK on the application, attaches a spoofing detector, and then
 * starts initialization with empty success and failure callbacks.
 */
package jp.soltara.tixpluslib.di.initializer

import android.app.Application
import android.content.Context
import jp.co.melnoria.dzsdk.spoofing_detect.SpoofingDetectSDK
import jp.co.melnoria.dzsdk.wrapper.SingleUserAuthDZSDK

/**
 * Anchorz SDK 初期化クラス
 */
class AnchorzSDKInitializerImpl : AnchorzSDKInitializer {

    /**
     * SDKを初期化するメソッド
     * - Applicationインスタンスを取得
     * - SingleUserAuthDZSDKをインストール
     * - なりすまし防止SDKの設定
     * - 初期化処理を開始し、コールバックで成功・失敗を検知
     */
    override fun init(context: Context) {
        val applicationContext = context.applicationContext
        // Casts the application context to Application. If the context's application context is
        // not an Application, this throws ClassCastException.
        val sdkInstance = SingleUserAuthDZSDK.install(applicationContext as Application)
        val spoofSDK = SingleUserAuthDZSDK.getInstance()
        // The detector is attached before initialize is called on the installed instance.
        spoofSDK.setSpoofingDetectSDK(SpoofingDetectSDK())

        // 成功時・失敗時とも現状は処理なし
        sdkInstance.initialize({ }, { _ -> })
    }

    companion object {
        private const val DEBUG_TAG = "FaceAuthDebug"
    }
}
