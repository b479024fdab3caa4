/*
 * Filter chosen by kind. Kind 0 keeps map entries whose value is non-null, and any other kind
 * keeps spin usages whose asserted flag is set.
 */
package app.camera;

import java.util.Map;
import java.util.function.Predicate;

import veldatia.Veldatia;

public final class NonNullEntryPredicate implements Predicate {
    public final int kind;

    public NonNullEntryPredicate(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object value) {
        switch (this.kind) {
            case 0:
                return ((Map.Entry) value).getValue() != null;
            default:
                return ((Veldatia.VeldatiaBase.SpinUsage) value).asserted;
        }
    }
}
