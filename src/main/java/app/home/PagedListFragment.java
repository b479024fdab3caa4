/*
 * Gives list screens a RecyclerView with pull to refresh, plus paging state that subclasses drive.
 * Scrolling down to the end, or pulling to refresh, calls beginLoading, which sets loadInProgress.
 * finishRefresh clears it and is reached from every empty, no-data and error path, so the next
 * load can start. pageIndex and hasMore hold the paging position, and pageVisible decides whether
 * the adapter may auto play.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RefreshListBaseBinding;
import app.util.BlogRequest;

import ui.ItemEventListenerApi;
import ui.ListCallbacks;

import util.ApiErrors;

/**
 * A list that loads page by page: the first page on start, the next one when the list is scrolled
 * to its end while more pages are expected, all again on pull to refresh. beginLoading returns true
 * while a load is under way, so a subclass sends its request only when it returns false, and calls
 * finishRefresh when the answer (or error) is in.
 */
public abstract class PagedListFragment extends BaseFragment3 implements ListCallbacks {
    public RefreshListBaseBinding binding;
    public BaseItemAdapter adapter;
    /**
     * defaultPageIndex is called from this initialiser during construction, so an override runs
     * before the subclass's own fields are set and should not depend on them.
     */
    public int pageIndex = defaultPageIndex();
    public int pageSize = 20;
    public boolean hasMore = true;
    public boolean refreshing;
    public boolean pageVisible;
    public boolean loadInProgress;

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            onScrollStateChange(newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // The next page is asked for once the last row is on screen.
            if (dy > 0 && hasMore && !loadInProgress && !recyclerView.canScrollVertically(1)) {
                beginLoading();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RefreshListBaseBinding.inflate(inflater, container, false);
        // createAdapter must be overridden: its default returns null, and the listener assignment
        // on the next line would then throw NullPointerException.
        adapter = createAdapter(inflater);
        adapter.listener = new ItemEventListenerApi() {
            @Override
            public void onItemActionClick(int position) {
                PagedListFragment.this.onItemClick(position);
            }
        };
        binding.mRecyclerView.setLayoutManager(createLayoutManager());
        binding.mRecyclerView.setAdapter(adapter);
        binding.mRecyclerView.addOnScrollListener(scrollListener);
        binding.mRefreshLayout.setOnRefreshListener(this::refresh);
        // The scroll and refresh listeners are attached before this hook, so a subclass sees a
        // fully wired binding.
        onBindingCreated(binding);
        return binding.getRoot();
    }

    /**
     * Returns true while a load is under way (nothing more to do); otherwise marks a load as
     * started and returns false.
     */
    public boolean beginLoading() {
        if (loadInProgress) {
            return true;
        }
        loadInProgress = true;
        if (binding != null) {
            // A new load hides the empty view; showEmpty shows it again if the answer has no rows.
            binding.mEmptyView.setVisibility(View.GONE);
        }
        onLoadingStateChanged(true);
        return false;
    }

    public void finishRefresh() {
        loadInProgress = false;
        refreshing = false;
        if (binding != null) {
            binding.mRefreshLayout.setRefreshing(false);
        }
        onLoadingStateChanged(false);
    }

    /**
     * Loads the list again from its first page.
     */
    public void refresh() {
        refreshing = true;
        // Clearing loadInProgress first lets a pull to refresh start a new load even while an
        // earlier one has not finished.
        loadInProgress = false;
        resetPaging();
        beginLoading();
    }

    public void resetPaging() {
        pageIndex = defaultPageIndex();
        hasMore = true;
    }

    public void advancePage() {
        pageIndex++;
    }

    /**
     * The page to ask for next, counted from 1.
     */
    public String getPageNumberText() {
        // pageIndex 0 gives "1", and after two advancePage calls it gives "3"; a subclass whose
        // defaultPageIndex is 1 asks first for "2".
        return String.valueOf(pageIndex + 1);
    }

    public int defaultPageIndex() {
        return 0;
    }

    /**
     * Opens a row's detail page.
     */
    public void startSearch(String url) {
        openUrl(url, null);
    }

    public void showEmpty() {
        if (binding != null) {
            binding.mEmptyView.setVisibility(View.VISIBLE);
        }
        finishRefresh();
    }

    public void showNoData() {
        // With hasMore false the scroll listener stops asking for pages until refresh calls
        // resetPaging.
        hasMore = false;
        showEmpty();
    }

    public void showError(ApiErrors.ApiError error) {
        // Every failure ends in finishRefresh, so loadInProgress is cleared and the next scroll or
        // pull can load again.
        onLoadError();
    }

    public void onLoadError() {
        finishRefresh();
    }

    public void onError(BlogRequest.BlogRequestParams failure) {
        onLoadError();
    }

    public void startAutoPlay() {
        // Auto play starts only while the page is visible, but it stops whatever the visibility.
        if (adapter != null && pageVisible) {
            adapter.setAutoPlayEnabled(true);
        }
    }

    public void stopAutoPlay() {
        if (adapter != null) {
            adapter.setAutoPlayEnabled(false);
        }
    }

    public void updateAutoPlayState() {
        if (pageVisible) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    public void setPageVisible(boolean visible) {
        // Only the flag is stored; updateAutoPlayState must be called for playback to follow it.
        this.pageVisible = visible;
    }

    public BaseItemAdapter createAdapter(LayoutInflater inflater) {
        return null;
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        // A vertical linear list on the fragment's context, unless a subclass returns another
        // manager.
        return new LinearLayoutManager(getContext());
    }

    public String getDefaultTitle() {
        return "";
    }

    /**
     * A tap on the row at position; a list takes it under one of these names.
     */
    public void onItemClick(int position) {
        onItemClicked(position);
    }

    public void onItemClicked(int position) {
        // Overriding onItemClick or onItemClicked without calling super ends the chain before
        // onItemSelected.
        onItemSelected(position);
    }

    public void onItemSelected(int position) {
    }

    public void onBindingCreated(RefreshListBaseBinding listBinding) {
    }

    public void onLoadingStateChanged(boolean loading) {
    }

    public void onScrollStateChange(int state) {
    }

    public void onReloadRequested() {
    }

    public void onDetachedFromList() {
    }

    public void onQueryChanged(String query) {
    }

    public void onViewCleared() {
    }

    public void onRequestStarted() {
    }

    public void onRequestFinished() {
    }
}
