/*
 * Hamburger icon built on the AppCompat drawer arrow, tinted white; its bar sizes are set after
 * each draw, so the first frame uses default sizes.
 */
package studio.gallatec.kudanar.views;

import android.content.Context;
import android.graphics.Canvas;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import studio.gallatec.kudanar.ResourceIds;

public class HamburgerDrawable extends DrawerArrowDrawable {

    public HamburgerDrawable(Context context) {
        super(context);
        setColor(context.getResources().getColor(ResourceIds.color.colorWhite));
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        setBarLength(73);
        setBarThickness(7);
        setGapSize(20);
    }
}
