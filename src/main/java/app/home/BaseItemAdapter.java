package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.view.AnimationMode;

import java.util.ArrayList;
import java.util.List;

import ui.ItemEventListenerApi;

/**
 * Base of the list adapters: the rows, the tap listener, the selected (auto-playing) row.
 */
public abstract class BaseItemAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Raw list; getItem casts on read, so a wrong element type fails at the caller, not here.
     */
    public final ArrayList items = new ArrayList();
    public ItemEventListenerApi listener;
    public int spanCount = 1;
    /**
     * -1 means no row is selected; clearItemDataList resets it to -1.
     */
    public int selectedIndex = -1;
    public boolean autoPlay;
    public AnimationMode animationMode = AnimationMode.NONE;
    public ViewGroup parentView;
    public int parentWidth;
    public int columnWidth;

    public BaseItemAdapter(Context context, LayoutInflater inflater) {
        this.context = context;
        this.inflater = inflater;
    }

    /**
     * Records the list the rows go into and works out the row widths; the subclass makes the
     * holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns null; a subclass must call this and then build its own holder.
        this.parentView = parent;
        ensureLayout();
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * The list's width (the screen's while the list is not laid out yet) and one column's width.
     */
    public void ensureLayout() {
        int width = parentView != null ? parentView.getWidth() : 0;
        // The width is 0 before layout, so the screen width is used until then.
        if (width == 0) {
            width = context.getResources().getDisplayMetrics().widthPixels;
        }
        parentWidth = width;
        // Spans below 1 count as 1. For example, 1080 px over 2 spans gives 540.
        columnWidth = width / Math.max(spanCount, 1);
    }

    /**
     * A row's height: its column's width times its aspect ratio.
     */
    public int getItemHeight(ListItem item) {
        // A zero width means ensureLayout has not run yet, or ran with a zero-width list.
        if (columnWidth == 0) {
            ensureLayout();
        }
        // Truncates toward zero: 540 × 0.5625 = 303.75 gives 303.
        return (int) (columnWidth * item.aspectRatio);
    }

    /**
     * The row at position, as the type the caller asks for.
     */
    public <T> T getItem(int position) {
        // Out of range gives null instead of throwing; the unchecked cast can still fail at the
        // caller.
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return (T) items.get(position);
    }

    /**
     * Adds the given rows after the rows there are: a list clears itself first when it starts
     * over (clearItemDataList), and a page of a paged list comes after the pages before it.
     */
    public void setItems(ArrayList list) {
        // Appends rather than replaces, then redraws the whole list.
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends the rows to the list.
     */
    public void addItems(List list) {
        // Copied into an ArrayList to fit appendItems; an empty list inserts nothing.
        appendItems(new ArrayList(list));
    }

    public void appendItems(ArrayList list) {
        int start = items.size();
        items.addAll(list);
        // Only the new range is announced, so existing rows are not rebound.
        notifyItemRangeInserted(start, list.size());
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void clearItemDataList() {
        items.clear();
        // The selection is reset too, so no old index points past the new rows.
        selectedIndex = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setAnimation(AnimationMode mode) {
        this.animationMode = mode;
    }

    public void setAutoPlayEnabled(boolean enabled) {
        this.autoPlay = enabled;
        // Redraws every row so that bound rows pick up the new setting.
        notifyDataSetChanged();
    }

    public void selectItem(int index) {
        this.selectedIndex = index;
        // There is no range check; any index, -1 included, is stored as it is.
        notifyDataSetChanged();
    }

    /**
     * Fades a row in, when the list fades its rows in (VISIBLE_FIRST_ANIME).
     */
    public void animateItemIn(View view, int position, int id) {
        if (animationMode == AnimationMode.VISIBLE_FIRST_ANIME) {
            view.setAlpha(0f);
            // Starts from transparent on every bind, recycled rows included; position and id are
            // not read.
            view.animate().alpha(1f).setDuration(300L).start();
        }
    }

    /**
     * Shows the placeholder picture in a row whose content has not come yet.
     */
    public static void setPlaceholderImage(ViewGroup area, ImageView placeholder, int drawableId) {
        // area is not read; a null placeholder is ignored.
        if (placeholder != null) {
            placeholder.setImageResource(drawableId);
        }
    }

    /**
     * A tap on the row at position goes to the listener.
     */
    public void onItemClick(int position) {
        if (listener != null) {
            // With no listener, the tap is dropped.
            listener.onItemActionClick(position);
        }
    }

    /**
     * A row kind: its view type and the layout it is inflated from.
     */
    public static class ItemType {
        public final int id;
        public final int layoutId;

        public ItemType(int id, int layoutId) {
            this.id = id;
            this.layoutId = layoutId;
        }
    }

    public static class BaseItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemType itemType;

        public BaseItemViewHolder(View itemView, ItemType itemType) {
            super(itemView);
            this.itemType = itemType;
        }
    }
}
