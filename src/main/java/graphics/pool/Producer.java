/*
 * Marker type for a zero-argument Kotlin function that yields T.
 */
package graphics.pool;

public interface Producer<T> extends kotlin.jvm.functions.Function0<T> {
}
