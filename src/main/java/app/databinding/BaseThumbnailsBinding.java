/*
 * Abstract binding holder for a row of three thumbnails, each an included PlainFrameBinding, set
 * in a linear layout inside a frame container.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseThumbnailsBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final PlainFrameBinding firstThumbnail;
    public final PlainFrameBinding secondThumbnail;
    public final LinearLayout rootLayout;
    public final PlainFrameBinding thirdThumbnail;


    public BaseThumbnailsBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout frameLayout, PlainFrameBinding plainFrameBinding, PlainFrameBinding plainFrameBinding2, PlainFrameBinding plainFrameBinding3, LinearLayout linearLayout) {
        // Three observable local fields, one per thumbnail binding. ThumbnailsBinding maps field
        // ids 0, 1 and 2 to the first, second and third thumbnails.
        super((Object) _bindingComponent, _root, 3);
        this.container = frameLayout;
        this.firstThumbnail = plainFrameBinding;
        this.secondThumbnail = plainFrameBinding2;
        this.thirdThumbnail = plainFrameBinding3;
        this.rootLayout = linearLayout;
    }
}
