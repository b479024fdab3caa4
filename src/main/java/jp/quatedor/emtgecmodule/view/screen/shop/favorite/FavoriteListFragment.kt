/*
 * Shows the user's favourite products in a paged grid fed by FavoriteListPresenter, which calls
 * updateFavoriteList and removeFavorite. Taps from FavoriteListAdapter come back through
 * IFavoriteListViewListener. The presenter is created lazily, attached in onCreate and detached in
 * onDestroy. onCreateView sets up the toolbar, grid, bottom-of-list paging and pull-to-refresh
 * before asking the presenter to load. The empty-state view appears when a load leaves no items or
 * when onFavoriteItemsEmpty is called.
 */
package jp.quatedor.emtgecmodule.view.screen.shop.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.databinding.EcModuleFragmentFavoriteListBinding
import jp.quatedor.emtgecmodule.databinding.EcModuleItemNetworkErrorBinding
import jp.quatedor.emtgecmodule.model.view.FavoriteListViewModel
import jp.quatedor.emtgecmodule.presenter.FavoriteListPresenter
import jp.quatedor.emtgecmodule.presenter.iface.IFavoriteListView
import jp.quatedor.emtgecmodule.utility.ECModuleAnalyticsManager
import jp.quatedor.emtgecmodule.view.component.container.BaseFragment
import jp.quatedor.emtgecmodule.view.component.custom.CustomRecyclerView
import jp.quatedor.emtgecmodule.view.component.custom.CustomToolBar
import jp.quatedor.emtgecmodule.view.screen.ProductBaseFragment

/**
 * お気に入り一覧
 */
class FavoriteListFragment : ProductBaseFragment(), IFavoriteListView, IFavoriteListViewListener {

    companion object {
        fun createInstance(): BaseFragment = FavoriteListFragment()
    }

    lateinit var binding: EcModuleFragmentFavoriteListBinding
    lateinit var adapter: FavoriteListAdapter

    /**
     * Created on first use, which is the attachView call in onCreate, with the fragment's context
     * at that moment.
     */
    val presenter: FavoriteListPresenter by lazy { FavoriteListPresenter(this.context) }

    override val toolBar: CustomToolBar get() = binding.toolBar
    override val commError: EcModuleItemNetworkErrorBinding get() = binding.favoriteCommError
    override val progress: View get() = binding.listProgress

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EcModuleFragmentFavoriteListBinding.inflate(inflater, container, false)
        binding.toolBar.apply {
            titleText = getString(R.string.favorite_list_toolbar_title)
            titleTextVisibility = View.VISIBLE
            backButtonVisibility = View.VISIBLE
            leftButtonClickListener = View.OnClickListener { backPressed() }
        }
        binding.favoriteNoDataText1.setText(R.string.favorite_no_date_text_1)
        binding.favoriteNoDataText2.setText(R.string.favorite_no_date_text_2)
        adapter = FavoriteListAdapter(requireContext(), 2, this)
        binding.favoriteRecyclerView.layoutManager = adapter.gridLayoutManager
        binding.favoriteRecyclerView.adapter = adapter
        binding.favoriteRecyclerView.setScrollBottomListener(object : CustomRecyclerView.ScrollToBottomListener {
            override fun onShowBottom() {
                presenter.onScrollBottom()
            }
        })
        binding.favoriteSwipeRefresh.setOnRefreshListener {
            // The swipe spinner is stopped at once; the reload itself runs through the presenter.
            binding.favoriteSwipeRefresh.isRefreshing = false
            hideCommError()
            presenter.onRefreshScreen()
        }
        // Runs after the adapter is set because the presenter's callbacks write to it.
        presenter.onCreateScreen()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onLoginResult(isLoggedIn: Boolean) {
        if (isLoggedIn) presenter.onCompleteSDKLogin()
    }

    override fun updateFavoriteList(viewModel: FavoriteListViewModel, page: Int) {
        hideCommError()
        // Page 1 replaces the list and later pages append; the empty state is checked after
        // merging.
        if (page == 1) adapter.clearItems()
        adapter.setItems(viewModel.favoriteDataList)
        adapter.notifyDataSetChanged()
        binding.favoriteNoData.isVisible = adapter.items.isEmpty()
    }

    override fun removeFavorite(favoriteData: FavoriteListViewModel.FavoriteData) {
        // Only the adapter changes here; the empty-state view is left to onFavoriteItemsEmpty.
        adapter.removeItem(favoriteData)
    }

    override fun onSelectFavorite(data: FavoriteListViewModel.FavoriteData) {
        presenter.onSelectFavorite(data)
    }

    override fun onSelectItem(productId: String, name: String) {
        val params = HashMap<String, Any>()
        params[ECModuleAnalyticsManager.fbEventParam.productId.raw] = productId
        params[ECModuleAnalyticsManager.fbEventParam.productName.raw] = name
        ECModuleAnalyticsManager.logEvent(ECModuleAnalyticsManager.fbEventList.favoriteListProductTap.evt, params)
        showProductDetailFragment(productId, 2)
    }

    override fun onFavoriteItemsEmpty() {
        // This only shows the empty state; the next updateFavoriteList that brings items hides it
        // again.
        binding.favoriteNoData.isVisible = true
    }
}
