/*
 * Unchecked exception for messages lacking required fields, with a default message or a custom
 * one.
 */
package kotlin.internal;

public final class MissingFieldsException extends RuntimeException {
    public MissingFieldsException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }

    /**
     * Leaves the message null; the int argument is ignored.
     */
    public MissingFieldsException(int i) {
    }

    public MissingFieldsException(String str) {
        super(str);
    }

    public MissingFieldsException(String str, Throwable th2) {
        super(str, th2);
    }
}
