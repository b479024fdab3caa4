package jp.soltara.tixpluslib.di.handler

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View

/**
 * 顔認証ハンドラー
 * 
 * 顔認証機能の抽象インターフェース
 */
interface FaceAuthHandler {

    /**
     * 顔認証の状態を表す統一シールドクラス
     */
    sealed class AuthState {
        /** 開始待機中 */
        object WAIT_START : AuthState()

        /** 開始成功 */
        object STARTED : AuthState()

        /**
         * 処理中
         * @property progress 進行度
         */
        data class PROCESSING(val progress: Int) : AuthState()

        /** 成功 */
        object SUCCESS : AuthState()

        /** ロック解除 */
        object UNLOCK : AuthState()

        /** エラー */
        object ERROR : AuthState()

        /** 認証失敗 */
        object FAILED : AuthState()
    }

    /**
     * 顔認証システムの初期化
     * 
     * @param context コンテキスト
     * @param onStateChange 状態が変化した際に呼び出されるコールバック
     */
    fun initialize(context: Context, onStateChange: (AuthState) -> Unit)

    /**
     * 顔認証を開始
     * 
     * @param tourId ツアーID（デフォルト: 0）
     * @param concertId コンサートID（デフォルト: 0）
     * @param orderNo 注文番号（デフォルト: null）
     */
    fun startAuthentication(
        tourId: Int = 0,
        concertId: Int = 0, 
        orderNo: String? = null
    )

    /**
     * カメラプレビューの開始
     * 
     * @param previewView カメラプレビューを表示するView
     * @param activity 現在のアクティビティ
     */
    fun startCameraPreview(previewView: View, activity: Activity)

    /**
     * カメラプレビューの停止
     */
    fun stopCameraPreview()

    /**
     * 顔の登録開始
     * 
     * @param activity 現在のアクティビティ
     */
    fun startFaceRegistration(activity: Activity)

    /**
     * アプリのライフサイクル一時停止時の処理
     */
    fun onPause()

    /**
     * 顔がNGと判定された際の処理
     */
    fun onFaceNgDetected()

    /**
     * 顔写真の登録
     * 
     * @param img 登録する顔画像のBitmap
     */
    fun registerFacePicture(img: Bitmap)

    /**
     * データのリセット
     */
    fun resetAnchorzData()

    /**
     * サーバーから受け取った顔写真リストを登録
     * 
     * @param facePictures 顔写真の文字列リスト
     */
    fun registerFacePhotosFromServer(facePictures: List<String>)

    /**
     * 顔認証の終了
     */
    fun destroy()

    /**
     * 顔写真の確認状態を返す
     * 
     * @return 顔写真が確認済みの場合true
     */
    fun isPhotoConfirmed(): Boolean

    /**
     * 顔の登録確認
     * 
     * @return 顔が登録されている場合true
     */
    fun isFaceRegistered(): Boolean

    /**
     * アプリ復帰時の処理
     */
    fun onResume()
}
