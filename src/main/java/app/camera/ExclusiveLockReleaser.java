/*
 * Releases the camera manager's exclusive usage lock and hands it on to the next waiter.
 */
package app.camera;

import jp.co.melnoria.dzsdk.api.ExclusiveCameraUsageLock;

public final class ExclusiveLockReleaser implements ExclusiveCameraUsageLock {
    public final Object owner;

    public ExclusiveLockReleaser(Object owner) {
        this.owner = owner;
    }

    @Override // jp.co.melnoria.dzsdk.api.ExclusiveCameraUsageLock
    public void release() {
        // Under the queue's monitor, only the current holder may release. It clears the holder and
        // runs the next queued runnable while still holding the monitor. A repeated release, or a
        // release by another object, throws IllegalStateException.
        synchronized (((CameraSensoryManager) this.owner).lockQueue) {
            CameraSensoryManager cameraSensoryManager = (CameraSensoryManager) this.owner;
            if (cameraSensoryManager.lockHolder == this) {
                cameraSensoryManager.lockHolder = null;
                Runnable runnable = (Runnable) cameraSensoryManager.lockQueue.poll();
                if (runnable != null) {
                    runnable.run();
                }
            } else {
                throw new IllegalStateException("Failed to unlock exclusiveUsageLock, it has not acquired by this object.");
            }
        }
    }
}
