package jp.co.melnoria.dzsdk.spoofing_detect.priv;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.util.function.Function;

import app.bridge.AndroidRuntimeImpl;

/**
 * Runs a script of the JS engine through the native interface and hands its answer back.
 */
public final class JsLauncher
{
    public static void runCode(String script, WritableMap input, Function<ReadableMap, Void> onResult)
    {
        // onResult runs only on success; on error nothing is called back.
        AndroidRuntimeImpl.getInstance2().sensoryRegistry.invokeNative(script, input,
                result -> onResult.apply(result.asMap()), error -> { });
    }
}
