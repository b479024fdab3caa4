/*
 * Pairs a received value with a target captured at construction and handles it by kind. The
 * handlers report an initialize error, log a failed frame-analysis assertion, complete a blocking
 * sync result, schedule a consumer, log an engine pause error, append a detected face to a JS
 * array, ask the JS side whether a user is registered, reject a promise, or pass a loaded model to
 * an AR activity. The casts follow the kind, so a mismatched pair fails with a ClassCastException.
 */
package jp.co.melnoria.dzsdk.wrapper;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.ar.sceneform.rendering.C_2;

import java.util.function.Consumer;
import java.util.logging.Logger;

import jp.co.melnoria.priv.dzsdk.jsbridge.DZRuntimeControlModule;
import jp.co.melnoria.priv.dzsdk.jsbridge.uicomp.UiComponent;

import app.bridge.AndroidRuntimeImpl;
import app.bridge.AppReactApplication;
import app.bridge.ChainedResultConsumer;
import app.bridge.DZAuthEngineImpl;
import app.bridge.EngineLifecycleListener;

import tasks.SubmitTask;
import callbacks.IndexedTask;
import veldatia.TagLogger;
import veldatia.Tracer;

import studio.gallatec.kudanar.activitys.ARCoreViewActivity;

/**
 * Consumer whose handling of the received value and the captured target is
 * chosen by {@code kind}.
 */
public final class TargetedConsumer implements Consumer {
	public final Object target;
	public final int kind;

	public TargetedConsumer(final Object target, final int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void accept(final Object o) {
		switch (this.kind) {
			case(0): {
				SingleUserAuthDZSDK.acceptInitializeError((Consumer)this.target, (Throwable)o);
				return;
			}
			case(1): {
				final Throwable t = (Throwable) o;
				// The logger read here is not used; the message goes through the component's own
				// logMessage.
				final Logger logger = UiComponent.logger;
				final UiComponent uiComponent = (UiComponent)this.target;
				uiComponent.logMessage("frameAnalysisUsage.assertUsage failed: " + t);
				return;
			}
			case(2): {
				final AndroidRuntimeImpl.SyncResult syncResult = (AndroidRuntimeImpl.SyncResult) this.target;
				// done and value are written before the latch is counted down, so a thread
				// released from await sees both; reversing the order could wake it before value is
				// set.
				syncResult.done = true;
				syncResult.value = o;
				syncResult.latch.countDown();
				return;
			}
			case(3): {
				final Consumer consumer = (Consumer)o;
				final AndroidRuntimeImpl.Initializer initializer = (AndroidRuntimeImpl.Initializer)this.target;
				// The consumer is not run here but wrapped in a SubmitTask and queued on the
				// runtime scheduler.
				initializer.runtime.scheduler.submit(new SubmitTask(consumer, 8));
				return;
			}
			case(4): {
				final EngineLifecycleListener listener = (EngineLifecycleListener)this.target;
				final Tracer tracer = listener.engine.tracer();
				final String message = "pauseEngineEnteringBackground error: " + ((Throwable)o).getLocalizedMessage();
				final Object[] array = new Object[0];
				((TagLogger)tracer).logTagged(message, array);
				return;
			}
			case(5): {
				final DZAuthEngineImpl.PreflightChecklistImpl.PhotoWithFaceDetected photoWithFaceDetected = (DZAuthEngineImpl.PreflightChecklistImpl.PhotoWithFaceDetected) o;
				final WritableNativeMap writableNativeMap = new WritableNativeMap();
				// Each detected photo becomes one map holding its feature vector as a JS array and
				// its image data URL, pushed onto the captured native array.
				writableNativeMap.putArray("featureVector", Arguments.fromArray(photoWithFaceDetected.featureVector));
				writableNativeMap.putString("imageDataUrl", photoWithFaceDetected.imageDataUrl);
				((WritableNativeArray)this.target).pushMap(writableNativeMap);
				return;
			}
			case(6): {
				final Dynamic dynamic = (Dynamic)o;
				final DZAuthEngineImpl.PreflightChecklistImpl preflightChecklistImpl = (DZAuthEngineImpl.PreflightChecklistImpl)this.target;
				// The reply handler is built from an IndexedTask on the checklist and an
				// OnboardingConsumer of kind 1, which discards any error.
				final IndexedTask indexedTask = new IndexedTask(preflightChecklistImpl, 3);
				final OnboardingConsumer onboardingConsumer = new OnboardingConsumer(1);
				final AndroidRuntimeImpl.CallbackRegistry registry = preflightChecklistImpl.sdkHandle;
				final ChainedResultConsumer resultConsumer = new ChainedResultConsumer(0, onboardingConsumer, indexedTask);
				final AppReactApplication application = registry.runtime.application;
				// When the application is not yet available nothing is registered or sent.
				if (application == null) {
					return;
				}
				// register the result consumer under a fresh id, then ask the JS side
				final int callbackId = registry.nextId.getAndIncrement();
				// Storing the consumer before the request is sent means the id is already in
				// pending when the JS side is asked.
				registry.pending.put(callbackId, resultConsumer);
				DZRuntimeControlModule.invokeNativeInterfaceMethod(application.getReactNativeHost()
						.getReactInstanceManager().getCurrentReactContext(), "isUserRegistered", callbackId);
				return;
			}
			case(7): {
				((Promise)this.target).reject((Throwable)o);
				return;
			}

		}

		// Any kind other than 0 to 7 lands here.
		ARCoreViewActivity.onPlainVideoModelLoaded((ARCoreViewActivity)this.target, (C_2)o);
	}
}
