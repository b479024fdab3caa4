/*
 * Keeps an ordered list of stickers that is drawn over the child views, with the last added on
 * top. A touch-down picks the topmost sticker containing the point as the current one, and each
 * move translates its matrix by the finger's movement since the previous event. The current
 * sticker is shared state: adding a sticker makes it current, and removal and flipping act on it.
 * updateStickerMatrix restores a saved matrix by file name or index, and createBitmap renders the
 * whole view, stickers included.
 */
package studio.gallatec.kudanar.views.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws stickers over its children; a touch picks the top sticker under the finger and drags it.
 */
public class StickerView extends FrameLayout {
    /** addSticker position: the centre of the view. */
    public static final int POSITION_CENTER = 1;

    /**
     * Flip directions are bit flags and can be combined: FLIP_HORIZONTALLY | FLIP_VERTICALLY is 3
     * and flips both axes.
     */
    public static final int FLIP_HORIZONTALLY = 1;

    public static final int FLIP_VERTICALLY = 1 << 1;

    private final List<Sticker> stickers = new ArrayList<>();
    private Sticker currentSticker;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clears the ViewGroup default of skipping its own draw pass.
        setWillNotDraw(false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so every sticker appears above them, in list order.
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentSticker = null;
                // Scanning from the end tests the most recently drawn sticker first, and the loop
                // stops at the first hit, so overlapping stickers resolve to the top one.
                for (int i = stickers.size() - 1; i >= 0 && currentSticker == null; i--) {
                    if (stickers.get(i).contains(event.getX(), event.getY())) {
                        currentSticker = stickers.get(i);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentSticker != null) {
                    // The offset is measured from the previous event's point, for example a move
                    // from (100, 200) to (130, 190) shifts the sticker by (30, -10).
                    currentSticker.getMatrix().postTranslate(event.getX() - lastX, event.getY() - lastY);
                    invalidate();
                }
                break;
            default:
                break;
        }
        // The last point is stored for every event, including the down, so the first move measures
        // from where the finger landed.
        lastX = event.getX();
        lastY = event.getY();
        // Returning false on a down that hits no sticker means the view receives no further events
        // of that gesture.
        return currentSticker != null;
    }

    public StickerView addSticker(Sticker sticker, int position) {
        if (position == POSITION_CENTER) {
            // Centres the sticker: in a 1080 by 1920 view a 200 by 100 sticker is moved by (440,
            // 910); before layout the view size is 0, which gives a negative offset.
            sticker.getMatrix().postTranslate((getWidth() - sticker.getWidth()) / 2f,
                    (getHeight() - sticker.getHeight()) / 2f);
        }
        return addStickerWithMatrix(sticker);
    }

    public StickerView addStickerWithMatrix(Sticker sticker) {
        stickers.add(sticker);
        // The new sticker becomes current, so removeCurrentSticker and flipCurrentSticker act on
        // it at once.
        currentSticker = sticker;
        invalidate();
        return this;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public Sticker getSticker(int index) {
        return stickers.get(index);
    }

    /**
     * Sets the matrix and scale of the sticker whose file name is markername, or of the sticker at
     * index when no sticker has that name.
     */
    public void updateStickerMatrix(int index, float[] matrix, String markername, float scale) {
        // An index past the end leaves no fallback target.
        Sticker target = index < stickers.size() ? stickers.get(index) : null;
        // A matching file name replaces the index target; with no break, the last sticker with
        // that name wins.
        for (Sticker sticker : stickers) {
            if (sticker instanceof DrawableStickerSquare && markername != null
                    && markername.equalsIgnoreCase(((DrawableStickerSquare) sticker).getFilename())) {
                target = sticker;
            }
        }
        // Matrix.setValues reads nine values, so the array must hold a full 3 by 3 matrix.
        if (target != null && matrix != null) {
            target.getMatrix().setValues(matrix);
            target.curScale = scale;
        }
    }

    public Bitmap createBitmap() {
        // Bitmap.createBitmap rejects a zero size, so an unmeasured view gives a 1 by 1 bitmap;
        // draw renders the children and the stickers into it.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    public void removeCurrentSticker() {
        if (currentSticker != null) {
            stickers.remove(currentSticker);
            // The sticker is taken out of the list before release, so it is no longer drawn
            // afterwards.
            currentSticker.release();
            currentSticker = null;
            invalidate();
        }
    }

    public void flipCurrentSticker(int direction) {
        if (currentSticker != null) {
            // The pivot is the sticker's centre in its own coordinates; preScale applies it before
            // the existing transform, so a 200 by 100 sticker mirrors about (100, 50) and keeps
            // its place on the view.
            float cx = currentSticker.getWidth() / 2f;
            float cy = currentSticker.getHeight() / 2f;
            currentSticker.getMatrix().preScale((direction & FLIP_HORIZONTALLY) != 0 ? -1 : 1,
                    (direction & FLIP_VERTICALLY) != 0 ? -1 : 1, cx, cy);
            invalidate();
        }
    }
}
