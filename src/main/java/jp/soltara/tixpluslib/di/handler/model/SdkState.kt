package jp.soltara.tixpluslib.di.handler.model

/**
 * SDKの現在の状態を示すEnum。
 */
enum class SdkState {
    /**
     * 初期状態。
     */
    IDLE,

    /**
     * 初期化処理を実行中の状態。
     */
    PREPARING,

    /**
     * 初期化が完了した状態。
     */
    PREPARED,

    /**
     * 処理が実行中の状態。
     */
    RUNNING,

    /**
     * 停止した状態。
     */
    STOPPED
}
