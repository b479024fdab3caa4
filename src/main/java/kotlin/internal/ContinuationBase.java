package kotlin.internal;

import blocks.Completion;

public abstract class ContinuationBase<T, R> {
    /**
     * Subclasses receive the unit value and the completion callback.
     */
    public abstract void start(Unit unit, Completion completion);
}
