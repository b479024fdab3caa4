/*
 * Lets a traceable object be made ready: Veldatia objects go directly to their own prepare, and
 * others run prepare inside the tracer's make-ready task.
 */
package veldatia;


import java.util.function.Consumer;

public interface Preparable extends Traceable
{
    void prepare(Runnable onSuccess, Consumer<Throwable> onError);

    default void makeReady(Runnable onThen, Consumer<Throwable> onError)
    {
        if (this instanceof Veldatia) {  ((Veldatia) this).prepare(onThen, onError); return; }
        final Tracer.Operation proxyCallback = this::prepare;
        tracer().makeReady(proxyCallback, onThen, onError);
    }
}
