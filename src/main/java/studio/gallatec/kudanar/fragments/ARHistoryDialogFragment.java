/*
 * Shows a full-screen list of previously opened markers, read once from CMSHistoryManager in
 * descending time-stamp order when the view is created. The inner adapter binds each HistoryItem's
 * marker name, its formatted time stamp and a thumbnail decoded from a file on disk. Row taps and
 * the close button are passed to the listener given by setListener, and both handlers call it
 * without a null check, so it has to be set before the user can tap. The fragment reports but does
 * not dismiss itself; the listener decides what happens.
 */
package studio.gallatec.kudanar.fragments;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import studio.gallatec.kudanar.R;
import studio.gallatec.kudanar.helper.data.history.HistoryItem;
import studio.gallatec.kudanar.helper.interfaces.ARHistoryFragmentListener;
import studio.gallatec.kudanar.helper.management.CMSFileManager;
import studio.gallatec.kudanar.helper.management.CMSHistoryManager;
import studio.gallatec.kudanar.helper.management.CMSUtilityFunctions;

/**
 * Full-screen list of the markers opened before, newest first. A tap on a row hands the item to
 * the listener; the close button dismisses through the listener.
 */
public class ARHistoryDialogFragment extends DialogFragment {
    /**
     * Receives both the chosen history item and the close request; no other code in this class
     * reacts to taps.
     */
    private ARHistoryFragmentListener listener;

    public static ARHistoryDialogFragment newInstance() {
        return new ARHistoryDialogFragment();
    }

    public void setListener(ARHistoryFragmentListener newListener) {
        listener = newListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_ar_history_list, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // getDialog() is null when a DialogFragment is embedded as a plain view, so the check
            // skips the resize then; otherwise the dialog window is stretched to fill the screen
            // in both directions.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is read once per view creation, so history added while the dialog stays open
        // does not appear until it is shown again.
        List<HistoryItem> items = CMSHistoryManager.getMarkerHistoryItemListByDescendingTimeStamp();
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        list.setAdapter(new HistoryAdapter(items));
        // The empty-state text is shown only for an empty history; with one or more items it is
        // removed from the layout entirely (GONE).
        view.findViewById(R.id.emptyTextView).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        // The fragment passes itself so the listener knows which dialog to dismiss.
        view.findViewById(R.id.btnClose).setOnClickListener(v -> listener.onHistoryFragmentDismiss(this));
    }

    private class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {
        private final List<HistoryItem> items;

        HistoryAdapter(List<HistoryItem> items) {
            this.items = items;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_ar_history, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            HistoryItem item = items.get(position);
            holder.name.setText(item.getMarkersInfo().getName());
            holder.timeStamp.setText(CMSUtilityFunctions.toStringDate(item.getTimeStamp()));
            // The thumbnail path is derived from the artist id and the marker info, so both must
            // be set on the item.
            File thumbnail = CMSFileManager.getThumbnailFileFromMarkersInfoItem(item.getArtistId(), item.getMarkersInfo());
            // A missing file sets a null bitmap, which clears any image left in a recycled row;
            // the decode runs on the main thread during binding.
            holder.thumbnail.setImageBitmap(thumbnail.exists() ? BitmapFactory.decodeFile(thumbnail.getAbsolutePath()) : null);
            // The lambda captures the item bound at this position, so a tap reports the row as it
            // was last bound.
            holder.itemView.setOnClickListener(v -> listener.onHistoryListFragmentInteraction(ARHistoryDialogFragment.this, item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView thumbnail;
            final TextView name;
            final TextView timeStamp;

            Holder(View view) {
                super(view);
                thumbnail = view.findViewById(R.id.itemImgThumbnail);
                name = view.findViewById(R.id.itemMarkerInfoName);
                timeStamp = view.findViewById(R.id.itemTimeStamp);
            }
        }
    }
}
