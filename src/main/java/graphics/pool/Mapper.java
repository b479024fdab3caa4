/*
 * Marker type for a one-argument Kotlin function from P to R.
 */
package graphics.pool;

public interface Mapper<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
