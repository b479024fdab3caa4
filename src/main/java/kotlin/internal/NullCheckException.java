/*
 * NullPointerException subtype, built with or without a detail message.
 */
package kotlin.internal;

public final class NullCheckException extends NullPointerException {
    public NullCheckException() {
    }

    public NullCheckException(String str) {
        super(str);
    }
}
