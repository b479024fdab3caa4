/*
 * Routes one received value to one of six handlers picked by the kind fixed at construction,
 * pairing it with the captured target. The handlers store a preflight checklist, run a runnable,
 * log an engine resume error, notify a diagnostic listener, or pass a loaded material to an AR
 * activity. Both the target and the value are cast to the types the chosen branch expects, so a
 * kind paired with the wrong objects fails with a ClassCastException.
 */
package jp.co.melnoria.dzsdk.wrapper;

import com.facebook.react.bridge.Dynamic;
import com.google.ar.sceneform.rendering.y_2;

import java.util.function.Consumer;

import jp.co.melnoria.dzsdk.api.DZEnginePreflightChecklist;
import jp.co.melnoria.priv.dzsdk.jsbridge.DZIncomeEventModule;

import app.bridge.EngineLifecycleListener;
import veldatia.SetStateRunnable;
import veldatia.TagLogger;
import veldatia.Tracer;

import studio.gallatec.kudanar.activitys.ARCoreViewActivity;

/**
 * Consumer whose handling of the received value and the captured target is
 * chosen by {@code kind}.
 */
public final class DispatchingConsumer implements Consumer {
	public final Object target;
	public final int kind;

	public DispatchingConsumer(final Object target, final int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void accept(final Object o) {
		switch (this.kind) {
			case(0): {
				SingleUserAuthDZSDK.storePreflightChecklist((SingleUserAuthDZSDK)this.target, (DZEnginePreflightChecklist)o);
				return;
			}
			case(1): {
				final Dynamic dynamic = (Dynamic)o;
				final Runnable runnable = (Runnable)this.target;
				// The Dynamic value is not used; only the runnable runs, and a null target is
				// skipped rather than failing.
				if(runnable != null) {
					runnable.run();
				}
				return;
			}
			case(2): {
				final Dynamic dynamic2 = (Dynamic)o;
				((SetStateRunnable)this.target).run();
				return;
			}
			case(3): {
				final EngineLifecycleListener listener = (EngineLifecycleListener)this.target;
				final Tracer tracer = listener.engine.tracer();
				final String message = "startEngineResumingFromBackground error: " + ((Throwable)o).getLocalizedMessage();
				final Object[] array = new Object[0];
				((TagLogger)tracer).logTagged(message, array);
				return;
			}
			case(4): {
				DZIncomeEventModule.notifyDiagnosticListener((String)this.target, (DZIncomeEventModule.DiagnosticInfoListener)o);
				return;
			}
		}

		// Any kind other than 0 to 4 lands here.
		ARCoreViewActivity.onPlainVideoMaterialLoaded((ARCoreViewActivity)this.target, (y_2)o);
	}
}
