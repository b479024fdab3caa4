/*
 * Immutable pair of clear and gray face-auth thresholds, handed to DZAuthEngine as an advanced
 * configuration. Equality compares both doubles by value, and hashCode agrees with that equality.
 */
package auth;

import jp.co.melnoria.dzsdk.api.DZAuthEngine;

/**
 * Advanced configuration holding face-auth thresholds.
 */
@Deprecated
public final class AuthThresholds implements DZAuthEngine.AdvancedConfiguration {

    /**
     * Face-auth clear threshold.
     */
    public final double clearThreshold;

    /**
     * Face-auth gray threshold.
     */
    public final double grayThreshold;

    public AuthThresholds(double clearThreshold, double grayThreshold) {
        this.clearThreshold = clearThreshold;
        this.grayThreshold = grayThreshold;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AuthThresholds)) {
            return false;
        }
        AuthThresholds other = (AuthThresholds) o;
        // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0,
        // which matches hashCode's use of raw bit patterns.
        if (Double.compare(this.clearThreshold, other.clearThreshold) != 0) {
            return false;
        }
        return Double.compare(grayThreshold, other.grayThreshold) == 0;
    }

    @Override
    public final int hashCode() {
        long clearBits = Double.doubleToLongBits(clearThreshold);
        long grayBits = Double.doubleToLongBits(grayThreshold);
        // Each double's 64 bits are folded to 32 by XORing the high and low halves, then combined
        // as (clear + 59) * 59 + gray. Values equal under Double.compare have identical bits, so
        // equal objects hash alike.
        return ((int) (clearBits ^ clearBits >>> 32) + 59) * 59
                + (int) (grayBits >>> 32 ^ grayBits);
    }

    @Override
    public final String toString() {
        // The printed label and field names differ from this class's names, so anything that
        // parses this text must use the printed ones.
        return "InternalNeoseqEngineParameters(_INTERNAL_faceauth_clear_threshold=" + clearThreshold
                + ", _INTERNAL_faceauth_gray_threshold=" + grayThreshold + ")";
    }

}
