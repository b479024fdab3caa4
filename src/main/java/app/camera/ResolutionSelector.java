/*
 * Builds video track entries for a track group, marking which formats count as within the
 * viewport, and separately posts an analysis-usage release after preparing an auth handle. On the
 * track path it first finds the smallest pixel count among formats that reach about 98% of the
 * viewport-fitted size, then flags each format whose pixel count is at or below it. The receiver
 * and argument are cast differently in each method, so each method works only with the objects it
 * expects.
 */
package app.camera;

import android.graphics.Point;

import java.util.function.Consumer;

public final class ResolutionSelector implements veldatia.Tracer.Callback2, trackselection.TrackSelector.TrackInfo.Factory {
    public final Object receiver;
    public final Object argument;

    public ResolutionSelector(Object receiver, Object argument) {
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public collect.ImmutableItems create(int rendererIndex, source.TrackGroup trackGroup, int[] formatSupport) {
        // The argument holds one mixed-support value per renderer, indexed by rendererIndex.
        int mixedSupport = ((int[]) this.argument)[rendererIndex];
        trackselection.TrackSelector.Parameters parameters = (trackselection.TrackSelector.Parameters) this.receiver;
        int viewportWidth = parameters.viewportWidth;
        int viewportHeight;
        int maxPixels;
        // Find the smallest format that still fills the viewport.
        if (viewportWidth != Integer.MAX_VALUE && (viewportHeight = parameters.viewportHeight) != Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;
            for (int i = 0; i < trackGroup.length; i++) {
                media.Format format = trackGroup.formats[i];
                int width = format.width;
                if (width > 0) {
                    int height = format.height;
                    if (height > 0) {
                        int boundHeight;
                        int boundWidth;
                        // When the orientation may change and the format's orientation differs
                        // from the viewport's, the viewport bounds are swapped so that the format
                        // is compared against a viewport of the same orientation.
                        if (parameters.viewportOrientationMayChange
                                && (width > height) != (viewportWidth > viewportHeight)) {
                            boundHeight = viewportWidth;
                            boundWidth = viewportHeight;
                        } else {
                            boundWidth = viewportWidth;
                            boundHeight = viewportHeight;
                        }
                        // The cross-multiplied sizes compare aspect ratios without division; the
                        // fitted point takes the full bound width if the format is relatively
                        // wider, otherwise the full bound height.
                        int scaledWidth = width * boundHeight;
                        int scaledHeight = height * boundWidth;
                        Point point;
                        // For example, a 1920x1080 format in a 1280x720 viewport gives 1382400 for
                        // both products, so the point is 1280 by ceil(1382400/1920), which is 720.
                        if (scaledWidth >= scaledHeight) {
                            point = new Point(boundWidth, util.Util.ceilDivide(scaledHeight, width));
                        } else {
                            point = new Point(util.Util.ceilDivide(scaledWidth, height), boundHeight);
                        }
                        int formatWidth = format.width;
                        int pixelCount = formatWidth * height;
                        // Allows a 2% shortfall: the 1920x1080 format passes against 1280x720
                        // because 1920 >= 1254 and 1080 >= 705, and its 2073600 pixels become
                        // maxPixels if that is smaller than the current value.
                        if (formatWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F)
                                && pixelCount < maxPixels) {
                            maxPixels = pixelCount;
                        }
                    }
                }
            }
        } else {
            // Without a bounded viewport, maxPixels stays at MAX_VALUE, so every format is marked
            // as within the viewport below.
            maxPixels = Integer.MAX_VALUE;
        }
        collect.ImmutableItemList.Empty empty = collect.ImmutableItemList.EMPTY;
        collect.ImmutableItemList.Builder builder = new collect.ImmutableItemList.Builder<>();
        for (int i = 0; i < trackGroup.length; i++) {
            media.Format format = trackGroup.formats[i];
            int width = format.width;
            int height;
            int pixelCount;
            // An unknown dimension (-1) gives a pixel count of -1, which counts as within the
            // viewport only when no limit was found.
            if (width != -1 && (height = format.height) != -1) {
                pixelCount = width * height;
            } else {
                pixelCount = -1;
            }
            boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
            builder.add(new trackselection.TrackSelector.VideoTrackInfo(rendererIndex, trackGroup, i, parameters,
                    formatSupport[i], mixedSupport, withinViewport));
        }
        return builder.build();
    }

    @Override
    public void execute(Runnable runnable, Consumer consumer) {
        CameraController.FaceTracking.AnalysisUsage usage = (CameraController.FaceTracking.AnalysisUsage) this.receiver;
        auth.AuthEngineHandleImpl handle = (auth.AuthEngineHandleImpl) this.argument;
        // The handle is prepared on the calling thread before the release is posted as
        // PendingAction kind 1.
        handle.prepare();
        PendingAction task = new PendingAction(usage, runnable, consumer, handle, 1);
        usage.this$1.post(task);
    }
}
