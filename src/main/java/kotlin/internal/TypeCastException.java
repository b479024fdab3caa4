/*
 * ClassCastException subtype that is always constructed with a message.
 */
package kotlin.internal;

public final class TypeCastException extends ClassCastException {
    public TypeCastException(String str) {
        super(str);
    }
}
