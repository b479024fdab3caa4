/*
 * Defers a start or restart of an engine usage: kind 0 calls the init-and-start step and any other
 * kind calls the restart step. Both receive the SDK instance, runnable and consumer captured at
 * construction.
 */
package jp.co.melnoria.dzsdk.wrapper;

import java.util.function.Consumer;

/**
 * Runs one of two {@link SingleUserAuthDZSDK} engine-usage steps, chosen by {@code kind}.
 */
public final class SwitchableRunnable implements Runnable {
	public final int kind;
	public final SingleUserAuthDZSDK dzsdk;
	public final Runnable runnable;
	public final Consumer consumer;

	public SwitchableRunnable(final SingleUserAuthDZSDK dzsdk, final Runnable runnable, final Consumer consumer, final int kind) {
		this.kind = kind;
		this.dzsdk = dzsdk;
		this.runnable = runnable;
		this.consumer = consumer;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0: {
				SingleUserAuthDZSDK.invokeInitEngineUsageAndStart(this.dzsdk, this.runnable, this.consumer);
				return;
			}
			default: {
				SingleUserAuthDZSDK.invokeRestartEngineUsage(this.dzsdk, this.runnable, this.consumer);
			}
		}
	}
}
