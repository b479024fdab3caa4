package jp.co.melnoria.dzsdk.wrapper;

/**
 * Runnable that delegates to {@link SingleUserAuthDZSDK#stopNoOp()}.
 */
public final class SingleUserAuthRunnable implements Runnable {
	@Override
	public void run() {
		// Takes no arguments and keeps no state, so one instance can be reused wherever a Runnable
		// that calls stopNoOp is needed.
		SingleUserAuthDZSDK.invokeStopNoOp();
	}
}
