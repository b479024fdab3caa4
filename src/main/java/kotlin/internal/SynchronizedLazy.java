/*
 * Lazy value whose stored supplier runs on demand, with the result published into b by
 * compare-and-set, so readers agree on one value even if several threads compute at the same time.
 */
package kotlin.internal;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
    public static final AtomicReferenceFieldUpdater<SynchronizedLazy, Object> valueUpdater = AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazy.class, Object.class, "b");

    public volatile Function0<? extends T> display;
    // Keeps the name "b": valueUpdater looks the field up by that name.
    public volatile Object b;

    public SynchronizedLazy() {
        throw null;
    }

    @Override // kotlin.Lazy
    public final T getValue() {
        // Fast path: any value other than the sentinel is returned without running the supplier.
        Object obj = this.b;
        UninitializedValue uninitializedValue = UninitializedValue.instance;
        if (obj != uninitializedValue) {
            return (T) obj;
        }
        Function0<? extends T> supplier = this.display;
        if (supplier != null) {
            T invoke = supplier.invoke();
            AtomicReferenceFieldUpdater<SynchronizedLazy, Object> atomicReferenceFieldUpdater = valueUpdater;
            do {
                // Only the thread whose compare-and-set wins publishes its result and clears the
                // supplier; the others loop until b leaves the sentinel, then return the winner's
                // value below.
                if (atomicReferenceFieldUpdater.compareAndSet(this, uninitializedValue, invoke)) {
                    this.display = null;
                    return invoke;
                }
            } while (atomicReferenceFieldUpdater.get(this) == uninitializedValue);
        }
        return (T) this.b;
    }

    @Override // kotlin.Lazy
    public final boolean isInitialized() {
        return this.b != UninitializedValue.instance;
    }

    @Override
    public final String toString() {
        // Calls getValue only once a value is stored, so printing never runs the supplier.
        return this.b != UninitializedValue.instance ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    public SynchronizedLazy(int i) {
    }
}
