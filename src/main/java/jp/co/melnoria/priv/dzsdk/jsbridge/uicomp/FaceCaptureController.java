/*
 * Drives a face-capture session frame by frame. onFrame advances a CaptureState machine. In
 * Collecting it accepts a frame only when exactly one face is seen and its head direction matches
 * the first entry of pendingDirections; it then stores a FaceResult and the bitmap. Each accepted
 * frame removes that entry, and once none remain the state becomes Finished. After a state change,
 * emitStateChanged sends the state and the collected and pending direction names as an
 * onStateChanged event to the React view identified by parentId. setDirections chooses which
 * directions a session must collect, and in which order.
 */
package jp.co.melnoria.priv.dzsdk.jsbridge.uicomp;

import android.graphics.Bitmap;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import app.bridge.AndroidRuntimeImpl;
import direction.Direction;
import face.FaceData;
import jp.co.melnoria.priv.dzsdk.util.image.DlibFacePredictor;
import capture.CaptureState;
import face.FaceResult;

public final class FaceCaptureController {

    public static final Logger logger = Logger.getLogger(FaceCaptureController.class.getName());

    /**
     * Fixed default order built in the constructor; setDirections falls back to it when given
     * null.
     */
    public final DirectionList allDirections;

    /**
     * React view tag that state events are addressed to; while it is null, emitStateChanged logs a
     * warning instead of sending.
     */
    public Integer parentId;
    /**
     * Grows in step with bitmaps, one entry per accepted frame, and is cleared together with it on
     * retake; its size decides how many leading directions count as collected.
     */
    public final ArrayList<FaceResult> collectedFaces = new ArrayList<>();
    public final ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public CaptureState state = CaptureState.BeforeBegin;
    /**
     * The order a session must follow; this may be the caller's own list, since setDirections
     * stores it without copying.
     */
    public ArrayList<Direction> directions;
    /**
     * Working copy of directions whose head is the direction wanted next; the head is removed on
     * each accepted frame, so directions itself is never shortened.
     */
    public ArrayList<Direction> pendingDirections;

    public FaceCaptureController() {
        final var all = new DirectionList();
        all.add(Direction.Other);
        all.add(Direction.Up);
        all.add(Direction.Right);
        all.add(Direction.Down);
        all.add(Direction.Left);
        allDirections = all;
        directions = allDirections;
        // A copy, so removals while collecting leave allDirections untouched.
        pendingDirections = new ArrayList<>(directions);
    }

    public final void emitStateChanged() {
        // The field is read first because the map built below is also named state and shadows it
        // for the rest of the method.
        final var st = state;
        // directions already captured: the first collectedFaces.size() entries of the configured order
        final var collectedDirections = collectedFaces.isEmpty() ? new ArrayList<Direction>() : new ArrayList<>(directions) {{
            // With the default order and two faces collected, the tail from index 2 is cleared,
            // leaving Other and Up.
            subList(collectedFaces.size(), size()).clear();
        }};
        final var sArr = collectedDirections.stream().map(Direction::name).toArray(String[]::new);
        Arrays.toString(sArr);
        final var pArr = pendingDirections.stream().map(Direction::name).toArray(String[]::new);
        Arrays.toString(pArr);
        final var collected = Arguments.fromArray(sArr);
        final var pending = Arguments.fromArray(pArr);
        final var state = Arguments.createMap();
        // Only Finished and Collecting carry direction arrays; BeforeBegin has no case, so for it
        // the map is sent without a state key.
        switch (st) {
            case Finished:
                state.putString("state", "finished");
                state.putArray("collected", collected);
                break;
            case Ready:
                state.putString("state", "ready");
                break;
            case Created:
                state.putString("state", "created");
                break;
            case Collecting:
                state.putString("state", "collecting");
                state.putArray("collected", collected);
                // next is the first pending name, or an empty string once nothing is pending.
                state.putString("next", pending.size() > 0 ? pending.getString(0) : "");
                state.putArray("pending", pending);
                break;
            case Retake:
                state.putString("state", "retake");
                break;
            case Aborted:
                state.putString("state", "aborted");
                break;
        }
        final var runtime = AndroidRuntimeImpl.getInstance2();
        final var fBridge = runtime.reactBridge;
        // Without a bridge the event is dropped with no log; with a bridge but no current context
        // or parentId, a warning is logged instead.
        if (fBridge != null) {
            final var reactHost = fBridge.getReactNativeHost();
            final var context = reactHost.getReactInstanceManager().getCurrentReactContext();
            if (context != null && parentId != null) {
                final var rctEventEmitter = context.getJSModule(RCTEventEmitter.class);
                rctEventEmitter.receiveEvent(parentId, "onStateChanged", state);
            } else {
                logger.warning("context or parentId is null. skipped onStateChanged event!");
            }
        }
    }

    /**
     * Replaces the direction order and restarts pendingDirections from its start; null restores
     * allDirections. collectedFaces and bitmaps are not cleared here.
     */
    public final void setDirections(ArrayList<Direction> dis) {
        if (dis == null) {
            directions = allDirections;
        } else {
            directions = dis;
        }
        pendingDirections = new ArrayList<>(directions);
    }

    /**
     * Called once per camera frame, and each call makes at most one pass through the switch, so
     * going from Created through Ready to Collecting takes several frames. fieldFalse chooses the
     * stored image: false stores a crop of the frame around the face, true stores the face chip
     * from DlibFacePredictor.
     */
    public final void onFrame(List<FaceData> faces, Bitmap bitmap, boolean fieldFalse) {
        switch (state) {
            case Created:
                // Ready is set and emitted before the checks, so ready is always reported; if
                // every direction is already collected, finished follows, otherwise ready is
                // emitted once more.
                state = CaptureState.Ready;
                emitStateChanged();
                if (collectedFaces.size() == directions.size()) {
                    state = CaptureState.Finished;
                    emitStateChanged();
                } else if (collectedFaces.size() > 0 && collectedFaces.size() < directions.size()) {
                    emitStateChanged();
                    state = CaptureState.Ready;
                } else {
                    state = CaptureState.Ready;
                    emitStateChanged();
                }
                return;

            case Ready:
                // Moves to Collecting while directions remain; with none pending, for example
                // after setDirections with an empty list, it goes to Retake instead.
                if (pendingDirections.size() > 0) {
                    state = CaptureState.Collecting;
                    emitStateChanged();
                    return;
                }
                state = CaptureState.Retake;
                emitStateChanged();
                return;

            case Aborted:
                // A complete collection finishes; a partial one first reports aborted, since state
                // is still Aborted when emitted, then becomes Ready without another event;
                // otherwise Ready is reported.
                if (collectedFaces.size() == directions.size()) {
                    state = CaptureState.Finished;
                    emitStateChanged();
                    return;
                }
                if (collectedFaces.size() > 0 && collectedFaces.size() < directions.size()) {
                    emitStateChanged();
                    state = CaptureState.Ready;
                    return;
                }
                state = CaptureState.Ready;
                emitStateChanged();
                return;

            case Collecting:
                // A frame counts only when it has exactly one face, a bitmap, and a direction
                // still pending.
                if (faces != null && bitmap != null && faces.size() == 1 && !pendingDirections.isEmpty()) {
                    final var dir = pendingDirections.get(0);
                    final var headDirections = faces.get(0).getHeadDirections();
                    // Other accepts any head pose; every other direction must appear among the
                    // head directions reported for the face.
                    if (dir == Direction.Other || headDirections.contains(dir)) {
                        final var width = bitmap.getWidth();
                        final var height = bitmap.getHeight();
                        final var numPixel = width * height;
                        // One packed ARGB int per pixel, filled row by row with a stride of width.
                        final var pixels = new int[numPixel];
                        final var runtime = AndroidRuntimeImpl.getInstance2();
                        final var fBridge = runtime.reactBridge;
                        if (fBridge != null) {
                            final var reactHost = fBridge.getReactNativeHost();
                            final var context = reactHost.getReactInstanceManager().getCurrentReactContext();
                            // If no bridge or React context is available, the frame is skipped:
                            // nothing is collected and no event is sent.
                            if (context != null) {
                                final var appContext = context.getApplicationContext();

                                final var boundingBox = faces.get(0).getBoundingBox();
                                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

                                // Runs the native predictor on the whole frame with the face box,
                                // giving the feature vector and a face chip image.
                                final var result = DlibFacePredictor.extractFaceChip(pixels, width, height, boundingBox, appContext);

                                byte[] bbs;

                                if (!fieldFalse) {
                                    // crop a 413x531 area centred on the face, clamped to the frame
                                    final int centerX = ((int) (
                                            boundingBox.origin.x + boundingBox.width + boundingBox.origin.x
                                    )) / 2;
                                    final int centerY = ((int) (
                                            boundingBox.origin.y + boundingBox.height + boundingBox.origin.y
                                    )) / 2;

                                    // 206 and 265 are half the crop size rounded down. For a box
                                    // at (100, 50) sized 200 by 240, centerX is (100 + 200 + 100)
                                    // / 2 = 200 and centerY is 170, giving offsets -6 and -95
                                    // before clamping.
                                    int adjustX = centerX - 206;
                                    int adjustY = centerY - 265;

                                    // On a 720 by 1280 frame the clamps give x = max(0, min(-6,
                                    // 307)) = 0 and y = max(0, min(-95, 749)) = 0.
                                    adjustX = Math.max(0, Math.min(adjustX, bitmap.getWidth() - 413));
                                    adjustY = Math.max(0, Math.min(adjustY, bitmap.getHeight() - 531));

                                    final var b = bitmap;

                                    final var deskArea = Bitmap.createBitmap(b,
                                            adjustX,
                                            adjustY,
                                            413, 531);
                                    final var boot = new ByteArrayOutputStream();
                                    // Quality is ignored for lossless PNG; the crop's bytes
                                    // replace the chip image, while the predictor's bounds and
                                    // feature vector are kept.
                                    deskArea.compress(Bitmap.CompressFormat.PNG, 100, boot);
                                    bbs = boot.toByteArray();
                                    collectedFaces.add(new FaceResult(result.bounds, result.featureVector, bbs));
                                } else {
                                    collectedFaces.add(result);
                                }
                                // The full, uncropped frame is kept in both branches.
                                bitmaps.add(bitmap);

                                // Removed only after the result is stored, so the next frame is
                                // matched against the next direction.
                                pendingDirections.remove(0);
                                emitStateChanged();
                            }
                        }
                    }
                    // Only true right after the last direction is removed, so the session finishes
                    // on that same frame.
                    if (pendingDirections.isEmpty()) {
                        state = CaptureState.Finished;
                        emitStateChanged();
                    }
                } else if (faces == null || bitmap == null || faces.size() != 0 || pendingDirections.isEmpty()) {
                    state = CaptureState.Retake;
                    emitStateChanged();
                }
                return;

            case Retake:
                // Discards everything collected and restarts from the first direction; the state
                // stays Retake until a frame arrives with at least one face.
                pendingDirections = new ArrayList<>(directions);
                collectedFaces.clear();
                bitmaps.clear();
                if (pendingDirections.size() > 0 && faces != null && !faces.isEmpty()) {
                    state = CaptureState.Collecting;
                    emitStateChanged();
                }
                return;

            case Finished:
                return;
        }

        // Any state without a case above, such as BeforeBegin, is set to BeforeBegin and reported.
        state = CaptureState.BeforeBegin;
        emitStateChanged();
    }
}
