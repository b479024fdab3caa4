/*
 * Adapts APIInterface methods whose return type is DownloadResult.StreamingBody: the request runs
 * synchronously in adapt and the open, unparsed body is wrapped and returned. Any other return
 * type is declined and handled by Retrofit's other adapters.
 */
package studio.gallatec.kudanar.helper.api;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets an APIInterface method return DownloadResult.StreamingBody: the call runs on the calling
 * thread and hands back the open body. Call&lt;T&gt; methods keep Retrofit's own adapter.
 */
public class ResponseCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so it asks the next
        // factory.
        if (getRawType(returnType) != DownloadResult.StreamingBody.class) {
            return null;
        }
        return new CallAdapter<ResponseBody, DownloadResult.StreamingBody>() {
            @Override
            public Type responseType() {
                // Asking for ResponseBody makes Retrofit hand over the raw body without converting
                // it.
                return ResponseBody.class;
            }

            @Override
            public DownloadResult.StreamingBody adapt(Call<ResponseBody> call) {
                try {
                    // execute blocks the calling thread until the response headers arrive; the
                    // body is left open to be streamed by the caller.
                    Response<ResponseBody> response = call.execute();
                    if (!response.isSuccessful() || response.body() == null) {
                        // A non-2xx status or an absent body both become a DownloadException
                        // carrying the code and URL, for example "HTTP 404 " followed by the URL.
                        throw new DownloadResult.DownloadException("HTTP " + response.code() + " " + call.request().url());
                    }
                    return new DownloadResult.StreamingBody(response.body());
                } catch (IOException e) {
                    // adapt cannot throw checked exceptions, so the DownloadException or I/O error
                    // reaches the caller as the cause of a RuntimeException.
                    throw new RuntimeException(e);
                }
            }
        };
    }
}
