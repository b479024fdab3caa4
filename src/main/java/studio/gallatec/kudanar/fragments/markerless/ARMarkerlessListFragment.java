/*
 * Shows the markerless AR items fetched through CMSContentManagement and starts playback of the
 * one the user picks. The fragment is both the download callback (startDownload, progressDownload,
 * setUpMarkerlesses and the failure methods) and the adapter's button listener, so data flows from
 * the content manager into the shared mMarkerlessItems list and back out through clicks. onAttach
 * must run before any download, because it creates the content manager, and onCreateView must run
 * before results arrive, because setUpMarkerlesses uses the adapter and views it builds. A played
 * item's position is remembered so that onResume can refresh that item's area-save state on
 * return.
 */
package studio.gallatec.kudanar.fragments.markerless;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;

import studio.gallatec.kudanar.R;
import studio.gallatec.kudanar.activitys.ARViewActivity;
import studio.gallatec.kudanar.adapter.MarkerlessRecyclerViewAdapter;
import studio.gallatec.kudanar.config.EtgmARManagement;
import studio.gallatec.kudanar.fragments.ARAreaGuideDialogFragment;
import studio.gallatec.kudanar.helper.data.artist.Conditions;
import studio.gallatec.kudanar.helper.data.markerless.MarkerlessItem;
import studio.gallatec.kudanar.helper.enums.MemberAuthType;
import studio.gallatec.kudanar.helper.interfaces.ARMarkerlessFragmentListener;
import studio.gallatec.kudanar.helper.interfaces.MarkerlessRecyclerViewAdapterListener;
import studio.gallatec.kudanar.helper.management.CMSContentManagement;
import studio.gallatec.kudanar.helper.management.CMSContentManagementInterface;
import studio.gallatec.kudanar.helper.management.CMSHistoryManager;
import studio.gallatec.kudanar.helper.management.CMSMemberAuthInterface;
import studio.gallatec.kudanar.helper.management.CMSUtilityFunctions;
import studio.gallatec.kudanar.views.CustomProgressLoad;

/**
 * A fragment representing a list of Markerless.
 */
public class ARMarkerlessListFragment extends Fragment implements MarkerlessRecyclerViewAdapterListener, CMSContentManagementInterface {

    private static final String TAG = ARMarkerlessListFragment.class.getSimpleName();
    /**
     * Tags under which pushed fragments and the area-guide dialog are registered, so each kind has
     * its own tag.
     */
    private static final String TAG_MARKERLESS_FRAGMENT = "markerless_fragment";
    private static final String TAG_MAP_MARKERLESS_FRAGMENT = "map_markerless_fragment";
    private static final String TAG_DIALOG_AREA_GUIDE_FRAGMENT = "area_guide_fragment";

    /**
     * Set to true each time the fragment becomes visible and a download is requested; public so
     * the host can read it.
     */
    public boolean hasLoadedOnce;

    /**
     * Stays 1 in this class, so onCreateView picks a linear list; any value above 1 would switch
     * it to a grid with that many columns.
     */
    private int mColumnCount = 1;
    private ARMarkerlessFragmentListener mListener;
    private ARViewActivity mARViewActivity;
    private Context mContext;
    /**
     * The adapter receives this same list instance, so results are copied into it in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<MarkerlessItem> mMarkerlessItems = new ArrayList<MarkerlessItem>();
    private MarkerlessRecyclerViewAdapter mAdapter;
    private CMSContentManagement mCmsContentManagement;
    /**
     * Index of the item last sent to playContent, or -1 for none; onResume reads it and a reload
     * resets it.
     */
    private int mClickPosition = -1;
    private RecyclerView mMarkerlessRecyclerView;
    private TextView mEmptyTextView;

    /**
     * The superclass always receives true, whatever the argument. Only a true argument requests a
     * download, so every time the fragment becomes visible the list is fetched again.
     */
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(true);
        if (isVisibleToUser) {
            downloadMarkerless();
            hasLoadedOnce = true;
        }
    }

    /**
     * Both attach overloads do the same work. The host must be an ARViewActivity, or the cast
     * throws. The content manager is created here with this fragment as its callback.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        mARViewActivity = (ARViewActivity) activity;
        mCmsContentManagement = new CMSContentManagement(this, activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mARViewActivity = (ARViewActivity) context;
        mCmsContentManagement = new CMSContentManagement(this, context);
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ARMarkerlessListFragment() {
    }

    @Override
    public void progressDownload(int progress) {
        CustomProgressLoad.getInstance().updateProgress(progress);
    }

    @Override
    public void startDownload() {
        // Needs the view from onCreateView, since the empty-state text is hidden while loading.
        mEmptyTextView.setVisibility(View.GONE);
        CustomProgressLoad.getInstance().showLoading(mContext, false);
    }

    /**
     * The loading indicator is hidden before the error dialog, so both are never visible at once.
     */
    @Override
    public void cannotDownload(String message) {
        CustomProgressLoad.getInstance().hideProgress();
        this.alertErrorDialog(message);
    }

    /**
     * Unlike the other failure paths, the dialog shown here finishes the host activity when it is
     * closed.
     */
    @Override
    public void cannotConnectedToNetwork() {
        CustomProgressLoad.getInstance().hideProgress();
        displayErrorNetworkDialog();
    }

    @Override
    public void setUpMarkerlesses(ArrayList<MarkerlessItem> markerlessItems) {
        mMarkerlessItems.clear();
        mMarkerlessItems.addAll(markerlessItems);
        // A reloaded list no longer matches the remembered position.
        mClickPosition = -1;

        mAdapter.notifyDataSetChanged();
        if (mMarkerlessItems.size() != 0) {
            // Scroll to first
            mMarkerlessRecyclerView.scrollToPosition(0);

            mEmptyTextView.setVisibility(View.GONE);
        } else {
            mEmptyTextView.setVisibility(View.VISIBLE);
        }
        CustomProgressLoad.getInstance().hideProgress();
    }

    @SuppressWarnings("unused")
    public static ARMarkerlessListFragment newInstance() {
        return new ARMarkerlessListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ar_markerless_list, container, false);

        // Set the adapter
        mMarkerlessRecyclerView = view.findViewById(R.id.markerlessList);
        mEmptyTextView = view.findViewById(R.id.emptyTextView);
        mContext = view.getContext();
        if (mColumnCount <= 1) {
            mMarkerlessRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        } else {
            mMarkerlessRecyclerView.setLayoutManager(new GridLayoutManager(mContext, mColumnCount));
        }

        mAdapter = new MarkerlessRecyclerViewAdapter(mMarkerlessItems, mListener, this);
        mMarkerlessRecyclerView.setAdapter(mAdapter);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkUpdateHistoryData();

        mARViewActivity.showActionBarDrawerToggle();
        mARViewActivity.hideNavigationBarBackButton();
        mARViewActivity.showNavigationBarCloseButton();
        mARViewActivity.setNavigationBarBackButtonImage(R.drawable.btn_back);
    }

    @Override
    public void onDetach() {
        // The listener is dropped so the fragment holds no reference once it is detached from its
        // host.
        super.onDetach();
        mListener = null;
    }

    public void setListener(ARMarkerlessFragmentListener listener) {
        mListener = listener;
    }

    @Override
    public void onAreaMarkerlessButtonClicked(MarkerlessItem markerlessItem) {
        ARAreaGuideDialogFragment areaGuideDialogFragment = ARAreaGuideDialogFragment.newInstance(markerlessItem);
        // The dialog is built, made non-cancelable and shown.
        areaGuideDialogFragment.setCancelable(false);
        // The activity's framework fragment manager is used here, not this fragment's child
        // manager.
        areaGuideDialogFragment.show(requireActivity().getFragmentManager(), TAG_DIALOG_AREA_GUIDE_FRAGMENT);
    }

    @Override
    public void onPlayMarkerlessButtonClicked(final int position, final MarkerlessItem item, final Boolean mIsOpenFromAreaSaveData) {
        mCmsContentManagement.checkMemberAuth(EtgmARManagement.getInstance().getServiceCode(), item.getMarkerlessInfoItem(), new CMSMemberAuthInterface() {
            @Override
            public void onFailure(String message) {
                CustomProgressLoad.getInstance().hideProgress();
                alertErrorDialog(message);
            }

            @Override
            public void onResponse(MemberAuthType type) {
                CustomProgressLoad.getInstance().hideProgress();
                item.getMarkerlessInfoItem().getConditions().setMemberAuthType(type);
                if (type == MemberAuthType.Member) {
                    playContent(position, item, mIsOpenFromAreaSaveData);
                } else {
                    alertDisplayNotMember();
                }
            }

            @Override
            public void start() {
                CustomProgressLoad.getInstance().showLoading(mContext, false);
            }
        });
    }

    /**
     * A non-cancelable notice whose single OK button only dismisses it; nothing else happens.
     */
    private void alertDisplayNotMember() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setMessage(R.string.msg_alert_not_member);
        builder.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        Dialog mDialog = null;
        mDialog = builder.create();
        mDialog.setCancelable(false);
        mDialog.show();
    }

    /**
     * Shows the given message under the can't-download title; closing only dismisses it.
     */
    private void alertErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setTitle(R.string.title_cant_download);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.close,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        Dialog mDialog = null;
        mDialog = builder.create();
        mDialog.setCancelable(false);
        mDialog.show();
    }

    /**
     * Requires onAttach to have run, since the content manager is created there.
     */
    public void downloadMarkerless() {
        mCmsContentManagement.downloadMarkerless();
    }

    private void playContent(int position, MarkerlessItem content, Boolean isOpenFromAreaSave) {
        // The position is stored before pushing, so onResume can find the item when the user comes
        // back.
        mClickPosition = position;
        // Example: an area-limited item opened from the list goes to the map fragment. If it is
        // not area-limited, or it was opened from area-save data, the markerless fragment opens
        // directly.
        if (content.getMarkerlessInfoItem().getConditions().getAreaLimitedFlag() && isOpenFromAreaSave == false) {
            ARMapMarkerlessFragment areaMarkerlessFragment = ARMapMarkerlessFragment.newInstance(content);
            ((ARViewActivity) getActivity()).addStackFragmentViewMapMarkerless(areaMarkerlessFragment, TAG_MAP_MARKERLESS_FRAGMENT);
        } else {
            ARMarkerlessFragment markerlessFragment = ARMarkerlessFragment.newInstance(content, isOpenFromAreaSave);
            ((ARViewActivity) getActivity()).addStackFragmentViewMarkerless(markerlessFragment, TAG_MARKERLESS_FRAGMENT);
        }
    }




    /**
     * Re-reads the area-save state from history for the last played item. Area file play is
     * enabled only when the item is area-saved, its content save flag is set, and now lies inside
     * the play window. Example: saved with a window that has already ended gives false.
     */
    private void checkUpdateHistoryData() {
        if (mClickPosition != -1) {
            // The remembered position is cleared whenever the list is reloaded, so it still
            // refers to the played item here.
            MarkerlessItem item = mMarkerlessItems.get(mClickPosition);
            boolean isAreaSave = CMSHistoryManager.checkMarkerlessAreaSave(item.getMarkerlessInfoItem());
            item.setAreaSave(isAreaSave);

            Conditions conditions = item.getMarkerlessInfoItem().getConditions();
            if (isAreaSave && item.getMarkerlessInfoItem().getContentInfo().getSaveFlag()) {
                boolean isTimeLimited = CMSUtilityFunctions.isDateInBetween(conditions.getAreaFilePlayStartTime(), conditions.getAreaFilePlayEndTime(), new Date());
                item.setEnableAreaFilePlay(isTimeLimited);
            } else {
                item.setEnableAreaFilePlay(false);
            }

            mAdapter.notifyDataSetChanged();
        }
    }

    private void displayCantDownload(String message) {
        alertErrorDialog(message);
    }

    private void displayErrorNetworkDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setTitle(R.string.title_cant_download);
        builder.setMessage(R.string.msg_cant_download);
        builder.setPositiveButton(R.string.close,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // Closing this dialog ends the whole host activity, not just this screen.
                        mARViewActivity.finish();
                    }
                });
        Dialog mDialog = null;
        mDialog = builder.create();
        mDialog.setCancelable(false);
        mDialog.show();
    }



}
