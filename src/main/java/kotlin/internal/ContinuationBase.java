/*
 * Abstract base whose start takes a Unit and the completion continuation.
 */
package kotlin.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class ContinuationBase<T, R> {
    public abstract void start(Unit unit, Continuation completion);
}
