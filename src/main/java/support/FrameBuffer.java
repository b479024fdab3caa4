package support;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * Recent camera frames as bitmaps, by frame id (read under the map's lock).
 */
public final class FrameBuffer
{
    public static final FrameBuffer instance = new FrameBuffer();

    /**
     * HashMap has no locking of its own, so every access must synchronize on this map.
     */
    public final Map<Integer, Bitmap> frames = new HashMap<>();
}
