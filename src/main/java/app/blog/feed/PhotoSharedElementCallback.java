/*
 * Chooses the grid view that the return transition from the viewer lands on. It converts
 * currentPosition into a slot, finds the slot's adapter position through positionIndex, scrolls
 * there, and then picks the item view, or for a column item the child at the slot, and maps that
 * view's image to the first shared-element name. When the holder or the view cannot be found, the
 * map is left unchanged.
 */
package app.blog.feed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import app.common.HashMath;
import androidx.core.app.SharedElementCallback;
import jp.co.jalmevel.emtgapp.R;

public final class PhotoSharedElementCallback extends SharedElementCallback {

    public final PhotoDetailFragment fragment;

    public PhotoSharedElementCallback(PhotoDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onMapSharedElements(List<String> list, Map<String, View> map) {
        PhotoDetailFragment photoDetailFragment = fragment;
        // Slots are numbered from 1 and currentPosition from 0, so the slot is one greater.
        int slot = photoDetailFragment.currentPosition + 1;
        String idxStr = photoDetailFragment.positionIndex.get(slot).toString();
        int index = 0;
        if (!TextUtils.isEmpty(idxStr)) {
            index = Integer.parseInt(idxStr);
        }
        // The scroll comes first so the cell is more likely to have a bound view holder; if it has
        // not been laid out yet, the method returns without mapping.
        fragment.layoutManager.scrollToPosition(index);
        RecyclerView.ViewHolder holder = fragment.binding.recyclerView.findViewHolderForAdapterPosition(index);
        if (holder == null || holder.itemView == null) {
            return;
        }
        View view = null;
        int itemViewType = fragment.adapter.getItemViewType(index);
        int cellType = 5;
        // The view type is decoded with the same hash scan the adapter uses, with type 5 as the
        // default when nothing matches.
        for (int candidate : HashMath.values(5)) {
            if (HashMath.hash(candidate) == itemViewType) {
                cellType = candidate;
                break;
            }
        }
        int cellOrdinal = HashMath.ordinal(cellType);
        // Ordinals 1 and 2 are column items holding two photos. The child whose slotId equals the
        // slot is picked, and its index within layoutList gives the child view.
        switch (cellOrdinal) {
            case 0:
                view = holder.itemView;
                break;
            case 1:
            case 2:
                GridItem gridItem = (GridItem) fragment.adapter.getItem(index);
                for (int childIdx = 0; childIdx < gridItem.children.size(); childIdx++) {
                    GridItem child = (GridItem) gridItem.children.get(childIdx);
                    if (child.slotId == slot) {
                        ViewGroup group = (ViewGroup) holder.itemView.findViewById(R.id.layoutList);
                        if (group != null) {
                            view = group.getChildAt(childIdx);
                            break;
                        }
                    }
                }
                break;
            case 3:
                view = holder.itemView;
                break;
        }
        // Ordinals not handled above, or a column with no child at this slot, leave view null and
        // nothing is mapped.
        if (view == null) {
            return;
        }
        view = view.findViewById(R.id.image);
        map.put(list.get(0), view);
    }
}
