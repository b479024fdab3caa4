/*
 * Shows an album's title, formatted date and photos in a three-span grid, and opens
 * PhotoViewerFragment for the photo that is tapped. onCreateView reads the arguments, reuses or
 * inflates the binding, and rebuilds the grid items. The rebuild maps each photo to a slot, and
 * positionIndex maps that slot to its adapter position. currentPosition links the parts: clicks
 * set it, the viewer reports page changes back through onActivityResult, and the layout listener
 * and PhotoSharedElementCallback both use currentPosition + 1 as a positionIndex key to scroll to
 * the right cell and to find it.
 */
package app.blog.feed;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import ui.ItemEventListenerApi;
import ui.ListCallbacks;
import app.databinding.BaseRecyclerBinding;
import app.home.BaseFragment3;
import app.home.BaseItemAdapter;
import app.home.ListItem;
import logging.AppLogger;
import jp.co.jalmevel.emtgapp.R;

public class PhotoDetailFragment extends BaseFragment3 implements ListCallbacks {
    public BaseRecyclerBinding binding;
    public GridLayoutManager layoutManager = null;
    public PhotoGridAdapter adapter = null;
    /**
     * Number of slots in the current build that hold a photo already shown as a column's second
     * child; it keeps the slot numbers in step with the photo index.
     */
    public int spacerCount = 0;
    public String title;
    public String date;
    /**
     * Items already in the grid. They are cleared before each rebuild, so slot numbering always
     * starts from 1.
     */
    public final ArrayList<? super ListItem> listItems = new ArrayList<>();
    public ArrayList<ImageData> photos = new ArrayList<>();
    /**
     * Photos in the order they appear in the grid; this list is handed to the viewer, and a slot
     * minus one is its index here.
     */
    public final ArrayList<ImageData> photoItems = new ArrayList<>();
    /**
     * Maps each slot to the adapter position of the item that shows it; the two slots of a column
     * map to the same position.
     */
    public final HashMap positionIndex = new HashMap();
    /**
     * Zero-based index of the photo in focus, set on click and kept current by the viewer's page
     * changes.
     */
    public int currentPosition = 0;

    /**
     * Packs the title, the date text and the photo list into the argument keys that onCreateView
     * reads.
     */
    public static PhotoDetailFragment newInstance(String title, String event, ArrayList<ImageData> photos) {
        PhotoDetailFragment fragment = new PhotoDetailFragment();
        Bundle args = new Bundle();
        args.putString("photo_detail_title", title);
        args.putString("photo_detail_date", event);
        args.putSerializable("photo_detail_images", photos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onLoadComplete() {
    }

    @Override
    public final void onSelectionCleared() {
    }

    @Override
    public final void onActivityResult(int requestCode, int responseCode, Intent data) {
        // Only results sent with request code 10001 move currentPosition; results with any other
        // code are ignored.
        if (requestCode == 10001) {
            this.currentPosition = data.getIntExtra("photo_hullscreen_item_position", 0);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String message = "savedInstanceState=" + savedInstanceState;
        AppLogger.logger.debug(message);
        if (getArguments() != null) {
            Bundle args = getArguments();
            this.title = args.getString("photo_detail_title");
            this.date = args.getString("photo_detail_date");
            this.photos = (ArrayList) args.getSerializable("photo_detail_images");
        }

        // The binding is kept when the view is destroyed, so on a return from the back stack the
        // old root is detached from its previous parent and returned again.
        if (this.binding == null) {
            int defaultFlags = BaseRecyclerBinding.DEFAULT_FLAGS;
            this.binding = DataBindingUtil.inflate(inflater, R.layout.flex_list, container, false);
            this.binding.subtitleView.setText(this.title);
            TextView date = this.binding.titleView;
            String time = this.date;
            // An empty or null date is shown as it is; anything else is reformatted.
            if (TextUtils.isEmpty(time)) {
                date.setText(time);
            } else {
                SpannableStringBuilder span = new SpannableStringBuilder();
                // Dashes are turned into slashes so dash-separated input matches the pattern. The
                // output uses English day names and is upper-cased.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss", Locale.ENGLISH);
                try {
                    Date d = sdf.parse(time.replace("-", "/"));
                    sdf.applyPattern("yyyy.MM.dd EEE");
                    span.append(sdf.format(d).toUpperCase());
                } catch (ParseException e) {
                    span.clear();
                    span.append(time);
                }
                date.setText(span);
            }

            this.binding.imageView.setOnClickListener(new BackClickListener(this));
        } else {
            ViewGroup parent = (ViewGroup) this.binding.getRoot().getParent();
            if (parent != null) {
                parent.removeView(this.binding.getRoot());
            }
        }
        if (savedInstanceState == null) {
            AppLogger.logger.debug("fragment start!");
        } else {
            AppLogger.logger.debug("fragment resume!");
        }
        RecyclerView recyclerView = this.binding.recyclerView;
        // Three spans per row; PhotoSpanSizeLookup gives each GridItem its columns value as its
        // span.
        this.layoutManager = new GridLayoutManager(getContext(), 3);
        this.layoutManager.setSpanSizeLookup(new PhotoSpanSizeLookup(this));
        recyclerView.setLayoutManager(this.layoutManager);

        // onDestroyView clears the adapter, so a new adapter is built and attached each time the
        // view is created again.
        if (this.adapter == null) {
            PhotoGridAdapter photoGridAdapter = new PhotoGridAdapter(getContext(), inflater, this);
            this.adapter = photoGridAdapter;
            photoGridAdapter.spanCount = 3;
            ArrayList<? super ListItem> items = this.listItems;
            photoGridAdapter.setItems(items);
            this.adapter.listener = this.photoClickListener;
            this.binding.recyclerView.setAdapter(this.adapter);
        }

        // Each time photos are present, all derived state is reset before the rebuild, so repeated
        // view creation does not duplicate items or slots.
        if (this.photos != null) {
            this.spacerCount = 0;
            ArrayList<? super ListItem> items = this.listItems;
            items.clear();
            this.positionIndex.clear();
            this.adapter.clearItemDataList();
            this.photoItems.clear();
            ArrayList newItems = new ArrayList();
            int idx = 0;
            // Each 18-slot cycle places a 2x2 tile at slots 1 and 12, a two-photo column at
            // slots 2 and 10, skips slots 3 and 11 that those columns already cover, and
            // fills every other slot with a single tile.
            while (idx < this.photos.size()) {
                // Because items is empty here and each loop pass adds one item or one spacer, slot
                // always equals idx + 1. Example: photo 0 is slot 1 (2x2 tile), photo 1 is slot 2
                // (a column holding photos 1 and 2), and photo 2 is slot 3 (spacer).
                int previousSlot = (items.size() + this.spacerCount) + newItems.size();
                int slot = previousSlot + 1;
                int cyclePosition = slot % 18;
                if (cyclePosition == 1 || cyclePosition == 12) {
                    String url = this.photos.get(idx).imageUrl;
                    newItems.add(new GridItem(url, slot, 2, 2, 1));
                    this.photoItems.add(this.photos.get(idx));
                } else if (cyclePosition == 2 || cyclePosition == 10) {
                    ArrayList children = new ArrayList();
                    String url = this.photos.get(idx).imageUrl;
                    children.add(new GridItem(url, slot, 1, 1, 4));
                    this.photoItems.add(this.photos.get(idx));
                    // The column's second child exists only when another photo follows; at the end
                    // of the list the column holds one photo and rows is 1.
                    if (idx + 1 < this.photos.size()) {
                        String nextUrl = this.photos.get(idx + 1).imageUrl;
                        children.add(new GridItem(nextUrl, previousSlot + 2, 1, 1, 4));
                        this.photoItems.add(this.photos.get(idx + 1));
                    }
                    String groupUrl = this.photos.get(idx).imageUrl;
                    int size = children.size();
                    GridItem gridItem = new GridItem(0);
                    gridItem.defaultScale = 1.0f;
                    gridItem.imageUrl = groupUrl;
                    gridItem.slotId = slot;
                    gridItem.itemType = 2;
                    gridItem.columns = 1;
                    gridItem.rows = size;
                    gridItem.scale = 1.0f;
                    gridItem.children = children;
                    newItems.add(gridItem);
                } else if (cyclePosition == 3 || cyclePosition == 11) {
                    // No item is added for this slot; its photo is already in the preceding
                    // column.
                    this.spacerCount++;
                } else {
                    String url = this.photos.get(idx).imageUrl;
                    newItems.add(new GridItem(url, slot, 1, 1, 4));
                    this.photoItems.add(this.photos.get(idx));
                }
                // A spacer slot maps to the same position as the column before it, so slots 2 and
                // 3 both lead to the column.
                this.positionIndex.put(slot, newItems.size() - 1);
                idx++;
            }
            // All new items are added at once, to the shared list and to the adapter.
            if (!newItems.isEmpty()) {
                items.addAll(newItems);
                this.adapter.addItems(newItems);
                this.binding.recyclerView.invalidate();
            }
        }

        // The exit transition is inflated only once and kept across later view creations.
        if (getExitTransition() == null) {
            setExitTransition(TransitionInflater.from(getContext()).inflateTransition(R.transition.photo_exit_transition));
        }
        // A new callback is installed each time the view is built, so the shared element is
        // resolved from the current currentPosition and the current layout.
        setExitSharedElementCallback(new PhotoSharedElementCallback(this));
        postponeEnterTransition();
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        AppLogger.logger.debug("onDestroyView");
        BaseItemAdapter itemAdapter = this.adapter;
        if (itemAdapter != null) {
            itemAdapter.listener = null;
            this.adapter = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppLogger.logger.debug("onResume");
    }

    @Override
    public final void onStart() {
        super.onStart();
        AppLogger.logger.debug("onStart");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Removing the listener before adding it means a repeated onViewCreated never leaves it
        // registered twice.
        this.binding.recyclerView.removeOnLayoutChangeListener(this.layoutChangeListener);
        this.binding.recyclerView.addOnLayoutChangeListener(this.layoutChangeListener);
    }

    public final ItemEventListenerApi photoClickListener = new ItemEventListenerApi() {
        @Override
        public void onItemClick(int position, View view) {
            // Storing position - 1 means currentPosition + 1, the key used in positionIndex,
            // equals the clicked position, and currentPosition indexes photoItems.
            PhotoDetailFragment.this.currentPosition = position - 1;
            FragmentManager fm = PhotoDetailFragment.this.getParentFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.setReorderingAllowed(true);
            transaction.addSharedElement(view, view.getTransitionName());
            ArrayList<ImageData> images = PhotoDetailFragment.this.photoItems;
            int selected = PhotoDetailFragment.this.currentPosition;
            Fragment viewer = new PhotoViewerFragment();
            // Request code 10001 is what onActivityResult checks when the viewer reports page
            // changes.
            viewer.setTargetFragment(PhotoDetailFragment.this, 10001);
            Bundle bundle = new Bundle();
            bundle.putSerializable("image_list", images);
            bundle.putInt("photo_detail_selecte_item_position", selected);
            viewer.setArguments(bundle);
            // Reordering is allowed and the clicked view is registered as the shared element, so
            // it can animate into the viewer that replaces this fragment.
            transaction.replace(R.id.main_contents, viewer, PhotoViewerFragment.class.getSimpleName());
            transaction.addToBackStack(null);
            transaction.commit();
        }

        @Override
        public void onItemChecked(int position, boolean checked) {
        }

        @Override
        public void onItemAction(int position) {
        }
    };

    public final View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // The listener removes itself first, so it acts only on the first layout after
            // onViewCreated.
            PhotoDetailFragment.this.binding.recyclerView.removeOnLayoutChangeListener(PhotoDetailFragment.this.layoutChangeListener);
            RecyclerView.LayoutManager recyclerViewLayoutManager = PhotoDetailFragment.this.binding.recyclerView.getLayoutManager();
            int currentPos = PhotoDetailFragment.this.currentPosition;
            int index = 0;
            // currentPosition + 1 is looked up as a built slot. When no such slot exists there is
            // nothing to scroll to.
            Object mapped = PhotoDetailFragment.this.positionIndex.get(currentPos + 1);
            if (mapped == null) {
                return;
            }
            // The mapped value is read back through its text form and parsed; an empty string
            // leaves index at 0.
            String idxStr = mapped.toString();
            if (!TextUtils.isEmpty(idxStr)) {
                index = Integer.parseInt(idxStr);
            }
            View targetView = recyclerViewLayoutManager.findViewByPosition(index);
            // The grid scrolls only when the target cell is missing or not visible at all. The
            // scroll is posted so it runs after the current layout pass.
            if (targetView == null || !recyclerViewLayoutManager.isViewPartiallyVisible(targetView, true, true)) {
                final int target = index;
                PhotoDetailFragment.this.binding.recyclerView.post(() -> recyclerViewLayoutManager.scrollToPosition(target));
            }
        }
    };
}
