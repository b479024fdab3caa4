/*
 * Shows a paged, single-column list of video entries, ten per page, from one of two endpoints
 * chosen by the "title_name" argument. onCreateView starts the first load. onMoviesLoaded replaces
 * the items on page 0 and appends later pages, while onError fills page 0 with ten placeholders. A
 * RefreshEvent from the event bus sets readyToShow and calls loadOrDefer, which refreshes at once
 * or sets pendingRefresh so the next finishRefresh reloads. finishRefresh then controls the final
 * redraw: for "MOVIE" it retries once after 750 ms when no entry has loggedIn "1", and showIfReady
 * redraws only when the data is ready and shown and the page is visible. When scrolling stops, the
 * active item is chosen.
 */
package app.blog.feed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.events.RefreshEvent;
import app.events.EventBus;
import app.home.BaseItemAdapter;
import app.home.ListItem;
import app.home.PagedListFragment;
import app.presenter.MoviePresenter;
import app.tracking.WalkingTimeout;
import app.util.BlogRequest;
import app.view.AnimationMode;
import mvp.MovieView;
import app.viewmodel.MovieListViewModel;
import app.viewmodel.MovieListViewModel.MovieInfo;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import jp.co.jalmevel.emtgapp.EMTGApplication;

public class MovieListFragment extends PagedListFragment implements MovieView {

    public static final int INITIAL_VALUE = 0;

    /**
     * データ要求発行用
     */
    public MoviePresenter presenter;

    public GridLayoutManager layoutManager = null;

    public ContentAdapter adapter3 = null;

    public Disposable subscription;
    /**
     * Mirrors what was added to the adapter. It is used to look items up by id and, minus
     * placeholderItems, to find the last real index while scrolling.
     */
    public final ArrayList<? super ListItem> items = new ArrayList<>();
    public final ArrayList<? super ListItem> placeholderItems = new ArrayList<>();
    /**
     * Read from the arguments; "MOVIE" selects the v3 endpoint with category 13 and turns on the
     * single badge retry.
     */
    public String titleName = "";

    /**
     * Position and top offset of the first visible child at the last idle scroll, used to tell the
     * scroll direction.
     */
    public int lastPosition = 0;
    public int lastOffset = 0;

    /**
     * pendingRefresh records a refresh asked for during a load. readyToShow is set by a
     * RefreshEvent, dataShown by finishRefresh, and hasBadge by page 0 of "MOVIE". retryCount is
     * reset to 0 by each RefreshEvent and caps the delayed retry at one.
     */
    public boolean pendingRefresh = false;
    public boolean readyToShow = false;
    public boolean dataShown = false;
    public boolean hasBadge = false;
    public int retryCount = 0;
    /**
     * Posts to the main thread; onDetach removes its callbacks so a pending retry does not run
     * after detach.
     */
    public final Handler handler2 = new Handler(Looper.getMainLooper());

    /**
     * Only a page-0 failure changes the list: it becomes ten placeholders with ids 1 to 10 (i is
     * raised before each item is built) and view type 3. Their data is null, so onItemSelected
     * ignores them. Errors on later pages keep the loaded items, and finishRefresh always runs.
     */
    @Override
    public void onError(BlogRequest.BlogRequestParams params) {
        if (this.pageIndex == 0) {
            items.clear();
            adapter3.clearItemDataList();
            placeholderItems.clear();
            ArrayList placeholders = new ArrayList<>();
            int i = 0;
            while (i < 10) {
                placeholders.add(new ContentItem(null, ++i, 3));
            }
            items.addAll(placeholders);
            adapter3.addItems(placeholders);
            binding.mRecyclerView.invalidate();
        }
        finishRefresh();
    }

    @Override
    public void onLoadError() {
        onError(null);
    }

    @Override
    public void finishRefresh() {
        // A deferred refresh comes first and returns before the show logic, which then runs on the
        // finishRefresh that follows that reload.
        super.finishRefresh();

        if (this.pendingRefresh) {
            this.pendingRefresh = false;
            loadOrDefer();
            return;
        }

        // Until a RefreshEvent sets readyToShow, finishing a load shows nothing further.
        if (!readyToShow) {
            return;
        }

        // MOVIE without a flagged entry retries once after a short delay
        final boolean isMovie = "MOVIE".equals(this.titleName);
        if (isMovie && !this.hasBadge && this.retryCount < 1) {
            this.retryCount++;
            // The retry is posted on the main-thread handler; onDetach removes it.
            handler2.postDelayed(new WalkingTimeout(this, 4), 750L);
            return;
        }

        // Marks data as shown so showIfReady can redraw.
        this.dataShown = true;
        showIfReady();
    }

    @Override
    public void onPageChanged(int newPageNo) {
    }

    @Override
    public void onPageVisibilityChanged(boolean isVisible) {
        // Autoplay starts when the page becomes shown and stops when it is hidden, as in
        // setPageVisible.
        if (isVisible) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    @Override
    public void setPageVisible(boolean visible) {
        super.setPageVisible(visible);
        if (visible) {
            startAutoPlay();
            showIfReady();
        } else {
            stopAutoPlay();
        }
    }

    @Override
    public void onDataChanged() {
        updateAutoPlayState();
    }

    @Override
    public void onRequestStarted() {
    }

    @Override
    public boolean beginLoading() {
        // When the base class returns true, no request is made and false is returned.
        if (super.beginLoading()) return false;
        // A new presenter is made for each load, so every request reports to a presenter whose
        // view is this fragment.
        presenter = new MoviePresenter(((EMTGApplication) getActivity().getApplication()).getApiClient());
        presenter.view = this;
        if ("MOVIE".equals(this.titleName)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("page", getPageNumberText());
            params.put("limit", "10");
            params.put("category_id", "13");
            presenter.loadMovies(presenter.acquirer.getMovieContents("v3", params));
            return true;
        }
        // Entries other than "MOVIE" use the v1 movie endpoint with category 1, ten per page like
        // the "MOVIE" branch.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", getPageNumberText());
        params.put("limit", "10");
        params.put("category_id", "1");
        presenter.loadMovies(presenter.acquirer.getMovies("v1", params));
        return true;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Span count 1, and the lookup returns 1 for every position, so each row is a single
        // full-width cell.
        this.layoutManager = new GridLayoutManager(this.getContext(), 1);
        this.layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                ListItem item = MovieListFragment.this.adapter3.getItem(position);
                return 1;
            }
        });
        return this.layoutManager;
    }

    @Override
    public BaseItemAdapter createAdapter(LayoutInflater inflater) {
        // The existing adapter is returned, so it and the items list it was given survive a
        // recreated view.
        if (this.adapter3 != null) {
            return this.adapter3;
        }
        this.adapter3 = new ContentAdapter(this.getContext().getApplicationContext(), inflater);
        this.adapter3.mediaType = this.titleName;
        this.adapter3.displayMode = 1;
        this.adapter3.setItems(items);
        this.adapter3.animationMode = AnimationMode.VISIBLE_FIRST_ANIME;
        return this.adapter3;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Subscribed on attach and disposed on detach; each RefreshEvent is handled by
        // StateConsumer kind 0.
        subscription = EventBus.Companion.getInstance()
                .ofType(RefreshEvent.class)
                .subscribe(new StateConsumer(this, 0));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = this.getArguments();
        // The title must be set before beginLoading, which uses it to pick the endpoint; the base
        // view is created first.
        if (args != null) this.titleName = args.getString("title_name");
        View view = super.onCreateView(inflater, container, savedInstanceState);
        beginLoading();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Resets every show flag and removes posted callbacks, so a reattached fragment waits for
        // a new RefreshEvent and an old retry cannot fire.
        this.pendingRefresh = false;
        this.readyToShow = false;
        this.dataShown = false;
        this.hasBadge = false;
        this.handler2.removeCallbacksAndMessages(null);
        if (this.presenter != null) this.presenter.view = null;
        if (this.subscription != null) {
            this.subscription.dispose();
            this.subscription = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Autoplay only runs while the page is visible, so it is stopped only then.
        if (this.pageVisible) stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden page keeps autoplay off and skips the redraw on resume.
        if (!this.pageVisible) return;
        startAutoPlay();
        showIfReady();
    }

    @Override
    public String getDefaultTitle() {
        return this.titleName;
    }

    @Override
    public void onRequestFinished() {
    }

    /**
     * Refreshes now unless a load or refresh is running; in that case pendingRefresh makes
     * finishRefresh call this again once the current load ends.
     */
    public void loadOrDefer() {
        if (this.loadInProgress || this.refreshing) {
            this.pendingRefresh = true;
            return;
        }
        this.pendingRefresh = false;
        refresh();
    }

    @Override
    public void onItemSelected(int contentId) {
        // Items are found by their 1-based id; placeholders carry null data and are ignored.
        final ListItem item = findItemById(this.items, contentId);
        if (item != null && item.data != null) {
            this.startSearch(((MovieInfo) item.data).detailUrl);
        }
    }

    /**
     * Linear scan that returns the first ContentItem whose id matches, or null when the list is
     * null or empty or has no match.
     */
    private static ListItem findItemById(List items, int contentId) {
        ListItem selected = null;
        if (items == null || items.isEmpty()) {
            return selected;
        }
        int i = 0;
        while (i < items.size()) {
            ContentItem item = (ContentItem) items.get(i);
            if (item.id == contentId) {
                selected = item;
                break;
            }
            i++;
        }
        return selected;
    }

    @Override
    public void onMoviesLoaded(MovieListViewModel model) {
        // A null list ends the refresh without advancing the page.
        List movieInfos = model.movieInfos;
        if (movieInfos == null) {
            finishRefresh();
            return;
        }

        boolean isMovie = "MOVIE".equals(this.titleName);
        // hasBadge is computed from page 0 only and is true once any entry has loggedIn equal to
        // "1".
        if (isMovie && this.pageIndex == 0) {
            this.hasBadge = false;
            Iterator iterator = movieInfos.iterator();
            while (iterator.hasNext()) {
                if ("1".equals(((MovieInfo) iterator.next()).loggedIn)) {
                    this.hasBadge = true;
                    break;
                }
            }
        }

        int index = 0;
        // Page 0 replaces everything, including any placeholders left by onError, so ids restart
        // at 1.
        if (this.pageIndex == 0) {
            items.clear();
            adapter3.clearItemDataList();
            placeholderItems.clear();
        }

        ArrayList newItems = new ArrayList();
        while (index < movieInfos.size()) {
            MovieInfo info = (MovieInfo) movieInfos.get(index);
            // Ids continue across pages: with 10 items already held, the third new entry gets 2 +
            // 10 + 1 = 13.
            int position = newItems.size() + items.size() + 1;
            int viewType = 1;
            newItems.add(new ContentItem(info, position, viewType));
            index++;
        }

        // An empty page just ends the refresh without advancing.
        if (newItems.isEmpty()) {
            finishRefresh();
            return;
        }

        items.addAll(newItems);
        adapter3.addItems(newItems);
        binding.mRecyclerView.invalidate();
        // The page advances only after a non-empty page has been added.
        advancePage();
        finishRefresh();
    }

    /**
     * When scrolling stops, activates the item chosen from the scroll direction
     * and how much of the first visible child is still shown.
     */
    @Override
    public void onScrollStateChange(int state) {
        // Nothing changes if position and offset equal the last idle state.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerView rv = binding.mRecyclerView;
            RecyclerView.LayoutManager lm = rv.getLayoutManager();
            if (lm instanceof GridLayoutManager && rv.getChildCount() > 0) {
                // offsetUp becomes true when the first visible position moved back, or stayed the
                // same with its top moving down; a forward scroll leaves it false.
                boolean offsetUp = false;
                View child = rv.getChildAt(0);
                int firstVisibleItemPosition = ((GridLayoutManager) lm).findFirstVisibleItemPosition();
                int currTop = child.getTop();
                int lastPos = this.lastPosition;
                if (lastPos >= firstVisibleItemPosition) {
                    if (firstVisibleItemPosition >= lastPos) {
                        int lastOff = this.lastOffset;
                        if (lastOff >= currTop) {
                            if (currTop >= lastOff) {
                                return;
                            }
                        } else {
                            offsetUp = true;
                        }
                    } else {
                        offsetUp = true;
                    }
                }

                // Since the child's top is at or above zero, measuredHeight + currTop is its
                // visible height, and comparing it with halfHeight asks whether more than half of
                // it shows. For example, height 400 and top -150 leave 250 visible, above 200.
                int measuredHeight = child.getMeasuredHeight();
                int halfHeight = measuredHeight / 2;
                // Moving back, the first child stays active while more than half of it is visible;
                // otherwise the next one does.
                if (offsetUp) {
                    if (halfHeight < measuredHeight + currTop) {
                        this.adapter3.setActivePosition(firstVisibleItemPosition);
                    } else {
                        this.adapter3.setActivePosition(firstVisibleItemPosition + 1);
                    }
                } else {
                    // lastIndex is the last real item after placeholders are taken away. Moving
                    // forward, the next item is chosen when the first child is more than half
                    // visible and the one after that otherwise, limited to lastIndex: with 10
                    // items, first 8 and little of it visible, 8 + 2 = 10 is limited to 9.
                    int lastIndex = items.size() - placeholderItems.size() - 1;
                    if (lastIndex == firstVisibleItemPosition) {
                        this.adapter3.setActivePosition(firstVisibleItemPosition);
                    } else if (halfHeight < measuredHeight + currTop) {
                        int nextPos = firstVisibleItemPosition + 1;
                        if (lastIndex < nextPos) {
                            this.adapter3.setActivePosition(lastIndex);
                        } else {
                            this.adapter3.setActivePosition(nextPos);
                        }
                    } else {
                        int nextPos = firstVisibleItemPosition + 2;
                        if (lastIndex < nextPos) {
                            this.adapter3.setActivePosition(lastIndex);
                        } else {
                            this.adapter3.setActivePosition(nextPos);
                        }
                    }
                }

                // Saved only when an active position was set, so a later idle event at the same
                // place returns early.
                this.lastPosition = firstVisibleItemPosition;
                this.lastOffset = currTop;
            }
        }
    }

    @Override
    public void setAutoPlayEnabled(boolean enabled) {
        // The flag is set on the inherited adapter before autoplay starts or stops.
        this.adapter.autoPlay = enabled;
        if (enabled) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    public void showIfReady() {
        // A redraw needs a RefreshEvent, a completed load and a visible page.
        if (!this.readyToShow || !this.dataShown || !this.pageVisible) {
            return;
        }

        View rv = binding.mRecyclerView;
        if (rv == null) return;
        // Redraws the rows once all of them may show, while the fragment is still attached.
        rv.post(() -> {
            if (this.readyToShow && this.dataShown && isAdded() && this.adapter3 != null) {
                this.adapter3.notifyDataSetChanged();
            }
        });
    }
}
