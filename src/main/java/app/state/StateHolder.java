package app.state;

import J0.F_2;

public final class StateHolder {
    /**
     * Three marker objects, compared by identity, since every one is built with the same number 4
     * and differs only in its name.
     */
    public static final F_2 stateCancelled;
    public static final F_2 stateCompleted;
    public static final F_2 stateRegistered;

    static {
        stateRegistered = new F_2("STATE_REG", 4);
        stateCompleted = new F_2("STATE_COMPLETED", 4);
        stateCancelled = new F_2("STATE_CANCELLED", 4);
    }
}
