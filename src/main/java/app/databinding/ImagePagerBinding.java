/*
 * Abstract binding that exposes an ImageView and a ViewPager. It observes no local fields, so the
 * constructor passes zero to ViewDataBinding, and LOCAL_FIELD_COUNT holds the same zero.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ImagePagerBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;
    public static final int LOCAL_FIELD_COUNT;

    public final ImageView imageView;

    public final ViewPager imagePager;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * The image view comes before the pager in this parameter list. Callers must keep that order.
     */
    public ImagePagerBinding(DataBindingComponent bindingComponent, View root, ImageView imageView, ViewPager imagePager) {
        super((Object) bindingComponent, root, 0);
        this.imageView = imageView;
        this.imagePager = imagePager;
    }

}
