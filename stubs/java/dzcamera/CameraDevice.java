// Stand-in for the front camera device (CameraX on a phone): no camera exists on this host. It keeps
// which preview views are bound to it while the camera is open, and the picture in front of it
// (set by whoever drives the device, as an emulator's virtual scene); while it is open it streams that
// picture to its analyzers, ten frames a second.
package dzcamera;

import android.graphics.Bitmap;

import androidx.camera.view.PreviewView;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import androidx.camera.core.ImageProxy;

public final class CameraDevice {
    private static volatile boolean open;
    private static volatile Bitmap scene;
    private static final Set<PreviewView> previews = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private static final Set<Consumer<ImageProxy>> analyzers = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private static ScheduledExecutorService stream;

    public static synchronized void open() {
        open = true;
        if (stream == null) {
            stream = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread thread = new Thread(r, "camera-stream");
                thread.setDaemon(true);
                return thread;
            });
            stream.scheduleAtFixedRate(CameraDevice::deliverFrame, 0, 100, TimeUnit.MILLISECONDS);
        }
    }

    public static synchronized void close() {
        open = false;
        if (stream != null) {
            stream.shutdown();
            stream = null;
        }
    }

    public static void addAnalyzer(Consumer<ImageProxy> analyzer) {
        analyzers.add(analyzer);
    }

    public static void removeAnalyzer(Consumer<ImageProxy> analyzer) {
        analyzers.remove(analyzer);
    }

    private static void deliverFrame() {
        Bitmap picture = scene;
        if (picture == null || analyzers.isEmpty()) return;
        CameraFrame frame = new CameraFrame(picture, System.nanoTime());
        // Frames keep coming whether or not an analyzer closes the previous one. CameraX sends no
        // further frame until that one is closed.
        for (Consumer<ImageProxy> analyzer : analyzers) analyzer.accept(frame);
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
