package studio.gallatec.kudanar.config;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import studio.gallatec.kudanar.activitys.ARViewActivity;

/**
 * Entry point of the AR screens for a host app.
 */
public class EtgmARSDK {
    /**
     * Opens the AR screen for a link such as "...?uid=U&aid=A&status=product&stampmaxscale=5.0"; the
     * screen reads the link's query and the ARLibConfig.json asset. The result comes back to the
     * activity under requestCode.
     */
    public static void startUrl(Activity activity, int requestCode, String url) {
        Intent intent = new Intent(activity, ARViewActivity.class);
        // The link travels as the intent's data Uri, not as an extra. Uri.parse does not check it.
        intent.setData(Uri.parse(url));
        activity.startActivityForResult(intent, requestCode);
    }
}
