/*
 * Delivers a new state to each listener registered for a veldatia. It then runs done, or hands
 * onError one CompositeError that holds every exception the listeners threw.
 */
package veldatia;

import app.errors.CompositeError;
import lombok.RequiredArgsConstructor;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

@RequiredArgsConstructor
public final class NotifyListenersRunnable implements Runnable
{
    public final Veldatia.VeldatiaBase veldatia;
    public final int newState;
    public final Runnable done;
    public final Consumer<Throwable> onError;

    @Override
    public void run()
    {
        final var tr_registry = ListenerRegistry.listeners;
        final var this_listeners = tr_registry.get(veldatia);
        final var new_state = this.newState;

        var errors = (List<Throwable>) null;
        if (this_listeners != null)
        {
            // A snapshot, so listeners that remove themselves during onState, as OneShotListener
            // does, don't change which listeners this pass calls.
            final var state_notices = this_listeners.stream().collect(Collectors.toList());
            for (final var listener2 : state_notices)
            {
                try
                {
                    listener2.onState(new_state);
                }
                catch (Throwable t)
                {
                    // A listener is still called after an earlier one throws; e.g. if the second
                    // of three throws, the third still runs and done is skipped.
                    if (errors == null) { errors = new ArrayList<>(); }
                    errors.add(t);
                }
            }
        }

        if (errors == null)
        {
            this.done.run();
        }
        else
        {
            onError.accept(new CompositeError(errors));
        }
    }
}
