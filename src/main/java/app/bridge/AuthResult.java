/*
 * Immutable holder that reports an authentication decision, the time it was judged, and a Japanese
 * rationale summary read from the params map.
 */
package app.bridge;

import com.facebook.react.bridge.ReadableMap;

import jp.co.melnoria.dzsdk.api.DZAuthenticationResultCallback;

/**
 * 認証結果。DZAuthenticationResultCallback.DetailedResult として呼び出し側に渡される。
 */
public final class AuthResult implements DZAuthenticationResultCallback.DetailedResult
{
    public final boolean authenticated;
    public final Long timestamp;
    public final ReadableMap params;

    public AuthResult(boolean authenticated, Long timestamp, ReadableMap params)
    {
        this.authenticated = authenticated;
        this.timestamp = timestamp;
        this.params = params;
    }

    @Override
    public boolean isUserAuthenticated()
    {
        return authenticated;
    }

    @Override
    public long judgementTimestamp()
    {
        // Unboxes the Long, so timestamp must be non-null here or a NullPointerException is
        // thrown.
        return timestamp;
    }

    @Override
    public String resultRationaleSummary_ja()
    {
        // Reads the rationaleSummary_ja key from params on each call; params must be non-null.
        return params.getString("rationaleSummary_ja");
    }
}
