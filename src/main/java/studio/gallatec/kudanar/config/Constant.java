package studio.gallatec.kudanar.config;

/**
 * Fixed settings of the AR API client.
 */
public class Constant {
    /** Logs the AR API's headers and bodies when true. */
    public static final boolean DEBUG = false;

    /** Basic-auth credentials answered when the AR API asks for them; none are shipped. */
    public static final String BASIC_AUTH_USER = "";

    /**
     * The password that pairs with BASIC_AUTH_USER.
     */
    public static final String BASIC_AUTH_PASS = "";

    /** Version in the marker index path, ar/v{n}/marker/index/. */
    public static final int MARKER_API_VERSION = 1;

    /** Version in the markerless index path, ar/v{n}/markerless/index/. */
    public static final int MARKERLESS_API_VERSION = 1;
}
