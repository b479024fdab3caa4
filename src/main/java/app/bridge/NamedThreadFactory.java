/*
 * Thread factory whose name suffix comes from a caller-supplied counter, so several factories that
 * share one AtomicInteger still produce distinct names.
 */
package app.bridge;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * DZRuntime-Executor-N という名前で、指定の ThreadGroup にスレッドを作る ThreadFactory。
 * 各スレッドには LoggingExceptionHandler を設定する。
 */
public final class NamedThreadFactory implements ThreadFactory
{
    public final ThreadGroup group;
    public final AtomicInteger counter;

    public NamedThreadFactory(ThreadGroup group, AtomicInteger counter)
    {
        this.group = group;
        this.counter = counter;
    }

    @Override
    public Thread newThread(Runnable runnable)
    {
        // getAndIncrement returns the value before the increment: a counter starting at 0 names
        // threads -0, -1, -2 in creation order.
        String threadName = "DZRuntime-Executor-" + counter.getAndIncrement();
        Thread thread = new Thread(group, runnable, threadName);
        thread.setUncaughtExceptionHandler(new LoggingExceptionHandler());
        return thread;
    }
}
