/*
 * Shows the home feed as a one-column list. It asks a DataPresenter for page data, turns each
 * TopInfo into a HomeItem row (with a fleet header row on the first page), and opens a photo
 * gallery or a search when a row is tapped. A load starts in beginLoading and comes back through
 * onContentsLoaded, onError or onLoadError, and each of these ends in finishRefresh. The items
 * list, responseItems and the adapter's rows are kept in step: a first-page result (pageIndex -1)
 * clears all three before refilling. Auto-play of player rows follows the loading state, page
 * visibility and the fragment lifecycle, and when scrolling stops one visible player row is
 * selected.
 */
package app.blog.feed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import app.events.EventBus;
import app.events.ReloadEvent;
import app.home.BaseFragment3;
import app.home.BaseItemAdapter;
import app.home.ListItem;
import app.home.PagedListFragment;
import logging.AppLogger;
import app.presenter.DataPresenter;
import app.rx.SubscriptionHandler;
import app.util.AidStore;
import app.util.BlogRequest;
import app.view.AnimationMode;
import mvp.DataView;
import app.viewmodel.TopListViewModel;
import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.api.entities.EmtgTopResponse;
import jp.quatedor.emtgecmodule.EmtgECModuleManager;

public class HomeFragment extends PagedListFragment implements DataView {

    /**
     * Replaced with a new instance on every load that starts; onDestroyView detaches whichever one
     * is current.
     */
    public DataPresenter presenter;
    public GridLayoutManager layoutManager = null;
    /**
     * Built once in createAdapter and reused after that; it is given the items list through
     * setItems.
     */
    public HomeItemAdapter adapter5 = null;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * When set, the next finishRefresh clears it and calls refresh; beginLoading and onDestroyView
     * also clear it.
     */
    public boolean needsRefresh;
    /**
     * First visible position and the top offset of the first child at the last player selection;
     * onScrollStateChange compares against them to tell scroll direction.
     */
    public int savedFirstPosition = 0;
    public int savedTop = 0;
    /**
     * True once a first-page load has put the fleet header before the first TopInfo row;
     * onItemClick uses it to map adapter positions to responseItems.
     */
    public boolean hasHeader = false;
    /**
     * Rows in display order, including the header and placeholder rows; onScrollStateChange
     * indexes it by adapter position.
     */
    public final ArrayList<ListItem> items = new ArrayList<>();
    /**
     * TopInfo entries in the order received across pages, without header or placeholder rows.
     */
    public final ArrayList<TopListViewModel.TopInfo> responseItems = new ArrayList<>();

    /**
     * The index is the position minus one, and minus one more when hasHeader is set. With a
     * header, position 2 gives index 0, and position 1 (equal to headerHeight) also picks the
     * first entry, but only if it has a detail URL. Without a header, positions 0 and 1 both pick
     * the first entry.
     */
    @Override
    public final void onItemClick(int position) {
        AppLogger.logger.d("itemId:" + position);
        TopListViewModel.TopInfo data = null;
        if(responseItems !=null && !responseItems.isEmpty()){
            int headerHeight = this.hasHeader ? 1 : 0;
            int index = (position - headerHeight) - 1;
            if (index >= 0 && responseItems.size() > index) {
                data = responseItems.get(index);
            }else {
                if (position == headerHeight){
                    data = responseItems.get(0);
                    if (data.detailUrl == null) {
                        data = null;
                    }
                }
            }
        }
        if(data !=null) {
            int iconKindId=0;
            // A missing or non-numeric iconKindId leaves the kind at 0, so the row falls through
            // to a plain search on its detail URL.
            try {
                iconKindId = Integer.parseInt(data.iconKindId);
            }catch (NumberFormatException e){
                AppLogger.logger.e("icon kind unavailable");
            }
            String url = data.detailUrl;

            switch (iconKindId) {
                // Kind 5 opens the image gallery, sliding in from the bottom, only for a logged-in
                // entry with at least one image; otherwise it searches the detail URL like every
                // other kind.
                case 5: {
                    ArrayList<ImageData> imageDataList = new ArrayList<>();
                    List<EmtgTopResponse.TopResponse.Images> images = data.images;
                    if (!images.isEmpty()) {
                        for (int i = 0; i < images.size(); i++) {
                            EmtgTopResponse.TopResponse.Images image = images.get(i);
                            ImageData imageData = new ImageData(image.getImage(), image.getTitle());
                            imageDataList.add(imageData);
                        }
                    }
                    if (data.loggedIn && !imageDataList.isEmpty()) {
                        PhotoDetailFragment fragment = PhotoDetailFragment.newInstance(data.title, data.startTime, imageDataList);
                        showWithAnimation(fragment, BaseFragment3.SlideAnimation.SLIDE_BOTTOM, true);
                    }else{
                        startSearch(url);
                    }
                    break;
                }
                case 7: {
                    startSearch(url);
                    break;
                }
                default: {
                    startSearch(url);
                    break;
                }
            }
        }
    }

    /**
     * When the first page fails, every list is replaced with ten placeholder rows (data null,
     * numbered 1 to 10) and paging stops. When a later page fails, the rows already shown stay. In
     * both cases the refresh is finished.
     */
    @Override
    public final void onError(BlogRequest.BlogRequestParams blogRequestParams){
        if (this.pageIndex == -1) {
            responseItems.clear();
            this.items.clear();
            adapter5.clearItemDataList();
            ArrayList<HomeItem> placeholderItems = new ArrayList<>();
            for (int i=1;i<=10;i++){
                placeholderItems.add(new HomeItem(null,i));
            }
            this.items.addAll(placeholderItems);
            this.adapter5.addItems(placeholderItems);
            binding.mRecyclerView.invalidate();
            this.hasMore = false;
        }
        this.finishRefresh();
    }

    /**
     * onError does not read its request params, so passing null is enough here.
     */
    @Override
    public final void onLoadError(){
        onError(null);
    }

    /**
     * A refresh asked for during a load runs once here; the flag is cleared before refresh is
     * called.
     */
    @Override
    public final void finishRefresh() {
        super.finishRefresh();
        if (needsRefresh) {
            needsRefresh = false;
            this.refresh();
        }
    }

    /**
     * This only re-checks auto-play; it does not reload any data.
     */
    @Override
    public final void onReloadRequested() {
        updateAutoPlayState();
    }

    /**
     * Returns the adapter from an earlier call, so a rebuilt list gets the same adapter and rows.
     */
    @Override
    public final BaseItemAdapter createAdapter(LayoutInflater layoutInflater) {
        final HomeItemAdapter existing = this.adapter5;
        if (existing != null) {
            return existing;
        }
        HomeItemAdapter created = new HomeItemAdapter(this.getContext().getApplicationContext(), layoutInflater);
        // Header clicks in DialogClickListener and ViewHolderClickListener reach this fragment
        // through header.fragment.
        created.header.fragment = this;
        AnimationMode mode = AnimationMode.VISIBLE_FIRST_ANIME;
        created.setAnimation(mode);
        this.adapter5 = created;
        // One span, to match the single-column grid built in createLayoutManager.
        created.spanCount = 1;
        this.adapter5.setItems(this.items);
        this.adapter5.setAnimation(mode);
        return this.adapter5;
    }

    @Override
    public final String getDefaultTitle() {
        return "HOME";
    }

    /**
     * -1 marks the first page. pageIndex is compared to it to decide when lists are cleared, when
     * the header is added and when the page number is sent empty.
     */
    @Override
    public final int defaultPageIndex() {
        return -1;
    }

    /**
     * Paging goes back to its start and a new load begins.
     */
    @Override
    public final void onDetachedFromList() {
        this.resetPaging();
        this.beginLoading();
    }

    @Override
    public final void onPageChanged(int page) {
    }

    /**
     * Header click listeners call this with a fleet detail URL, which goes to startSearch
     * unchanged.
     */
    @Override
    public final void onQueryChanged(String query) {
        this.startSearch(query);
    }

    @Override
    public final RecyclerView.LayoutManager createLayoutManager() {
        // A single column, and the lookup returns 1 for every position, so every row fills the
        // full width.
        this.layoutManager = new GridLayoutManager(getContext(),1);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                ListItem item = adapter5.getItem(position);
                return 1;
            }
        });
        return this.layoutManager;
    }

    /**
     * Requires the host to be MainActivity; any other activity makes this cast throw.
     */
    @Override
    public final void onListReset() {
        ((MainActivity) this.getActivity()).selectMenuItem(2);
    }

    /**
     * Auto-play is stopped while a load runs and started again once it ends.
     */
    @Override
    public final void onLoadingStateChanged(boolean loading) {
        if (!loading) {
            this.startAutoPlay();
            return;
        }
        this.stopAutoPlay();
    }

    /**
     * Stores the login info, then appends the page's rows; a first-page result replaces the list
     * instead. Rows are numbered from 1 across pages, and the header is counted. For example, a
     * first page with fleet data and two TopInfos gives the header, then rows numbered 1 and 3.
     */
    @Override
    public final void onContentsLoaded(TopListViewModel dataResponse) {
        if(dataResponse.topLoginInfo != null){
            Context context = this.requireContext();
            // Each value is parsed and stored on its own, so a non-numeric value skips only that
            // key and leaves its earlier stored value in place.
            try{
                int appLoggedIn = Integer.parseInt(dataResponse.topLoginInfo.appLoggedIn);
                AidStore.getPreferences(context).edit().putInt("emtg_app_logged_in", appLoggedIn).apply();
            }catch (Exception unused){}
            Context context1 = this.requireContext();
            try{
                int loggedIn = Integer.parseInt(dataResponse.topLoginInfo.loggedIn);
                AidStore.getPreferences(context1).edit().putInt("emtg_logged_in", loggedIn).apply();
            }catch (Exception unused){}
            // The string fields are stored as received, and the tid is also passed to the EC
            // module manager.
            AidStore.getPreferences(this.requireContext()).edit().putString("emtg_plus_member_id", dataResponse.topLoginInfo.plusMemberId).apply();
            AidStore.getPreferences(this.requireContext()).edit().putString("emtg_tid", dataResponse.topLoginInfo.tid).apply();
            EmtgECModuleManager.INSTANCE.setTid(dataResponse.topLoginInfo.tid);
            AidStore.getPreferences(this.requireContext()).edit().putString("emtg_nickname", dataResponse.topLoginInfo.nickname).apply();
        }

        // A first-page result resets the header flag, responseItems, items and the adapter's rows
        // before refilling them.
        if (this.pageIndex == -1) {
            hasHeader = false;
            responseItems.clear();
            this.items.clear();
            adapter5.clearItemDataList();
        }
        List<ListItem> newItems = new ArrayList<>();
        List<TopListViewModel.TopInfo> topInfos = dataResponse.topInfos;
        ArrayList<TopListViewModel.FleetInfo> fleetInfos = dataResponse.fleetInfos;
        if (topInfos != null) {
            for (int i=0;i<topInfos.size();i++){
                // first is the first entry of an empty list, and second is the first entry of a
                // page added after exactly one row. Only these two take their aspect ratio from
                // the data: for example, 900 high by 1600 wide gives 0.5625 instead of the
                // default.
                boolean first = this.items.size() == 0 && i == 0;
                boolean second = this.items.size() == 1 && i == 0;
                TopListViewModel.TopInfo data = topInfos.get(i);
                responseItems.add(data);
                HomeItem item = new HomeItem(data, this.items.size() + newItems.size() + 1);
                if ((first || second) && data.width > 0 && data.height > 0) {
                    item.aspectRatio = (float) data.height / (float) data.width;
                }
                // The fleet header goes just before the first row, and only on the first page.
                if (first && fleetInfos != null && this.pageIndex == -1) {
                    newItems.add(new HomeItem(fleetInfos));
                    hasHeader = true;
                }
                newItems.add(item);
            }
            // An empty topInfos list gives ten placeholder rows numbered 1 to 10.
            if(newItems.size() == 0 && topInfos.size() == 0){
                for (int i=1;i<=10;i++){
                    newItems.add(new HomeItem(null,i));
                }
            }
        }
        // With fleet data but no TopInfo on the first page, the header goes to the front, ahead of
        // any placeholder rows.
        if(fleetInfos != null && (topInfos == null || topInfos.size() == 0) && this.pageIndex == -1){
            newItems.add(0,new HomeItem(fleetInfos));
        }
        // With neither list, showEmpty rebuilds the first page; newItems stays empty, so nothing
        // more is added below.
        if (fleetInfos == null && topInfos == null) {
            this.showEmpty();
        }
        // The page advances only when rows were added, so an empty result does not move paging to
        // the next page.
        if (!newItems.isEmpty()) {
            this.items.addAll(newItems);
            this.adapter5.addItems(newItems);
            binding.mRecyclerView.invalidate();
            advancePage();
        }
        this.finishRefresh();
    }

    /**
     * When scrolling stops, one visible player row (viewType 3 with a non-empty playerUrl) is
     * selected in the adapter.
     */
    @Override
    public final void onScrollStateChange(int state) {
        if(state == RecyclerView.SCROLL_STATE_IDLE && !this.items.isEmpty()){
            RecyclerView recyclerView = binding.mRecyclerView;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if(layoutManager instanceof GridLayoutManager && recyclerView.getChildCount() > 0) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                // Stops when the last visible position has no entry in items, so the loop below
                // never reads past its end.
                if(this.items.size() <= lastVisibleItemPosition){
                    return;
                }
                List<Integer> indexes = new ArrayList<>();
                for(int i=firstVisibleItemPosition;i<=lastVisibleItemPosition;i++){
                    HomeItem scrollListItem = (HomeItem) this.items.get(i);
                    if(scrollListItem.viewType == 3 && !TextUtils.isEmpty(scrollListItem.data.playerUrl)){
                        indexes.add(i);
                    }
                }
                // With no player row visible the selection is cleared, and the saved scroll state
                // is left unchanged.
                if(indexes.isEmpty()){
                    this.adapter5.selectedIndex = -1;
                    return;
                }
                int top = recyclerView.getChildAt(0).getTop();
                int savedFirst = this.savedFirstPosition;
                // scrolled down: select the last visible player item, scrolled up: the first one
                if(savedFirst < firstVisibleItemPosition || (savedFirst == firstVisibleItemPosition && this.savedTop > top)) {
                    int pick = indexes.get(indexes.size() - 1);
                    this.adapter5.selectedIndex = pick;
                    this.adapter5.selectItem(pick);
                }else if(firstVisibleItemPosition >= savedFirst && (savedFirst != firstVisibleItemPosition || this.savedTop >= top)){
                    return;
                }else {
                    int firstIndex = indexes.get(0);
                    this.adapter5.selectedIndex = firstIndex;
                    this.adapter5.selectItem(firstIndex);
                }
                // Saved only after a selection, so direction is always measured from the point of
                // the last selection.
                this.savedFirstPosition = firstVisibleItemPosition;
                this.savedTop = top;
            }
        }
    }

    @Override
    public final void setAutoPlayEnabled(boolean enabled) {
        this.adapter.setAutoPlayEnabled(enabled);
        if (enabled) {
            this.startAutoPlay();
        } else {
            this.stopAutoPlay();
        }
    }

    /**
     * Playback follows page visibility: it starts when the page is shown and stops when it is
     * hidden.
     */
    @Override
    public final void setPageVisible(boolean visible) {
        super.setPageVisible(visible);
        if (visible) {
            this.startAutoPlay();
        } else {
            this.stopAutoPlay();
        }
    }

    /**
     * On a fresh start (no saved state) the page is marked visible through the superclass only, so
     * auto-play does not start here; onResume starts it.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle == null) {
            super.setPageVisible(true);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        final RelativeLayout layout = view.findViewById(R.id.toolbarLayout);
        if (layout != null) {
            // The toolbar gets the list margin on its left, top and right, and none at the bottom.
            int dimension = Math.round(this.getResources().getDimension(R.dimen.margin_list_activity_s));
            layout.setPadding(dimension, dimension, dimension, 0);
            layout.setBackgroundResource(R.color.home_item_background_color);
        }
        // The first load starts as soon as the view exists.
        this.beginLoading();
        // Subscribes to ReloadEvent on the app event bus; the subscription is kept in disposables,
        // which onDestroyView clears.
        SubscriptionHandler reloadHandler = new SubscriptionHandler(this,1);
        Disposable reloadSubscription = EventBus.Companion.getInstance().ofType(ReloadEvent.class).subscribe(reloadHandler);
        this.disposables.add(reloadSubscription);
        return view;
    }

    /**
     * Playback pauses and resumes with the fragment, but only while the page is visible.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (this.pageVisible) {
            this.stopAutoPlay();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.pageVisible) {
            this.startAutoPlay();
        }
    }

    /**
     * Returns false when the superclass reports a load already running. Otherwise it clears any
     * pending refresh, requests data and returns true, even when no activity is attached and no
     * request is sent.
     */
    @Override
    public final boolean beginLoading() {
        boolean alreadyLoading = super.beginLoading();
        if (alreadyLoading) {
            return false;
        }
        this.needsRefresh = false;
        Activity activity = this.getActivity();
        if (activity != null) {
            // Each load gets a new presenter, attached to this view.
            presenter = new DataPresenter(((EMTGApplication) activity.getApplication()).getApiRepository());
            presenter.attachView(this);
            String pageNumber = getPageNumberText();
            // The first page is requested with an empty page number.
            if(pageIndex == -1){
                pageNumber = "";
            }
            String s = String.valueOf(3);
            presenter.loadData(s,pageNumber);
        }
        return true;
    }

    @Override
    public final void onViewCleared() {
    }

    /**
     * Drops the event subscriptions and any pending refresh, detaches the presenter, then calls
     * the superclass finishRefresh so this class's needsRefresh handling does not run.
     */
    @Override
    public final void onDestroyView() {
        this.disposables.clear();
        this.needsRefresh = false;
        DataPresenter dataPresenter = this.presenter;
        if (dataPresenter != null) {
            dataPresenter.detachView();
        }
        super.finishRefresh();
        super.onDestroyView();
    }

    @Override
    public final void showEmpty() {
        // Like onError, but it also puts an empty header row in front of the ten
        // placeholders.
        if (this.pageIndex == -1) {
            responseItems.clear();
            this.items.clear();
            adapter5.clearItemDataList();
            ArrayList<HomeItem> placeholderItems = new ArrayList<>();
            for (int i=1;i<=10;i++){
                placeholderItems.add(new HomeItem(null,i));
            }
            if (this.pageIndex == -1) {
                placeholderItems.add(0, new HomeItem(null));
            }
            this.items.addAll(placeholderItems);
            this.adapter5.addItems(placeholderItems);
            binding.mRecyclerView.invalidate();
            // Paging stops here, the same as in onError.
            this.hasMore = false;
        }
        this.finishRefresh();
    }

    @Override
    public final void onDataChanged() {

    }
}
