/*
 * Supplies the OkHttp client behind the base class's Retrofit APIs. The base constructor's first
 * createClient call runs while defaultClient is still null, so it builds a client with a 20-second
 * connect, 15-second read and 15-second write timeout and a User-Agent network interceptor. Every
 * later call returns that same client, so all three APIs share one connection setup.
 */
package api.client;

import android.text.TextUtils;

import app.util.DeviceIdentity;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class DefaultApiClient extends BaseApiClient {

    public static final class UserAgentInterceptor implements Interceptor {
        @Override
        public final Response intercept(Chain chain) throws IOException {
            Request defaultRequest = chain.request();
            DeviceIdentity data = DeviceIdentity.instance;
            // The header is replaced only when DeviceIdentity holds a non-empty value; otherwise
            // the request keeps the User-Agent it already carries.
            if (!TextUtils.isEmpty(data.extra)) {
                defaultRequest = defaultRequest.newBuilder().header("User-Agent", data.extra).build();
            }
            return chain.proceed(defaultRequest.newBuilder().build());
        }
    }

    public DefaultApiClient(String baseUrl) {
        super(baseUrl);
    }

    @Override
    public final OkHttpClient createClient(int i) {
        // once the shared client exists it is returned for every timeout
        OkHttpClient existingClient = defaultClient;
        if (existingClient != null) {
            return existingClient;
        }
        // Reached only from the base constructor's first call, before defaultClient is assigned,
        // so i is 15 here.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.networkInterceptors().add(new UserAgentInterceptor());
        TimeUnit timeUnit = TimeUnit.SECONDS;
        return clientBuilder
                .connectTimeout(20L, timeUnit)
                .readTimeout(i, timeUnit)
                .writeTimeout(15L, timeUnit)
                .build();
    }
}
