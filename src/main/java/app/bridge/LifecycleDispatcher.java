/*
 * Consumer applied to each ActivityListener in turn, where the mode fixed at construction decides
 * which call is made.
 */
package app.bridge;

import android.app.Activity;

import java.util.function.Consumer;

import lifecycle.ActivityListener;

/**
 * ActivityListener に通知を配る。mode 0 のときのみ onEnteringBackground を呼ぶ。
 */
public final class LifecycleDispatcher implements Consumer<ActivityListener>
{
    public final int mode;

    public LifecycleDispatcher()
    {
        mode = 0;
    }

    /**
     * The activity is not kept; only the mode affects accept.
     */
    public LifecycleDispatcher(Activity activity, int mode)
    {
        this.mode = mode;
    }

    @Override
    public void accept(ActivityListener xl)
    {
        switch (mode) {
            case 0:
                xl.onEnteringBackground();
                return;
            case 1:
                // Modes other than 0 only dereference the listener, so a null listener still
                // throws NullPointerException.
                xl.getClass();
                return;
            case 2:
                xl.getClass();
                return;
            default:
                xl.getClass();
                return;
        }
    }
}
