package jp.soltara.tixpluslib.ticket

/**
 * A value posted through LiveData that is handled once: the first reader of
 * [contentIfNotHandled] gets it, later readers get null.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            // Marked before returning, so a second observer of the same event gets null.
            hasBeenHandled = true
            content
        }
}
