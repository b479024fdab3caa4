package kotlin.internal;

import intrinsics.SuspensionState;

public final class CoroutineIntrinsics {
    /**
     * Alias so callers compare against this single constant.
     */
    public static final SuspensionState suspended = SuspensionState.COROUTINE_SUSPENDED;
}
