/*
 * Binds the movie list's rows from BaseItemAdapter's items. onCreateViewHolder lets the base
 * record the parent and column width first, and onBindViewHolder sizes each row from that width.
 * setActivePosition stores the index that binding compares each position with. A row with null
 * data shows only its placeholder and takes no taps.
 */
package app.blog.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.BaseItemAdapter;
import app.viewmodel.MovieListViewModel.MovieInfo;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.utils.ImageLoader;

/**
 * The movie list's rows (ContentItem): a movie's picture, title and date, a members mark when only
 * logged-in members may watch it, and a placeholder while the row has no movie. The active row is
 * the one whose video would play.
 */
public final class ContentAdapter extends BaseItemAdapter {
    public String mediaType;
    public int displayMode;

    public ContentAdapter(Context context, LayoutInflater inflater) {
        super(context, inflater);
    }

    public void setActivePosition(int position) {
        selectItem(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base call stores the parent and works out columnWidth, which getItemHeight reads
        // below; its null return is dropped.
        super.onCreateViewHolder(parent, viewType);
        View view = inflater.inflate(R.layout.video_content_layout, parent, false);
        return new BaseItemViewHolder(view, new ItemType(viewType, R.layout.video_content_layout));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentItem item = getItem(position);
        View view = holder.itemView;
        // Height is columnWidth times aspectRatio, truncated: a 360 column with ratio 0.5625 gives
        // 202.
        view.getLayoutParams().height = getItemHeight(item);
        View placeholder = view.findViewById(R.id.content_place_holder);
        MovieInfo info = item.data;
        if (info == null) {
            placeholder.setVisibility(View.VISIBLE);
            // Holders are recycled, so a view that last showed a movie would otherwise keep that
            // movie's tap.
            view.setOnClickListener(null);
            return;
        }
        placeholder.setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.content_title)).setText(info.title);
        ((TextView) view.findViewById(R.id.content_date)).setText(info.startTime);
        // Only the exact string "1" shows the mark; null or any other value hides it.
        view.findViewById(R.id.content_members_only).setVisibility("1".equals(info.loggedIn) ? View.VISIBLE : View.GONE);
        ImageLoader.loadImage((ImageView) view.findViewById(R.id.content_thumbnail), info.getThumbnail(), R.drawable.dummy);
        // selectItem rebinds every row, so only the row at selectedIndex stays selected; -1
        // selects none.
        view.setSelected(position == selectedIndex);
        view.setOnClickListener(new ItemClickListener(this, item.id));
        animateItemIn(view, position, item.id);
    }
}
