/*
 * Base binding that keeps nine views of a menu layout as final fields and offers a static inflate
 * for that layout. Subclasses pass the views in already cast, and this class registers no
 * observable local fields with ViewDataBinding. inflate delegates to
 * ViewDataBinding.inflateInternal with the default DataBindingComponent, so the returned instance
 * comes from the library's inflation path.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class MemberListBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final View contentView;
    public final ImageView avatarImage;
    public final ImageView closeButton;
    public final ImageView coverImage;
    public final RecyclerView friendList;
    public final RecyclerView historyList;
    public final RecyclerView memberList;
    public final CustomTextView subtitleText;
    public final CustomTextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }
    
    /**
     * Each view goes to the field with the same name as its parameter. Several parameters share a
     * type, so a swapped argument in the subclass call still compiles but wires the wrong view.
     */
    public MemberListBindingBase(final DataBindingComponent bindingComponent, final View root, final View contentView, final CustomTextView titleText, final CustomTextView subtitleText, final RecyclerView memberList, final RecyclerView friendList, final RecyclerView historyList, final ImageView avatarImage, final ImageView coverImage, final ImageView closeButton) {
        super((Object)bindingComponent, root, 0);
        this.contentView = contentView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.memberList = memberList;
        this.friendList = friendList;
        this.historyList = historyList;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.closeButton = closeButton;
    }

    /**
     * Inflates fragment_menu. When attachToRoot is false, root only supplies layout parameters and
     * may be null.
     */
    public static MemberListBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, jp.co.jalmevel.emtgapp.R.layout.fragment_menu, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
