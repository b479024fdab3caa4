/*
 * Continuation that records what start gives it and stores any value it is resumed with in
 * display.
 */
package kotlin.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class ResultContinuation<T, R> extends ContinuationBase<T, R> implements Continuation<R> {
    public Function2 block;
    public Object display;
    public Unit unit;
    public Continuation<Object> continuation;

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
        // Drops the completion reference before storing the result, so a resumed instance no
        // longer holds it; its context is always the empty one.
        this.continuation = null;
        this.display = obj;
    }

    @Override // kotlin.internal.ContinuationBase
    public final void start(Unit unit, Continuation completion) {
        this.continuation = completion;
        this.unit = unit;
        CoroutineSingletons suspensionState = CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
