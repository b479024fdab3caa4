/*
 * Abstract base for a header layout, holding a LinearLayout and three CustomTextViews that
 * subclasses pass in already resolved; it reserves no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class HeaderLeftBinding extends ViewDataBinding {
	public final LinearLayout container;
	public final CustomTextView titleView;
	public final CustomTextView subtitleView;
	public final CustomTextView detailView;
	
	public HeaderLeftBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout container, CustomTextView titleView, CustomTextView subtitleView, CustomTextView detailView) {
		// A local field count of 0 means no observable slots; the four views are stored exactly as
		// given, with no lookup or check.
		super((Object)_bindingComponent, _root, 0);
		this.container = container;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.detailView = detailView;
	}
}
