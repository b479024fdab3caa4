/*
 * Wraps a function as a LiveData Observer that passes each value to it, with equality and hash
 * taken from that function.
 */
package jp.soltara.tixpluslib.ticket.tickets.qrcheck

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T> {
    /**
     * Two wrappers are equal only when their wrapped functions compare equal; null or any other
     * Observer is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*>) {
            if (other is FunctionObserver<*>) {
                return function == other.getFunction()
            }
        }
        return false
    }

    override fun onChanged(value: T) {
        function(value)
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    fun getFunction(): (T) -> Unit {
        return function
    }
}
