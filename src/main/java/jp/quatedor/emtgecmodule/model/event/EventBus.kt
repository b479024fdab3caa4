/*
 * Routes sent events to observers, each filtering one shared subject by class.
 */
package jp.quatedor.emtgecmodule.model.event

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

class EventBus {
    /**
     * Serialized so send may run on several threads; late subscribers miss earlier events.
     */
    private val subject: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    fun send(event: IEvent) {
        subject.onNext(event)
    }

    fun <T : Any> toObservable(eventClass: Class<T>): Observable<T> {
        return subject.ofType(eventClass)
    }
}
