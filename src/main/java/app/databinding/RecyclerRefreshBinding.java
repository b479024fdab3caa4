/*
 * Abstract binding that exposes a LinearLayout container, a FrameLayout, a SwipeRefreshLayout and
 * a RecyclerView, all non-null and assigned once in the constructor, with no observed local
 * fields.
 */
package app.databinding;

public abstract class RecyclerRefreshBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public RecyclerRefreshBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_
        , android.widget.LinearLayout container
        , android.widget.FrameLayout frameLayout
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        // With a field count of 0, the superclass keeps no listeners for observable fields.
        super((Object) bindingComponent, root_, 0);
        this.container = container;
        this.frameLayout = frameLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout container;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout frameLayout;
    @androidx.annotation.NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
}
