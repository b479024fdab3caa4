/*
 * Relays module analytics events to Firebase: each event with a name is logged with a Bundle
 * holding whichever of five known string parameters are present, under the same keys.
 */
package app.shop.ui;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

import jp.quatedor.emtgecmodule.utility.ECModuleAnalyticsManager;

public final class ProductEventLogger
  implements ECModuleAnalyticsManager.LogEventListener {
  public FirebaseAnalytics analytics;

  @Override
  public void noticeEvent(String event, HashMap<String, Object> params) {
    if (event == null) return;

    String productCode = null;
    String productName = null;
    String productId = null;
    String linkUrl = null;
    String imageUrl = null;
    if (params != null) {
      // A value under these keys that is not a String throws ClassCastException; absent keys stay
      // null and are left out of the bundle.
      productId = (String) params.get("product_id");
      productCode = (String) params.get("product_code");
      productName = (String) params.get("product_name");
      linkUrl = (String) params.get("URL");
      imageUrl = (String) params.get("link");
    }
    // With null params an empty bundle is still logged.
    var bundle = new Bundle();
    if (productId != null) {
      bundle.putString("product_id", productId);
    }

    if (productCode != null) bundle.putString("product_code", productCode);
    if (productName != null) bundle.putString("product_name", productName);
    if (linkUrl != null) bundle.putString("URL", linkUrl);
    if (imageUrl != null) bundle.putString("link", imageUrl);
    // analytics is set when the program starts the module.
    analytics.logEvent(event, bundle);
  }
}
