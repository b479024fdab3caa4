/*
 * Flip icon handler that passes direction code 1 to flipCurrentSticker.
 */
package studio.gallatec.kudanar.views.sticker;

public class FlipHorizontallyEvent extends AbstractFlipEvent {

    @Override
    public int getFlipDirection() {
        return 1;
    }

}
