package compat;

import android.app.Activity;

/**
 * Whether the system would show the rationale for a permission the user has denied before.
 */
public final class PermissionCompat
{
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission)
    {
        // A null activity gives false. The system also gives false before the first request and
        // after "don't ask again".
        return activity != null && activity.shouldShowRequestPermissionRationale(permission);
    }

    public static boolean shouldShowRationale(Activity activity, String permission)
    {
        return shouldShowRequestPermissionRationale(activity, permission);
    }
}
