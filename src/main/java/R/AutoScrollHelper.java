/*
 * Scrolls a drop-down list automatically while a touch stays near its top or bottom edge. onTouch
 * turns each down or move position into a velocity through computeVelocity and computeEdgeValue,
 * stores it in the shared ClampedScroller, and starts ScrollRunnable once canScroll agrees. The
 * runnable then reposts itself every animation frame and scrolls by a ramped amount. On up or
 * cancel, updateAnimation freezes the current ramp so the runnable eases to a stop. The flags
 * animating, resetPending, cancelPending and delayStarted are shared by the touch handler and the
 * runnable, which both run on the UI thread.
 */
package R;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import androidx.appcompat.widget.DropDownListView;

import java.util.WeakHashMap;

import viewcompat.ViewCompat;
import viewcompat.ViewCompatState;

public abstract class AutoScrollHelper implements View.OnTouchListener {
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();
    public ScrollRunnable scrollRunnable;
    public boolean delayStarted;
    public boolean resetPending;
    public boolean cancelPending;
    public boolean animating;
    public boolean enabled;
    public final ClampedScroller scroller = new ClampedScroller();
    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();
    /**
     * Per-axis arrays use index 0 for x and 1 for y; relativeEdges is the fraction of the touched
     * view's size that counts as an edge zone.
     */
    public final float[] relativeEdges;
    public final float[] maximumEdges;
    /**
     * Fraction of the target's size scrolled per millisecond at full ramp, before clamping to the
     * minimum and maximum velocities.
     */
    public final float[] relativeVelocity;
    public final float[] minimumVelocity = {0.0f, 0.0f};
    public final float[] maximumVelocity = {Float.MAX_VALUE, Float.MAX_VALUE};
    public final ListView target;
    public final int edgeType;
    public final int activationDelay;

    public AutoScrollHelper(ListView view) {
        this.target = view;
        // Velocity limits in pixels per millisecond, scaled by the display density
        float density = Resources.getSystem().getDisplayMetrics().density;
        // At density 2.0 this gives 3150 px per second, stored below as 3.15 px/ms; the minimum
        // likewise becomes 630, stored as 0.63 px/ms.
        int maxVelocityPixels = (int) ((1575.0f * density) + 0.5f);
        float[] maxVelocity = this.maximumVelocity;
        float maxVelocityValue = maxVelocityPixels / 1000.0f;
        maxVelocity[0] = maxVelocityValue;
        maxVelocity[1] = maxVelocityValue;
        int minVelocityPixels = (int) ((density * 315.0f) + 0.5f);
        float[] minVelocity = this.minimumVelocity;
        float minVelocityValue = minVelocityPixels / 1000.0f;
        minVelocity[0] = minVelocityValue;
        minVelocity[1] = minVelocityValue;
        this.edgeType = 1;
        this.maximumEdges = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.relativeEdges = new float[]{0.2f, 0.2f};
        this.relativeVelocity = new float[]{0.001f, 0.001f};
        this.activationDelay = tapTimeout;
        ClampedScroller clampedScroller = this.scroller;
        // Both ramps last 500 ms; interpolate reads rampUpDuration, and updateAnimation caps the
        // ramp-down at rampDownDuration.
        clampedScroller.rampUpDuration = 500;
        clampedScroller.rampDownDuration = 500;
    }

    public static float clamp(float value, float min, float max) {
        return value > max ? max : value < min ? min : value;
    }

    /**
     * Returns a signed velocity in px/ms for one axis: positive near the far edge (bottom or
     * right), negative near the near edge, and 0 outside both zones. Example: height 1000, y 950,
     * target height 1000, density 2: edge zone 200, far distance 50 gives 0.75, squared by the
     * interpolator to 0.5625, times a target velocity of 1.0, then raised to the 0.63 minimum.
     */
    public final float computeVelocity(float coordinate, float sourceSize, float targetSize, int direction) {
        float edgeSize = clamp(this.relativeEdges[direction] * sourceSize, 0.0f, this.maximumEdges[direction]);
        // Subtracting the near-edge value from the far-edge value makes the sign pick the
        // direction; in a tiny view where both zones overlap, the two values partly cancel.
        float edgeValue = computeEdgeValue(sourceSize - coordinate, edgeSize) - computeEdgeValue(coordinate, edgeSize);
        float rampValue;
        if (edgeValue < 0.0f) {
            rampValue = clamp(-interpolator.getInterpolation(-edgeValue), -1.0f, 1.0f);
        } else if (edgeValue > 0.0f) {
            rampValue = clamp(interpolator.getInterpolation(edgeValue), -1.0f, 1.0f);
        } else {
            rampValue = 0.0f;
        }
        if (rampValue == 0.0f) {
            return 0.0f;
        }
        float velocityScale = this.relativeVelocity[direction];
        float minVelocity = this.minimumVelocity[direction];
        float maxVelocity = this.maximumVelocity[direction];
        float targetVelocity = targetSize * velocityScale;
        // The magnitude is clamped, so any nonzero ramp moves at least at minimumVelocity; the
        // sign is then restored.
        if (rampValue > 0.0f) {
            return clamp(targetVelocity * rampValue, minVelocity, maxVelocity);
        }
        return -clamp(targetVelocity * (-rampValue), minVelocity, maxVelocity);
    }

    /**
     * For edge types 0 and 1 this returns 1 at the edge, falling linearly to 0 at edgeSize inside.
     * A negative distance means the touch is outside the view, which counts as full strength only
     * for type 1 while already animating. Type 2 grows with distance outside the view. A zero edge
     * size always yields 0.
     */
    public final float computeEdgeValue(float value, float edgeSize) {
        if (edgeSize != 0.0f) {
            int type = this.edgeType;
            if (type != 0 && type != 1) {
                if (type == 2 && value < 0.0f) {
                    return value / (-edgeSize);
                }
                return 0.0f;
            } else if (value < edgeSize) {
                if (value >= 0.0f) {
                    return 1.0f - (value / edgeSize);
                }
                if (this.animating && type == 1) {
                    return 1.0f;
                }
            }
        }
        return 0.0f;
    }

    /**
     * Called on up or cancel to start the ramp-down from the current point of the curve.
     */
    public final void updateAnimation() {
        // resetPending still set means the runnable has not yet started the ramp, so stopping is
        // enough.
        if (this.resetPending) {
            this.animating = false;
            return;
        }
        ClampedScroller clampedScroller = this.scroller;
        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        // The ramp-down lasts as long as the scroll has run so far, capped at rampDownDuration, so
        // a short scroll stops quickly.
        int elapsed = (int) (currentAnimationTimeMillis - clampedScroller.startTime);
        int rampDown = clampedScroller.rampDownDuration;
        if (elapsed > rampDown) {
            elapsed = rampDown;
        } else if (elapsed < 0) {
            elapsed = 0;
        }
        clampedScroller.effectiveDuration = elapsed;
        clampedScroller.stopMultiplier = clampedScroller.interpolate(currentAnimationTimeMillis);
        clampedScroller.stopTime = currentAnimationTimeMillis;
    }

    /**
     * Checks only the vertical target velocity, because scrolling is performed on the list's y
     * axis only.
     */
    public final boolean canScroll() {
        ClampedScroller clampedScroller = this.scroller;
        float velocityY = clampedScroller.targetY;
        // A zero velocity gives 0/0, which is NaN, and casting NaN to int gives 0, so direction is
        // -1, 0 or 1.
        int direction = (int) (velocityY / Math.abs(velocityY));
        float velocityX = clampedScroller.targetX;
        Math.abs(velocityX);
        if (direction != 0) {
            // This cast requires the instance to be a ListViewAutoScrollHelper.
            ListViewAutoScrollHelper listViewAutoScrollHelper = (ListViewAutoScrollHelper) this;
            DropDownListView listView = listViewAutoScrollHelper.listView;
            int count = listView.getCount();
            if (count != 0) {
                int childCount = listView.getChildCount();
                int firstVisiblePosition = listView.getFirstVisiblePosition();
                if (direction > 0) {
                    // Downward scrolling is possible while items lie past the last visible one or
                    // the last child extends below the list's bottom.
                    if (firstVisiblePosition + childCount < count || listView.getChildAt(childCount - 1).getBottom() > listView.getHeight()) {
                        return true;
                    }
                } else if (direction < 0 && (firstVisiblePosition > 0 || listView.getChildAt(0).getTop() < 0)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns false on every path, so the event always continues to the view's own handling.
        if (!this.enabled) {
            return false;
        }
        int actionMasked = motionEvent.getActionMasked();
        // Action 0 is down: it arms a cancel event for the first scroll frame, resets the
        // activation delay, and then falls through to compute velocities like a move (2).
        if (actionMasked == 0) {
            this.cancelPending = true;
            this.delayStarted = false;
        } else if (actionMasked != 2) {
            // Up (1) or cancel (3) begins the ramp-down; any other action is ignored.
            if (actionMasked == 1 || actionMasked == 3) {
                updateAnimation();
            }
            return false;
        }
        float x = motionEvent.getX();
        float width = view.getWidth();
        View targetView = this.target;
        float velocityX = computeVelocity(x, width, targetView.getWidth(), 0);
        float velocityY = computeVelocity(motionEvent.getY(), view.getHeight(), targetView.getHeight(), 1);
        ClampedScroller clampedScroller = this.scroller;
        clampedScroller.targetX = velocityX;
        clampedScroller.targetY = velocityY;
        // Starting is skipped while a scroll is already animating; the new velocities are still
        // picked up through the shared scroller.
        if (!this.animating && canScroll()) {
            if (this.scrollRunnable == null) {
                this.scrollRunnable = new ScrollRunnable();
            }
            this.animating = true;
            this.resetPending = true;
            int delay;
            // After the first start in a gesture, delayStarted makes later starts run at once
            // instead of waiting a tap timeout again.
            if (this.delayStarted || (delay = this.activationDelay) <= 0) {
                this.scrollRunnable.run();
            } else {
                ScrollRunnable runnable = this.scrollRunnable;
                WeakHashMap<View, ViewCompatState> weakHashMap = ViewCompat.a;
                targetView.postOnAnimationDelayed(runnable, delay);
            }
            this.delayStarted = true;
        }
        return false;
    }

    /**
     * Holds the target velocities and the timing of the ramp-up and ramp-down curve that
     * ScrollRunnable samples each frame.
     */
    public static final class ClampedScroller {
        public float targetX;
        public float targetY;
        public int rampDownDuration;
        public int rampUpDuration;
        public int effectiveDuration;
        public float stopMultiplier;
        /**
         * startTime and stopTime sentinels mean not started and not stopping; lastUpdateTime 0
         * means the runnable has not reset the scroller yet.
         */
        public long startTime = Long.MIN_VALUE;
        public long stopTime = -1;
        public long lastUpdateTime = 0;

        /**
         * Maps a time to a curve position in 0 to 1, whose speed factor 4v(1-v) in ScrollRunnable
         * peaks at v = 0.5.
         */
        public final float interpolate(long currentTime) {
            long start = this.startTime;
            if (currentTime < start) {
                return 0.0f;
            }
            long stop = this.stopTime;
            if (stop >= 0 && currentTime >= stop) {
                float multiplier = this.stopMultiplier;
                // Ramp-down moves from 1 - stopMultiplier toward 1. With a multiplier of 0.5 it
                // goes from 0.5 (full speed) to 1 (zero speed) over effectiveDuration.
                return clamp(((float) (currentTime - stop)) / this.effectiveDuration, 0.0f, 1.0f) * multiplier + (1.0f - multiplier);
            }
            // Ramp-up reaches 0.5 after rampUpDuration. At 250 ms of 500, v is 0.25 and the speed
            // factor is 0.75.
            return clamp(((float) (currentTime - start)) / this.rampUpDuration, 0.0f, 1.0f) * 0.5f;
        }
    }

    /**
     * Runs once per animation frame while animating, rescheduling itself until the ramp-down ends
     * or the list cannot scroll further.
     */
    public final class ScrollRunnable implements Runnable {
        @Override
        public final void run() {
            AutoScrollHelper autoScrollHelper = AutoScrollHelper.this;
            if (!autoScrollHelper.animating) {
                return;
            }
            boolean needsReset = autoScrollHelper.resetPending;
            ClampedScroller clampedScroller = autoScrollHelper.scroller;
            // The first frame after a start resets the curve, beginning the ramp-up now with no
            // stop time.
            if (needsReset) {
                autoScrollHelper.resetPending = false;
                long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                clampedScroller.startTime = currentAnimationTimeMillis;
                clampedScroller.stopTime = -1L;
                clampedScroller.lastUpdateTime = currentAnimationTimeMillis;
                clampedScroller.stopMultiplier = 0.5f;
            }
            // Continues while not stopping, or until stopTime plus effectiveDuration, when the
            // ramp-down reaches zero speed.
            if (clampedScroller.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= clampedScroller.stopTime + ((long) clampedScroller.effectiveDuration)) {
                if (autoScrollHelper.canScroll()) {
                    boolean needsCancel = autoScrollHelper.cancelPending;
                    View view = autoScrollHelper.target;
                    // A synthetic cancel event sent once per gesture makes the list drop its own
                    // handling of the touch in progress.
                    if (needsCancel) {
                        autoScrollHelper.cancelPending = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        view.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    long lastUpdateTime = clampedScroller.lastUpdateTime;
                    if (lastUpdateTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentTime = AnimationUtils.currentAnimationTimeMillis();
                    float value = clampedScroller.interpolate(currentTime);
                    long elapsed = currentTime - lastUpdateTime;
                    clampedScroller.lastUpdateTime = currentTime;
                    // Example: 16 ms since the last frame at v = 0.5 and targetY 0.63 give 16 × 1
                    // × 0.63 = 10.08, scrolled as 10 px.
                    float delta = ((float) elapsed) * ((-4.0f * value * value) + (value * 4.0f)) * clampedScroller.targetY;
                    ListViewAutoScrollHelper listViewAutoScrollHelper = (ListViewAutoScrollHelper) autoScrollHelper;
                    listViewAutoScrollHelper.listView.scrollListBy((int) delta);
                    WeakHashMap<View, ViewCompatState> weakHashMap = ViewCompat.a;
                    view.postOnAnimation(this);
                    return;
                }
            }
            // Reached once the ramp-down has finished or no further scrolling is possible; a later
            // touch can then start again.
            autoScrollHelper.animating = false;
        }
    }
}
