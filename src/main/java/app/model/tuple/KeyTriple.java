/*
 * Immutable key of two CellKeys and a CellValue, compared field by field with null-safe equality.
 */
package app.model.tuple;

import java.util.Objects;

import app.model.cell.CellKey;
import app.model.cell.CellValue;

public final class KeyTriple {
    public KeyTriple(CellKey k1, CellKey k2, CellValue k3) {
        first = k1;
        second = k2;
        third = k3;
    }

    public final CellKey first;

    public final CellKey second;

    public final CellValue third;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof final KeyTriple other))
            return false;
        return Objects.equals(first, other.first)
            && Objects.equals(second, other.second)
            && Objects.equals(third, other.third);
    }

    @Override
    public int hashCode() {
        // XOR ignores order, so swapping first and second gives the same hash while equals still
        // tells them apart; a null field adds 0.
        return hashCode(first) ^ hashCode(second) ^ hashCode(third);
    }

    private static int hashCode(Object val) {
        return (val == null) ? 0 : val.hashCode();
    }

    @Override
    public String toString() {
        // Prints third's value field rather than the CellValue itself, and the word null when
        // third is absent.
        return "[ " + first + " , " + second + " : "
            + ((third == null) ? "null" : third.value) + " ]";
    }
}
