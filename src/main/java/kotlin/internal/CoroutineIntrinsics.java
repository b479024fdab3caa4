/*
 * Exposes the coroutine suspension marker as a shared static constant.
 */
package kotlin.internal;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CoroutineIntrinsics {
    public static final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
}
