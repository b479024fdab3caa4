/*
 * Receives the result of a purchase query together with the purchases it returned.
 */
package billing;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface PurchasesQueryListener {
    void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases);
}
