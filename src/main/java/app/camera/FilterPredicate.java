/*
 * Predicate with two modes: mode 0 keeps Veldatia objects whose state is not 2, and any other mode
 * keeps map entries whose value is not null.
 */
package app.camera;

import java.util.Map;
import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
    public final int mode;

    public FilterPredicate(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean test(Object value) {
        switch (this.mode) {
            case 0:
                return ((veldatia.Veldatia) value).getState() != 2;
            default:
                return ((Map.Entry) value).getValue() != null;
        }
    }
}
