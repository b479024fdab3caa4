/*
 * Abstract accessors for an app's name, version string and Long version code.
 */
package app.meta;

public abstract class AppVersionInfo {
    public abstract String getName();

    public abstract String getVersion();

    public abstract Long getVersionCode();
}
