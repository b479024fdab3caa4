/*
 * Abstract thumbnail binding base holding a LinearLayout container, a RelativeLayout around the
 * thumbnail, a TopCropImageView, title and duration texts, and a plain View as emptyView. The
 * subclass decides which mapped views fill these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;

public abstract class ThumbnailBindingBase extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final LinearLayout container;

  public final RelativeLayout thumbnailLayout;

  public final CustomTextView titleText;

  public final TopCropImageView thumbnail;

  public final CustomTextView durationText;

  /**
   * Typed only as View, so any kind of view can fill this slot.
   */
  public final View emptyView;

  static {
    DEFAULT_VALUE = 0;
  }

  public ThumbnailBindingBase(DataBindingComponent _bindingComponent, View _root,
      LinearLayout container, RelativeLayout thumbnailLayout, CustomTextView titleText,
      TopCropImageView thumbnail, CustomTextView durationText, View emptyView) {
    // Registers no observed local fields.
    super((Object) _bindingComponent, _root, 0);
    this.container = container;
    this.thumbnailLayout = thumbnailLayout;
    this.titleText = titleText;
    this.thumbnail = thumbnail;
    this.durationText = durationText;
    this.emptyView = emptyView;
  }
}
