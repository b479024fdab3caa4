/*
 * Abstract header binding base holding a LinearLayout container plus title, subtitle and detail
 * CustomTextViews, all final and set once by the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class HeaderBindingBase extends ViewDataBinding {

  public final LinearLayout container;

  public final CustomTextView titleText;

  public final CustomTextView subtitleText;

  public final CustomTextView detailText;

  public HeaderBindingBase(DataBindingComponent _bindingComponent, View _root,
      LinearLayout container, CustomTextView titleText, CustomTextView subtitleText,
      CustomTextView detailText) {
    // Registers no observed local fields; the three texts are plain view references.
    super((Object) _bindingComponent, _root, 0);
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }
}
