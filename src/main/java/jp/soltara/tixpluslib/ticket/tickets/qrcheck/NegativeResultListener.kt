/*
 * Result callback that ignores both the key and the bundle.
 */
package jp.soltara.tixpluslib.ticket.tickets.qrcheck

import android.os.Bundle

internal object NegativeResultListener :
    (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
    }
}
