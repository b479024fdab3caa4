package veldatia;

import java.util.Set;
import java.util.WeakHashMap;

public final class ListenerRegistry
{
    /**
     * Weak keys: a veldatia's listener set is dropped once the veldatia becomes unreachable.
     */
    public static final WeakHashMap<Veldatia, Set<Veldatia.StateListener>> listeners = new WeakHashMap<>();
}
