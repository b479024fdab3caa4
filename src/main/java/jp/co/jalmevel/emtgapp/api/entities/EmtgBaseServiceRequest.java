/*
 * Extends the base request with a service id: the superclass constructor runs first and sets the
 * app id, then this constructor sets a fixed service id string, serialized as "service_id".
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import app.util.DeviceIdentity;

public class EmtgBaseServiceRequest extends EmtgBaseRequest {
    @Json(name = "service_id")
    protected String mServiceId;

    public EmtgBaseServiceRequest() {
        final DeviceIdentity identity = DeviceIdentity.instance;
        mServiceId = "275";
    }

    public String getServiceId() {
        return mServiceId;
    }

    @Override
    public String toString() {
        return "EmtgBaseServiceRequest(" + "mServiceId=" + getServiceId() + ")";
    }
}
