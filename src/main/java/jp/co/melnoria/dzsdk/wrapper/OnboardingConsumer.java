package jp.co.melnoria.dzsdk.wrapper;

import android.app.Activity;

import java.util.function.Consumer;

import jp.co.melnoria.dzsdk.api.onboarding.flow.FullOnboardingFlowFlavor;

import lifecycle.ActivityListener;

/**
 * Consumer that configures an onboarding flow builder, ignores an error or
 * notifies an activity listener, chosen by {@code kind}.
 */
public final class OnboardingConsumer implements Consumer {
	public final int kind;

	public OnboardingConsumer(final int kind) {
		this.kind = kind;
	}

	/**
	 * The Activity argument is ignored; only the kind is stored.
	 */
	public OnboardingConsumer(final Activity activity, final int kind) {
		this.kind = kind;
	}

	@Override
public final void accept(final Object o) {
		switch (kind) {
			case 0: {
				SingleUserAuthDZSDK.invokeApplyDzpassExperimentalKind((FullOnboardingFlowFlavor.Builder) o);
				return;
			}
			case 1: {
				// Kind 1 deliberately discards the error.
				final Throwable t = (Throwable) o;
				return;
			}
			case 2: {
				((ActivityListener)o).onResumeRegisterReceiver();
				return;
			}
		}

		((ActivityListener)o).onResumeInitializeReferralState();
	}
}
