/*
 * Remapping function for Map.compute that adds one OneShotListener to a veldatia's listener set
 * and returns that set.
 */
package veldatia;

import lombok.RequiredArgsConstructor;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

@RequiredArgsConstructor
public final class AddListenerFunction implements BiFunction<Veldatia, Set<Veldatia.StateListener>, Set<Veldatia.StateListener>>
{
    public final OneShotListener listener;

    @Override
    public Set<Veldatia.StateListener> apply(Veldatia key, Set<Veldatia.StateListener> existingSet)
    {
        // A missing set is created backed by ConcurrentHashMap; an existing set is reused and
        // added to in place.
        Set<Veldatia.StateListener> newSet = existingSet != null
                ? existingSet
                : Collections.newSetFromMap(new ConcurrentHashMap<>());
        newSet.add(listener);
        return newSet;
    }
}
