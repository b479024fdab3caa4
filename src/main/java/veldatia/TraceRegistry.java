/*
 * Holds the weak per-object map of base tracers used by TracerRegistry, and joins tag lists for
 * log text.
 */
package veldatia;

import androidx.annotation.NonNull;

import java.util.WeakHashMap;

public final class TraceRegistry
{
    public static final WeakHashMap<Traceable, Tracer> tracers = new WeakHashMap<>();

    public static final Companion companion = new Companion();

    public static final class Companion {}

    public static String joinTags(@NonNull String[] tags)
    {
        // e.g. {"a", "b"} joins to "a.b"; an empty array gives "(notag)".
        if (tags.length > 0) {
            var sb = new StringBuilder();
            for (int i = 0; i < tags.length; i++) {
                if (i > 0) sb.append('.');
                sb.append(tags[i]);
            }
            return sb.toString();
        }
        return "(notag)";
    }
}
