/*
 * Lock whose lock and unlock calls do nothing, shared through one static INSTANCE.
 */
package graphics.pool;

public final class NoOpLock implements Lock {
    public static final NoOpLock INSTANCE = new NoOpLock();

    @Override // graphics.pool.Lock
    public final void lock() {
    }

    @Override // graphics.pool.Lock
    public final void unlock() {
    }
}
