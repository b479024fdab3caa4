/*
 * Base binding that keeps ten views of a schedule layout as final fields and provides a static
 * inflate for that layout. A subclass supplies the views already cast, and this class registers no
 * observable local fields with ViewDataBinding. inflate delegates to
 * ViewDataBinding.inflateInternal using the default DataBindingComponent.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class ProfileBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final CustomTextView titleText;
    public final CustomTextView subtitleText;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;
    public final RecyclerView itemList;
    public final CustomTextView nameText;
    public final CustomTextView emailText;
    public final CustomTextView phoneText;
    public final CustomTextView addressText;
    public final CustomTextView statusText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Six parameters share the CustomTextView type and two share LinearLayout. A wrong argument
     * order therefore still compiles but wires the wrong view to a field, so callers must follow
     * this order.
     */
    public ProfileBindingBase(final DataBindingComponent bindingComponent, final View root, final CustomTextView titleText, final CustomTextView subtitleText, final LinearLayout leftContainer, final LinearLayout rightContainer, final RecyclerView itemList, final CustomTextView nameText, final CustomTextView emailText, final CustomTextView phoneText, final CustomTextView addressText, final CustomTextView statusText) {
        super((Object)bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.itemList = itemList;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.statusText = statusText;
    }

    /**
     * Inflates fragment_schedule. With attachToRoot false, root only supplies layout parameters
     * and may be null.
     */
    public static ProfileBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, jp.co.jalmevel.emtgapp.R.layout.fragment_schedule, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
