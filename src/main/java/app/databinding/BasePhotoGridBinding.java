/*
 * Abstract binding holder for a photo grid cell with four top-cropped images, two column layouts
 * with their dividers, and a title and subtitle. The constructor only stores the views it is
 * given, and subclasses supply the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;

public abstract class BasePhotoGridBinding extends ViewDataBinding {
    public static final int NO_TAG = 0;

    public final TopCropImageView bottomLeftImage;
    public final TopCropImageView bottomRightImage;
    public final View leftDivider;
    public final LinearLayout leftLayout;
    public final View rightDivider;
    public final LinearLayout rightLayout;
    public final CustomTextView subtitleView;
    public final CustomTextView titleView;
    public final TopCropImageView topLeftImage;
    public final TopCropImageView topRightImage;

    /**
     * Arguments are matched by position: top-left, top-right, bottom-left and bottom-right images,
     * then the left and right layouts, the left and right dividers, the title and the subtitle.
     */
    public BasePhotoGridBinding(DataBindingComponent _bindingComponent, View _root, TopCropImageView topCropImageView, TopCropImageView topCropImageView2, TopCropImageView topCropImageView3, TopCropImageView topCropImageView4, LinearLayout linearLayout, LinearLayout linearLayout2, View view, View view2, CustomTextView customTextView, CustomTextView customTextView2) {
        // Zero local observable fields, so nothing in this layout is watched for changes.
        super((Object) _bindingComponent, _root, 0);
        this.topLeftImage = topCropImageView;
        this.topRightImage = topCropImageView2;
        this.bottomLeftImage = topCropImageView3;
        this.bottomRightImage = topCropImageView4;
        this.leftLayout = linearLayout;
        this.rightLayout = linearLayout2;
        this.leftDivider = view;
        this.rightDivider = view2;
        this.titleView = customTextView;
        this.subtitleView = customTextView2;
    }
}
