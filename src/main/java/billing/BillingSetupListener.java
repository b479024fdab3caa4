package billing;

import com.android.billingclient.api.BillingResult;

/**
 * Receives billing connection setup results and disconnects.
 */
public interface BillingSetupListener {
    void onBillingServiceDisconnected();
    void onBillingSetupFinished(BillingResult result);
}
