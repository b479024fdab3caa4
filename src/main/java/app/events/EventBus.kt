package app.events

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The app's event bus: screens post events (login success, dialog dismissed, reload) and others
 * subscribe to one type of them with instance.ofType(...).
 */
class EventBus {
    companion object {
        @JvmStatic
        val instance: Subject<Any> = PublishSubject.create<Any>().toSerialized()

        @JvmStatic
        fun post(event: Any) {
            instance.onNext(event)
        }
    }
}
