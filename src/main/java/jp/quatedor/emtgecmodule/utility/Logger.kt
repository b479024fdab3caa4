package jp.quatedor.emtgecmodule.utility

import timber.log.Timber as a_2

/**
 * ログ出力ユーティリティークラス
 */
object Logger {
    /**
     * 情報ログ
     * @param message String?
     * @param args Any
     */
    fun i(message:String?, vararg args:Any)    { a_2.i(message, *args) }
    /**
     * 浅いデバッグログ
     * @param message String?
     * @param args Any
     */
    fun d(message:String?, vararg args:Any)   { a_2.d(message, *args) }
    /**
     * 警告ログ
     * @param message String?
     * @param args Any
     */
    fun w(message:String?, vararg args:Any) { a_2.w(message, *args) }
    /**
     * エラーログ
     * @param message String?
     * @param args Any
     */
    fun e(message:String?, vararg args:Any)   { a_2.e(message, *args) }
    /**
     * 深いログ
     * @param message String?
     * @param t Throwable?
     */
    fun wtf(t: Throwable?, message:String?, vararg args:Any)   { a_2.wtf(t, message, *args) }
    /**
     * エラーログ(Exception)
     * @param t Throwable?
     * @param message String?
     */
    fun e(t:Throwable?, message:String?, vararg args:Any)   { a_2.e(t, message, *args) }

    /**
     * スタートログ
     */
    fun start(message: String? = "") {
        // Frame 3 is the caller of start when called directly. When start is reached through the
        // default-argument bridge, frame 3 is still inside Logger, so the walk moves one frame
        // further out.
        var className = Thread.currentThread().stackTrace[3].className.split(".").last()
        var p = 3
        if (className == "Logger") {
            className = Thread.currentThread().stackTrace[4].className.split(".").last()
            p = 4
        }
        // The method name is read from the same frame index as the class name, so the two always
        // describe one caller.
        val method = Thread.currentThread().stackTrace[p].methodName
        a_2.d("【${className}#${method}】 >>>>> IN >>>>>${
            if(message.isNullOrEmpty()) {""} else {"[$message]"}
        }")
    }

    /**
     * ゴールログ
     */
    fun end(message: String? = "") {
        // Same frame choice as start: frame 3, or frame 4 when frame 3 still belongs to Logger
        // through the default-argument bridge.
        var className = Thread.currentThread().stackTrace[3].className.split(".").last()
        var p = 3
        if (className == "Logger") {
            className = Thread.currentThread().stackTrace[4].className.split(".").last()
            p = 4
        }
        val method = Thread.currentThread().stackTrace[p].methodName
        a_2.d("【${className}#${method}】 <<<<< OUT <<<<<${
            if(message.isNullOrEmpty()) {""} else {"[$message]"}
        }")
    }


}
