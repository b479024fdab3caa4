package app.state;

import kotlinx.coroutines.internal.Symbol;

public final class StateHolder {
    /**
     * Three marker objects, compared by identity; they differ only in their names.
     */
    public static final Symbol stateCancelled;
    public static final Symbol stateCompleted;
    public static final Symbol stateRegistered;

    static {
        stateRegistered = new Symbol("STATE_REG");
        stateCompleted = new Symbol("STATE_COMPLETED");
        stateCancelled = new Symbol("STATE_CANCELLED");
    }
}
