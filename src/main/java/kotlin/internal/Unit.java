/*
 * Single shared no-value object whose toString prints kotlin.Unit.
 */
package kotlin.internal;

public final class Unit {
    public static final Unit instance = new Unit();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
