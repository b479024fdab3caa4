/*
 * Declares the entry point to the runtime. installRuntime and getInstance hand back the
 * implementation from AndroidRuntimeImpl. The many initialize and onInitialized overloads all
 * reduce to the two abstract forms by passing null for any callback or timeout the caller leaves
 * out.
 */
package jp.co.melnoria.dzsdk.api;

import android.app.Application;

import app.bridge.AndroidRuntimeImpl;

import java.util.function.Consumer;

public interface DZAndroidRuntime {
  static DZAndroidRuntime installRuntime(Application application) {
    return AndroidRuntimeImpl.install(application);
  }
  
  void initialize(Runnable afterInitialized, Consumer<Throwable> afterException);
  
  default void initialize() {
    initialize(null, null);
  }
  
  default void initialize(Runnable afterInitialized) {
    initialize(afterInitialized, null);
  }
  
  boolean isInitialized();
  
  void onInitialized(Long timeout, Runnable afterInitialized, Consumer<Throwable> afterException);
  
  default void onInitialized(Runnable afterInitialized, Consumer<Throwable> afterException) {
    onInitialized(null, afterInitialized, afterException);
  }
  
  default void onInitialized(Runnable afterInitialized) {
    onInitialized(null, afterInitialized, null);
  }
  
  /**
   * Differs from onInitialized(Runnable, Consumer) only in the lambda's arity, so r -> ... selects
   * this overload and () -> ... selects the Runnable one. It wraps the consumer in a Runnable
   * that, when run, passes this runtime to it.
   */
  default void onInitialized(Consumer<DZAndroidRuntime> afterInitialized, Consumer<Throwable> afterException) {
    onInitialized(null, () -> acceptInitialized(this, afterInitialized), afterException);
  }
  
  static void acceptInitialized(DZAndroidRuntime runtime, Consumer cont) {
    runtime.notifyInitialized(cont); 
  }
  
  /**
   * A null consumer is skipped, so callers may pass null for afterInitialized.
   */
  private void notifyInitialized(Consumer cont) {
    if (cont != null)
      cont.accept(this); 
  }
  
  default void onInitialized(Consumer<DZAndroidRuntime> afterInitialized) {
    onInitialized(afterInitialized, null);
  }
  
  DZGlobalPreflightChecklist getGlobalPreflightChecklist();
  
  DZAuthEngine getAuthEngineInstanceForSingleUser(DZAuthEngine.StaticParameters staticParameters);
  
  ExclusiveCameraUsageLock acquireExclusiveUsageLock(boolean blocking, Runnable onLocked, Consumer<Throwable> onFailure);
  
  static DZAndroidRuntime getInstance() {
    return AndroidRuntimeImpl.getInstance2();
  }
}
