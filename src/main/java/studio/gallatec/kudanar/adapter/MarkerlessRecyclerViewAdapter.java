/*
 * Binds each MarkerlessItem to a row and routes its buttons to two listeners. onBindViewHolder
 * sets the row's views from the item's MarkersInfoItem and Conditions on every bind, so a recycled
 * row does not keep the previous item's thumbnail, flags or buttons. Taps go to
 * ARMarkerlessFragmentListener (play only, when set) and to MarkerlessRecyclerViewAdapterListener
 * (play, saved play and area).
 */
package studio.gallatec.kudanar.adapter;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import studio.gallatec.kudanar.R;
import studio.gallatec.kudanar.helper.data.artist.Conditions;
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem;
import studio.gallatec.kudanar.helper.data.markerless.MarkerlessItem;
import studio.gallatec.kudanar.helper.interfaces.ARMarkerlessFragmentListener;
import studio.gallatec.kudanar.helper.interfaces.MarkerlessRecyclerViewAdapterListener;
import studio.gallatec.kudanar.helper.management.CMSFileManager;
import studio.gallatec.kudanar.helper.management.CMSUtilityFunctions;

/**
 * Rows of the markerless list: thumbnail, name, member flag, the play button, the area button for
 * area-limited content and, for saved area content, the saved-play button with its play window.
 */
public class MarkerlessRecyclerViewAdapter extends RecyclerView.Adapter<MarkerlessRecyclerViewAdapter.ViewHolder> {
    /**
     * The caller's list itself, not a copy: changes to it show only after the matching notify
     * call.
     */
    private final List<MarkerlessItem> mValues;
    private final ARMarkerlessFragmentListener mListener;
    /**
     * Must be non-null; every button calls it without a check, unlike mListener.
     */
    private final MarkerlessRecyclerViewAdapterListener mAdapterListener;

    public MarkerlessRecyclerViewAdapter(List<MarkerlessItem> items, ARMarkerlessFragmentListener listener,
                                         MarkerlessRecyclerViewAdapterListener adapterListener) {
        mValues = items;
        mListener = listener;
        mAdapterListener = adapterListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_ar_markerless, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MarkerlessItem item = mValues.get(position);
        MarkersInfoItem info = item.getMarkerlessInfoItem();
        Conditions conditions = info.getConditions();
        // Prefers the content name; an item without content info shows its own name.
        holder.mNameView.setText(info.getContentInfo() != null ? info.getContentInfo().getContentName() : info.getName());
        File thumbnail = CMSFileManager.getThumbnailFileFromMarkersInfoItem(item.getArtistId(), info);
        // A missing thumbnail file sets a null bitmap, clearing any image left in a recycled row.
        holder.mThumbnailView.setImageBitmap(thumbnail.exists() ? BitmapFactory.decodeFile(thumbnail.getAbsolutePath()) : null);
        holder.mMemberView.setVisibility(conditions != null && conditions.getMemberLimitedFlag() ? View.VISIBLE : View.GONE);
        // A null Conditions counts as no limits: the member flag and the area button are hidden.
        boolean areaLimited = conditions != null && conditions.getAreaLimitedFlag();
        holder.mAreaButton.setVisibility(areaLimited ? View.VISIBLE : View.GONE);
        holder.mSavedPlayButton.setVisibility(item.isAreaSave() ? View.VISIBLE : View.GONE);
        // Visibility and enabled state are separate: a saved item whose area play is not enabled
        // shows the button, but it takes no taps.
        holder.mSavedPlayButton.setEnabled(item.isEnableAreaFilePlay());
        holder.mStorageView.setVisibility(item.isAreaSave() ? View.VISIBLE : View.GONE);
        if (item.isAreaSave() && conditions != null) {
            // The string resource takes the formatted start and end times as its two arguments.
            holder.mStorageView.setText(holder.itemView.getContext().getString(R.string.markerless_play_storage_date,
                    CMSUtilityFunctions.toStringDateFormat(conditions.getAreaFilePlayStartTime()),
                    CMSUtilityFunctions.toStringDateFormat(conditions.getAreaFilePlayEndTime())));
        }
        holder.mPlayButton.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onMarkerlessListFragmentInteraction(item);
            }
            // The position is read at tap time, since the row may have moved after binding; it is
            // RecyclerView.NO_POSITION (-1) if the row is being removed. false marks a normal
            // play.
            mAdapterListener.onPlayMarkerlessButtonClicked(holder.getAdapterPosition(), item, false);
        });
        holder.mSavedPlayButton.setOnClickListener(v ->
                mAdapterListener.onPlayMarkerlessButtonClicked(holder.getAdapterPosition(), item, true));
        holder.mAreaButton.setOnClickListener(v -> mAdapterListener.onAreaMarkerlessButtonClicked(item));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Looks the row's views up once when the row is created, so binding only has to set them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mThumbnailView;
        final TextView mNameView;
        final TextView mStorageView;
        final View mMemberView;
        final ImageButton mPlayButton;
        final ImageButton mAreaButton;
        final ImageButton mSavedPlayButton;

        ViewHolder(View view) {
            super(view);
            mThumbnailView = view.findViewById(R.id.itemImgThumbnail);
            mNameView = view.findViewById(R.id.itemContentInfoName);
            mStorageView = view.findViewById(R.id.itemStorageTextView);
            mMemberView = view.findViewById(R.id.itemBtnFlagMemberMarkerless);
            mPlayButton = view.findViewById(R.id.itemBtnPlayMarkerless);
            mAreaButton = view.findViewById(R.id.itemBtnAreaMarkerless);
            mSavedPlayButton = view.findViewById(R.id.itemBtnHistoryMarkerless);
        }
    }
}
