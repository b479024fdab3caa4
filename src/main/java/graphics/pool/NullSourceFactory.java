/*
 * Source whose createResult ignores its flag and always returns the empty list with false; the
 * constructor passes its arguments to the parent unchanged.
 */
package graphics.pool;

import collections.EmptyList;

public final class NullSourceFactory extends DataSource.AbstractSource<Object> {
    @Override
    public final DataSource.Result<Object> createResult(boolean z) {
        return new DataSource.Result<>(EmptyList.INSTANCE, false);
    }

    public NullSourceFactory(DataSource dataSource, functions.Function0 function0) {
        super(dataSource, function0);
    }
}
