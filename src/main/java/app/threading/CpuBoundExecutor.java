/*
 * Sizes and runs a thread pool for CPU-heavy work. The static block sets POOL_SIZE from the number
 * of CPU entries in sysfs, or from the runtime's processor count when that listing is unavailable.
 * Callers pass the core and maximum sizes to the constructor. Before each task starts, its worker
 * thread briefly takes the shared lock.
 */
package app.threading;

import java.io.File;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

public final class CpuBoundExecutor extends ThreadPoolExecutor {

    /**
     * Derived as cores * 2 + 1: four cores give 9, and a count of zero or less gives 1.
     */
    public static final int POOL_SIZE;
    public final ReentrantLock lock = new ReentrantLock();

    // Counts the CPU cores listed in sysfs, falling back to availableProcessors().
    static {
        int count;
        File[] listFiles;
        // The full name must match, so cpu0 through cpu3 count as four entries while names such as
        // cpufreq or cpuidle are skipped.
        Pattern cpuPattern = Pattern.compile("cpu[0-9]+");
        int cpuCount = 0;
        try {
            File file = new File("/sys/devices/system/cpu/");
            // listFiles returns null when the directory is missing or cannot be read, which leaves
            // cpuCount at 0.
            if ((listFiles = file.listFiles(new PatternFileFilter(cpuPattern))) != null) {
                cpuCount = listFiles.length;
            }
        } catch (SecurityException unused) {
        }
        // Zero means sysfs gave nothing usable, so the JVM's processor count is used instead.
        if (cpuCount <= 0) {
            count = Runtime.getRuntime().availableProcessors();
        } else {
            count = cpuCount;
        }
        POOL_SIZE = count > 0 ? (count * 2) + 1 : 1;
    }

    public CpuBoundExecutor(int corePoolSize, int maximumPoolSize) {
        // Idle threads above the core size are not kept alive, and at most 100 tasks can wait.
        // With the queue full and all threads busy, the default policy rejects new tasks with
        // RejectedExecutionException.
        super(corePoolSize, maximumPoolSize, 0, TimeUnit.MILLISECONDS, new ArrayBlockingQueue(100));
        ReentrantLock reentrantLock = lock;
        reentrantLock.newCondition();
    }

    @Override
    public final void beforeExecute(Thread thread, Runnable runnable) {
        super.beforeExecute(thread, runnable);
        ReentrantLock reentrantLock = lock;
        // Taking and releasing the lock makes each task wait to start while another thread holds
        // it.
        reentrantLock.lock();
        reentrantLock.unlock();
    }
}
