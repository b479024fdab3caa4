/*
 * Abstract player binding base holding the root RelativeLayout, a PlayerView, three
 * CustomTextViews and the included ThumbnailLayoutBinding, all set once from the subclass
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class PlayerBindingBase extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final RelativeLayout container;

  public final CustomTextView titleText;

  public final PlayerView playerView;

  public final CustomTextView subtitleText;

  /**
   * Holds a child binding rather than a view.
   */
  public final ThumbnailLayoutBinding thumbnailLayout;

  public final CustomTextView durationText;

  static {
    DEFAULT_VALUE = 0;
  }

  public PlayerBindingBase(DataBindingComponent _bindingComponent, View _root,
      RelativeLayout container, CustomTextView titleText, PlayerView playerView,
      CustomTextView subtitleText, ThumbnailLayoutBinding thumbnailLayout,
      CustomTextView durationText) {
    // Declares one observed local field, matching the local field id 0 that
    // PlayerBinding.onFieldChange handles.
    super((Object) _bindingComponent, _root, 1);
    this.container = container;
    this.titleText = titleText;
    this.playerView = playerView;
    this.subtitleText = subtitleText;
    this.thumbnailLayout = thumbnailLayout;
    this.durationText = durationText;
  }
}
