package license;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the licence check. The licence status itself is only ever
 * written by LicenseValidator, from the licence server's answer.
 */
public final class LicenseManager
{
    public static volatile Context appContext;

    public static void initLicense(Application application)
    {
        appContext = application;
        // The validator is handed the same context, so it uses it in preference to the React
        // context.
        LicenseValidator.context = application;
    }
}
