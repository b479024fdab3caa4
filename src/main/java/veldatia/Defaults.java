/*
 * Holds one Defaults instance, created when the class is first initialized.
 */
package veldatia;

import okhttp3.OkHttpClient;

public final class Defaults
{
    public static final Defaults instance;
    static
    {
        final var defaults = new Defaults();
        final OkHttpClient client = new OkHttpClient();
        instance = defaults;
    }
}
