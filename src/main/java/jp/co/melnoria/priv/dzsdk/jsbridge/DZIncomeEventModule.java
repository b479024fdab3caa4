/*
 * Receives authentication results and diagnostics from JavaScript, fans them out to native
 * listeners, and uploads cached camera frames as logs. deliverAuthenticationResult stores the
 * latest result with a wall-clock timestamp and calls every registered
 * AuthenticationResultListener on the runtime scheduler. addAuthenticationResultListener first
 * replays that stored result if it is fresh, and otherwise replays false with null timestamp and
 * detail. tmpSendAuthenticatingFrameLog encodes a FrameCache frame and its face chips as Base64
 * PNG, embeds them in caller-supplied JSON, and POSTs it with OkHttp. PostResponseCallback then
 * settles the promise.
 */
package jp.co.melnoria.priv.dzsdk.jsbridge;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.IntBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import face.FaceBounds;
import face.FacePoint;
import face.FaceResult;

import frames.FrameCache;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import app.bridge.AndroidRuntimeImpl;

public class DZIncomeEventModule extends ReactContextBaseJavaModule {
    private final static Logger log = Logger.getLogger(DZIncomeEventModule.class.getName());

    private final static String ModuleName = DZIncomeEventModule.class.getSimpleName();

    /**
     * Measured in milliseconds and compared against differences of System.currentTimeMillis values
     * in isWithinStaleTime.
     */
    public static final long AUTHENTICATION_RESULT_STALE_TIME_LENGTH = 1400;

    /**
     * One shared Gson instance serializes both the frame log entry and the final request body.
     */
    private final static Gson gson = new Gson();

    @NonNull
    private final AndroidRuntimeImpl dzruntime;

    /**
     * These sets are backed by ConcurrentHashMap, so listeners can be added or removed while a
     * scheduler task iterates them. Adding the same listener twice keeps a single entry.
     */
    private final Set<AuthenticationResultListener> resultListeners = Collections
            .newSetFromMap(new ConcurrentHashMap<>());
    private final Set<DiagnosticInfoListener> diagnosticInfoListeners = Collections
            .newSetFromMap(new ConcurrentHashMap<>());

    /**
     * A single static client is shared by every upload, so OkHttp reuses its connection pool and
     * dispatcher across calls.
     */
    private final static OkHttpClient okhttpclient = new OkHttpClient();

    @FunctionalInterface
    public static interface AuthenticationResultListener {
        public void onAuthenticationResult(boolean authenticated, @Nullable Long timestamp,
                @Nullable ReadableMap detail);
    }

    @FunctionalInterface
    public static interface DiagnosticInfoListener {
        public void onDiagnosticInfo();
    }

    /**
     * Uptime in milliseconds, which does not jump when the wall clock is changed. The stale check
     * uses nowByCivilStandard instead.
     */
    public long nowByMonotonicClock() {
        return SystemClock.uptimeMillis();
    }

    public long nowByCivilStandard() {
        return System.currentTimeMillis();
    }

    /**
     * Returns true only if the listener was registered. A delivery loop already iterating the set
     * may still reach it, since iteration is weakly consistent.
     */
    public boolean removeAuthenticationResultListener(
            @NonNull final AuthenticationResultListener listener) {
        return this.resultListeners.remove(listener);
    }

    /**
     * Volatile, so any thread reading it sees the most recent assignment. It stays empty until the
     * first delivery.
     */
    private volatile Optional<PastDeliveredResult> latestDeliveredResult = Optional.empty();

    @lombok.EqualsAndHashCode
    @lombok.ToString
    public static final class PastDeliveredResult {
        public PastDeliveredResult(boolean authenticated, long timestamp, ReadableMap authenticationDetail) {
            this.timestamp = timestamp;
            this.authenticated = authenticated;
            this.authenticationDetail = authenticationDetail;
        }

        public final long timestamp;

        public final boolean authenticated;

        public final ReadableMap authenticationDetail;
    }

    // A delivered result is still usable while it is younger than the stale time.
    private static boolean isWithinStaleTime(long currectTimestamp, PastDeliveredResult result) {
        // Example: a result stored at 10000 and checked at 11399 gives 1399 and is still fresh. At
        // 11400 the distance equals the limit, so it is stale. A negative distance, which occurs
        // if the wall clock moves back, counts as fresh.
        final long distance = currectTimestamp - result.timestamp;
        return distance < AUTHENTICATION_RESULT_STALE_TIME_LENGTH;
    }

    public void addAuthenticationResultListener(@NonNull final AuthenticationResultListener listener) {
        long now = this.nowByCivilStandard();

        // filter turns a stored but stale result into empty, so a missing result and a stale one
        // both take the else branch.
        final Optional<PastDeliveredResult> freshEnoughResult = this.latestDeliveredResult.filter(r -> isWithinStaleTime(now, r));

        if (freshEnoughResult.isPresent()) {
            final PastDeliveredResult freshEnough = freshEnoughResult.get();
            // The replay runs on the caller's thread before the listener joins the set, so this
            // method always makes exactly one immediate call.
            listener.onAuthenticationResult(freshEnough.authenticated, freshEnough.timestamp, freshEnough.authenticationDetail);
        } else {
            listener.onAuthenticationResult(false, null, null);
        }

        // From here on, later deliveries reach the listener through the scheduler task in
        // deliverAuthenticationResult.
        this.resultListeners.add(listener);
        log.info("deliverAuthenticationResult.listener-added" + " to [" + this.toString() + "]");
    }

    @ReactMethod
    public void deliverAuthenticationResult(boolean authenticated, @Nullable ReadableMap authenticationDetail) {
        // The timestamp is taken on arrival rather than supplied by JavaScript, so staleness
        // counts from when this module received the result.
        final long timestamp = this.nowByCivilStandard();
        // The result is stored before the task is submitted, so a listener added while the task is
        // pending can still get it by replay.
        this.latestDeliveredResult = Optional
                .of(new PastDeliveredResult(authenticated, timestamp, authenticationDetail));
        final AndroidRuntimeImpl runtime = this.dzruntime();
        // Listeners run on the runtime scheduler, not the bridge thread. Every one receives the
        // same timestamp that was stored above.
        runtime.scheduler.submit(() -> {
            this.resultListeners.forEach(listener -> listener.onAuthenticationResult(authenticated, timestamp, authenticationDetail));
            log.info(String.format("deliverAuthenticationResult.delivered to %d listeners : ", this.resultListeners.size()) + authenticated + "; @" + timestamp + "; [" + this.toString() + "]");
        });

        log.info("deliverAuthenticationResult.received" + " : " + authenticated + "; @" + timestamp);
    }

    @ReactMethod
    public void bridgingModuleInfo(final Promise promise) {
        WritableMap map = Arguments.createMap();

        map.putString("platform", "android");
        map.putString("moduleIdentity", this.getClass().getCanonicalName());
        map.putString("moduleName", ModuleName);
        map.putString("moduleSynopsis", ModuleName);
        map.putString("moduleVersion", "20220628001");

        promise.resolve(map);
    }

    @ReactMethod
    public void deliveryV4_0_debuggingSummary(final String debuggingInfo) {
        final DZIncomeEventModule self = this;
        final AndroidRuntimeImpl runtime = this.dzruntime();
        // Each diagnostic listener is invoked on the scheduler, and the summary text itself is
        // written to the log after they all run.
        runtime.scheduler.submit(() -> {
            self.diagnosticInfoListeners.forEach(listener -> notifyDiagnosticListener(debuggingInfo, listener));
            log.info(
                    String.format("deliveryV4_0_debuggingSummary.delivered to %d listeners : ",
                            self.diagnosticInfoListeners.size()) + debuggingInfo);
        });
    }

    private static void notifyDiagnosticListener(final String info, final DiagnosticInfoListener listener) {
        listener.onDiagnosticInfo();
    }

    public AndroidRuntimeImpl dzruntime() {
        return this.dzruntime;
    }

    /**
     * The runtime provides the scheduler used for all listener deliveries.
     */
    public DZIncomeEventModule(@NonNull AndroidRuntimeImpl runtime) {
        super();
        this.dzruntime = runtime;
    }

    @Override
    public String getName() {
        return DZIncomeEventModule.ModuleName;
    }

    @lombok.EqualsAndHashCode
    @lombok.ToString
    public final static class TmpAuthenticatingFrameLogEntry {
        @NonNull
        public final int frameId;
        @NonNull
        public final long frameTimestamp;

        @NonNull
        public final int width;
        @NonNull
        public final int height;
        /**
         * Base64 of the whole frame encoded as PNG. Base64.DEFAULT inserts line breaks into the
         * text.
         */
        public final String framePngBase64;
        @NonNull
        public final List<TmpAuthenticatingFrameLogFaceChipEntry> faceChips;

        public TmpAuthenticatingFrameLogEntry(int frameId, long frameTimestamp, int width, int height,
                String framePngBase64, List<TmpAuthenticatingFrameLogFaceChipEntry> faceChips) {
            this.frameId = frameId;
            this.frameTimestamp = frameTimestamp;
            this.width = width;
            this.height = height;
            this.framePngBase64 = framePngBase64;
            this.faceChips = faceChips;
        }
    }

    @lombok.EqualsAndHashCode
    @lombok.ToString
    public final static class TmpAuthenticatingFrameLogFaceChipEntry {
        @NonNull
        public final int left;
        @NonNull
        public final int top;
        @NonNull
        public final int right;
        @NonNull
        public final int bottom;

        public final float[] faceFeatureVector;
        public final String faceChipPngBase64;

        public TmpAuthenticatingFrameLogFaceChipEntry(int left, int top, int right, int bottom, float[] faceFeatureVector,
                String faceChipPngBase64) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.faceFeatureVector = faceFeatureVector;
            this.faceChipPngBase64 = faceChipPngBase64;
        }
    }

    /**
     * right and bottom are origin plus size, truncated only after adding. For example, origin x
     * 10.7 with width 20.6 gives left 10 and right 31.
     */
    private static TmpAuthenticatingFrameLogFaceChipEntry buildFaceChipEntry(@NonNull final FaceResult faceResult) {
        final FaceBounds bounds = faceResult.bounds;
        final FacePoint upperLeft = faceResult.bounds.origin;
        return new TmpAuthenticatingFrameLogFaceChipEntry(
                (int) upperLeft.x,
                (int) upperLeft.y,
                (int) (upperLeft.x + bounds.width),
                (int) (upperLeft.y + bounds.height),
                faceResult.featureVector,
                Base64.encodeToString(faceResult.chipPng, Base64.DEFAULT));
    }

    @ReactMethod
    public void tmpSendAuthenticatingFrameLog(@NonNull String fetchUrl, @NonNull int frameId, @NonNull String additionalInfoJsonString, @NonNull final Promise promise) {
        log.info(String.format("tmpSendAuthenticatingFrameLog: %d ==> %s; additionalInfo: %s", frameId, fetchUrl, additionalInfoJsonString));

        // A missing id rejects the promise instead of throwing, so JavaScript sees an ordinary
        // rejection.
        final FrameCache.CachedFrame rawFrame = FrameCache.frames.get(frameId);

        if (rawFrame == null) {
            promise.reject("Frame not available", String.format("The requested frame (%d) is not available for tmpSendAuthenticatingFrameLog", frameId));
            return;
        }

        // One chip entry is built per cached face, in the order the cache lists them.
        final List<TmpAuthenticatingFrameLogFaceChipEntry> frameFaceChips = rawFrame.faces.stream().map(DZIncomeEventModule::buildFaceChipEntry).collect(Collectors.toList());
        final int width = rawFrame.width;
        final int height = rawFrame.height;
        int[] pixels = rawFrame.pixels;
        byte[] pngData = null;
        try {
            ByteArrayOutputStream pngOutput = new ByteArrayOutputStream();
            // ARGB_8888 bitmap the size of the frame. Alpha is turned off because every pixel
            // written below is fully opaque.
            Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            image.setHasAlpha(false);
            {
                final int[] argbImage = new int[pixels.length];
                System.arraycopy(pixels, 0, argbImage, 0, pixels.length);
                // Swap the red and blue channels and force full opacity.
                for (int i = 0; i < argbImage.length; ++i) {
                    int rgba = pixels[i];
                    // Example: 0x11223344 becomes 0xFF443322. The low byte becomes red, the second
                    // byte stays green, the third byte becomes blue, and the top byte is dropped.
                    argbImage[i] = 0xff_000000 | ((rgba & 0xff) << 16) | (((rgba >> 8 ) & 0xff) << 8) | ((rgba >> 16) & 0xff);
                }
                final IntBuffer pixelsWrapper = IntBuffer.wrap(argbImage);
                // The buffer must hold at least width times height ints, or Android throws here.
                image.copyPixelsFromBuffer(pixelsWrapper);
            }
            // The quality argument is ignored for PNG, which is lossless.
            image.compress(Bitmap.CompressFormat.PNG, 100, pngOutput);
            pngOutput.close();
            pngData = pngOutput.toByteArray();
        } catch (IOException e) {
            // close is declared to throw IOException. Any such exception propagates unchecked
            // instead of rejecting the promise.
            throw new RuntimeException(e);
        }
        final String pngBase64 = Base64.encodeToString(pngData, Base64.DEFAULT);

        final TmpAuthenticatingFrameLogEntry result = new TmpAuthenticatingFrameLogEntry(rawFrame.frameId, rawFrame.timestamp, width, height, pngBase64, frameFaceChips);
        // Parsed only after the PNG work; invalid JSON syntax is rejected like a non-object value.
        final JsonElement parsedAdditionalInfo;
        try {
            parsedAdditionalInfo = JsonParser.parseString(additionalInfoJsonString);
        } catch (JsonParseException e) {
            promise.reject("bad_argument", "additionalInfo cannot be parsed as a JSON object: " + additionalInfoJsonString);
            return;
        }
        // Valid JSON that is not an object, such as an array, a string or null, is rejected here.
        if (!(parsedAdditionalInfo instanceof JsonObject)) {
            promise.reject("bad_argument", "additionalInfo cannot be parsed as a JSON object: " + additionalInfoJsonString);
            return;
        }
        final JsonObject additionalInfoAsJson = ((JsonObject) parsedAdditionalInfo);
        // The entry is added as a JSON string holding the serialized entry, not as a nested
        // object. It replaces any entry key the caller already sent.
        additionalInfoAsJson.add("entry", new JsonPrimitive(gson.toJson(result)));

        final String requestBodyContent = gson.toJson(additionalInfoAsJson);
        final MediaType JSON = MediaType.parse("application/json");
        // With a string body, OkHttp encodes the content as UTF-8 when the media type names no
        // charset.
        final RequestBody requestBody = RequestBody.create(requestBodyContent, JSON);
        final Request request = new Request.Builder()
                .url(fetchUrl)
                .post(requestBody)
                .build();
        final Call call = okhttpclient.newCall(request);

        // enqueue returns at once and runs the request on OkHttp's dispatcher threads, so the
        // promise is settled later by PostResponseCallback.
        call.enqueue(new PostResponseCallback(promise));
    };
}
