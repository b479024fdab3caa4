/*
 * Abstract gallery binding that exposes a content FrameLayout, a LinearLayout thumbnail row and
 * three included PlainFrameBinding thumbnails. It passes three local fields to ViewDataBinding,
 * which matches the three cases the subclass handles in onFieldChange.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PhotoGalleryBinding extends ViewDataBinding {

    public final FrameLayout contentFrame;

    public final PlainFrameBinding leftThumbnail;

    public final PlainFrameBinding centerThumbnail;

    public final PlainFrameBinding rightThumbnail;

    public final LinearLayout thumbnailRow;

    public PhotoGalleryBinding(DataBindingComponent bindingComponent, View root, FrameLayout contentFrame, PlainFrameBinding leftThumbnail, PlainFrameBinding centerThumbnail, PlainFrameBinding rightThumbnail, LinearLayout thumbnailRow) {
        super((Object) bindingComponent, root, 3);
        this.contentFrame = contentFrame;
        this.leftThumbnail = leftThumbnail;
        this.centerThumbnail = centerThumbnail;
        this.rightThumbnail = rightThumbnail;
        this.thumbnailRow = thumbnailRow;
    }

}
