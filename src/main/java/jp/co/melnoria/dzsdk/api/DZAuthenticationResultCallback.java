/*
 * Receives authentication outcomes. Only authenticationResultDelivered must be implemented; the
 * start, pause and error hooks have defaults.
 */
package jp.co.melnoria.dzsdk.api;

import java.util.Objects;

public interface DZAuthenticationResultCallback {
  void authenticationResultDelivered(boolean authenticated, DetailedResult result);
  
  default void authenticationStartedOrResumed() {}
  
  default void authenticationPausedOrStopped() {}
  
  /**
   * The string from Objects.toString is discarded, so this default has no visible effect.
   */
  default void engineErrorDelivered(EngineErrorDescription errDescription) {
    Objects.toString(errDescription);
  }
  
  public static interface EngineErrorDescription {
    String explanation();
  }
  
  public static interface DetailedResult {
    boolean isUserAuthenticated();
    
    String resultRationaleSummary_ja();
    
    long judgementTimestamp();
  }
}
