/*
 * Keyed factory that runs the factory held by a DataSource.Loader and returns its result.
 */
package graphics.pool;

public final class InvokeFunction implements functions.KeyedFactory {
    @Override // functions.KeyedFactory
    public final Object invoke(Object obj) {
        return ((DataSource.Loader) obj).factory.invoke();
    }
}
