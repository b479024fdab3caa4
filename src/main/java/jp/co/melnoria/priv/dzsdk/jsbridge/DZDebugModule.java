/*
 * React Native module that answers JS calls with device and app diagnostics and with images of
 * stored camera frames. getDebugInfo gathers values from Android services into a DebugInfo. It
 * serializes that with Gson, parses the result into a JSONObject and converts it to a WritableMap
 * for the promise. getRawFrame and getFacechip look up a frame by id in two shared frame stores.
 * They resolve a map of Base64 JPEG data, media type, size and timestamp, or null when nothing is
 * found.
 */
package jp.co.melnoria.priv.dzsdk.jsbridge;

import support.FrameBuffer;
import support.JsonConverter;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;
import lombok.Data;

import org.json.JSONObject;

import face.FaceBounds;
import face.FaceResult;
import frames.FrameCache;

public class DZDebugModule extends ReactContextBaseJavaModule {
    public static final String ModuleName = "DZDebugModule";
    private static final Logger log = Logger.getLogger(DZDebugModule.class.getName());

    public DZDebugModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return ModuleName;
    }

    @ReactMethod
    public void getDebugInfo(final Promise promise) {
        try {
            // Any exception while gathering or converting rejects the promise, so JS gets either
            // the full map or an error, never a partial one.
            String deviceId = getSerialId(getReactApplicationContext());
            String appVersion = getVersionName(getReactApplicationContext());
            String appBuildNumber = String.valueOf(getVersionCode(getReactApplicationContext()));
            String bundleId = getReactApplicationContext().getPackageName();

            String machineIdentifier = Build.MODEL;
            String version = Build.VERSION.RELEASE;

            String batLevel = batteryLevel(getReactApplicationContext());
            String cpuInfo = cpuInfo();
            String memoryInfo = memoryInfo(getReactApplicationContext());
            String batteryTemp = batteryTemp();

            DebugInfo debugInfo = new DebugInfo(deviceId, appVersion, appBuildNumber, bundleId, batLevel, cpuInfo, memoryInfo, batteryTemp);
            // serializeNulls keeps null fields as JSON null instead of dropping them, and
            // disabling HTML escaping leaves characters such as < and = unescaped.
            Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
            String debugInfoJson = gson.toJson(debugInfo);
            // The Gson string is parsed again so JsonConverter can turn the JSONObject into a
            // React WritableMap.
            JSONObject debugInfoDict = new JSONObject(debugInfoJson);
            WritableMap debugInfoMap = JsonConverter.toWritableMap(debugInfoDict);
            promise.resolve(debugInfoMap);
        } catch (Exception e) {
            promise.reject(e);
        }
    }

    @ReactMethod
    public void getRawFrame(int frameId, Promise promise) {
        FrameBuffer frameBuffer = FrameBuffer.instance;
        Bitmap bitmap;
        // Only the lookup holds the lock of the frames map; the bitmap is encoded after the lock
        // is released.
        synchronized (frameBuffer.frames) {
            bitmap = frameBuffer.frames.get(frameId);
        }
        if (bitmap == null) {
            promise.resolve(null);
            return;
        }

        WritableMap map = Arguments.createMap();
        byte[] data = createResizedJpeg(bitmap);
        // Base64.DEFAULT inserts line breaks into the encoded output.
        String result = Base64.encodeToString(data, Base64.DEFAULT);
        map.putString("imageData", result);
        map.putString("mediaType", "image/jpeg");
        // Width and height are those of the stored bitmap, not of the resized JPEG, and timestamp
        // is the time of this call rather than of the frame.
        map.putInt("width", bitmap.getWidth());
        map.putInt("height", bitmap.getHeight());
        map.putDouble("timestamp", System.currentTimeMillis());
        promise.resolve(map);
    }

    @ReactMethod
    public void getFacechip(int frameId, Promise promise) {
        FrameCache.CachedFrame cachedFrame = FrameCache.frames.get(frameId);
        if (cachedFrame == null) {
            promise.resolve(null);
            return;
        }

        WritableMap map = Arguments.createMap();
        ArrayList<FaceResult> faces = cachedFrame.faces;
        int largestFaceIndex = 0;
        double maxFaceBox = 0.0;
        // Picks the face with the largest bounds area; while maxFaceBox is 0.0 the current face is
        // taken outright. For areas 600, 1600 and 900 the index ends at 1; ties keep the earlier
        // face, since only a strictly larger area replaces it.
        for (int faceIndex = 0; faceIndex < faces.size(); faceIndex++) {
            FaceResult faceResult = faces.get(faceIndex);
            FaceBounds bounds = faceResult.bounds;
            double faceSize = bounds.width * bounds.height;
            if (maxFaceBox != 0.0) {
                if (faceSize > maxFaceBox) {
                    largestFaceIndex = faceIndex;
                    maxFaceBox = faceSize;
                }
            } else {
                maxFaceBox = faceSize;
                largestFaceIndex = faceIndex;
            }
        }
        // An empty face list resolves with null, like an unknown frame id.
        if (faces.isEmpty()) {
            promise.resolve(null);
            return;
        }
        FaceResult faceResult = faces.get(largestFaceIndex);
        // The chip is stored as PNG bytes and is re-encoded as JPEG at quality 80 without
        // resizing.
        Bitmap face = BitmapFactory.decodeByteArray(faceResult.chipPng, 0, faceResult.chipPng.length);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        face.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        String result = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
        map.putString("imageData", result);
        map.putString("mediaType", "image/jpeg");
        FaceBounds bounds = faceResult.bounds;
        // Width and height come from the face bounds, truncated to int, and timestamp is the
        // cached frame's own.
        map.putInt("width", (int) bounds.width);
        map.putInt("height", (int) bounds.height);
        map.putDouble("timestamp", cachedFrame.timestamp);
        promise.resolve(map);
    }

    private byte[] createResizedJpeg(Bitmap image) {
        // Images whose long side is 150 or less are encoded at their own size.
        if (Math.max(image.getHeight(), image.getWidth()) > 150) {
            // 長い方を150ピクセルにそろえる
            double imageRatio = 150.0 / (image.getHeight() >= image.getWidth() ? image.getHeight() : image.getWidth());
            image = Bitmap.createScaledBitmap(image, (int) (image.getWidth() * imageRatio), (int) (image.getHeight() * imageRatio), true);
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        return stream.toByteArray();
    }

    public String batteryLevel(Context context) {
        // A null receiver registers nothing; the call just returns the last sticky
        // ACTION_BATTERY_CHANGED intent.
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Level and scale give a percentage as a float string; level 45 with scale 100 gives
        // "45.0".
        return String.valueOf((level * 100) / (float)scale);
    }

    @SuppressLint("HardwareIds")
    public String getSerialId(Context context) {
        // The device's ANDROID_ID from secure settings is used as deviceId.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public int getVersionCode(Context context) {
        PackageManager manager = context.getPackageManager();
        String name = context.getPackageName();
        PackageInfo info;
        try {
            info = manager.getPackageInfo(name, 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public String getVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        String name = context.getPackageName();
        PackageInfo info;
        try {
            info = manager.getPackageInfo(name, 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String memoryInfo(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        // totalMem is in bytes, so dividing by 1024 gives KB, the unit getTotalPrivateDirty also
        // reports.
        long allMem = info.totalMem / 1024;
        int pid = android.os.Process.myPid();

        // Only this process is queried, so its result sits at index 0.
        int privateDirty = manager.getProcessMemoryInfo(new int[]{pid})[0].getTotalPrivateDirty();

        // With 51200 KB private dirty of 4194304 KB total this gives "51200KB / 4194304KB
        // (1.2207031%)".
        float percent = 100 * (float)privateDirty / allMem;
        return privateDirty + "KB / "+ allMem + "KB (" + percent + "%)";
    }

    public String cpuInfo() {
        // The literal text "null" reaches JS as a string, not as JSON null.
        return "null";
    }

    public String batteryTemp() {
        return "";
    }

    @AllArgsConstructor
	@Data
	public final class DebugInfo {
        private final String deviceId;
        private final String appVersion;
        private final String appBuildNumber;
        private final String appPackageName;
        private final String systemName = "Android";
        private final String machineIdentifier = Build.MODEL;
        private final String systemVersion = Build.VERSION.RELEASE;
        private final String batteryLevel;
        private final String cpuInfo;
        private final String memoryInfo;
        private final String batteryTemp;
    }
}
