/*
 * Factory contract for a cache and a source, each built from a zero-argument function, and for an
 * event store built from a request and settings.
 */
package graphics.pool;

import config.Settings;

public interface ComponentFactory {
    DataSource.Cache createCache(functions.Function0 function0);

    DataSource.AbstractSource createSource(functions.Function0 function0);

    EventStore createHandler(contract.Request request, Settings settings);
}
