/*
 * Displays GridItem rows for the photo grid. getItemViewType turns a GridItem's itemType into a
 * view type with HashMath.hash, and ItemSpec with layoutFor maps it back to a layout.
 * onBindViewHolder and onViewRecycled recover the original kind by searching HashMath.values(5)
 * for the matching hash. Binding sizes each row as columnWidth times rows, adjusted by scale, and
 * loads images through bindImage. The ImageLoadListener and ImageClickListener created there call
 * back into this adapter. TransitionState shares one entered flag and the detail fragment among
 * all load callbacks.
 */
package app.blog.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.common.HashMath;

import app.home.BaseItemAdapter;
import app.home.ListItem;


import java.util.concurrent.atomic.AtomicBoolean;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.utils.WrapGlide;


/**
 * 写真グリッドを表示するRecyclerViewのアダプター
 */
public final class PhotoGridAdapter extends BaseItemAdapter {

    public final TransitionState transitionState;

    /**
     * Shared by every ImageLoadListener of this adapter. entered starts false and is set by the
     * first load that matches the fragment's current position.
     */
    public final class TransitionState {
        public final AtomicBoolean entered = new AtomicBoolean();
        public final PhotoDetailFragment fragment;
        public TransitionState(PhotoDetailFragment fragment) {
            this.fragment = fragment;
        }
    }

    public static final class PhotoViewHolder extends BaseItemAdapter.BaseItemViewHolder {
        public static final int VIEW_TYPE_PHOTO = 0;
        public PhotoViewHolder(View  view, ItemType  type) {
            super(view, type);
        }
    }

    /**
     * A view type paired with the layout resource that layoutFor picks for it.
     */
    public final class ItemSpec extends BaseItemAdapter.ItemType {
        public ItemSpec(int type) {
            super(type, layoutFor(type));
        }
    }

    public PhotoGridAdapter(Context context, LayoutInflater inflater, PhotoDetailFragment fragment) {
        super(context, inflater);
        this.transitionState = new TransitionState(fragment);
    }

    @Override
    public int getItemCount()  {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Entries that are not GridItems get -1; layoutFor falls back to the dummy layout for any
        // type that no kind hashes to.
        if (items.size() > 0 && getItem(position) instanceof GridItem) {
            return HashMath.hash(((GridItem) getItem(position)).itemType);
        }
        else{
            return -1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        super.onCreateViewHolder(parent, viewType);
        final ItemType itemSpec = new ItemSpec(viewType);
        final BaseItemViewHolder holder =   new PhotoViewHolder(inflater.inflate(itemSpec.layoutId,parent,false),  itemSpec);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhotoViewHolder) {
            PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
            BaseItemAdapter.ItemType itemType = photoHolder.itemType;
            // 5 is the fallback kind when no value's hash matches the holder's type id. The switch
            // then works on that kind's ordinal.
            int layoutType = 5;
            for(int itemId : HashMath.values(5)){
                if(HashMath.hash(itemId) == itemType.id){
                    layoutType =  itemId;
                    break;
                }
            }

            switch (HashMath.ordinal(layoutType)) {
                case 0 :
                case 3 :
                case 4 :
                    // Single-image rows: the row itself is sized and holds the image.
                    bindRowHeight(photoHolder, position);
                    break;
                case 1 :
                case 2 :
                    ListItem item = getItem(position);
                    if (item instanceof GridItem) {
                        GridItem data =  (GridItem) item;
                        // Multi-image rows: the item view is a LinearLayout whose children line up
                        // with data.children by index.
                        ViewGroup layoutList = (LinearLayout)(photoHolder.itemView);
                        int index = 0;
                        for(Object itemData : data.children) {
                            if(itemData instanceof GridItem){
                                View view =  layoutList.getChildAt(index);
                                bindImage(view, (GridItem) itemData);
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)view.getLayoutParams();
                                // Example: columnWidth 100 and rows 2 give 200; a scale of 1.5
                                // makes it 300, truncated to int.
                                int height = columnWidth * ((GridItem) itemData).rows;
                                if(((GridItem) itemData).isScaled()) {
                                    height *=  ((GridItem) itemData).scale;
                                }

                                params.height = height;
                                layoutList.updateViewLayout(view, params);
                            }
                            // index advances for every child, including entries that are not
                            // GridItems, so each GridItem keeps the view slot matching its place
                            // in children.
                            index++;
                        }
                        // The row is sized from the parent GridItem's own rows and scale,
                        // independently of its children.
                        int height = columnWidth * data.rows;
                        if(data.isScaled()){
                           height *= data.scale;
                        }
                        ViewGroup.LayoutParams params =   photoHolder.itemView.getLayoutParams();
                        params.height = height;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof PhotoViewHolder) {
            BaseItemAdapter.ItemType itemType  = ((PhotoViewHolder) holder).itemType;
            int layoutType = 5;
            for(int itemId : HashMath.values(5)){
                if(HashMath.hash(itemId) == itemType.id){
                    layoutType =  itemId;
                    break;
                }
            }

            switch (HashMath.ordinal(layoutType)) {
                case 0 :
                case 3 : {
                    // Clearing the drawable drops the old image, so a reused holder does not show
                    // it while a new load is pending.
                    ImageView imageView =   holder.itemView.findViewById(R.id.image);
                    imageView.setImageDrawable(null);
                    break;
                }
                // Only the first two image slots of a multi-image row are cleared.
                case 1 : {
                    ViewGroup layoutList = holder.itemView.findViewById(R.id.layoutList);
                    View child1 = layoutList.getChildAt(0);
                    ImageView image1 = child1.findViewById(R.id.image);
                    image1.setImageDrawable(null);
                    View child2 = layoutList.getChildAt(1);
                    ImageView image2 = child2.findViewById(R.id.image);
                    image2.setImageDrawable(null);
                    break;
                }
                default:
                    break;
            }
        }
    }

    // Maps a view type back to its layout kind and picks that kind's layout resource
    private static int layoutFor(int type) {
        // Example: a view type equal to the hash of kind 2 or 3 gets the two-column layout. Kinds
        // 1 and 4 share the single-item layout, and a type that matches no kind falls through to
        // the dummy layout.
        for(int kind : HashMath.values(5)){
            if(HashMath.hash(kind) == type){
                switch (kind){
                    case 1 :
                        return R.layout.my_schedule_item;
                    case 2 :
                    case 3 :
                        return R.layout.my_schedule_item_2col;
                    case 4 :
                        return R.layout.my_schedule_item;
                    case 5 :
                        return R.layout.dummy_content_layout;
                    default:
                        throw null;
                }
            }
        }
        return R.layout.dummy_content_layout;
    }

    /**
     * Sizes a single-image row. For example, columnWidth 120 and rows 3 give 360, and a scale of
     * 0.5 then makes 180. The height is written into the row's existing layout params before the
     * image is bound.
     */
    public void bindRowHeight(PhotoViewHolder holder, int position){
        ListItem data = getItem(position);
        if(data instanceof GridItem) {
            int height = columnWidth * ((GridItem) data).rows;
            if (((GridItem) data).isScaled()) {
                height *= ((GridItem) data).scale;
            }
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.height = height;
            bindImage(holder.itemView, (GridItem) data);
        }
    }

    /**
     * Loads the item's image with a 6-hour cache signature and center crop, and names the view by
     * its URL for the shared-element transition. The slot id goes to both listeners. The click
     * listener is attached even when the view has no image child, in which case it passes a null
     * ImageView.
     */
    public void bindImage(View view, GridItem item) {
        String imageUrl = item.imageUrl;
        ImageView imageView = view.findViewById(R.id.image);
        int index = item.getSlotId();
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            // Glideを使って画像をセット
            WrapGlide wrapGlide = new WrapGlide(context);
            wrapGlide.load(imageUrl, new ImageLoadListener(this, imageUrl, imageView, index));
            wrapGlide.refreshSignature(WrapGlide.CacheDuration.HOUR_6);
            wrapGlide.requestBuilder = wrapGlide.requestBuilder.centerCrop();
            wrapGlide.showImage(imageView);
            // アニメーション処理
            imageView.setTransitionName(imageUrl);
        }
        view.setOnClickListener(new ImageClickListener(this, imageView, index));
    }
}
