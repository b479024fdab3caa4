/*
 * Abstract binding for a thumbnail layout. It exposes a RelativeLayout, an ImageView, a
 * RelativeLayout badge area and a FrameLayout. It observes no local fields, so zero goes to
 * ViewDataBinding and LOCAL_FIELD_COUNT holds the same zero.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailGridBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    public final FrameLayout frameLayout;

    public final RelativeLayout badgeLayout;

    public final ImageView thumbnailImage;

    public final RelativeLayout thumbnailLayout;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * The parameters are in thumbnailLayout, thumbnailImage, badgeLayout, frameLayout order.
     * Callers must match it because two of them share the RelativeLayout type.
     */
    public ThumbnailGridBinding(DataBindingComponent bindingComponent, View root, RelativeLayout thumbnailLayout, ImageView thumbnailImage, RelativeLayout badgeLayout, FrameLayout frameLayout) {
        super((Object) bindingComponent, root, 0);
        this.thumbnailLayout = thumbnailLayout;
        this.thumbnailImage = thumbnailImage;
        this.badgeLayout = badgeLayout;
        this.frameLayout = frameLayout;
    }

}
