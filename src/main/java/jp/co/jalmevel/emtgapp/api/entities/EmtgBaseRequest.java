/*
 * Base for request bodies: every instance starts with the same fixed application id string, which
 * Moshi writes under the JSON key "app_id", and subclasses add their own keys on top.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import app.util.DeviceIdentity;

/*
    EMTG:エムトグ
 */
public class EmtgBaseRequest {
    @Json(name = "app_id")
    protected String mAppId;

    public EmtgBaseRequest() {
        final DeviceIdentity identity = DeviceIdentity.instance;
        mAppId = "232";
    }

    public String getAppId() {
        return mAppId;
    }

    @Override
    public String toString() {
        return "EmtgBaseRequest(" + "mAppId=" + getAppId() + ")";
    }
}
