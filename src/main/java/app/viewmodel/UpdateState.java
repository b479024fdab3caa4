package app.viewmodel;

import jp.co.jalmevel.emtgapp.api.entities.VersionResponse;

/**
 * What the version check asks for. The server's status is "2" when this version must be updated,
 * "1" when a newer version may be installed, "3" while the service is paused (the splash stays up),
 * and anything else when this version is the latest.
 */
public final class UpdateState {
    public boolean needsForceUpdate;
    public boolean hasNewVersion;
    public boolean needsSplash;

    public static UpdateState from(VersionResponse response) {
        UpdateState state = new UpdateState();
        VersionResponse.AppVersion version = response.getAppVersion();
        // With no app version the status is null, and all three flags stay false.
        String status = version == null ? null : version.getStatus();
        // equals is called on the constant, so a null status is fine. The codes differ, so at most
        // one flag is set.
        state.needsForceUpdate = "2".equals(status);
        state.hasNewVersion = "1".equals(status);
        state.needsSplash = "3".equals(status);
        return state;
    }
}
