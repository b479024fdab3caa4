/*
 * Attaches one throwable to another as suppressed by calling Throwable.addSuppressed through
 * reflection. The holder object scans Throwable's public methods once, on first access, and keeps
 * the first addSuppressed whose only parameter is Throwable. The class method then invokes the
 * found method and does nothing when none was found.
 */
package app.exception

import java.lang.reflect.Method

open class ThrowableSuppressor {
    // Throwable.addSuppressed looked up reflectively; null where it is not available.
    object SuppressedMethodHolder {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            var method: Method? = null
            for (candidate in methods) {
                if (candidate.name == "addSuppressed") {
                    val parameters = candidate.parameterTypes
                    val parameterType = if (parameters.size == 1) parameters[0] else null
                    if (parameterType == Throwable::class.java) {
                        method = candidate
                        break
                    }
                }
            }
            addSuppressedMethod = method
            for (candidate in methods) {
                if (candidate.name == "getSuppressed") {
                    break
                }
            }
        }
    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        val method = SuppressedMethodHolder.addSuppressedMethod
        // cause is the receiver. An exception thrown inside addSuppressed, such as for
        // self-suppression, reaches the caller wrapped in InvocationTargetException.
        method?.invoke(cause, exception)
    }
}
