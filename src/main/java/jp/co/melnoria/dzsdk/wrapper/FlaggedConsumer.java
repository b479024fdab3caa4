/*
 * Takes a single value and, by kind, logs it as a prepare error or calls one of three resume hooks
 * on an activity listener. Any other kind reports authentication as paused or stopped on a result
 * callback.
 */
package jp.co.melnoria.dzsdk.wrapper;

import android.app.Activity;
import android.os.Bundle;

import java.util.function.Consumer;

import jp.co.melnoria.dzsdk.api.DZAuthenticationResultCallback;

import lifecycle.ActivityListener;

/**
 * Consumer that logs a prepare error, notifies an activity listener or
 * reports a paused or stopped authentication, chosen by {@code kind}.
 */
public final class FlaggedConsumer implements Consumer {
	public final int kind;

	public FlaggedConsumer(final int kind) {
		this.kind = kind;
	}

	/**
	 * The activity is not kept, and this form always selects the onResumeSetupReact branch.
	 */
	public FlaggedConsumer(final Activity activity) {
		this.kind = 2;
	}

	public FlaggedConsumer(final Activity activity, final Bundle bundle, final int kind) {
		this.kind = kind;
	}

	@Override
	public final void accept(final Object o) {
		switch (kind) {
			case 0: {
				SingleUserAuthDZSDK.invokeLogPrepareError((Throwable) o);
				return;
			}
			case 1: {
				((ActivityListener)o).onResumeWithBundle(null);
				return;
			}
			case 2: {
				((ActivityListener)o).onResumeSetupReact();
				return;
			}
			case 3: {
				((ActivityListener)o).onResumeRegisterListener();
				return;
			}
		}

		((DZAuthenticationResultCallback)o).authenticationPausedOrStopped();
	}
}
