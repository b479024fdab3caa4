package kotlin.internal;

import blocks.Completion;
import blocks.SuspendBlock;

import continuations.EmptyExecutionContext;
import continuations.ExecutionContext;
import continuations.Resumable;

import intrinsics.SuspensionState;

/**
 * Stores the last value passed to resumeWith in display.
 */
public final class ResultContinuation<T, R> extends ContinuationBase<T, R> implements Resumable<R> {
    public SuspendBlock block;
    public Object display;
    public Unit unit;
    public Resumable<Object> continuation;

    @Override
    public final ExecutionContext getContext() {
        return EmptyExecutionContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
        // Drops the continuation before storing the result, so the completion is not held after
        // resuming.
        this.continuation = null;
        this.display = obj;
    }

    @Override // kotlin.internal.ContinuationBase
    public final void start(Unit unit, Completion completion) {
        // Only records completion and unit; block is not run here.
        this.continuation = completion;
        this.unit = unit;
        SuspensionState suspensionState = SuspensionState.COROUTINE_SUSPENDED;
    }
}
