/*
 * Wraps a Runnable for posting: mode 0 runs it via SingleUserAuthDZSDK's started-runnable path,
 * and any other mode sends it back through onReady's readiness polling.
 */
package jp.co.melnoria.dzsdk.wrapper;

public final class RunnableDispatcher implements Runnable {
    public final int mode;
    public final Runnable runnable;

    public RunnableDispatcher(Runnable runnable, int mode) {
        this.mode = mode;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SingleUserAuthDZSDK.invokeRunStartedRunnable(this.runnable);
                break;
            default:
                SingleUserAuthDZSDK.invokeRunWhenReady(this.runnable);
                break;
        }
    }
}
