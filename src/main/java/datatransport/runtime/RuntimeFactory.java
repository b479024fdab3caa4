/*
 * Dependency supplier that builds a WebPageFactory on each get call. It combines fresh helper
 * objects, a store config from a static holder, a database helper and the injected string
 * provider.
 */
package datatransport.runtime;

import javax.inject.Provider;

public final class RuntimeFactory implements di.DependencySupplier {
    public final DatabaseFactory databaseFactory;
    public final Provider<String> stringProvider;

    public RuntimeFactory(DatabaseFactory databaseFactory, Provider provider) {
        this.databaseFactory = databaseFactory;
        this.stringProvider = provider;
    }

    @Override // di.DependencySupplier
    public final Object get() {
        return new WebPageFactory(
                new support.Strings(),
                new common.ListUtils(),
                (StoreConfig) StoreConfigFactory.SchedulerHolder.instance.get(),
                (DatabaseHelper) this.databaseFactory.get(),
                this.stringProvider);
    }
}
