/*
 * Success callback handed to transition actions: it commits the new state, then runs done, which
 * flushes the task and notifies listeners.
 */
package veldatia;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class SetStateRunnable implements Runnable
{
    public final Veldatia.VeldatiaBase veldatia;
    public final int newState;
    public final Runnable done;
    
    @Override
    public void run()
    {
        veldatia.state = newState;
        done.run();
    }
}
