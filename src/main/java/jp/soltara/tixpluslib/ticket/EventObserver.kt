package jp.soltara.tixpluslib.ticket

import androidx.lifecycle.Observer

/**
 * An [Observer] for [Event]s, simplifying the pattern of checking if the [Event]'s content has
 * already been handled.
 *
 * [onEventUnhandledContent] is *only* called if the [Event]'s contents has not been handled.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>) {
        // Reading contentIfNotHandled marks the event as handled, so observers after the first get
        // null and do nothing.
        event.contentIfNotHandled?.let {
            onEventUnhandledContent(it)
        }
    }
}
