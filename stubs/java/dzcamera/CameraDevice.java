// Stand-in for the front camera device (CameraX on a phone): no camera exists on this host. It keeps
// which preview views are bound to it while the camera is open, and the picture in front of it
// (set by whoever drives the device, as an emulator's virtual scene); it delivers no frame stream.
package dzcamera;

import android.graphics.Bitmap;

import androidx.camera.view.PreviewView;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CameraDevice {
    private static volatile boolean open;
    private static volatile Bitmap scene;
    private static final Set<PreviewView> previews = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public static void open() {
        open = true;
    }

    public static void close() {
        open = false;
    }

    public static boolean isOpen() {
        return open;
    }

    /** Puts a picture in front of the camera. */
    public static void showScene(Bitmap picture) {
        scene = picture;
    }

    /** What the camera sees now, or null. */
    public static Bitmap takePicture() {
        return scene;
    }

    public static void bindPreview(PreviewView view) {
        previews.add(view);
    }

    public static void unbindPreview(PreviewView view) {
        previews.remove(view);
    }

    /** The views that show this camera's picture now: bound ones, while the camera is open. */
    public static Set<PreviewView> showingPreviews() {
        return open ? Collections.unmodifiableSet(previews) : Collections.emptySet();
    }
}
