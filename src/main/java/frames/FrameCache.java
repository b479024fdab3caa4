/*
 * One static, thread-safe map shares cached frames across the process. CachedFrame bundles a
 * frame's raw pixels, size and timestamp with the face chips found in it.
 */
package frames;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import face.FaceResult;

/**
 * The camera frames the engine is authenticating, by frame id, with the face chips found in them.
 */
public final class FrameCache
{
    /**
     * ConcurrentHashMap lets readers and writers work at the same time but rejects null keys and
     * values. Putting an id that is already present replaces that entry.
     */
    public static final Map<Integer, CachedFrame> frames = new ConcurrentHashMap<>();

    public static final class CachedFrame
    {
        public final int frameId;
        public final long timestamp;
        public final int width;
        public final int height;
        public final int[] pixels;
        public final ArrayList<FaceResult> faces;

        public CachedFrame(int frameId, long timestamp, int width, int height, int[] pixels, ArrayList<FaceResult> faces)
        {
            this.frameId = frameId;
            this.timestamp = timestamp;
            this.width = width;
            this.height = height;
            this.pixels = pixels;
            this.faces = faces;
        }
    }
}
