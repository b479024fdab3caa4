/*
 * Keeps a lock-free collection of listeners in one volatile state field, which changes only by
 * compare-and-set through the shared field updater. The state holds either one of several marker
 * objects or a list of added elements. addListener appends while the state is the registered
 * marker or a list, and cancel swaps in the cancelled marker unless the state is completed. commit
 * reports success only when the element was added.
 */
package app.state

import collections.CollectionUtils
import segments.Segment
import tasks.Cancellable
import tasks.Incomplete
import tasks.Pending
import utils.ListUtils
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class SubscriberList<R> : Incomplete, Waiter, Cancellable {
    // Field is looked up by name through stateUpdater
    @Volatile
    private var `state$volatile`: Any? = null

    override fun commit(element: Any?, result: Any?): Boolean {
        // A result of 1 means the element was added; 2 or 3 make commit return false.
        return addListener(element) == 1
    }

    override fun cancel(e: Throwable?) {
        while (true) {
            val oldState = stateUpdater[this]
            if (oldState === stateCompleted) return
            val newState = stateCancelled
            if (stateUpdater.compareAndSet(this, oldState, newState)) return
        }
    }

    override fun deliver(segment: Segment<*>?, index: Int) {
    }

    // Returns 1 when added, 2 when cancelled, 3 when completed or removed
    fun addListener(element: Any?): Int {
        while (true) { // lock-free loop on state
            val state = stateUpdater[this]
            when {
                // A Pending state makes the loop read the field again instead of returning.
                state is Pending -> continue
                state == stateCompleted || state is SubscriberList<*>.Removed -> return 3
                state == stateCancelled -> return 2
                state == stateRegistered -> {
                    // For the first listener, the registered marker is replaced by a one-element
                    // list; if the compare-and-set fails, the loop retries with the fresh state.
                    val update = ListUtils.listOf(element)
                    if (stateUpdater.compareAndSet(this, state, update)) return 1
                }
                state is List<*> -> {
                    val update = CollectionUtils.plus(state, element)
                    if (stateUpdater.compareAndSet(this, state, update)) return 1
                }
                else -> error("Unexpected state: $state")
            }
        }
    }

    inner class Removed

    companion object {
        @JvmField
        val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            SubscriberList::class.java,
            Any::class.java,
            "state\$volatile"
        )
    }
}
