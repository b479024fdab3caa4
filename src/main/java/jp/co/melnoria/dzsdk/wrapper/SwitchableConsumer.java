/*
 * Kinds 0 and 1 hand a failure and the wrapped consumer to the SDK's start or restart error
 * reporter. Any other kind expects a weak reference to an engine usage and passes that usage's
 * callback on.
 */
package jp.co.melnoria.dzsdk.wrapper;

import java.lang.ref.WeakReference;
import java.util.function.Consumer;

import app.bridge.DZAuthEngineImpl;

/**
 * Reports start or restart errors, or hands a still active engine usage's
 * callback to the consumer, chosen by {@code kind}.
 */
public final class SwitchableConsumer implements Consumer {
	public final int kind;
	public final Consumer consumer;

	public SwitchableConsumer(final Consumer consumer, final int kind) {
		this.kind = kind;
		this.consumer = consumer;
	}

	@Override
	public final void accept(final Object object) {
		switch (this.kind) {
			case 0: {
				SingleUserAuthDZSDK.invokeReportStartError(this.consumer, (Throwable)object);
				return;
			}
			case 1: {
				SingleUserAuthDZSDK.invokeReportRestartError(this.consumer, (Throwable)object);
				return;
			}
			default: {
				final DZAuthEngineImpl.EngineUsageImpl engineUsageImpl = (DZAuthEngineImpl.EngineUsageImpl) ((WeakReference)object).get();
				// Nothing is passed when the usage has already been collected or its asserted flag
				// is not set.
				if (engineUsageImpl == null || !engineUsageImpl.veldatiaUsage.asserted) {
					return;
				}
				this.consumer.accept(engineUsageImpl.callback);
			}
		}
	}
}
