/*
 * Settles a React Native promise from an OkHttp call. A network failure rejects it with the
 * IOException. Any HTTP response, whatever its status code, has its body closed and resolves the
 * promise with null.
 */
package jp.co.melnoria.priv.dzsdk.jsbridge;

import com.facebook.react.bridge.Promise;

import java.io.IOException;

import lombok.RequiredArgsConstructor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

@RequiredArgsConstructor
public final class PostResponseCallback implements Callback {
  public final Promise promise;

  @Override
  public final void onFailure(final Call call, final IOException e) {
    promise.reject("POST failed", e);
  }

  @Override
  public final void onResponse(final Call call, final Response response) throws IOException {
    response.close();
    promise.resolve(null);
  }
}
