package app.events;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus: events posted from any thread reach the subscribers of their type.
 */
public final class EventBus {
    public static final Companion Companion = new Companion();
    private static final EventBus instance = new EventBus();

    /**
     * toSerialized lets several threads call onNext, and delivers the events one at a time.
     */
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    public static void post(Object event) {
        // A PublishSubject keeps nothing: subscribers get only events posted after they subscribe,
        // and with no subscriber an event is lost.
        instance.subject.onNext(event);
    }

    public <T> Observable<T> ofType(Class<T> eventClass) {
        return subject.ofType(eventClass);
    }

    public static final class Companion {
        public EventBus getInstance() {
            return instance;
        }
    }
}
