/*
 * Touch callbacks for a sticker control icon: down, move and up, each given the StickerView and
 * its MotionEvent.
 */
package studio.gallatec.kudanar.views.sticker;

import android.view.MotionEvent;

public interface StickerIconEvent {

    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);

}
