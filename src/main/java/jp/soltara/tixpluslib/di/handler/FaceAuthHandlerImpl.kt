/*
 * Runs face authentication and face registration for one screen through the SingleUserAuthDZSDK
 * singleton. initialize stores the context and state listener. startAuthentication then loads the
 * per-order threshold and validity settings, waits for the SDK to be ready and prepares the
 * engine. It registers any pending server photos, binds the result and error listeners and starts
 * the SDK. Authentication results drive a success lock timer and a failure time window, and every
 * state change reaches the listener through a main-thread Handler. The mutable fields (sdkState,
 * isRunning, pending bitmaps, lock counters) are read and written from SDK callbacks, Timer
 * threads and IO coroutines. destroy resets them all.
 */
package jp.soltara.tixpluslib.di.handler

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View

import androidx.camera.view.PreviewView

import auth.AuthThresholds as ThresholdConfiguration

import auth.AuthThresholds as NeoseqEngineParameters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.function.Consumer

import jp.co.melnoria.dzsdk.api.DZAuthEngine
import jp.co.melnoria.dzsdk.api.DZCameraPreview
import jp.co.melnoria.dzsdk.api.DZEnginePreflightChecklist
import jp.co.melnoria.dzsdk.wrapper.SingleUserAuthDZSDK
import jp.soltara.tixpluslib.api.dataclass.FaceAuthLogFileItem
import jp.soltara.tixpluslib.database.table.FaceRegistrationStatusType
import jp.soltara.tixpluslib.di.handler.model.FaceAuthResult
import jp.soltara.tixpluslib.di.handler.model.FaceAuthResultParser
import jp.soltara.tixpluslib.di.handler.model.SdkState
import jp.soltara.tixpluslib.ticket.repository.FaceAuthLogRepository
import jp.soltara.tixpluslib.ticket.usecase.FaceAuthPictureUseCase
import jp.soltara.tixpluslib.ticket.usecase.FacePhotoCollectedCountUseCase

/**
 * AnchorzFaceAuthHandler
 *
 * Anchorz SDK のライフサイクルを内部でカプセル化する。
 */
internal class FaceAuthHandlerImpl : FaceAuthHandler {
    companion object {
        private const val DEBUG_TAG = "FaceAuthDebugHandler"

        /**
         * Error callback passed to dzsdk.stop during pause, teardown and early-stop paths, so a
         * failed stop is dropped and does not change any handler state.
         */
        private val NOOP_CONSUMER = object : Consumer<Throwable> {
            override fun accept(t: Throwable) = Unit
        }
    }

    // ---------------------------------------------------------------------------
    // フィールド
    // ---------------------------------------------------------------------------

    private var context: Context? = null

    /**
     * Handle from attaching a preview view. While it is non-null, both face registration result
     * handlers re-run the authentication start sequence; stopCameraPreview clears it.
     */
    private var disposablePreview: DZCameraPreview.DisposablePreview? = null

    /**
     * Held weakly so that keeping this handler alive does not keep the Activity alive.
     */
    private var activityRef: WeakReference<Activity>? = null

    /**
     * Set once the SDK start succeeds and cleared by stops and registration results.
     * stopAuthenticationSdk calls dzsdk.stop only when it is true, and onPause checks it together
     * with sdkState.
     */
    private var isRunning: Boolean = false
    /**
     * PREPARING while prepare is pending, PREPARED once onPrepared fires, RUNNING after start
     * succeeds, STOPPED after a stop, and IDLE after reset, registration results or destroy. Entry
     * points branch on it so the engine is not prepared or started twice.
     */
    private var sdkState: SdkState = SdkState.IDLE

    // TICKET_INFO から取得した顔認証設定
    private var faceAuthValidSeconds: Int? = null
    /**
     * Null means no per-order value, and the default below applies.
     */
    private var faceAuthThreshold: BigDecimal? = null

    // startAuthentication で設定
    private var currentTourId: Int = 0
    /**
     * Zero means not yet given: startAuthentication keeps the previous value when passed zero, and
     * results are logged only when both ids are non-zero.
     */
    private var currentConcertId: Int = 0
    /**
     * Null or blank leaves applyFaceAuthConfigFromDb with nothing to load, so the defaults apply.
     */
    private var currentOrderNo: String? = null

    private val faceAuthLogRepository: FaceAuthLogRepository = FaceAuthLogRepository()

    /**
     * Used when no positive validity is configured; for example a stored 0 or -5 gives 20 seconds
     * of success lock.
     */
    private val defaultFaceAuthValidSeconds = 20
    /**
     * Used when no threshold is loaded; prepareEngine adds 0.06 to whichever threshold is in
     * effect.
     */
    private val defaultFaceAuthThreshold = 0.48

    private val faceAuthPictureUseCase = FaceAuthPictureUseCase()
    private val facePhotoCollectedCountUseCase = FacePhotoCollectedCountUseCase()
    /**
     * A var because destroy cancels this scope and replaces it with a fresh one.
     */
    private var handlerScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Every listener call is posted here, so onStateChange runs on the main thread whichever SDK,
     * Timer or coroutine thread produced the event.
     */
    private val uiHandler = Handler(Looper.getMainLooper())

    /** 保留している顔写真（B枚用）。onEnginePrepared で A 登録完了後に register する */
    private var pendingFacePhotosB: List<Bitmap> = emptyList()

    /** サーバーから取得した A枚の Bitmap。onEnginePrepared で最初に register する */
    private var pendingFacePictureA: Bitmap? = null

    /** 不正検知回数 */
    private var fraudCount = 0

    /** 認証失敗を最初に検知した時刻 */
    private var failTime: Long? = null

    /** ロックタイマーの経過秒数 */
    private var faceAuthLockTimerCount = 0

    /** 顔認証時の、不正検知ロック処理中のフラグ */
    private var isFaceAuthLock = false

    /** 顔認証時の、不正検知ロックタイマー */
    private var faceAuthLockTimer: Timer? = null

    /**
     * Set by initialize and cleared by destroy; every call is null-safe, so events posted after
     * destroy are dropped.
     */
    private var onStateChange: ((FaceAuthHandler.AuthState) -> Unit)? = null

    // ---------------------------------------------------------------------------
    // 内部ヘルパー
    // ---------------------------------------------------------------------------

    /** 顔認証しきい値を返す。未設定時は既定値 */
    private fun effectiveFaceAuthThreshold(): Double = faceAuthThreshold?.toDouble() ?: defaultFaceAuthThreshold

    /** 顔認証有効秒を返す。未設定または0以下は既定値 */
    private fun effectiveFaceAuthValidSeconds(): Int = faceAuthValidSeconds?.takeIf { it > 0 } ?: defaultFaceAuthValidSeconds

    /**
     * TICKET_INFO から face_auth_valid_seconds / face_auth_threshold を取得して保持する。
     * startAuthentication 時に実行される。
     */
    private fun applyFaceAuthConfigFromDb() {
        // Cleared first so a previous order's settings never carry over. A blank order number or a
        // failed load leaves both values null, which means the defaults.
        faceAuthValidSeconds = null
        faceAuthThreshold = null
        val orderNo = currentOrderNo
        if (orderNo.isNullOrBlank()) {
            return
        }
        try {
            // Blocks the calling thread until the loader returns; without a context the block
            // yields null and both values stay null.
            val info = runBlocking {
                context?.let { ConfigInfoLoader(orderNo).load() }
            }
            val validSeconds = info?.face_auth_valid_seconds
            val threshold = info?.face_auth_threshold
            // Non-positive values are stored as null, for example 0 becomes null and later becomes
            // 20 seconds.
            faceAuthValidSeconds = validSeconds?.takeIf { it > 0 }
            faceAuthThreshold = threshold
            effectiveFaceAuthValidSeconds()
            effectiveFaceAuthThreshold()
        } catch (e: Exception) {
        }
    }

    /** 認証エンジンを準備する */
    private fun enginePreparationPostProcess() {
        if (context == null) return
        // When the SDK is already running, the engine is not prepared again. Only the listeners
        // are rebound and STARTED is reported, as happens after pauseAuthentication or a
        // registration result while running.
        if (sdkState == SdkState.RUNNING) {
            val dzsdk = SingleUserAuthDZSDK.getInstance()!!
            setupAuthCallbacksAndStart(dzsdk)
            return
        }

        // When server photos are pending, picture A is registered together with them in
        // registerPendingFacePicturesFromServer, so the separate registration is skipped here.
        if (pendingFacePictureA == null) {
            registerServerFacePictureIfNeeded()
        }

        uiHandler.post { onStateChange?.invoke(FaceAuthHandler.AuthState.WAIT_START) }

        val dzsdk = SingleUserAuthDZSDK.getInstance()
        // Engine preparation waits until the SDK singleton signals that it is ready.
        SingleUserAuthDZSDK.onReady {
            prepareEngine(dzsdk)
        }
    }

    /**
     * Anchorz SDK の authentication engine を準備し、準備完了後に顔を登録してから認証を開始する。
     */
    private fun prepareEngine(dzsdk: SingleUserAuthDZSDK) {
        // Runs before prepare so the reflective flag is already set when the thresholds are passed
        // in.
        setInternalNeoseqEngineParametersAllowed()
        val threshold = effectiveFaceAuthThreshold()
        val additional = 0.06
        // Worked example: the default 0.48 gives 0.54, and a configured 0.50 gives 0.56; both
        // values go to ThresholdConfiguration.
        val score = threshold + additional
        effectiveFaceAuthValidSeconds()

        // A prepared engine is not prepared again; pending photos are registered and then
        // authentication starts.
        if (sdkState == SdkState.PREPARED) {
            // 既に準備済みなら顔登録のみ実行
            registerPendingFacePicturesFromServer(dzsdk) {
                setupAuthCallbacksAndStart(dzsdk)
            }
            return
        }

        // Set before prepare so that startAuthentication calls arriving in the meantime return
        // early.
        sdkState = SdkState.PREPARING

        // The completion handler is registered before prepare is called, so the completion event
        // cannot be missed.
        dzsdk.onPrepared {
            onEnginePrepared(dzsdk)
        }
        // advancedConfig: 顔認証の閾値の設定
        dzsdk.prepare(
            null,
            ThresholdConfiguration(threshold, score)
        )
    }

    /**
     * エンジン準備完了後（onPrepared 後）の処理。pending 登録〜認証開始。
     */
    private fun onEnginePrepared(dzsdk: SingleUserAuthDZSDK) {
        // If destroy ran while preparing, the state goes back to IDLE so a later
        // startAuthentication prepares again.
        if (context == null) {
            sdkState = SdkState.IDLE
            return
        }
        sdkState = SdkState.PREPARED
        registerPendingFacePicturesFromServer(dzsdk) {
            setupAuthCallbacksAndStart(dzsdk)
        }
    }

    /**
     * 顔登録失敗時の共通処理。顔登録ステータスを REGISTERED_NO_PHOTO で保存し、
     * プレビュー中なら認証開始シーケンスを再実行する。
     */
    private fun handleFaceRegistrationFailure() {
        // Reached from the registration UI's failure callback. The status is saved as having no
        // photo, whatever picture A holds.
        isRunning = false
        saveFaceRegistrationStatus(FaceRegistrationStatusType.REGISTERED_NO_PHOTO)
        // Authentication restarts only while a camera preview is attached.
        if (disposablePreview != null) {
            enginePreparationPostProcess()
        }
    }

    /**
     * 顔登録完了後の共通処理。
     */
    private fun handleFaceRegistrationSuccess() {
        sdkState = SdkState.IDLE
        isRunning = false
        val ctx = context
        if (ctx != null) {
            // The stored base64 picture A decides the status: a non-empty value gives
            // REGISTERED_WITH_PHOTO, and a missing or empty one gives REGISTERED_NO_PHOTO. The
            // same rule is repeated in the other status writers.
            val prefs = ctx.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
            val base64Str = prefs.getString("emtg_key_face_pic_base64", "")
            val statusType = if (base64Str.isNullOrEmpty()) {
                FaceRegistrationStatusType.REGISTERED_NO_PHOTO
            } else {
                FaceRegistrationStatusType.REGISTERED_WITH_PHOTO
            }
            saveFaceRegistrationStatus(statusType)
        }
        if (disposablePreview != null) {
            enginePreparationPostProcess()
        }
    }

    /**
     * 顔登録 UI（AnchorZ SDK の startFaceRegistration）を起動する。
     */
    private fun launchFaceRegistrationUI(dzsdk: SingleUserAuthDZSDK) {
        // Four callbacks are passed in order: photos after a successful registration, photos after
        // a failed one, a callback that only resets the state, and an error callback. The trailing
        // argument is passed as given.
        dzsdk.startFaceRegistration(
            Consumer<Array<String>>
            {
                // Photos are uploaded flagged true, and the collected count is increased in the
                // background without waiting; success handling then runs at once.
                uploadFacePhotosIfPresent(it, true)
                val photos = it
                handlerScope.launch {
                    facePhotoCollectedCountUseCase.addCount(photos.size)
                }
                handleFaceRegistrationSuccess()
            },
            Consumer<Array<String>>
            {
                sdkState = SdkState.IDLE
                // Photos from a failed registration are still uploaded, flagged false.
                uploadFacePhotosIfPresent(it, false)
                handleFaceRegistrationFailure()
            },
            {
                sdkState = SdkState.IDLE
            },
            Consumer<Throwable>
            {
                // An error from the registration UI goes to the same handler as success, which
                // writes the status derived from the stored picture A.
                _ -> sdkState = SdkState.IDLE
                handleFaceRegistrationSuccess()
            },
                        1
        )
    }

    /**
     * Binds the result and error listeners, then starts the SDK unless it is already running, in
     * which case it only reports STARTED.
     */
    private fun setupAuthCallbacksAndStart(dzsdk: SingleUserAuthDZSDK) {
        dzsdk.checkFaceRegistered()
        dzsdk.setOnReceiveAuthenticationResult(
            { result, detailed ->
                var parseData: FaceAuthResult? = null

                // Logging runs only when details are present. A parse or insert exception is
                // swallowed, leaving parseData null, and the success or failure handling below
                // still runs.
                if (detailed != null) {
                    try {
                        val json = detailed.resultRationaleSummary_ja().toString()
                        val parser = FaceAuthResultParser()
                        parseData = parser.parseFaceAuthResult(json)

                        val input = FaceAuthLogFileItem(
                            faceCount = parseData.faceCount,
                            result = parseData.result,
                            reason = parseData.reason,
                            score = parseData.score,
                            registeredFaceCount = parseData.registeredFaceCount
                        )
                        // 顔認証ログを保存
                        if (currentTourId != 0 && currentConcertId != 0) {
                            // Ids of zero mean startAuthentication never received them, so no log
                            // row is written.
                            faceAuthLogRepository.insertFaceAuthLog(currentTourId, currentConcertId, mutableListOf(input))
                        }
                    } catch (e: Exception) {
                    }
                }

                // 認証成功
                if (result) {
                    failTime = null
                    // A result whose parsed reason equals this fixed string is ignored, as is any
                    // success while the lock is set, so SUCCESS is posted at most once per lock
                    // period.
                    if (!(parseData?.reason == "認証成功状態を維持中")) {
                        if (!isFaceAuthLock) {
                            uiHandler.post { onStateChange?.invoke(FaceAuthHandler.AuthState.SUCCESS) }
                            // While the lock is set, both later successes and failures are ignored
                            // until the counting timer clears it.
                            isFaceAuthLock = true
                            faceAuthLockTimerCount = 0
                            val timer = Timer()
                            // After 1 s the one-shot timer cancels itself and starts the counting
                            // timer. With the default 20 s validity, the count reaches 20 about 20
                            // s after the success, and the lock is then cleared.
                            timer.schedule(
                                object : TimerTask() {
                                    override fun run() {
                                        timer.cancel()
                                        startFaceAuthTimer()
                                    }
                                },
                                1000L
                            )
                        }
                    }
                } else {
                    // 認証失敗
                    if (!isFaceAuthLock) {
                        // Example: failures at 0 ms, 3000 ms and 5200 ms. The first sets failTime,
                        // the second is inside the window, and the third pauses and posts FAILED.
                        if (failTime != null) {
                            val currentTime = Date().time
                            // A failure pauses authentication only once failures have lasted at
                            // least 5000 ms since the first one seen. failTime is cleared by a
                            // success, pauseAuthentication or stopAuthenticationSdk, so a success
                            // in between restarts the window.
                            if (currentTime - failTime!! >= 5000L) {
                                // Pausing removes both listeners, so no further results arrive
                                // until the start sequence binds them again.
                                pauseAuthentication()
                                uiHandler.post { onStateChange?.invoke(FaceAuthHandler.AuthState.FAILED) }
                            }
                        } else {
                            failTime = Date().time
                        }
                    }
                }
            }
        )

        dzsdk.setOnReceiveError(
            {
                // Errors whose message contains this text are not reported. Any other message,
                // including a null error or message, posts ERROR.
                if (it?.message?.contains("Please try again") != true) {
                    notifyAuthError("onReceiveError: " + it?.message, it)
                }
            }
        )

        if (sdkState == SdkState.RUNNING) {
            uiHandler.post { onStateChange?.invoke(FaceAuthHandler.AuthState.STARTED) }
            return
        }
        // Start is attempted only when checkEverything passes; otherwise ERROR is posted and
        // sdkState is left as it was.
        if (!dzsdk.checkEverything()) {
            notifyAuthError("DZSDK checkEverything failed. Cannot start authentication.", null)
            return
        }
        dzsdk.start(
            {
                startRunningSdk(dzsdk)
            },
            Consumer<Throwable>
            {
                val msg = it?.message
                // A start failure with this message retries the whole start sequence after 1 s,
                // but only if the handler has not been destroyed and is not already running by
                // then.
                if (msg?.contains("Please try again") == true) {
                    uiHandler.postDelayed({
                        if (context != null && sdkState != SdkState.RUNNING) {
                            enginePreparationPostProcess()
                        }
                    }, 1000L)
                    return@Consumer
                }
                notifyAuthError("DZSDK start failed.", it)
            }
        )
    }

    private fun startRunningSdk(dzsdk: SingleUserAuthDZSDK) {
        // If destroy ran before start completed, the SDK is stopped at once with errors ignored,
        // and the state becomes STOPPED instead of RUNNING.
        if (context == null) {
            dzsdk.stop(NOOP_CONSUMER)
            sdkState = SdkState.STOPPED
            return
        }
        sdkState = SdkState.RUNNING
        isRunning = true
        uiHandler.post { onStateChange?.invoke(FaceAuthHandler.AuthState.STARTED) }
    }

    /** 認証ロックタイマー開始（1秒ごとに経過秒数を数え、有効秒に達したらロックを解除する） */
    private fun startFaceAuthTimer() {
        // Runs on the Timer's own thread: the first tick is immediate and later ticks come every
        // 1000 ms. The validity is read again on each tick.
        val task = object : TimerTask() {
            override fun run() {
                faceAuthLockTimerCount++
                if (faceAuthLockTimerCount >= effectiveFaceAuthValidSeconds()) {
                    faceAuthLockTimer?.cancel()
                    isFaceAuthLock = false
                    faceAuthLockTimerCount = 0
                }
            }
        }
        // The stored reference is what pauseAuthentication and stopAuthenticationSdk cancel.
        faceAuthLockTimer = Timer().also {
            it.schedule(task, 0, 1000)
        }
    }

    private fun pauseAuthentication() {
        // Unlike stopAuthenticationSdk, the SDK keeps running and sdkState is unchanged. Only the
        // listeners are removed and the failure and lock tracking is reset, so a later
        // enginePreparationPostProcess in RUNNING state rebinds them.
        val dzsdk = SingleUserAuthDZSDK.getInstance()

        dzsdk.unsetOnReceiveAuthenticationResult()
        dzsdk.unsetOnReceiveError()

        failTime = null
        fraudCount = 0
        faceAuthLockTimerCount = 0
        isFaceAuthLock = false
        faceAuthLockTimer?.cancel()
    }

    private fun stopAuthenticationSdk() {
        val dzsdk = SingleUserAuthDZSDK.getInstance()

        // stop is called only after a start succeeded, but the state becomes STOPPED in every
        // case.
        if (isRunning) {
            dzsdk.stop(NOOP_CONSUMER)
        }
        isRunning = false
        sdkState = SdkState.STOPPED

        dzsdk.unsetOnReceiveAuthenticationResult()
        dzsdk.unsetOnReceiveError()

        failTime = null
        fraudCount = 0
        faceAuthLockTimerCount = 0
        isFaceAuthLock = false
        faceAuthLockTimer?.cancel()
    }

    /**
     * Posts ERROR to the listener on the main thread; the listener receives only the state value.
     */
    fun notifyAuthError(reason: String?, error: Throwable? = null) {
        uiHandler.post {
            onStateChange?.invoke(FaceAuthHandler.AuthState.ERROR)
        }
    }

    /**
     * 保存済みのサーバー顔写真（A枚）が未登録なら SDK に登録する。
     */
    private fun registerServerFacePictureIfNeeded() {
        // Does nothing without a context or a stored picture A.
        val ctx = this.context ?: return
        val prefs = ctx.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val base64Str = prefs.getString("emtg_key_face_pic_base64", "")
        if (base64Str.isNullOrEmpty()) return

        // The registered check and the registration run in a background coroutine, so the caller
        // does not wait. If picture A is already counted as registered, nothing is done.
        handlerScope.launch {
            val isRegistered = facePhotoCollectedCountUseCase.isPhotoARegistered()
            if (isRegistered) return@launch

            try {
                val bytes = Base64.decode(base64Str, Base64.DEFAULT)
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                if (bitmap != null) {
                    val dzsdk = SingleUserAuthDZSDK.getInstance()
                    dzsdk.registerFaceDirectly(
                        object : DZEnginePreflightChecklist.DirectFaceRegistrationCallback {
                            override fun onAllPhotosProcessed(
                                    succeededPhotos: List<Bitmap>,
                                    failedPhotos: Map<Bitmap, DZEnginePreflightChecklist.DirectFaceRegistrationResult>
                            ) {
                            }
                            override fun onPhotoProcessingFailed(reason: String, error: Throwable?) {
                            }
                        },
                        bitmap
                    )
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * 保留中の A枚・B枚を SDK に登録する。A枚の登録前に eraseAllDataAndReset() を呼ぶ。
     */
    private fun registerPendingFacePicturesFromServer(
        dzsdk: SingleUserAuthDZSDK,
        onDone: (() -> Unit)? = null
    ) {
        val pendingB = pendingFacePhotosB
        // With nothing pending, onDone runs at once, which leads directly to the authentication
        // start or the registration UI.
        if (pendingB.isEmpty()) {
            onDone?.invoke()
            return
        }
        val bitmapA = pendingFacePictureA
        // Pending photos are cleared before registration, so each set is registered once even if
        // the engine is prepared again.
        pendingFacePhotosB = emptyList()
        pendingFacePictureA = null

        if (bitmapA == null) {
            return
        }

        // Existing engine data is erased first, so A and the B photos replace any earlier
        // registered face instead of adding to it.
        dzsdk.eraseAllDataAndReset()
        // A枚の登録結果に関わらず、続けて B枚を登録する
        dzsdk.registerFaceDirectly(
            object : DZEnginePreflightChecklist.DirectFaceRegistrationCallback {
                override fun onAllPhotosProcessed(
                        succeededPhotos: List<Bitmap>,
                        failedPhotos: Map<Bitmap, DZEnginePreflightChecklist.DirectFaceRegistrationResult>
                ) {
                    registerFacePicturesBDirectly(dzsdk, pendingB, onDone)
                }
                override fun onPhotoProcessingFailed(reason: String, error: Throwable?) {
                    registerFacePicturesBDirectly(dzsdk, pendingB, onDone)
                }
            },
            bitmapA
        )
    }

    private fun registerFacePicturesBDirectly(
            dzsdk: SingleUserAuthDZSDK,
            bitmapsB: List<Bitmap>,
            onDone: (() -> Unit)? = null
    ) {
        dzsdk.registerFaceDirectly(
            object : DZEnginePreflightChecklist.DirectFaceRegistrationCallback {
                override fun onAllPhotosProcessed(
                        succeededPhotos: List<Bitmap>,
                        failedPhotos: Map<Bitmap, DZEnginePreflightChecklist.DirectFaceRegistrationResult>
                ) {
                    // Status and count are updated only when at least one B photo succeeded;
                    // onDone is called on every path, including the failure callback.
                    if (succeededPhotos.isNotEmpty()) {
                        val ctx = this@FaceAuthHandlerImpl.context ?: run {
                            onDone?.invoke()
                            return
                        }
                        val prefs = ctx.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
                        val base64Str = prefs.getString("emtg_key_face_pic_base64", "")
                        val statusType = if (base64Str.isNullOrEmpty()) {
                            FaceRegistrationStatusType.REGISTERED_NO_PHOTO
                        } else {
                            FaceRegistrationStatusType.REGISTERED_WITH_PHOTO
                        }
                        saveFaceRegistrationStatus(statusType)
                        handlerScope.launch {
                            // Example: 3 B photos succeed and picture A is counted as registered,
                            // so the count grows by 4; without A it grows by 3.
                            val countA = if (facePhotoCollectedCountUseCase.isPhotoARegistered()) 1 else 0
                            facePhotoCollectedCountUseCase.addCount(succeededPhotos.size + countA)
                        }
                    }
                    onDone?.invoke()
                }
                override fun onPhotoProcessingFailed(reason: String, error: Throwable?) {
                    onDone?.invoke()
                }
            },
            *bitmapsB.toTypedArray()
        )
    }

    /**
     * Anchorz 顔登録済みデータをクリア（リセット）。
     *
     * eraseAllDataAndReset を呼び、faceRegistrationStatusType を NONE に更新する。
     */
    override fun resetAnchorzData() {
        val dzsdk = SingleUserAuthDZSDK.getInstance()
        // Erasing engine data returns the handler to IDLE with nothing running. The saved status
        // becomes NONE, so isFaceRegistered then returns false.
        dzsdk.eraseAllDataAndReset()
        sdkState = SdkState.IDLE
        isRunning = false

        saveFaceRegistrationStatus(FaceRegistrationStatusType.NONE)
        handlerScope.launch {
            facePhotoCollectedCountUseCase.resetCount()
        }
    }

    /**
     * DB の faceRegistrationStatusType で顔登録済みかを判定する。
     */
    override fun isFaceRegistered(): Boolean {
        // Blocks on the loader. A missing context, a missing status, NONE, NG or an exception all
        // give false.
        return try {
            val status = runBlocking {
                context?.let { FaceRegistrationStatusLoader().load() }
            }
            status != null && status.statusType != FaceRegistrationStatusType.NONE && status.statusType != FaceRegistrationStatusType.NG
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 写真付きで登録済みで、かつ SDK に顔が登録済みか保留中の B枚があれば true を返す。
     */
    override fun isPhotoConfirmed(): Boolean {
        return try {
            val status = runBlocking {
                context?.let { PhotoConfirmedStatusLoader().load() }
            }
            // Only a status with a photo can be confirmed; any other status, a null status or a
            // missing context returns false.
            if (status?.statusType != FaceRegistrationStatusType.REGISTERED_WITH_PHOTO) return false
            val dzsdk = SingleUserAuthDZSDK.getInstance()
            // Pending B photos count as confirmed, because they are registered the next time the
            // engine is prepared.
            dzsdk.checkFaceRegistered() || pendingFacePhotosB.isNotEmpty()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 顔登録ステータスを NG に更新する。
     */
    override fun onFaceNgDetected() {
        saveFaceRegistrationStatus(FaceRegistrationStatusType.NG)
    }

    override fun onPause() {
        // Stops only when started or running; otherwise the call does nothing.
        if (sdkState != SdkState.RUNNING && !isRunning) return
        stopAuthenticationSdk()
    }

    override fun onResume() {
        // Reuses the saved ids and order number; startAuthentication ignores zero or blank
        // arguments, so saved values are never overwritten with empties.
        startAuthentication(currentTourId, currentConcertId, currentOrderNo)
    }

    /**
     * サーバーから取得した B枚と保存済みの A枚を保留し、エンジン準備完了後に登録する。
     */
    override fun registerFacePhotosFromServer(facePictures: List<String>) {
        // Nothing is stored unless a context exists and picture A is saved and decodes to a
        // bitmap.
        val ctx = context ?: return
        val prefs = ctx.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val base64Str = prefs.getString("emtg_key_face_pic_base64", "")
        if (base64Str.isNullOrEmpty()) {
            return
        }
        val bitmapA: Bitmap? = try {
            val bytes = Base64.decode(base64Str, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: Exception) {
            null
        }
        if (bitmapA == null) {
            return
        }
        // Entries that fail to decode are dropped; if none remain, nothing is made pending and no
        // status is written.
        val bitmapsB = facePictures.mapNotNull { base64 ->
            try {
                val bytes = Base64.decode(base64, Base64.DEFAULT)
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            } catch (e: Exception) {
                null
            }
        }
        if (bitmapsB.isEmpty()) {
            return
        }
        // The status is written before the photos are actually registered, and the photos are kept
        // only if that step ran.
        preSaveFaceRegistrationStatus() ?: return
        pendingFacePictureA = bitmapA
        pendingFacePhotosB = bitmapsB
    }

    /**
     * Returns null only when there is no context, so the caller can stop with an elvis return.
     */
    private fun preSaveFaceRegistrationStatus(): Unit? {
        val ctx = context ?: return null
        val prefs = ctx.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val base64Str = prefs.getString("emtg_key_face_pic_base64", "")
        val statusType = if (base64Str.isNullOrEmpty()) {
            FaceRegistrationStatusType.REGISTERED_NO_PHOTO
        } else {
            FaceRegistrationStatusType.REGISTERED_WITH_PHOTO
        }
        saveFaceRegistrationStatus(statusType)
        return Unit
    }

    /**
     * SDK のデータをリセットしてから、顔写真を直接登録 API に渡す。
     */
    override fun registerFacePicture(img: Bitmap) {
        // Erases all earlier face data before registering, so this picture replaces any previous
        // one; the result goes to faceRegistrationCallback.
        val dzsdk = SingleUserAuthDZSDK.getInstance()
        dzsdk.eraseAllDataAndReset()
        dzsdk.registerFaceDirectly(
            faceRegistrationCallback,
            img
        )
    }

    /**
     * registerFacePicture の登録結果を受け取るコールバック。
     */
    private val faceRegistrationCallback =
        object : DZEnginePreflightChecklist.DirectFaceRegistrationCallback {
            override fun onAllPhotosProcessed(
                succeededPhotos: List<Bitmap>,
                failedPhotos: Map<Bitmap, DZEnginePreflightChecklist.DirectFaceRegistrationResult>
            ) {
                // With the state set back to IDLE, the enginePreparationPostProcess call below
                // prepares the engine again and starts authentication, whether or not a preview is
                // attached.
                sdkState = SdkState.IDLE
                isRunning = false

                val ctx = context
                if (ctx != null) {
                    val prefs = ctx.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
                    val base64Str = prefs.getString("emtg_key_face_pic_base64", "")
                    val statusType = if (base64Str.isNullOrEmpty()) {
                        FaceRegistrationStatusType.REGISTERED_NO_PHOTO
                    } else {
                        FaceRegistrationStatusType.REGISTERED_WITH_PHOTO
                    }
                    saveFaceRegistrationStatus(statusType)
                }

                enginePreparationPostProcess()
            }

            override fun onPhotoProcessingFailed(reason: String, error: Throwable?) {
                // Failure only resets the state and posts ERROR; no status is saved.
                sdkState = SdkState.IDLE
                notifyAuthError("Face registration failed: " + reason, error)
            }
        }

    /** エンジン内部のパラメータ変更許可フラグをリフレクションで有効にする */
    private fun setInternalNeoseqEngineParametersAllowed() {
        // Uses reflection to write true into the static field k of the thresholds class. Any
        // exception is ignored and preparation continues.
        try {
            val field = NeoseqEngineParameters::class.java.getDeclaredField("k")
            field.isAccessible = true
            field.set(null, true)
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * 顔登録ステータスをDBに保存する。
     */
    private fun saveFaceRegistrationStatus(statusType: FaceRegistrationStatusType) {
        // Blocks until the status is saved. Exceptions are swallowed, so callers continue whether
        // or not the write succeeded.
        try {
            runBlocking {
                FaceRegistrationStatusSaver(statusType).save()
            }
        } catch (e: Exception) {
        }
    }

    override fun startAuthentication(tourId: Int, concertId: Int, orderNo: String?) {
        // Ignored until initialize has supplied a context.
        if (context == null) return
        if (tourId != 0) currentTourId = tourId
        if (concertId != 0) currentConcertId = concertId
        if (!orderNo.isNullOrBlank()) currentOrderNo = orderNo

        // While a prepare is pending, only the saved ids change; the onPrepared path then starts
        // authentication.
        if (sdkState == SdkState.PREPARING) {
            return
        }

        // The settings are loaded before preparing, so the thresholds passed to prepare match the
        // current order.
        applyFaceAuthConfigFromDb()

        enginePreparationPostProcess()
    }

    override fun startCameraPreview(previewView: View, activity: Activity) {
        activityRef = WeakReference(activity)

        // Only the first PreviewView is attached. Other view types are ignored, and later calls do
        // nothing until stopCameraPreview clears the handle.
        if (disposablePreview == null) {
            if (previewView is PreviewView) {
                disposablePreview = DZCameraPreview.getInstance().addPreviewView(previewView, activity)
            }
        }
    }

    override fun startFaceRegistration(activity: Activity) {
        activityRef = WeakReference(activity)

        try {
            val dzsdk = SingleUserAuthDZSDK.getInstance()
            // Exceptions thrown while scheduling the ready callback are swallowed.
            SingleUserAuthDZSDK.onReady {
                prepareForRegistration(dzsdk)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * 顔登録用にエンジンを準備する。
     */
    private fun prepareForRegistration(dzsdk: SingleUserAuthDZSDK) {
        setInternalNeoseqEngineParametersAllowed()
        dzsdk.onPrepared {
            registerFacesAfterPrepare(dzsdk)
        }
        // Prepared with no thresholds, unlike the authentication path, and sdkState is not changed
        // here.
        dzsdk.prepare(
            null,
            *arrayOf<DZAuthEngine.AdvancedConfiguration?>(null)
        )
    }

    /**
     * 顔登録用エンジン準備完了後、保留中の顔写真を登録してから顔登録 UI を起動する。
     */
    private fun registerFacesAfterPrepare(dzsdk: SingleUserAuthDZSDK) {
        registerServerFacePictureIfNeeded()
        // Stored and pending photos are registered before the UI opens; the UI launches from
        // onDone.
        registerPendingFacePicturesFromServer(dzsdk) {
            launchFaceRegistrationUI(dzsdk)
        }
    }

    /**
     * カメラプレビューを停止する
     */
    override fun stopCameraPreview() {
        disposablePreview?.disposePreview()
        disposablePreview = null
    }

    private fun uploadFacePhotosIfPresent(photos: Array<String>, authResult: Boolean) {
        // No photos to process
        if (photos.isEmpty()) return

        // Example: "data:image/jpeg;base64,AAA" becomes "AAA", and an entry without a comma is
        // sent unchanged.
        val base64Data = photos.map {
            // Split out the data URL header for the base64 string
            val commaIndex = it.indexOf(",")
            if (commaIndex == -1) return@map it
            it.substring(commaIndex + 1)
        }

        // Send photo to server
        handlerScope.launch {
            faceAuthPictureUseCase.execute(base64Data, authResult)
        }
    }

    override fun destroy() {
        // Cancelling stops pending uploads and count updates; the new scope lets the same instance
        // work again after initialize.
        handlerScope.cancel()
        handlerScope = CoroutineScope(Dispatchers.IO + SupervisorJob()) // 次回用に再生成
        // Runs before the fields are reset, so isRunning still tells whether dzsdk.stop is needed.
        stopAuthenticationSdk()
        stopCameraPreview()
        onStateChange = null
        context = null
        activityRef = null
        sdkState = SdkState.IDLE
        pendingFacePhotosB = emptyList()
        pendingFacePictureA = null
    }

    /**
     * Must be called before the other entry points, most of which return early or do nothing while
     * the context is null.
     */
    override fun initialize(context: Context, onStateChange: (FaceAuthHandler.AuthState) -> Unit) {
        this.context = context
        this.onStateChange = onStateChange
    }
}
