/*
 * Submits a frame job only when the holder's last Future is absent, done or cancelled. Otherwise
 * the still-running Future is returned and the new job is not submitted.
 */
package app.camera;

import app.bridge.FrameDetectionCallback;

import java.util.concurrent.Future;

public final class CachedFutureSubmitter implements FutureSubmitter {
    public final FrameDetectionCallback request;
    public final ExecutorHolder submitter;

    public CachedFutureSubmitter(ExecutorHolder executorHolder, FrameDetectionCallback request) {
        this.submitter = executorHolder;
        this.request = request;
    }

    @Override // app.camera.FutureSubmitter
    public final Future submit(PixelBufferConsumer job) {
        ExecutorHolder executorHolder = this.submitter;
        Future<?> future = executorHolder.lastFuture;
        if (future != null && !future.isDone() && !executorHolder.lastFuture.isCancelled()) {
            return executorHolder.lastFuture;
        }
        // TaskRunnable kind 1 calls the job's accept with the stored request. Its Future becomes
        // the one that later calls check against.
        Future submit = executorHolder.executor.submit(new TaskRunnable(job, this.request, 1));
        executorHolder.lastFuture = submit;
        return submit;
    }
}
