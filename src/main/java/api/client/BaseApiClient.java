package api.client;

import jp.co.jalmevel.emtgapp.api.IEmtgApi;
import jp.co.jalmevel.emtgapp.api.IEmtgLongTimeoutApi;
import jp.co.jalmevel.emtgapp.api.IVersionApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The constructor calls the abstract createClient before any subclass constructor body has run, so
 * subclass instance fields are still at their default values during these calls.
 */
public abstract class BaseApiClient {
    public final IEmtgApi emtgApi;
    public final IEmtgLongTimeoutApi longTimeoutApi;
    public final OkHttpClient defaultClient;
    public final IVersionApi versionApi;

    /**
     * baseUrl replaces the API's hosts when it is set (the "api_base_url" setting); null keeps them.
     */
    public BaseApiClient(String baseUrl) {
        // defaultClient is assigned first, so each later createClient call in this constructor can
        // already see it.
        this.defaultClient = createClient(15);
        this.emtgApi = new Retrofit.Builder().client(createClient(15)).baseUrl(baseUrl != null ? baseUrl : "https://api.service.example/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create()).build().create(IEmtgApi.class);
        // The 30 only reaches createClient as a request, so the 30-second read timeout is set again
        // on the returned client, even when a subclass returns defaultClient.
        this.longTimeoutApi = new Retrofit.Builder().client(createClient(30).newBuilder().readTimeout(30, TimeUnit.SECONDS).build()).baseUrl(baseUrl != null ? baseUrl : "https://secure.service.example/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create()).build().create(IEmtgLongTimeoutApi.class);
        this.versionApi = new Retrofit.Builder().client(createClient(15)).baseUrl(baseUrl != null ? baseUrl : "https://api.service.example/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create()).build().create(IVersionApi.class);
    }

    /**
     * Receives a read timeout in seconds.
     */
    public abstract OkHttpClient createClient(int i);
}
