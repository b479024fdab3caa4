package jp.co.jalmevel.emtgapp.utils;

import android.text.TextUtils;

import app.util.DeviceIdentity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Image requests carry the app's user agent (the web view's, as the API requests do).
 */
public final class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String userAgent = DeviceIdentity.instance.extra;
        // With no user agent set, the request keeps OkHttp's default. header() replaces any
        // User-Agent already on the request rather than adding a second one.
        if (!TextUtils.isEmpty(userAgent)) {
            request = request.newBuilder().header("User-Agent", userAgent).build();
        }
        return chain.proceed(request);
    }
}
