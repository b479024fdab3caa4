/*
 * Classifies the running device as a handset, tablet or TV for a React Native context.
 * getDeviceType checks for a TV first, then uses the configured smallest screen width, and
 * measures the physical diagonal only when that width is undefined. Each step returns the same
 * codes, and a 4 from the width step hands control to the diagonal step.
 */
package deviceinfo;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.facebook.react.bridge.ReactApplicationContext;

public final class DeviceTypeDetector {

    public final ReactApplicationContext context;

    public DeviceTypeDetector(ReactApplicationContext context) {
        this.context = context;
    }

    /**
     * Returns 1 for a handset, 2 for a tablet, 3 for a TV and 4 when the type cannot be told.
     */
    public final int getDeviceType() {
        // TV is checked before any size test, so a large TV panel is never reported as a tablet.
        if (isTV(context)) {
            return 3;
        }
        // A 4 here means smallestScreenWidthDp was undefined; any other value is final.
        int byWidth = getTypeFromSmallestWidth(context);
        if (byWidth != 4) {
            return byWidth;
        }
        return getTypeFromDiagonal(context);
    }

    private static boolean isTV(Context context) {
        PackageManager pm = context.getPackageManager();

        // A vendor-specific TV feature flag counts as a TV even when the UI mode does not say so.
        if (pm.hasSystemFeature("amazon.hardware.fire_tv")) {
            return true;
        }
        // getSystemService may return null, and then only the feature flag decides.
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return true;
        }

        return false;
    }

    private static int getTypeFromSmallestWidth(Context context) {
        Configuration configuration = context.getResources().getConfiguration();

        int smallestScreenWidthDp = configuration.smallestScreenWidthDp;
        if (smallestScreenWidthDp == Configuration.SMALLEST_SCREEN_WIDTH_DP_UNDEFINED) {
            return 4;
        }
        // Uses a 600dp threshold: for example, a smallest width of 411dp gives 1 and 800dp gives
        // 2.
        if (smallestScreenWidthDp >= 600) {
            return 2;
        }
        return 1;
    }

    // Falls back on the physical screen diagonal in inches.
    private static int getTypeFromDiagonal(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getRealMetrics(metrics);
            // Each side in inches is pixels divided by dots per inch: 1080px at 400dpi is 2.7in
            // and 2340px at 400dpi is 5.85in, so the diagonal is about 6.44in and the result is a
            // handset.
            double x = (double) metrics.widthPixels / metrics.xdpi;
            double y = (double) metrics.heightPixels / metrics.ydpi;
            double pow = Math.pow(x, 2) + Math.pow(y, 2);
            double d = Math.sqrt(pow);
            // Diagonals under 3 or over 18 inches, or a missing window manager, fall through to 4.
            if (3 <= d && d <= 6.9) {
                return 1;
            }
            if (6.9 < d && d <= 18) {
                return 2;
            }
        }
        return 4;
    }
}
