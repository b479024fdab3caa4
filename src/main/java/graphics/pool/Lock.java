/*
 * Contract for a lock with paired lock and unlock calls.
 */
package graphics.pool;

public interface Lock {
    void lock();

    void unlock();
}
