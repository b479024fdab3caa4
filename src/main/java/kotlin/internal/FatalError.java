/*
 * An Error subtype that carries a message and nothing more.
 */
package kotlin.internal;

public final class FatalError extends Error {
    public FatalError(String str) {
        super(str);
    }
}
