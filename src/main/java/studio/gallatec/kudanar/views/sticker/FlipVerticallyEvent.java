/*
 * Flip icon handler that passes direction code 2 to flipCurrentSticker.
 */
package studio.gallatec.kudanar.views.sticker;

public class FlipVerticallyEvent extends AbstractFlipEvent {

    @Override
    public int getFlipDirection() {
        return 2;
    }

}
