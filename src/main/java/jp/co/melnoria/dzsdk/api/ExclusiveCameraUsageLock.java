/*
 * One-method interface whose holders call release to give up the lock.
 */
package jp.co.melnoria.dzsdk.api;

public interface ExclusiveCameraUsageLock {
    void release();
}
