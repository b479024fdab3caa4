/*
 * Lazy that reports itself initialized and always yields null; toString prints "null" to match.
 */
package kotlin.internal;

import java.io.Serializable;

import kotlin.Lazy;

public final class NullLazy<T> implements Lazy<T>, Serializable {
    @Override // kotlin.Lazy
    public final T getValue() {
        return null;
    }

    @Override // kotlin.Lazy
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final String toString() {
        return "null";
    }
}
