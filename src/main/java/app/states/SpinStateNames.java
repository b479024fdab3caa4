/*
 * Maps a spin state code to a readable name for logs; codes outside 0 to 6 become "(unknown:n)",
 * e.g. describe(9) gives "(unknown:9)(9)".
 */
package app.states;

/**
 * Names of the Veldatia spin states (Veldatia.State).
 */
public final class SpinStateNames
{
    private static final String[] NAMES = {"(unspecified)", "Init", "Ready", "Spinning", "Destroyed", "Defunct", "TransitioningState"};

    public static String nameOf(int state)
    {
        return state >= 0 && state < NAMES.length ? NAMES[state] : "(unknown:" + state + ")";
    }

    public static String describe(int state)
    {
        return nameOf(state) + "(" + state + ")";
    }
}
