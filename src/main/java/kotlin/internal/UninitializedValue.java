/*
 * Single shared sentinel; compare by identity to spot values not yet computed.
 */
package kotlin.internal;

public final class UninitializedValue {
    public static final UninitializedValue instance = new UninitializedValue();
}
