/*
 * Gathers the context, billing repository and listener for billing work, and builds two
 * product-detail handlers at construction. Both handlers receive this connector, so it must be
 * fully assigned before they are created.
 */
package billing;

import android.content.Context;

import billingcallback.BillingConnectorListener;

import com.google.android.gms.internal.play_billing.zzcf;

import jp.co.jalmevel.emtgapp.model.BillingRepository;

public final class BillingConnector {
    public zzcf cachedState = zzcf.zzk();

    public final Context context;

    public final BillingRepository repository;

    public final ProductDetailsHandler inAppHandler;

    public final ProductDetailsHandler subsHandler;

    public final BillingConnectorListener listener;

    public boolean connecting;

    public BillingConnector(Context context, BillingRepository repository, BillingConnectorListener listener) {
        this.context = context;
        this.repository = repository;
        this.listener = listener;

        // The only difference between the two handlers is the boolean flag passed here.
        this.inAppHandler = new ProductDetailsHandler(this, true);
        this.subsHandler = new ProductDetailsHandler(this, false);
    }
}
