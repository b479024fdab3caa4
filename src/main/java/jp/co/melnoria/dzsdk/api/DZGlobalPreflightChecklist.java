package jp.co.melnoria.dzsdk.api;

/**
 * Checks and reset actions that apply to the whole SDK rather than to one engine.
 */
public interface DZGlobalPreflightChecklist {

    /**
     * Check if a valid license is registered with DZSDK.
     */
    boolean checkLicenseRegistered();

    default void eraseAllDataAndReset() {
        // Passes null as the follow-up, meaning nothing runs after the reset.
        eraseAllDataAndReset(null);
    }

    void eraseAllDataAndReset(Runnable then);
}
