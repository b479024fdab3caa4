/*
 * Unchecked exception type that carries no message and no cause.
 */
package kotlin.internal;

public final class InternalRuntimeException extends RuntimeException {
    public InternalRuntimeException() {
    }
}
