/*
 * Exposes random values to JavaScript under the name DZSecureRandom. Every value is drawn from the
 * single random source held by RandomSourceHolder.Holder, which all calls to these methods share.
 */
package jp.co.melnoria.priv.dzsdk.jsbridge.crypto;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import encoding.BytesCodec;
import encoding.CodecHolder;
import encoding.RandomSourceHolder;

public class DZSecureRandomModule extends ReactContextBaseJavaModule {
    private RandomSourceHolder random = RandomSourceHolder.Holder.randomSource;
    public DZSecureRandomModule(ReactApplicationContext reactContext) {
        super(reactContext);
    };

    @Override
    public String getName() {
        return "DZSecureRandom";
    }
    @ReactMethod
    public void randomBytes(int length, Promise promise){
        BytesCodec codec = CodecHolder.INSTANCE;
        // Fills a new array of length bytes and resolves it encoded by the shared codec, the same
        // form the crypto module's byte outputs take.
        byte[] bytes = new byte[length];
        random.source.nextBytes(bytes);
        promise.resolve(
                codec.encoder.apply(bytes)
        );
    }

    @ReactMethod
    public void randomDouble(Promise promise){
        // Numbers are resolved directly as JavaScript numbers, without going through the codec.
        promise.resolve(random.source.nextDouble());
    }
    @ReactMethod
    public void randomInt(Promise promise){
        promise.resolve(random.source.nextInt());
    }
    @ReactMethod
    public void randomIntBound(int bound, Promise promise){
        promise.resolve(random.source.nextInt(bound));
    }
}
