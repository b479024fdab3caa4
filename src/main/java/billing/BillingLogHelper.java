/*
 * Builds logging payloads for billing events and a short text description of exceptions. Each
 * method catches its own failures, logs them under the BillingLogger tag and returns null, so
 * every caller must accept null. buildEventLog first fills a details builder from the billing
 * result and the optional event name and config. It then wraps those details with the API version
 * and, unless it is unspecified, the broadcast id. buildLogRequest does the same wrapping without
 * any details.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zzbo;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjj;
import com.google.android.gms.internal.play_billing.zzjl;
import com.google.android.gms.internal.play_billing.zzjn;
import com.google.android.gms.internal.play_billing.zzjp;
import com.google.android.gms.internal.play_billing.zzjq;
import com.google.android.gms.internal.play_billing.zzjs;
import com.google.android.gms.internal.play_billing.zzju;
import com.google.android.gms.internal.play_billing.zzjz;

public final class BillingLogHelper {
    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
        int baseValue = BillingLogConstants.BASE_VALUE;
    }

    /**
     * Returns null for a null exception. Otherwise it joins the simple class name and the
     * processed message with a colon and keeps at most the first 40 characters.
     */
    public static String describeException(Exception e) {
        if (e == null) {
            return null;
        }
        try {
            String msg = e.getClass().getSimpleName() + ":" + zzbo.zzc(e.getMessage());
            int configValue = zzc.zza_2;
            // For example, the 21-character name IllegalStateException plus the colon leaves 18
            // characters of the message before the cut.
            return msg.length() > 40 ? msg.substring(0, 40) : msg;
        } catch (Throwable t) {
            zzc.zzo("BillingLogger", "Unable to get truncated exception info", t);
            return null;
        }
    }

    public static zzjl buildEventLog(zzjs eventName, int apiVersion, BillingResult result, String billingConfig, zzjz broadcastId) {
        try {
            zzjq detailsBuilder = zzju.zza();
            detailsBuilder.zzp(result.a);
            detailsBuilder.zzb(result.c);
            int subResponseCode = result.b;
            // A zero sub-response code is left unset, so only nonzero values reach the payload.
            if (subResponseCode != 0) {
                detailsBuilder.zzd(subResponseCode);
            }
            if (eventName != null) {
                detailsBuilder.zze(eventName);
            }
            if (billingConfig != null) {
                detailsBuilder.zza(billingConfig);
            }
            zzjj logBuilder = zzjl.zza();
            logBuilder.zzb(detailsBuilder);
            logBuilder.zzp(apiVersion);
            // broadcastId is dereferenced here, so a null value throws inside the try and the
            // method returns null.
            if (!broadcastId.equals(zzjz.BROADCAST_ACTION_UNSPECIFIED)) {
                logBuilder.zza(broadcastId);
            }
            return (zzjl) logBuilder.zzi();
        } catch (Throwable t) {
            zzc.zzo("BillingLogger", "Unable to create logging payload", t);
            return null;
        }
    }

    public static zzjp buildLogRequest(int apiVersion, zzjz broadcastId) {
        try {
            zzjn proto = zzjp.zza();
            proto.zze(apiVersion);
            // As in buildEventLog, a null broadcastId throws here and is caught, so the result is
            // null.
            if (!broadcastId.equals(zzjz.BROADCAST_ACTION_UNSPECIFIED)) {
                proto.zza(broadcastId);
            }
            return (zzjp) proto.zzi();
        } catch (Exception e) {
            zzc.zzo("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }

}
