package sheet;

import android.view.MotionEvent;
import android.view.View;

/** A no-op touch listener that consumes touch events. */
public final class NoOpTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every event, so views underneath never receive it.
        return true;
    }

}
