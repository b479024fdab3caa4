/*
 * Maps any input to VersionResponse.getDefaultVersionResponse() and ignores the incoming value.
 * Both switch branches make the same call, so kind does not change the result.
 */
package app.presenter;

import io.reactivex.functions.Function;

import jp.co.jalmevel.emtgapp.api.entities.VersionResponse;

public final class DefaultVersionFunction implements Function {
    public final int kind;

    public DefaultVersionFunction(int i) {
        this.kind = i;
    }

    @Override
    public Object apply(Object o) {
        switch (this.kind) {
            case 0:
                return VersionResponse.getDefaultVersionResponse();
            default:
                return VersionResponse.getDefaultVersionResponse();
        }
    }
}
