/*
 * Builds the Retrofit client for the AR backend, on the base URL held by EtgmARManagement unless
 * one is passed in. Each request's User-Agent is replaced with the system agent plus the device
 * UID, AID and version read from PreferencesHelper. OkHttp answers auth challenges with Basic
 * credentials, and in debug builds it logs headers and bodies. Responses go through lenient Gson
 * and ResponseCallAdapterFactory. Every call builds a new OkHttpClient and Retrofit, so nothing is
 * shared between clients.
 */
package studio.gallatec.kudanar.helper.api;



import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;

import androidx.core.content.ContextCompat;

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import studio.gallatec.kudanar.config.Constant;
import studio.gallatec.kudanar.config.EtgmARManagement;
import studio.gallatec.kudanar.helper.PreferencesHelper;

public class APIClient {

    /**
     * Separator between the plain agent and the appended identifiers; if the agent already
     * contains it, the agent is taken as already extended.
     */
    private static final String KEY_BOUNDARY = "**boundary**";
    private static final String KEY_UID = "X-SMARTPHONE-UID";
    private static final String KEY_AID = "X-SMARTPHONE-AID";
    private static final String KEY_VERSION = "v";

    public static Retrofit getClient(Context context) {

        return getClient(context, EtgmARManagement.getInstance().getBaseUrlServer() );
    }

    public static Retrofit getClient(Context context, String baseURL) {

        // Requires the "http.agent" system property to be set, since a null value makes the split
        // below throw.
        final String HEADER_PLAIN = System.getProperty("http.agent");
        final String UID_VALUE = PreferencesHelper.getInstance(context).getUID();
        final String AID_VALUE = PreferencesHelper.getInstance(context).getAID();
        final String VERSION_VALUE = PreferencesHelper.getInstance(context).getVERSION();

        // elements[0] is the agent text before any boundary; an agent without a boundary yields
        // one element holding the whole string.
        String[] elements = HEADER_PLAIN.split("\\*\\*boundary\\*\\*");

        String header;

        if (HEADER_PLAIN.contains(KEY_BOUNDARY)) {
            header = HEADER_PLAIN;
        } else {
            // Append the device identifiers to the user agent once
            StringBuilder sb = new StringBuilder();
            // For agent "A", UID "u", AID "a" and version "1", this yields
            // "A**boundary**X-SMARTPHONE-UID:u;X-SMARTPHONE-AID:a;v:1;".
            header = sb
                    .append(elements[0])
                    .append(KEY_BOUNDARY)
                    .append(KEY_UID)
                    .append(":")
                    .append(UID_VALUE)
                    .append(";")
                    .append(KEY_AID)
                    .append(":")
                    .append(AID_VALUE)
                    .append(";")
                    .append(KEY_VERSION)
                    .append(":")
                    .append(VERSION_VALUE)
                    .append(";")
                    .toString();
        }
        // The anonymous interceptor below can only capture an effectively final variable.
        final String finalHeader = header;

        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

        if(Constant.DEBUG) {

            // These are added before the User-Agent interceptor, so they run first and log each
            // request as it was before the header is replaced.
            okHttpClientBuilder.interceptors().add(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS));
            okHttpClientBuilder.interceptors().add(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
        }

        okHttpClientBuilder.addInterceptor(new Interceptor() {

            @Override
            public Response intercept(Chain chain) throws IOException {

                Request original = chain.request();

                // header() replaces any existing User-Agent value rather than adding a second one;
                // the method and body are kept unchanged.
                Request.Builder request_builder = original.newBuilder()
                        .header("User-Agent", finalHeader)

                        .method(original.method(), original.body());

                Request request = request_builder.build();

                if (Constant.DEBUG) {

                    Headers headers = request.headers();
                    headers.toString();
                }

                return chain.proceed(request);
            }
        });

        // Add authentication
        okHttpClientBuilder.authenticator(new Authenticator() {
            // OkHttp calls this after a 401 response and resends the request returned here: the
            // failed request with a Basic Authorization header built from the fixed credentials in
            // Constant.
            @Override
            public Request authenticate(Route route, Response response) throws IOException {
                String credential = Credentials.basic(Constant.BASIC_AUTH_USER, Constant.BASIC_AUTH_PASS);

                return response.request().newBuilder().header("Authorization", credential).build();
            }
        });

        OkHttpClient okHttpClient = okHttpClientBuilder.build();

        // Lenient parsing accepts JSON that strict Gson would reject, such as unquoted names.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Retrofit throws if the base URL does not end in "/".
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(new ResponseCallAdapterFactory())
                // Answers come back on the main thread, as Retrofit does by default on a device.
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .client(okHttpClient)
                .build();

        return retrofit;
    }
}
