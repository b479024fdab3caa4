/*
 * Icon handler that ignores press and drag and, on release, flips the current sticker using the
 * direction code its subclass returns.
 */
package studio.gallatec.kudanar.views.sticker;

import android.view.MotionEvent;

public abstract class AbstractFlipEvent implements StickerIconEvent {

    public abstract int getFlipDirection();

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker(getFlipDirection());
    }

}
