/*
 * Gives React Native JavaScript two promise-based calls that read what a face registration
 * fragment has captured. Each call looks up the fragment whose id equals the given tag in the
 * current activity's support fragment manager. It then takes that fragment's frame analyzer and
 * reads the capture controller the analyzer shares with the fragment. getFrame returns one stored
 * frame as Base64 PNG, and getFaceFeatureVector returns one collected face's bounding box, feature
 * vector and JPEG chip. Both reject the promise when the fragment cannot be found or the index is
 * out of range.
 */
package jp.co.melnoria.priv.dzsdk.jsbridge.uicomp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.logging.Logger;

public class DZFaceRegistrationCameraModule extends ReactContextBaseJavaModule {
    private static final String TAG = "DZFaceRegistrationCameraModule";

    private static final Logger log = Logger.getLogger(DZFaceRegistrationCameraModule.class.getName());

    /**
     * Read on each call for the current activity, which can change between calls.
     */
    private final ReactContext reactContext;

    public DZFaceRegistrationCameraModule(ReactContext reactContext){
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "DZFaceRegistrationCameraModule";
    }

    /**
     * Returns null when there is no current activity or it is not a FragmentActivity (isInstance
     * is false for null), or when the fragment manager has no fragment with this id.
     */
    private UiComponent getFragment(int tag) {
        final Activity activity = reactContext.getCurrentActivity();
        final FragmentActivity fragmentActivity = FragmentActivity.class.isInstance(activity) ? FragmentActivity.class.cast(activity) : null;
        if (fragmentActivity == null) {
            return null;
        }
        final FragmentManager wholeFragmentManager = fragmentActivity.getSupportFragmentManager();
        final Fragment rawFragment = wholeFragmentManager.findFragmentById(tag);
        if (rawFragment == null) return null;
        return (UiComponent)rawFragment;
    }

    /**
     * Null here means the fragment lookup failed; both React methods reject their promise on it.
     */
    private FaceRegistrationCameraFrameAnalyzer getFragmentAnalyzer(int tag) {
        final UiComponent fragment = getFragment(tag);
        if (fragment == null) {
            return null;
        } else {
            return fragment.frameAnalyzer;
        }
    }

    @ReactMethod
    public void getFrame(int tag, int index, Promise promise){
        final FaceRegistrationCameraFrameAnalyzer analyzer = getFragmentAnalyzer(tag);
        if (analyzer == null) {
            promise.reject("error", "FaceRegistrationCameraFrameAnalyzer is null");
            return;
        }

        ArrayList<Bitmap> frames = analyzer.state.bitmaps;
        int size = frames.size();

        // Valid indexes run from 0 to size - 1; with three stored bitmaps, index 3 or -1 is
        // rejected.
        if (index < 0 || index >= size) {
            promise.reject("error", "invalid face index " + index);
            return;
        }

        Bitmap bitmap = frames.get(index);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        byte[] byteArray = outputStream.toByteArray();

        // Base64.DEFAULT inserts line breaks into long output.
        String base64String = Base64.encodeToString(byteArray, Base64.DEFAULT);

        // create map
        WritableMap result = Arguments.createMap();

        // The timestamp is the time of this call in milliseconds, not the time the frame was
        // captured, and it is stored with putDouble.
        long timestamp = System.currentTimeMillis();

        result.putString("imageData", base64String);
        result.putString("mediaType", "image/png");
        result.putInt("width", width);
        result.putInt("height", height);
        result.putDouble("timestamp", timestamp);

        promise.resolve(result);
    }

    @ReactMethod
    public void getFaceFeatureVector(int tag, int index, Promise promise) {
        final FaceRegistrationCameraFrameAnalyzer analyzer = getFragmentAnalyzer(tag);
        if (analyzer == null) {
            promise.reject("error", "FaceRegistrationCameraFrameAnalyzer is null");
            return;
        }

        ArrayList<face.FaceResult> faces = analyzer.state.collectedFaces;
        int size = faces.size();

        if (index < 0 || index >= size) {
            promise.reject("error", "invalid face index " + index);
            return;
        }

        // Filled as x, y, width, height; the int casts drop fractions, so an origin x of 12.7
        // becomes 12.
        int[] boundingBox = new int[4];
        face.FaceResult face = faces.get(index);
        byte[] chip = face.chipPng;
        // The stored chip holds PNG bytes, decoded to a Bitmap so it can be re-encoded as JPEG at
        // quality 80 for faceChip.
        Bitmap chipBitmap = BitmapFactory.decodeByteArray(chip, 0, chip.length);

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        chipBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
        byte[] chipByteArray = outputStream.toByteArray();

        String base64String = Base64.encodeToString(chipByteArray, Base64.DEFAULT);

        face.FaceBounds bounds = face.bounds;
        boundingBox[0] = (int)bounds.origin.x;
        boundingBox[1] = (int)bounds.origin.y;
        boundingBox[2] = (int)bounds.width;
        boundingBox[3] = (int)bounds.height;

        // create map
        WritableMap result = Arguments.createMap();

        result.putArray("boundingBox", Arguments.fromArray(boundingBox));

        // The feature vector is passed through as stored on the face result.
        result.putArray("faceFeatureVector", Arguments.fromArray(face.featureVector));

        result.putString("faceChip", base64String);
        promise.resolve(result);
    }
}
