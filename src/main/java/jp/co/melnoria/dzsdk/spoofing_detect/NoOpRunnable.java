/*
 * Runnable that calls SpoofingPrevention.runNoOp, whose body is empty.
 */
package jp.co.melnoria.dzsdk.spoofing_detect;

public final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {
        SpoofingPrevention.runNoOp();
    }
}
