/*
 * Shows a paged, one-column list of news entries for one category, chosen by the fragment's title
 * argument. onCreateView reads the title and the NF flag, lets the base fragment build the view,
 * then calls beginLoading, which builds a NewsPresenter, sets this fragment as its view and asks
 * for one page. The NewsView callbacks onNewsLoaded and onLoadError then fill adapter6 with
 * HomeListItem rows. On a load error, the first page gets ten empty rows. adapter6, titleName and
 * pageIndex are shared by these steps, and onDetach clears the presenter's link back to the
 * fragment.
 */
package app.blog.feed;

import app.databinding.RefreshListBaseBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.R;
import androidx.core.content.ContextCompat;
import app.home.BaseItemAdapter;
import app.home.ListItem;
import app.home.PagedListFragment;
import app.presenter.NewsPresenter;
import app.view.AnimationMode;
import mvp.NewsView;
import app.util.BlogRequest;
import app.viewmodel.NewsInfo;
import app.viewmodel.NewsListViewModel;

public class CategoryListFragment extends PagedListFragment implements NewsView {

  public boolean hasNewFlag = false;
  public GridLayoutManager layoutManager = null;
  public CategoryAdapter adapter6 = null;
  public String titleName = "";
  public NewsPresenter requester;

  @Override
  public void onBindingCreated(RefreshListBaseBinding listBinding) {
    // With the NF argument set, the empty view gets a white background; otherwise it keeps the
    // color from its layout.
    if (hasNewFlag) {
      listBinding.mEmptyView.setBackgroundColor(
          ContextCompat.getColor(getActivity(), R.color.white));
    }
  }

  @Override
  public String getDefaultTitle() {
    return titleName;
  }

  @Override
  public void onPageChanged(int position) {
  }

  @Override
  public void onItemClicked(int position) {
    // The clicked position is shifted down by one before the lookup, so a click at position 1
    // reads item 0. Rows built by onError have a null video, so taps on them do nothing.
    HomeListItem item = (HomeListItem) adapter6.getItem(position - 1);
    if (item != null) {
      NewsInfo data = item.video;
      if (data != null) {
        startSearch(data.detailUrl);
      }
    }
  }

  @Override
  public BaseItemAdapter createAdapter(LayoutInflater inflater) {
    // The adapter is built once and returned on later calls, so its items survive the view being
    // created again.
    if (adapter6 != null) {
      return adapter6;
    }
    adapter6 = new CategoryAdapter(getContext().getApplicationContext(), inflater);
    adapter6.header = titleName;
    adapter6.spanCount = 1;
    adapter6.animationMode = AnimationMode.VISIBLE_FIRST_ANIME;
    return adapter6;
  }

  @Override
  public void onError(BlogRequest.BlogRequestParams filter) {
    if (pageIndex == 0) {
      adapter6.clearItemDataList();
      ArrayList<ListItem> list = new ArrayList<>();
      // i is incremented inside the add, so the ten placeholder rows get ids 1 through 10 and null
      // data.
      for (int i = 0; i < 10; ) {
        list.add(new HomeListItem(null, ++i));
      }
      adapter6.setItems(list);
      binding.mRecyclerView.invalidate();
    }
    finishRefresh();
  }

  @Override
  public RecyclerView.LayoutManager createLayoutManager() {
    layoutManager = new GridLayoutManager(getContext(), 1);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // Every position takes the single span of the one-column grid.
        adapter6.getItem(position);
        return 1;
      }
    });
    return layoutManager;
  }

  @Override
  public boolean beginLoading() {
    // When the base class's beginLoading returns true, no request is sent and false is returned.
    if (super.beginLoading()) {
      return false;
    }
    EMTGApplication emtgApplication = (EMTGApplication) getActivity().getApplication();
    requester = new NewsPresenter(emtgApplication.getApiService());
    requester.view = this;
    String count = String.valueOf(pageSize);
    HashMap<String, String> param = new HashMap<>();
    param.put("page", getPageNumberText());
    param.put("limit", count);
    // A title of VIDEO requests category_id 18 and any other title requests category_id 1. Both
    // requests go through v1 with the current page text and pageSize as the limit.
    if (!titleName.equals("VIDEO")) {
      param.put("category_id", "1");
      requester.loadNews("v1", param);
      return true;
    }
    param.put("category_id", "18");
    requester.loadNews("v1", param);
    return true;
  }

  @Override
  public void onDataChanged() {
  }

  @Override
  public void onLoadError() {
    onError(null);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Arguments are read before the base view is built, so titleName and hasNewFlag already hold
    // their values for the rest of this method and for the later callbacks.
    Bundle bundle = getArguments();
    if (bundle != null) {
      titleName = bundle.getString("title_name");
      hasNewFlag = bundle.getBoolean("NF", false);
    }
    View view = super.onCreateView(inflater, container, savedInstanceState);
    if (hasNewFlag) {
      // adapter6 must be non-null at this point, and it is only created in createAdapter.
      adapter6.animationMode = AnimationMode.VISIBLE_FIRST_ANIME;
    }
    beginLoading();
    return view;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // requester is still null if beginLoading never got past its early return. Otherwise, the
    // presenter's view is cleared so it no longer points at this fragment.
    if (requester != null) {
      requester.view = null;
    }
  }

  @Override
  public void onViewCleared() {
  }

  @Override
  public void onNewsLoaded(NewsListViewModel newsListViewModel) {
    // On the first page, the old rows are cleared so a refresh replaces the list instead of
    // appending to it.
    if (pageIndex == 0) {
      adapter6.clearItemDataList();
    }
    // A full page means more may follow: with pageSize 20, 20 entries set hasMore to true and 19
    // set it to false.
    hasMore = newsListViewModel.newsInfos.size() == pageSize;
    ArrayList<ListItem> list = new ArrayList<>();
    // Ids continue from the current count: with 10 rows already shown, the new rows get ids 11, 12
    // and so on.
    int position = adapter6.getItemCount();
    for (int i = 0; i < newsListViewModel.newsInfos.size(); i++) {
      list.add(new HomeListItem((NewsInfo) newsListViewModel.newsInfos.get(i), ++position));
    }
    // An empty page leaves the page index unchanged, but finishRefresh still runs.
    if (!list.isEmpty()) {
      adapter6.setItems(list);
      advancePage();
    }
    finishRefresh();
  }
}
