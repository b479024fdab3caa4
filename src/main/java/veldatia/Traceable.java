/*
 * Gives any object a tracer, by default from TracerRegistry, named by its simple class name.
 */
package veldatia;

import android.annotation.SuppressLint;

@SuppressLint("DefaultLocale")
public interface Traceable
{
    public default Tracer tracer() {
        return TracerRegistry.tracerOf(this);
    }

    public default String tracerName() {
        return this.getClass().getSimpleName();
    }
}
