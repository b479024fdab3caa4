/*
 * Flip icon handler that passes direction code 3 to flipCurrentSticker.
 */
package studio.gallatec.kudanar.views.sticker;

public class FlipBothDirectionsEvent extends AbstractFlipEvent {

    @Override
    public int getFlipDirection() {
        return 3;
    }
}
