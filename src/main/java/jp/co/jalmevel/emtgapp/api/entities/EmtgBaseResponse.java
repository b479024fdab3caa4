/*
 * Shared base for the response entities, carrying one client-side cached flag that is changed only
 * through setMyCached and has no @Json key name.
 */
package jp.co.jalmevel.emtgapp.api.entities;

public class EmtgBaseResponse {
    private boolean mMyCached;

    public boolean isMyCached() {
        return mMyCached;
    }

    public void setMyCached(final boolean cached) {
        mMyCached = cached;
    }

    @Override
    public String toString() {
        return "EmtgBaseResponse(" + "mMyCached=" + isMyCached() + ")";
    }
}
