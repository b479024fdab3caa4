/*
 * Binds the rows of a home feed list. Each row kind is found by matching the holder's type id
 * against HashMath.hash of the tokens from HashMath.values(10), and then switching on
 * HashMath.ordinal of the matching token. onCreateViewHolder inflates a layout picked by
 * findLayoutId and attaches an ItemType, which onBindViewHolder and onViewRecycled both read to
 * recover the kind. Video rows build muted, looping ExoPlayer instances tracked in videoHolders,
 * and releaseView frees them when the row is recycled. Image, banner and member-image kinds bind
 * inline, while the fixed kinds go through bindRow. Row heights come from the inherited
 * parentWidth.
 */
package app.blog.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;

import app.common.HashMath;
import app.common.ListClickListener;
import app.home.BaseItemAdapter;
import app.home.FavoriteClickListener;
import app.home.ListItem;
import app.viewmodel.TopListViewModel;
import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.utils.ImageLoader;
import jp.co.jalmevel.emtgapp.views.custom.HomeItemIconView;
import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;

public final class HomeItemAdapter extends BaseItemAdapter {
    /**
     * The feed screen that the header's taps go to.
     */
    public final Header header = new Header();

    public static final class Header {
        public HomeFragment fragment;
    }

    /**
     * Video rows play only once the list is laid out; until then the row waits at pendingPosition.
     */
    public boolean ready = true;
    /**
     * -1 means no row is waiting. It is set only in onBindViewHolder while ready is false.
     */
    public int pendingPosition = -1;
    /**
     * Holds one entry per bound video row. Entries are removed only by releaseView, which also
     * frees their players.
     */
    public final ArrayList<VideoHolder> videoHolders = new ArrayList<>();

    /**
     * A video row's player: the view it shows in and the video's URL.
     */
    public static final class VideoHolder {
        public final PlayerView playerView;
        public final String url;
        public final int position;
        /**
         * Null until playVideo builds a player. It stays null if auto play is off or the row has
         * no PlayerView.
         */
        public ExoPlayer player;

        public VideoHolder(PlayerView playerView, String url, int position) {
            this.playerView = playerView;
            this.url = url;
            this.position = position;
        }
    }

    public VideoHolder createVideoHolder(PlayerView playerView, String url, int position) {
        return new VideoHolder(playerView, url, position);
    }

    public void addVideoHolder(VideoHolder videoHolder) {
        videoHolders.add(videoHolder);
    }

    /**
     * Plays a video row, muted and looping, while auto play is on.
     */
    public void playVideo(VideoHolder videoHolder) {
        // Without auto play, or without a PlayerView in the row's layout, no player is created and
        // the holder's player stays null.
        if (!autoPlay || videoHolder.playerView == null) {
            return;
        }
        ExoPlayer player = new ExoPlayer.Builder(context).build();
        player.setMediaItem(MediaItem.fromUri(videoHolder.url));
        // Volume 0 mutes the clip and REPEAT_MODE_ALL loops it. prepare runs before play so that
        // the media item is loaded for playback.
        player.setVolume(0f);
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        videoHolder.playerView.setPlayer(player);
        videoHolder.player = player;
        player.prepare();
        player.play();
    }

    /**
     * Stops and frees the players of the video rows shown in the view.
     */
    public void releaseView(View view) {
        // Walks backwards so that remove(i) does not shift entries that have not been checked yet.
        for (int i = videoHolders.size() - 1; i >= 0; i--) {
            VideoHolder videoHolder = videoHolders.get(i);
            // A holder matches when its PlayerView is the given view or a direct child of it;
            // deeper descendants do not match.
            if (videoHolder.playerView != null && (videoHolder.playerView == view || videoHolder.playerView.getParent() == view)) {
                if (videoHolder.player != null) {
                    videoHolder.player.release();
                }
                // The view is detached from its player even when no player was ever built for it.
                videoHolder.playerView.setPlayer(null);
                videoHolders.remove(i);
            }
        }
    }

    /**
     * Marks a row's view with the row's id.
     */
    public void bindTracking(View view, int position, int id) {
        // The id is stored as the view's tag, replacing any earlier tag.
        view.setTag(id);
    }

    @Override
    public void setItems(ArrayList list) {
        // Checked before super.setItems adds the items, so layout is set up only when the list
        // goes from empty to filled.
        boolean wasEmpty = this.items.size() == 0;
        super.setItems(list);
        if (wasEmpty) {
            ensureLayout();
        }
    }

    @Override
    public int getSpanCount() {
        return spanCount;
    }

    @Override
    public void appendItems(ArrayList list) {
        super.appendItems(list);
        // Unlike setItems, appending calls ensureLayout every time.
        ensureLayout();
    }

    @Override
    public int getItemViewType(int position) {
        // Any row on an empty list, or an item that is not a HomeItem, gets type -1. Other items
        // get HashMath.hash of the item's own viewType.
        return items.size() > 0 && getItem(position) instanceof HomeItem
                ? HashMath.hash(((HomeItem) getItem(position)).viewType) :
                -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof HomeItemViewHolder)) {
            return;
        }
        HomeItemViewHolder vh = (HomeItemViewHolder) holder;
        ItemType itemType = vh.itemType;
        // viewTypeから行タイプを逆引きする
        int rule = 10;
        // rule starts at 10 and keeps that value if no token from HashMath.values(10) hashes to
        // this holder's type id.
        for (int token : HashMath.values(10)) {
            if (HashMath.hash(token) == itemType.id) {
                rule = token;
                break;
            }
        }
        // Kinds 0, 1, 4 and 5, and kind 2 rows that break out early, fall through to the bindRow
        // call after the switch. Kinds 7 and 8 bind here and return, kind 9 goes straight to
        // bindRow, and any ordinal not listed returns without binding.
        switch (HashMath.ordinal(rule)) {
            case 0:
            case 1:
            case 4:
            case 5:
                break;
            case 2: {
                ListItem item = getItem(position);
                if (item instanceof HomeItem) {
                    HomeItemIconView icon = vh.itemView.findViewById(R.id.icon);
                    if (icon != null) {
                        // The icon type is set before the ready check, so it applies even to a row
                        // that has to wait.
                        icon.setIconType(7);
                    }
                    // While the list is not ready, only the latest waiting position is kept, and
                    // the break passes the row on to bindRow below.
                    if (!ready) {
                        pendingPosition = position;
                        break;
                    }
                    HomeItem hi = (HomeItem) item;
                    vh.itemView.setOnClickListener(new HomeItemClickListener(this, hi, 0));
                    String videoUrl = hi.data.playerUrl;
                    // Without a player URL, the row is bound as a fixed row by bindRow instead.
                    if (TextUtils.isEmpty(videoUrl)) {
                        break;
                    }
                    ImageView iv = vh.itemView.findViewById(R.id.img);
                    if (iv != null) {
                        // The still image is hidden so that the PlayerView shows in its place.
                        iv.setVisibility(View.GONE);
                    }
                    VideoHolder videoHolder = createVideoHolder(
                        (PlayerView) vh.itemView.findViewById(R.id.player_view), videoUrl, position);
                    addVideoHolder(videoHolder);
                    playVideo(videoHolder);
                    bindTracking(vh.itemView, position, hi.id);
                    // Returning here skips bindRow, so the player stays the row's only content.
                    return;
                }
                break;
            }
            case 3:
            case 6: {
                ListItem item = getItem(position);
                if (item instanceof HomeItem) {
                    LinearLayout base = (LinearLayout) vh.itemView;
                    // この行タイプのバインドは常に例外となる
                    throw new NullPointerException();
                }
                return;
            }
            case 7: {
                ListItem item = getItem(position);
                if (item instanceof HomeItem) {
                    int topRecommendId;
                    HomeItem hi = (HomeItem) item;
                    vh.itemView.getLayoutParams().height = getItemHeight(item);
                    View root = vh.itemView;
                    ViewGroup base = root.findViewById(R.id.cast_info_base);
                    TopListViewModel.TopInfo info = hi.data;
                    if (base != null) {
                        ImageView noThumb = base.findViewById(R.id.no_play_warning);
                        BaseItemAdapter.setPlaceholderImage(base, noThumb, R.drawable.bg_no_data);
                        // With no data, only the placeholder is shown and a recycled row's click
                        // listener is cleared. Tracking is still bound.
                        if (info == null) {
                            base.setVisibility(View.VISIBLE);
                            root.setOnClickListener(null);
                            bindTracking(vh.itemView, position, hi.id);
                            return;
                        }
                        base.setVisibility(View.GONE);
                    }
                    ImageView iv = root.findViewById(R.id.small_icon_img);
                    View playerView = root.findViewById(R.id.player);
                    HomeItemIconView icon = root.findViewById(R.id.icon);

                    // This kind never shows its player view; only the thumbnail image is loaded.
                    playerView.setVisibility(View.GONE);
                    topRecommendId = hi.id;

                    String thumb = info.getThumbnail();

                    if (icon != null) {
                        String iconStr = info.iconKindId;
                        if (!TextUtils.isEmpty(iconStr)) {
                            // The icon shows only for an iconKindId of 7. Its side is 27/360 of
                            // parentWidth, so a parentWidth of 1080 gives 81.
                            if (iconStr.equals("7")) {
                                icon.setIconType(Integer.parseInt(iconStr));
                                icon.setVisibility(View.VISIBLE);
                                int size = (int) (parentWidth * 27f / 360);
                                icon.getLayoutParams().height = size;
                                icon.getLayoutParams().width = size;
                            } else {
                                icon.setVisibility(View.GONE);
                            }
                        } else {
                            icon.setVisibility(View.GONE);
                        }
                    }

                    if (iv != null) {
                        ImageLoader.loadImage(iv, thumb, R.drawable.bg_no_data);
                    }

                    // The click listener receives the HomeItem id, not the adapter position.
                    root.setOnClickListener(new PositionClickListener(this,
                        topRecommendId, 0));

                    bindTracking(vh.itemView, position, hi.id);
                    return;
                }
                return;
            }
            case 8: {
                ListItem item = getItem(position);
                if (!(item instanceof HomeItem)) {
                    return;
                }
                HomeItem hi = (HomeItem) item;
                int maxItemWidth = parentWidth;
                // The height is parentWidth times the item's aspectRatio, so 1080 and 0.56 give
                // 604. A ratio of 0 or less makes the row square.
                int itemHeight = hi.aspectRatio > 0 ?
                    (int) (maxItemWidth * hi.aspectRatio) : maxItemWidth;
                vh.itemView.getLayoutParams().height = itemHeight;

                View itemView = vh.itemView;
                TopCropImageView img1 = itemView.findViewById(R.id.small_icon_img1);
                TopCropImageView img2 = itemView.findViewById(R.id.small_icon_img2);
                TopCropImageView img3 = itemView.findViewById(R.id.small_icon_img3);
                TopCropImageView img4 = itemView.findViewById(R.id.small_icon_img4);
                RelativeLayout moreImg = itemView.findViewById(R.id.small_icon_more_layout);

                TextView headerMemberText = itemView.findViewById(R.id.footer_member_text);

                ConstraintLayout inView1 = itemView.findViewById(R.id.small_icon_layout1);
                ConstraintLayout inView2 = itemView.findViewById(R.id.small_icon_layout2);
                ConstraintLayout inView3 = itemView.findViewById(R.id.small_icon_layout3);
                ConstraintLayout inView4 = itemView.findViewById(R.id.small_icon_layout4);

                // メンバーイメージリストの取得
                ArrayList<TopListViewModel.FleetInfo> memberImageList = hi.imageList;
                // All four slots are hidden first so that a recycled row does not keep slots from
                // its previous item.
                inView1.setVisibility(View.GONE);
                inView2.setVisibility(View.GONE);
                inView3.setVisibility(View.GONE);
                inView4.setVisibility(View.GONE);

                if (memberImageList == null || memberImageList.size() == 0) {
                    headerMemberText.setText(R.string.word_kamen_image);
                } else {
                    headerMemberText.setText(R.string.word_kamen_image);
                    // There are up to four image slots. A slot is shown only if its entry is
                    // non-null. Slots past the list size stay hidden.
                    if (memberImageList.get(0) != null) {
                        ImageLoader.loadImage(img1, memberImageList.get(0).writerImage,
                            R.drawable.bg_no_avatar);
                        inView1.setVisibility(View.VISIBLE);
                        img1.setOnClickListener(new DialogClickListener(this, memberImageList, 0));
                    } else {
                        inView1.setVisibility(View.GONE);
                    }

                    // The size checks keep get from reading past the end of the list. Slot 1 needs
                    // no check because the list is known to be non-empty here.
                    if (memberImageList.size() >= 2) {
                        if (memberImageList.get(1) != null) {
                            ImageLoader.loadImage(img2, memberImageList.get(1).writerImage,
                                R.drawable.bg_no_avatar);
                            inView2.setVisibility(View.VISIBLE);
                            img2.setOnClickListener(new FavoriteClickListener(this, memberImageList, 1));
                        } else {
                            inView2.setVisibility(View.GONE);
                        }
                    }

                    if (memberImageList.size() >= 3) {
                        if (memberImageList.get(2) != null) {
                            ImageLoader.loadImage(img3, memberImageList.get(2).writerImage,
                                R.drawable.bg_no_avatar);
                            inView3.setVisibility(View.VISIBLE);
                            img3.setOnClickListener(new ViewHolderClickListener(this, memberImageList, 0));
                        } else {
                            inView3.setVisibility(View.GONE);
                        }
                    }

                    if (memberImageList.size() >= 4) {
                        if (memberImageList.get(3) != null) {
                            ImageLoader.loadImage(img4, memberImageList.get(3).writerImage,
                                R.drawable.bg_no_avatar);
                            inView4.setVisibility(View.VISIBLE);
                            img4.setOnClickListener(new ListClickListener(this, memberImageList, 1));
                        } else {
                            inView4.setVisibility(View.GONE);
                        }
                    }
                }

                // The more-tap listener is set whether or not any slot is shown.
                moreImg.setOnClickListener(new MoreTapListener(this, 0));
                bindTracking(vh.itemView, position, hi.id);
                return;
            }
            case 9:
                bindRow(vh, position, rule);
                return;
            default:
                return;
        }
        bindRow(vh, position, rule);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        super.onCreateViewHolder(parent, viewType);
        this.parentView = parent;
        if (spanCount == 0) {
            ensureLayout();
        }
        LayoutInflater layoutInflater = inflater;
        // HomeItemLayout picks the layout from viewType through findLayoutId. The same ItemType
        // stays with the holder, so binding and recycling can recover the row kind.
        ItemType itemType = new HomeItemLayout(viewType);
        View view = layoutInflater.inflate(itemType.layoutId, parent, false);
        return new HomeItemViewHolder(view, itemType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (!(holder instanceof HomeItemViewHolder)) {
            return;
        }
        HomeItemViewHolder vh = (HomeItemViewHolder) holder;
        ItemType itemType = vh.itemType;
        // Recovers the row kind the same way onBindViewHolder does, so both methods switch on the
        // same ordinal.
        int rule = 10;
        for (int token : HashMath.values(10)) {
            if (HashMath.hash(token) == itemType.id) {
                rule = token;
                break;
            }
        }
        ImageView iv;
        switch (HashMath.ordinal(rule)) {
            case 0:
            case 1:
            case 4:
            case 5:
                // Images are cleared on recycle so that a reused row does not show the previous
                // item's picture while the new one loads.
                iv = holder.itemView.findViewById(R.id.img);
                iv.setImageDrawable(null);
                break;
            case 2:
                // Video rows first stop and free their players and drop their holders before the
                // image is cleared.
                releaseView((vh).itemView);
                iv = vh.itemView.findViewById(R.id.img);
                iv.setImageDrawable(null);
                break;

            case 3: {
                LinearLayout cast = holder.itemView.findViewById(R.id.cast_img_base);
                // Only the first two children of cast_img_base have their images cleared.
                iv = cast.getChildAt(0).findViewById(R.id.img);
                iv.setImageDrawable(null);
                iv = cast.getChildAt(1).findViewById(R.id.img);
                iv.setImageDrawable(null);
                break;
            }

            case 7:
                iv = holder.itemView.findViewById(R.id.small_icon_img);
                iv.setImageDrawable(null);
                break;
        }
    }

    /**
     * 定型Viewのバインド処理
     * @param vh ViewHolder
     * @param position 位置
     * @param viewType 行タイプ
     */
    public final void bindRow(HomeItemViewHolder vh, int position, int viewType) {
        ListItem item = getItem(position);
        if (!(item instanceof HomeItem)) {
            return;
        }
        HomeItem hi = (HomeItem) item;
        int itemWidth = parentWidth;
        // The height is about 2.33 times the width, so a parentWidth of 360 gives about 840.
        int itemHeight = (int) ((itemWidth * 3) / 1.2857143f);
        vh.itemView.getLayoutParams().height = itemHeight;

        View bindView = vh.itemView;
        int defaultImage;
        // viewType here is the token found in onBindViewHolder, not the hashed type, so
        // HashMath.ordinal gives the same kind number as the switch there.
        if (HashMath.ordinal(viewType) != 1) {
            defaultImage = R.drawable.bg_no_data_square;
        } else {
            defaultImage = R.drawable.bg_no_data;
        }

        TopListViewModel.TopInfo info = hi.data;
        ViewGroup base = bindView.findViewById(R.id.cast_info_base);
        ImageView noThumb = base.findViewById(R.id.no_play_warning);
        BaseItemAdapter.setPlaceholderImage(base, noThumb, defaultImage);
        // The listener is cleared first so that a row without valid data does not keep a recycled
        // item's listener. It is set again only on the full-data path.
        bindView.setOnClickListener(null);

        if (info == null) {
            // With no data, only items whose viewType is 10 get the padding and a visible
            // placeholder. Others keep the placeholder as setPlaceholderImage left it.
            if (hi.viewType == 10) {
                View view = bindView.findViewById(R.id.cast_img_base);
                if (view != null) {
                    int marginSize  = Math.round(bindView.getResources()
                            .getDimension(R.dimen.standard_xxxxvsmall));
                    view.setPadding(marginSize, marginSize, marginSize, marginSize);
                }
                base.setVisibility(View.VISIBLE);
            }
        } else if (!info.validateThumbnail()) {
            // Data whose thumbnail fails validateThumbnail shows the placeholder and gets no click
            // listener.
            base.setVisibility(View.VISIBLE);
        } else {
            base.setVisibility(View.GONE);

            String thumb = info.getThumbnail();
            String iconStr = info.iconKindId;
            boolean isLive = info.nextLiveExists;
            boolean isMulti = info.memberOnly;
            int topRecommendId = hi.id;

            ImageView playerView = bindView.findViewById(R.id.img);
            HomeItemIconView icon = bindView.findViewById(R.id.icon);
            View multiSign = bindView.findViewById(R.id.multicast_sign);

            // ICON/MultiSignの表示
            if (icon != null && !TextUtils.isEmpty(iconStr)) {
                icon.setIconType(Integer.parseInt(iconStr));
            }

            // A row with nextLiveExists hides the image. Otherwise, the image is shown only when a
            // thumbnail URL is present; with an empty URL it stays as the layout or the previous
            // bind left it.
            if (!isLive) {
                if (playerView != null && !TextUtils.isEmpty(thumb)) {
                    playerView.setVisibility(View.VISIBLE);

                    // Thumb付きの表示
                    ImageLoader.loadImage(playerView, thumb, defaultImage);
                }
            } else {
                if (playerView != null) {
                    playerView.setVisibility(View.GONE);
                }
            }

            if (multiSign != null) {
                if (isMulti) {
                    multiSign.setVisibility(View.VISIBLE);
                } else {
                    multiSign.setVisibility(View.GONE);
                }
            }

            bindView.setOnClickListener(new AdapterClickListener(this, topRecommendId));
        }

        // Tracking is bound on all three paths, including the one with no data.
        bindTracking(vh.itemView, position, hi.id);
    }

    public HomeItemAdapter(Context context, LayoutInflater inflater) {
        super(context, inflater);
    }

    /**
     * R.layoutの選択
     * @param viewType viewType
     * @return リソースid
     */
    private static int findLayoutId(int viewType) {
        // Switches on the matched token itself, while the binders switch on HashMath.ordinal.
        // Tokens 1 and 5 share a layout, and a viewType that no token hashes to gets
        // view_home_config_icon_multi.
        for (int token : HashMath.values(10)) {
            if (HashMath.hash(token) == viewType) {
                switch (token) {
                    case 1:
                    case 5:
                        return R.layout.view_home_casting_base;
                    case 2:
                        return R.layout.view_home_blog;
                    case 3:
                        return R.layout.view_home_default_video;
                    case 4:
                        return R.layout.view_home_header;
                    case 6:
                        return R.layout.view_home_fleet;
                    case 7:
                        return R.layout.view_home_banner;
                    case 8:
                        return R.layout.view_home_config_icon;
                    case 9:
                        return R.layout.view_module_blog_list;
                    case 10:
                        return R.layout.view_home_config_icon_multi;
                    default:
                        throw new NullPointerException();
                }
            }
        }
        return R.layout.view_home_config_icon_multi;
    }

    public final class HomeItemLayout extends ItemType {
        public HomeItemLayout(int viewType) {
            // Pairs the view type with the layout found for it, which onCreateViewHolder then
            // inflates.
            super(viewType, findLayoutId(viewType));
        }
    }

    public static final class HomeItemViewHolder extends BaseItemViewHolder {

        public static final int VIEW_TYPE = 0;

        public HomeItemViewHolder(View viewHolderBase, ItemType itemType) {
            super(viewHolderBase, itemType);
        }
    }
}
