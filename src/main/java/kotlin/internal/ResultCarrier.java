/*
 * Marker interface, typed by a result, that declares no members.
 */
package kotlin.internal;

public interface ResultCarrier<R> {
}
