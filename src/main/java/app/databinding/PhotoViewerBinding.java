/*
 * Abstract binding that exposes a PhotoView and a CustomTextView title. It observes no local
 * fields, so zero goes to ViewDataBinding and LOCAL_FIELD_COUNT holds the same zero.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class PhotoViewerBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    public final PhotoView photoView;

    public final CustomTextView titleText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * The title comes before the photo view in this parameter list.
     */
    public PhotoViewerBinding(DataBindingComponent bindingComponent, View root, CustomTextView titleText, PhotoView photoView) {
        super((Object) bindingComponent, root, 0);
        this.titleText = titleText;
        this.photoView = photoView;
    }

}
