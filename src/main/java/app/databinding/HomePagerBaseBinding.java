/*
 * Abstract base for the pager layout, holding two ImageViews, a LinearLayout, a ViewPager2 and the
 * included header binding. It reserves one observed field, which subclasses use to hear about
 * changes in the header.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class HomePagerBaseBinding extends ViewDataBinding {
	public final ImageView firstIcon;
	public final ImageView secondIcon;
	public final LinearLayout container;
	/**
	 * A child binding rather than a view, so subclasses must forward invalidation, execution and
	 * the lifecycle owner to it.
	 */
	public final HomeHeaderLayoutBinding headerBinding;
	public final ViewPager2 pager;
	
	public HomePagerBaseBinding(DataBindingComponent _bindingComponent, View _root, ImageView firstIcon, ImageView secondIcon, LinearLayout container, HomeHeaderLayoutBinding headerBinding, ViewPager2 pager) {
		// The count of 1 reserves local field id 0, which
		// FragmentLoopViewPageBinding.onFieldChange maps to the header binding.
		super((Object)_bindingComponent, _root, 1);
		this.firstIcon = firstIcon;
		this.secondIcon = secondIcon;
		this.container = container;
		this.headerBinding = headerBinding;
		this.pager = pager;
	}
	
	public static final int defaultFlag = 0;
}
