/*
 * Keeps only the in-app product details, which must be an AbstractCollection for the cast to
 * succeed; the subscription list argument is not stored.
 */
package billing;

import com.android.billingclient.api.ProductDetails;

import java.util.AbstractCollection;
import java.util.List;

public final class ProductDetailsHolder {
    public final AbstractCollection inAppDetails;

    public ProductDetailsHolder(List<ProductDetails> inAppDetails, List<UnfetchedProduct> subsDetails) {
        this.inAppDetails = (AbstractCollection) inAppDetails;
    }
}
