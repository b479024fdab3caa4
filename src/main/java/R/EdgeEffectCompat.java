/*
 * Calls the distance-aware EdgeEffect APIs on API 31 and newer, falling back to older calls
 * elsewhere. In Api31Impl, any Throwable from a newer call is caught and replaced by a simpler
 * call or a zero result. The top-level methods choose the path by SDK level.
 */
package R;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public final class EdgeEffectCompat {

    public static final class Api31Impl {
        public static EdgeEffect create(Context context, AttributeSet attributeSet) {
            try {
                return new EdgeEffect(context, attributeSet);
            } catch (Throwable e) {
                return new EdgeEffect(context);
            }
        }

        /**
         * Failure reads as zero distance, meaning no stretch to report.
         */
        public static float getDistance(EdgeEffect edgeEffect) {
            try {
                return edgeEffect.getDistance();
            } catch (Throwable e) {
                return 0.0f;
            }
        }

        /**
         * Returns the distance the effect consumed; on failure it performs a plain pull and
         * reports 0 consumed.
         */
        public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            try {
                return edgeEffect.onPullDistance(deltaDistance, displacement);
            } catch (Throwable e) {
                edgeEffect.onPull(deltaDistance, displacement);
                return 0.0f;
            }
        }
    }

    public static final class IcsImpl {
        public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            edgeEffect.onPull(deltaDistance, displacement);
        }
    }

    /**
     * Below API 31 the distance is always reported as 0.
     */
    public static float getDistance(EdgeEffect edgeEffect) {
        return Build.VERSION.SDK_INT >= 31 ? Api31Impl.getDistance(edgeEffect) : 0.0f;
    }

    /**
     * Below API 31 the whole deltaDistance is returned after a plain pull.
     */
    public static float onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return Api31Impl.onPullDistance(edgeEffect, deltaDistance, displacement);
        }
        IcsImpl.onPull(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }
}
