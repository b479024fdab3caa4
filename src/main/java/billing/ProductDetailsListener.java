/*
 * Receives the billing result together with the holder of fetched product details.
 */
package billing;

import com.android.billingclient.api.BillingResult;

public interface ProductDetailsListener {
    void onProductDetailsResponse(BillingResult billingResult, ProductDetailsHolder holder);
}
