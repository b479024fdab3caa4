/*
 * Abstract binding base for a pull-to-refresh list screen: it keeps header, footer, empty view,
 * container, swipe refresh layout and recycler view references, and a static inflate builds a
 * binding from the recycler base layout with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBaseBinding extends ViewDataBinding  {

    /**
     * Constant 0, assigned in the static initializer.
     */
    public static final int DEFAULT_VALUE;
    public  final FrameLayout mHeader;
    public  final RelativeLayout mEmptyView;
    public  final FrameLayout mFooter;
    public  final FrameLayout mContainer;
    public  final SwipeRefreshLayout mRefreshLayout;
    public  final RecyclerView mRecyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public RefreshListBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout header, FrameLayout footer, RelativeLayout emptyView, FrameLayout container, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        // Zero local fields: none of the stored views are observed.
        super((Object) bindingComponent, root, 0);
        this.mHeader = header;
        this.mFooter = footer;
        this.mEmptyView = emptyView;
        this.mContainer = container;
        this.mRefreshLayout = refreshLayout;
        this.mRecyclerView = recyclerView;
    }

    public static RefreshListBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the new view is not
        // added to it.
        return inflateInternal(inflater, jp.co.jalmevel.emtgapp.R.layout.fragment_recycler_base_layout, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
