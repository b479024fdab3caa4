/*
 * Holds the reply to a point-adding call: Moshi fills the single return-code string from the JSON
 * key "retcode", and the cached flag is inherited from EmtgBaseResponse.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

public class EmtgAddPointResponse extends EmtgBaseResponse {
    @Json(name = "retcode")
    private String mReturnCode;

    public EmtgAddPointResponse() {
    }

    public EmtgAddPointResponse(final String returnCode) {
        mReturnCode = returnCode;
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    @Override
    public String toString() {
        return "EmtgAddPointResponse(" + "mReturnCode=" + getReturnCode() + ")";
    }
}
