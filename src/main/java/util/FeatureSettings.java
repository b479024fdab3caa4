package util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Which sensors the face SDK may use, from the application's meta-data
 * (jp.co.melnoria.dzsdk.feature.camera / .calendar / .activity_recognition); the camera is on unless
 * the app turns it off, the others are off unless it turns them on.
 */
public final class FeatureSettings
{
    private static Bundle metaData;

    /**
     * Reads the manifest meta-data once. Later calls to flag reuse it until load runs again. A
     * missing package or bundle leaves an empty bundle, so every flag takes its fallback.
     */
    public static synchronized void load(Context context)
    {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData != null ? info.metaData : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            metaData = new Bundle();
        }
    }

    /**
     * Static synchronized, so concurrent first calls load only once. A key that is absent or not a
     * boolean gives the fallback.
     */
    private static synchronized boolean flag(Context context, String name, boolean fallback)
    {
        if (metaData == null) load(context);
        return metaData.getBoolean("jp.co.melnoria.dzsdk.feature." + name, fallback);
    }

    public static boolean isCameraEnabled(Context context)
    {
        return flag(context, "camera", true);
    }

    public static boolean isCalendarEnabled(Context context)
    {
        return flag(context, "calendar", false);
    }

    public static boolean isActivityRecognitionEnabled(Context context)
    {
        return flag(context, "activity_recognition", false);
    }
}
