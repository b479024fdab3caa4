/*
 * Holds one purchase's original JSON text and its signature, and parses the JSON once at
 * construction, so malformed text fails there with JSONException.
 */
package billing;

import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.zzco;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public final JSONObject parsedJson;
    public final String originalJson;

    public final String signature;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.parsedJson = new JSONObject(this.originalJson);
        zzco.zzl();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Purchase)) {
            return false;
        }
        Purchase purchase = (Purchase) other;
        // Two purchases are equal only when both the JSON text and the signature match.
        return TextUtils.equals(this.originalJson, purchase.originalJson)
                && TextUtils.equals(this.signature, purchase.signature);
    }
    @Override
    public int hashCode() {
        // Hashing only the JSON stays consistent with equals, because equal purchases always have
        // the same JSON.
        return this.originalJson.hashCode();
    }
    @Override
    public String toString() {
        String str = this.originalJson;
        // The extra 16 characters are exactly the length of the "Purchase. Json: " prefix, so the
        // builder does not need to grow.
        StringBuilder sb = new StringBuilder(str.length() + 16);
        sb.append("Purchase. Json: ");
        sb.append(str);
        return sb.toString();
    }
}
