/*
 * Pairs an executor with the Future of its last submitted job, which CachedFutureSubmitter reads
 * and replaces.
 */
package app.camera;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class ExecutorHolder {
    public Future<?> lastFuture = null;
    public final ExecutorService executor;

    public ExecutorHolder(ExecutorService executor) {
        this.executor = executor;
    }
}
