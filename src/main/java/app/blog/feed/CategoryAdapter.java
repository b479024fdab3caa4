/*
 * Binds feed rows whose layout is chosen from an integer view type. getItemViewType derives the
 * type, onCreateViewHolder turns it into an ItemType whose layout comes from layoutResource, and
 * onBindViewHolder and onViewRecycled decode the holder's type id back into a layout type by
 * scanning HashMath.values(5). The decoded ordinal selects one of three binding paths:
 * aspect-ratio photo cards, fixed-height cards, or the posted-item row with a header island or an
 * event line. bindCard fills the shared title, date and thumbnail views and installs the click
 * listener for the cards.
 */
package app.blog.feed;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.HashMath;
import app.home.BaseItemAdapter;
import app.home.ListItem;
import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.utils.ImageLoader;
import ui.DateTextHelper;
import app.viewmodel.NewsInfo;

/**
 * Feed adapter whose view type comes from each HomeListItem's spanCount through
 * HashMath.hash. onCreateViewHolder turns that code back into a layout resource.
 */
public final class CategoryAdapter extends BaseItemAdapter {

	/**
	 * Text shown in the island of the row at position 0; its value "SCHEDULE" also turns on
	 * category labels in the posted-item rows.
	 */
	public String header;

	/**
	 * Finds the candidate whose hash equals the view type and maps candidates 1 to 5 to their
	 * layouts. A type that matches no candidate, such as the -1 from getItemViewType, falls
	 * through to the blog photo layout.
	 */
	private static int layoutResource(int type) {
		for (int layoutType : HashMath.values(5)) {
			if (HashMath.hash(layoutType) != type) {
				continue;
			}
			if (layoutType == 1) {
				return R.layout.posted_item_port_1;
			}
			if (layoutType == 2) {
				return R.layout.top_item_v2;
			}
			if (layoutType == 3) {
				return R.layout.top_item_v3;
			}
			if (layoutType != 4) {
				if (layoutType != 5) {
					throw null;
				}
				return R.layout.blog_photo_port_1;
			}
			return R.layout.city_photo_port_1;
		}
		return R.layout.blog_photo_port_1;
	}

	public CategoryAdapter(Context context, LayoutInflater inflater) {
		super(context, inflater);
	}

	/**
	 * Rows that are not HomeListItem, or any row while the list is empty, get -1, which
	 * layoutResource resolves to its fallback layout.
	 */
	@Override public final int getItemViewType(int position) {
		int viewType;
		if (items.isEmpty() || !(getItem(position) instanceof HomeListItem)) {
			viewType = -1;
		} else {
			viewType = HashMath.hash(((HomeListItem) getItem(position)).spanCount);
		}
		return viewType;
	}

	@Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof PhotoViewHolder) {
			PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
			// The holder's type id is turned back into a layout type by the same hash scan; if
			// nothing matches, type 5 is kept as the default.
			ItemType itemType = photoViewHolder.itemType;
			int layoutType = 5;
			for (int candidate : HashMath.values(5)) {
				if (HashMath.hash(candidate) == itemType.id) {
					layoutType = candidate;
					break;
				}
			}
			int layoutOrdinal = HashMath.ordinal(layoutType);
			if (layoutOrdinal == 0 || layoutOrdinal == 4) {
				ListItem item = getItem(position);
				if (item instanceof HomeListItem) {
					HomeListItem homeListItem = (HomeListItem) item;
					int width = this.columnWidth;
					// A positive aspectRatio scales the column width, so a 300 px column with
					// ratio 1.5 gives a 450 px row; zero or negative gives a square 300 px row.
					int height = homeListItem.aspectRatio > 0
							? (int) (width * homeListItem.aspectRatio) : width;
					holder.itemView.getLayoutParams().height = height;
					bindCard(holder.itemView, homeListItem);
					animateItemIn(holder.itemView, position, homeListItem.id);
				}
			} else if (layoutOrdinal != 1) {
				// Ordinals 2 and 3 take their height from getItemHeight instead of the aspect
				// ratio; any other ordinal not handled above binds nothing.
				if (layoutOrdinal == 2 || layoutOrdinal == 3) {
					ListItem item = getItem(position);
					int height = item.getId();
					holder.itemView.getLayoutParams().height = getItemHeight(item);
					bindCard(holder.itemView, (HomeListItem) item);
					animateItemIn(holder.itemView, position, height);
				}
			} else {
				ListItem item = getItem(position);
				int height = item.getId();
				holder.itemView.getLayoutParams().height = getItemHeight(item);
				View islandView = holder.itemView.findViewById(R.id.posted_item_island);
				View eventView = holder.itemView.findViewById(R.id.posted_item_island_event);
				final HomeListItem homeListItem = (HomeListItem) item;
				// The listener is cleared first because the holder may be recycled from a row that
				// had one, and the header row and rows without video set none.
				holder.itemView.setOnClickListener(null);
				// Only the first row shows the header island; every later row shows the event line
				// instead.
				if (position == 0) {
					islandView.setVisibility(View.VISIBLE);
					eventView.setVisibility(View.GONE);
					((TextView) islandView.findViewById(R.id.posted_item_island_text))
							.setText(this.header);
				} else {
					islandView.setVisibility(View.GONE);
					eventView.setVisibility(View.VISIBLE);
					if (homeListItem.video != null) {
						// Only the first ten characters of startTime are kept, with dashes turned
						// into slashes, so startTime must be at least ten characters long.
						String date = homeListItem.video.startTime.substring(0, 10)
								.replace("-", "/");
						TextView titleView = (TextView) holder.itemView
								.findViewById(R.id.top_item_title);
						TextView timeView = (TextView) holder.itemView
								.findViewById(R.id.posted_item_time);
						TextView categoryView = (TextView) holder.itemView
								.findViewById(R.id.posted_item_category_text);
						View categoryDivider = holder.itemView
								.findViewById(R.id.posted_item_category_divider);
						titleView.setText(homeListItem.video.title);
						// Category text and its divider appear only under the "SCHEDULE" header
						// and only when the category name is not empty; in all other cases both
						// are hidden.
						if (this.header.equals("SCHEDULE")) {
							String categoryName = homeListItem.video.categoryName;
							if (!TextUtils.isEmpty(categoryName)) {
								categoryView.setText(categoryName);
								categoryView.setVisibility(View.VISIBLE);
								categoryDivider.setVisibility(View.VISIBLE);
							} else {
								categoryView.setVisibility(View.GONE);
								categoryDivider.setVisibility(View.GONE);
							}
						} else {
							categoryView.setVisibility(View.GONE);
							categoryDivider.setVisibility(View.GONE);
						}
						timeView.setText(date);
						// The listener receives the row's id, not the pixel height set on the row.
						holder.itemView.setOnClickListener(new PositionClickListener(this, height, 1));
						holder.itemView.findViewById(R.id.posted_item_place_holder)
								.setVisibility(View.GONE);
					} else {
						holder.itemView.findViewById(R.id.posted_item_place_holder)
								.setVisibility(View.VISIBLE);
					}
				}
				animateItemIn(holder.itemView, position, height);
			}
		}
	}

	/**
	 * Rows of ordinal 0 drop their thumbnail drawable when recycled, so the image from the
	 * previous row does not stay on screen before the next bind.
	 */
	@Override public final void onViewRecycled(RecyclerView.ViewHolder holder) {
		super.onViewRecycled(holder);
		if (holder instanceof PhotoViewHolder) {
			ItemType itemType = ((PhotoViewHolder) holder).itemType;
			int layoutType = 5;
			for (int candidate : HashMath.values(5)) {
				if (HashMath.hash(candidate) == itemType.id) {
					layoutType = candidate;
					break;
				}
			}
			if (HashMath.ordinal(layoutType) == 0) {
				((ImageView) holder.itemView.findViewById(R.id.top_item_thumbnail))
						.setImageDrawable(null);
			}
		}
	}

	@Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		super.onCreateViewHolder(viewGroup, viewType);
		LayoutInflater layoutInflater = this.inflater;
		ItemType itemType = new LayoutItemType(viewType);
		int flags = PhotoViewHolder.NO_FLAGS;
		// itemType.layoutId holds the layout resource chosen by layoutResource. attachToRoot is
		// false because RecyclerView attaches the view itself.
		View view = layoutInflater.inflate(itemType.layoutId, viewGroup, false);
		return new PhotoViewHolder(view, itemType);
	}

	/**
	 * Sets up the placeholder image first. When the item has no video the placeholder area stays
	 * visible and the method returns before any text, image or listener is set.
	 */
	public final void bindCard(View view, HomeListItem homeListItem) {
		ViewGroup thumbArea = view.findViewById(R.id.top_item_thum_area);
		NewsInfo newsInfo = homeListItem.video;
		if (thumbArea != null) {
			BaseItemAdapter.setPlaceholderImage(thumbArea,
					(ImageView) thumbArea.findViewById(R.id.top_item_thum_overlay),
					R.drawable.dummy);
			if (newsInfo == null) {
				thumbArea.setVisibility(View.VISIBLE);
				return;
			}
			thumbArea.setVisibility(View.GONE);
		}
		TextView titleView = view.findViewById(R.id.top_item_title);
		TextView dateView = view.findViewById(R.id.top_item_date_text);
		ImageView thumbnailView = view.findViewById(R.id.top_item_thumbnail);
		view.findViewById(R.id.top_item_to_live).setVisibility(View.GONE);
		RelativeLayout relativeLayout = view.findViewById(R.id.top_item_area);
		// The text area height is a fixed fraction of the column width; a 600 px column gives
		// (int) 144.5, which is 144 px.
		relativeLayout.getLayoutParams().height = (int) (this.columnWidth * 0.24083333f);
		String title = newsInfo.title;
		int id = homeListItem.id;
		String thumbnail = newsInfo.getThumbnail();
		if (titleView != null) {
			// The title is parsed as HTML in legacy mode, so markup in it is rendered and entities
			// are decoded.
			titleView.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));
		}
		if (dateView != null) {
			DateTextHelper.setTimeText(dateView, newsInfo.startTime);
		}
		if (thumbnailView != null) {
			ImageLoader.loadImage(thumbnailView, thumbnail, R.drawable.dummy);
		}
		// The click listener is given the item id and the value 1, the same arguments the
		// posted-item rows pass.
		view.setOnClickListener(new PositionClickListener(this, id, 1));
	}

	public static final class PhotoViewHolder extends BaseItemViewHolder {

		public static final int NO_FLAGS;

		static {
			NO_FLAGS = 0;
		}

		public PhotoViewHolder(View view, ItemType itemType) {
			super(view, itemType);
		}
	}

	public final class LayoutItemType extends ItemType {

		public LayoutItemType(int viewType) {
			// The layout resource is resolved from the view type when the ItemType is built, so
			// onCreateViewHolder can inflate itemType.layoutId directly.
			super(viewType, layoutResource(viewType));
		}
	}
}
