/*
 * Restates the billing client's setup callbacks: one for a finished setup with its result, and one
 * for a lost service connection.
 */
package billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public interface BillingSetupListener extends BillingClientStateListener {
    void onBillingServiceDisconnected();
    void onBillingSetupFinished(BillingResult result);
}
