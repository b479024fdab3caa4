/*
 * Holds a playback position with a frame count, a duration and a dirty flag. It also builds three
 * Android property adapters that read or write that position as raw time, as a frame index or as a
 * fraction of the duration. Each adapter's setter also sets dirty.
 */
package animation;

import android.util.FloatProperty;
import android.util.IntProperty;

public final class PlaybackState {
    /**
     * Set true by each of the three setters.
     */
    public boolean dirty;
    public float position;
    public int frameCount;
    public float duration;

    static {
        new FloatProperty("timePosition") {
            @Override // android.util.FloatProperty, android.util.Property
            public final Object get(Object obj) {
                return Float.valueOf(((PlaybackState) obj).position);
            }

            @Override // android.util.FloatProperty
            public final void setValue(Object obj, float f) {
                PlaybackState playbackState = (PlaybackState) obj;
                playbackState.position = f;
                playbackState.dirty = true;
            }
        };
        new IntProperty("framePosition") {
            @Override // android.util.IntProperty, android.util.Property
            public final Object get(Object obj) {
                PlaybackState state = (PlaybackState) obj;
                // Scales position by frameCount and truncates toward zero: position 0.5 with 30
                // frames gives 15, and 0.49 gives 14.
                return Integer.valueOf((int) (state.position * state.frameCount));
            }

            @Override // android.util.IntProperty
            public final void setValue(Object obj, int i) {
                PlaybackState state = (PlaybackState) obj;
                // This is float division, so a frameCount of 0 throws nothing but stores Infinity,
                // or NaN when i is also 0; frame 15 of 30 stores 0.5.
                state.position = ((float) i) / state.frameCount;
                state.dirty = true;
            }
        };
        new FloatProperty("fractionPosition") {
            @Override // android.util.FloatProperty, android.util.Property
            public final Object get(Object obj) {
                PlaybackState state = (PlaybackState) obj;
                // A duration of 0 gives NaN or Infinity, not an exception; position 2 with
                // duration 8 reads as 0.25.
                return Float.valueOf(state.position / state.duration);
            }

            @Override // android.util.FloatProperty
            public final void setValue(Object obj, float f) {
                PlaybackState state = (PlaybackState) obj;
                // Inverse of the getter: fraction 0.25 with duration 8 stores 2.
                state.position = f * state.duration;
                state.dirty = true;
            }
        };
    }
}
