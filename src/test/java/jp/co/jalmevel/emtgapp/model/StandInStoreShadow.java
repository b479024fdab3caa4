package jp.co.jalmevel.emtgapp.model;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;

import billingstandin.StandInBillingClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device of these tests has Google Play: the billing client the app builds talks to the
 * billing stand-in instead of a Play Store, which Robolectric has none of.
 */
@Implements(BillingClient.Builder.class)
public class StandInStoreShadow {
    @RealObject
    private BillingClient.Builder builder;

    /**
     * Every BillingClient the app builds becomes a StandInBillingClient. The context and purchases
     * listener are read from the builder's private fields by name. Those names must match the
     * billing library on the classpath, or the fields come back missing.
     */
    @Implementation
    protected BillingClient build() {
        Context context = ReflectionHelpers.getField(builder, "zzc");
        PurchasesUpdatedListener listener = ReflectionHelpers.getField(builder, "zzd");
        return new StandInBillingClient(context, listener);
    }
}
