/*
 * Forwards a failure either through the SDK's restart-error notifier or directly to a wrapped
 * consumer, with the kind fixed by which constructor was used.
 */
package jp.co.melnoria.dzsdk.wrapper;

import java.util.function.Consumer;

/**
 * Passes an error to {@link SingleUserAuthDZSDK#notifyRestartError} or
 * straight to the destination consumer, chosen by {@code kind}.
 */
public final class ForwardingConsumer implements Consumer {
	public final int kind;
	public final Consumer consumer;

	/**
	 * The method name is not stored; this form selects direct forwarding, which drops the error
	 * when consumer is null.
	 */
	public ForwardingConsumer(final String method, final Consumer consumer) {
		this.kind = 1;
		this.consumer = consumer;
	}

	public ForwardingConsumer(final Consumer consumer) {
		this.kind = 0;
		this.consumer = consumer;
	}

	@Override
	public final void accept(final Object o) {
		switch (this.kind) {
			case 0: {
				SingleUserAuthDZSDK.invokeNotifyRestartError(this.consumer, (Throwable)o);
				return;
			}
			default: {
				final Throwable t = (Throwable) o;
				if (this.consumer != null) {
					this.consumer.accept(t);
				}
			}
		}
	}
}
