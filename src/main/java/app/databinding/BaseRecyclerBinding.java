/*
 * Abstract binding holder for a section built around a RecyclerView, with an image, a frame
 * container and title and subtitle text views kept as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {
    public static final int NO_TAG = 0;
    public static final int DEFAULT_FLAGS = 0;

    public final FrameLayout container;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final CustomTextView subtitleView;
    public final CustomTextView titleView;

    /**
     * Parameter order differs from field order: image, frame, list, title, subtitle.
     * RecyclerBinding relies on this order when it unpacks its mapped views.
     */
    public BaseRecyclerBinding(DataBindingComponent _bindingComponent, View _root, ImageView imageView, FrameLayout frameLayout, RecyclerView recyclerView, CustomTextView customTextView, CustomTextView customTextView2) {
        super((Object) _bindingComponent, _root, 0);
        this.imageView = imageView;
        this.container = frameLayout;
        this.recyclerView = recyclerView;
        this.titleView = customTextView;
        this.subtitleView = customTextView2;
    }
}
