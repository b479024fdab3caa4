package app.shop.ui;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

import jp.quatedor.emtgecmodule.utility.ECModuleAnalyticsManager;

public final class ProductEventLogger
  implements ECModuleAnalyticsManager.LogEventListener {
  public FirebaseAnalytics analytics;

  @Override
  public void noticeEvent(String event, HashMap<String, String> params) {
    // A null event is dropped. Null params still log the event, with an empty bundle.
    if (event == null) return;

    String productCode = null;
    String productName = null;
    String productId = null;
    String linkUrl = null;
    String imageUrl = null;
    if (params != null) {
      productId = params.get("product_id");
      productCode = params.get("product_code");
      productName = params.get("product_name");
      linkUrl = params.get("URL");
      imageUrl = params.get("link");
    }
    var bundle = new Bundle();
    if (productId != null) {
      bundle.putString("product_id", productId);
    }

    if (productCode != null) bundle.putString("product_code", productCode);
    if (productName != null) bundle.putString("product_name", productName);
    if (linkUrl != null) bundle.putString("URL", linkUrl);
    if (imageUrl != null) bundle.putString("link", imageUrl);
    // analytics has no default and must be set before the first event, or this throws
    // NullPointerException.
    analytics.a.zzh(event, bundle);
  }
}
