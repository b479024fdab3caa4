package app.camera;

import jp.co.melnoria.dzsdk.wrapper.SingleUserAuthDZSDK;

/**
 * Kind 0 runs the delegate if non-null; any other kind hands it to runRestart (through its
 * accessor invokeRunRestart).
 */
public final class RunnableWrapper implements Runnable {
    public final int kind;
    public final Runnable delegate;

    public RunnableWrapper(Runnable runnable, int i) {
        this.kind = i;
        this.delegate = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Runnable runnable = this.delegate;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            default:
                SingleUserAuthDZSDK.invokeRunRestart(this.delegate);
                return;
        }
    }
}
