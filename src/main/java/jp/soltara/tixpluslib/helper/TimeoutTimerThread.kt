/*
 * Sleeps for the given number of milliseconds, then throws SocketTimeoutException from run. An
 * interrupt during the sleep ends it quietly.
 */
package jp.soltara.tixpluslib.helper

import java.net.SocketTimeoutException

/**
 * タイムアウトタイマースレッド
 *
 * @constructor
 * タイムアウトタイマースレッド
 *
 * @param timeout タイムアウト時間
 */
class TimeoutTimerThread(private val timeout: Int) : Runnable {

    /**
     * 実行
     */
    override fun run() {
        try {
            Thread.sleep(timeout.toLong())
            throw SocketTimeoutException()
        } catch (ignore: InterruptedException) {
        }
    }
}
