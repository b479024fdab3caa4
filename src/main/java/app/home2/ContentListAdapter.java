/*
 * Binds a list of ListItem entries into content cards, each with a layout chosen by its layout
 * type. getItemViewType hashes an item's layoutType through HashMath.hash to get the RecyclerView
 * view type id. onCreateViewHolder wraps that id in a ContentItemType, which picks the layout
 * through layoutFor. onBindViewHolder and onViewRecycled turn the id back into a type number by
 * searching HashMath.values(13), then switch on HashMath.ordinal of that number. Card heights come
 * from the inherited columnWidth times the item's viewType, scaled by weight when the item is
 * weighted; items, inflater and context also come from BaseItemAdapter.
 */
package app.home2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.HashMath;
import app.home.BaseItem;
import app.home.BaseItemAdapter;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.utils.ImageLoader;

public final class ContentListAdapter extends BaseItemAdapter {

    // Resolves the item layout for a view type; unmatched types use the empty layout.
    private static int layoutFor(int typeId) {
        // Reverses the view type id by walking the numbers HashMath.values(13) yields and taking
        // the first one whose hash equals typeId. Types 1 and 4 share the portrait layout.
        for (int t : HashMath.values(13)) {
            if (HashMath.hash(t) == typeId) {
                switch (t) {
                    case 1:
                    case 4:
                        return R.layout.list_item_content_normal_portrait;
                    case 2:
                        return R.layout.list_item_content_normal_square;
                    case 3:
                        return R.layout.list_item_content_header_normal;
                    case 5:
                        return R.layout.list_item_content_header_info;
                    case 6:
                        return R.layout.list_item_content_header_landscape;
                    case 7:
                        return R.layout.list_item_content_header_square;
                    case 8:
                        return R.layout.list_item_content_landscape;
                    case 9:
                        return R.layout.list_item_content_feature;
                    case 10:
                        return R.layout.list_item_content_topic;
                    case 11:
                        return R.layout.list_item_content_tag_group;
                    case 12:
                        return R.layout.list_item_content_listview;
                    case 13:
                        return R.layout.list_item_content_empty;
                }
            }
        }

        return R.layout.list_item_content_empty;
    }

    public ContentListAdapter(Context context, LayoutInflater inflater) {
        super(context, inflater);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base call's return value is dropped; the holder returned here is always the
        // ContentViewHolder built below.
        super.onCreateViewHolder(parent, viewType);
        // ContentItemType resolves its layoutId through layoutFor(viewType) in its constructor, so
        // the layout choice is made in one place.
        ItemType itemType = new ContentItemType(viewType);
        // Passing the parent with attachToRoot false lets RecyclerView attach the view itself,
        // while the view still gets layout params from the parent. The binding code depends on
        // those params when it sets getLayoutParams().height.
        View itemView = inflater.inflate(itemType.layoutId, parent, false);
        return new ContentViewHolder(itemView, itemType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The size check means an empty list returns -1 without calling getItem. Non-ListItem
        // entries also get -1, which layoutFor maps to the empty layout unless some hash happens
        // to equal -1.
        if (items.size() > 0 && getItem(position) instanceof ListItem) {
            // RecyclerView receives the hash of layoutType, not layoutType itself, so every place
            // that reads the id must reverse it the same way.
            return HashMath.hash(((ListItem)getItem(position)).layoutType);
        } else {
            return -1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentViewHolder) {
            final ContentViewHolder viewHolder = (ContentViewHolder) holder;
            // Starts at 13 so an id matching no candidate is treated like layoutFor's empty
            // fallback.
            int type = 13;
            // Uses the same reverse lookup as layoutFor, stopping at the first match.
            for (int t : HashMath.values(13)) {
                if (HashMath.hash(t) == viewHolder.itemType.id) {
                    type = t;
                    break;
                }
            }
            // The switch runs on HashMath.ordinal(type) rather than on type, so its case labels do not line
            // up with the type numbers used in layoutFor.
            switch (HashMath.ordinal(type)) {
                case 1:
                case 2: {
                    BaseItem item = getItem(position);
                    if (item instanceof ListItem) {
                        // bindCommon runs before the null-data check, so the height and click
                        // listener are set even for items without data.
                        bindCommon(viewHolder, (ListItem) item);
                        View v = viewHolder.itemView;
                        // bindCommon has set the height and the listener; with null data the return
                        // skips the text, image and flag binding.
                        if (((ListItem) item).data == null) {
                            return;
                        }
                        final String thumbnail = ((ListItem) item).data.getThumbnail();
                        TextView title = v.findViewById(R.id.text_item_title);
                        ImageView thumb = v.findViewById(R.id.image_thumbnail);
                        ImageView flag = v.findViewById(R.id.image_flag);
                        // An empty or null name leaves the TextView's current text unchanged.
                        if (title != null && !TextUtils.isEmpty(((ListItem) item).data.name)) {
                            title.setText(((ListItem) item).data.name);
                        }
                        // With a thumbnail URL, ImageLoader loads it and uses the cat drawable as
                        // the fallback. Without a URL, the same drawable is set as the background
                        // instead.
                        if (thumb != null && !TextUtils.isEmpty(thumbnail)) {
                            ImageLoader.loadImage(thumb, thumbnail, R.drawable.widget_cat_image01);
                        }
                        if (thumb != null && TextUtils.isEmpty(thumbnail)) {
                            thumb.setBackgroundResource(R.drawable.widget_cat_image01);
                        }
                        // newFlag shows the flag, otherwise it is set to GONE; layouts without
                        // image_flag skip this step.
                        if (flag != null) {
                            if (((ListItem) item).data.newFlag) {
                                flag.setVisibility(View.VISIBLE);
                            } else {
                                flag.setVisibility(View.GONE);
                            }
                        }
                    }
                } break;

                case 9:
                case 10:
                case 11: {
                    BaseItem item = getItem(position);
                    if (item instanceof ListItem) {
                        // Height here truncates. With columnWidth 100, viewType 2 and weight
                        // 0.7525, unit is 200 and the height is (int)150.5 = 150.
                        int unit = columnWidth * ((ListItem)item).viewType;
                        int width = ((ListItem)item).isWeighted() ? (int)(unit * ((ListItem)item).weight) : unit;
                        final int h = width;
                        viewHolder.itemView.getLayoutParams().height = h;

                        final int id = ((ListItem)item).itemId;
                        if (id > 0) {
                            View listButton = viewHolder.itemView.findViewById(R.id.label);
                            if (listButton != null) {
                                // This uses AdapterClickListener, not ItemSelectListener, so no
                                // members-only flag is passed. Only an itemId above 0 gets a
                                // listener.
                                listButton.setOnClickListener(new AdapterClickListener(this, id));
                            }
                        }
                        View v = viewHolder.itemView;
                        final ListItem.Label owner = ((ListItem) item).owner;
                        if (owner != null) {
                            TextView category = v.findViewById(R.id.tag);
                            if (category != null) {
                                category.setText(owner.text);
                                // 0xff000000 is opaque black in ARGB.
                                category.setTextColor(0xff000000);
                            }
                        }
                    }
                } break;

                case 4:
                case 5: {
                    BaseItem item = getItem(position);
                    if (item instanceof ListItem) {
                        bindCommon(viewHolder, (ListItem) item);
                        View v = viewHolder.itemView;
                        if (((ListItem) item).data == null) {
                            return;
                        }
                        final String thumbnail = ((ListItem) item).data.getThumbnail();
                        // Binds the same fields as the case 1 and 2 branch, but puts the title in
                        // R.id.subject instead of text_item_title.
                        TextView title = v.findViewById(R.id.subject);
                        ImageView thumb = v.findViewById(R.id.image_thumbnail);
                        ImageView flag = v.findViewById(R.id.image_flag);
                        if (title != null && !TextUtils.isEmpty(((ListItem) item).data.name)) {
                            title.setText(((ListItem) item).data.name);
                        }
                        if (thumb != null && !TextUtils.isEmpty(thumbnail)) {
                            ImageLoader.loadImage(thumb, thumbnail, R.drawable.widget_cat_image01);
                        }
                        if (thumb != null && TextUtils.isEmpty(thumbnail)) {
                            thumb.setBackgroundResource(R.drawable.widget_cat_image01);
                        }
                        if (flag != null) {
                            if (((ListItem) item).data.newFlag) {
                                flag.setVisibility(View.VISIBLE);
                            } else {
                                flag.setVisibility(View.GONE);
                            }
                        }
                    }
                } break;

                case 6:
                case 7: {
                    BaseItem item = getItem(position);
                    if (item instanceof ListItem) {
                        bindCommon(viewHolder, (ListItem) item);
                        View v = viewHolder.itemView;
                        // Only the owner label is bound here; without an owner the view keeps just
                        // the height and listener from bindCommon.
                        final ListItem.Label label = ((ListItem) item).owner;
                        if (label != null) {
                            TextView title = v.findViewById(R.id.text_item_title);
                            final boolean members_only = ((ListItem)item).data.membersOnly;
                            if (title != null) {
                                title.setText(label.text);
                                // Items that are not members-only get the accent color, and
                                // members-only items get the general text color.
                                if (!members_only) {
                                    title.setTextColor(context.getResources().getColor(R.color.colorAccent));
                                } else {
                                    title.setTextColor(context.getResources().getColor(R.color.text_general));
                                }
                            }
                        }
                    }
                } break;

                case 0: case 3: case 8: {
                    BaseItem item = getItem(position);
                    if (item instanceof ListItem) {
                        int unit = columnWidth * ((ListItem)item).viewType;
                        // Math.round is used here instead of truncation. The same numbers as above
                        // give Math.round(150.5) = 151, not 150. No click listener is attached in
                        // these cases.
                        int width = ((ListItem)item).isWeighted() ? Math.round(unit * ((ListItem)item).weight) : unit;
                        final int h = width;
                        viewHolder.itemView.getLayoutParams().height = h;
                    }
                } break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        if (holder instanceof ContentViewHolder) {
            final ContentViewHolder viewHolder = (ContentViewHolder) holder;
            int type = 13;
            for (int t : HashMath.values(13)) {
                if (HashMath.hash(t) == viewHolder.itemType.id) {
                    type = t;
                    break;
                }
            }
            // Runs the same reverse lookup as onBindViewHolder; only ordinals 1 and 2 need
            // cleanup.
            switch (HashMath.ordinal(type)) {
                case 1:
                case 2: {
                    ImageView thumb = viewHolder.itemView.findViewById(R.id.image_thumbnail);
                    // Clearing the drawable stops a reused holder from showing the previous item's
                    // loaded image. A background set by the empty-thumbnail path is not cleared.
                    thumb.setImageDrawable(null);
                } break;

                default:
                    break;
            }
        }
    }

    public final void bindCommon(ContentViewHolder viewHolder, ListItem item) {
        // Sets the height with the truncating formula and attaches the selection listener, which
        // carries the members-only flag (false when item.data is null).
        int unit = columnWidth * item.viewType;
        int width = item.isWeighted() ? (int)(unit * item.weight) : unit;
        final int h = width;
        viewHolder.itemView.getLayoutParams().height = h;

        // Taken as false when there is no data, so the listener can still be built.
        final boolean members_only = item.data != null && item.data.membersOnly;

        final int id = item.itemId;
        // Ids of zero or below get no listener, and layouts without R.id.label are skipped.
        if (id > 0) {
            View label = viewHolder.itemView.findViewById(R.id.label);
            if (label != null) {
                label.setOnClickListener(new ItemSelectListener(this, id, members_only));
            }
        }
    }

    public final class ContentItemType extends ItemType {

        /**
         * Passes the view type id unchanged as the id that the bind and recycle code reverse, with
         * layoutFor(type) as the layout.
         */
        public ContentItemType(int type) {
            super(type, layoutFor(type));
        }
    }

    /**
     * Adds nothing to BaseItemViewHolder. The instanceof checks in bind and recycle use this class
     * to choose the content binding path.
     */
    public static final class ContentViewHolder extends BaseItemViewHolder {

        public static final int VIEW_TYPE = 0;

        public ContentViewHolder(View itemView, ItemType itemType) {
            super(itemView, itemType);
        }
    }
}
