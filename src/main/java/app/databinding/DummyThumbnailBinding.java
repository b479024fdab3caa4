/*
 * Abstract binding that exposes one FrameLayout, thumbnailFrame. It passes zero observed local
 * fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DummyThumbnailBinding extends ViewDataBinding {

    public final FrameLayout thumbnailFrame;

    public DummyThumbnailBinding(DataBindingComponent bindingComponent, View root, FrameLayout thumbnailFrame) {
        super((Object) bindingComponent, root, 0);
        this.thumbnailFrame = thumbnailFrame;
    }

}
