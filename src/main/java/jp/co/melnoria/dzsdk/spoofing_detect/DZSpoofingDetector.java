/*
 * Exposes one fixed key string through a single accessor, with no state.
 */
package jp.co.melnoria.dzsdk.spoofing_detect;

public class DZSpoofingDetector {
  public String getSpoofingDetectorKey() {
    return "U2FsdGVkX18deBcPiPj8tOx8wqKplwFzmbydEiVbm6YGY4lH4f1vQ+qWkbscvhcO";
  }
}
