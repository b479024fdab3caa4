/*
 * Shows a product grid for one filter, loaded page by page by ProductListPresenter, which reports
 * back through updateProductList and updateFavorite. createArguments packs the page title, two
 * toolbar flags and the starting filter, and createInstance attaches that bundle. The presenter is
 * built lazily with the starting filter, attached in onCreate and detached in onDestroy, so it
 * lives across view recreation. onCreateView wires the toolbar, grid, bottom-of-list paging and
 * pull-to-refresh before asking it to load. A filter picked on the filter screen comes back
 * through onEnterForeground.
 */
package jp.quatedor.emtgecmodule.view.screen.product.productlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.databinding.EcModuleFragmentProductListBinding
import jp.quatedor.emtgecmodule.databinding.EcModuleItemNetworkErrorBinding
import jp.quatedor.emtgecmodule.model.ProductFilterModel
import jp.quatedor.emtgecmodule.model.view.ProductListViewModel
import jp.quatedor.emtgecmodule.presenter.ProductListPresenter
import jp.quatedor.emtgecmodule.presenter.iface.IProductListView
import jp.quatedor.emtgecmodule.utility.ECModuleAnalyticsManager
import jp.quatedor.emtgecmodule.view.component.container.BaseFragment
import jp.quatedor.emtgecmodule.view.component.custom.CustomRecyclerView
import jp.quatedor.emtgecmodule.view.component.custom.CustomToolBar
import jp.quatedor.emtgecmodule.view.component.viewholder.ProductInfoViewHolder
import jp.quatedor.emtgecmodule.view.screen.ProductBaseFragment

/**
 * 商品一覧: products of a category, filtered and paged.
 */
class ProductListFragment : ProductBaseFragment(), IProductListView, IProductListViewListener {

    companion object {
        const val KEY_PAGE_TITLE = "key_page_title"
        const val KEY_IS_FILTER = "key_is_filter"
        const val KEY_IS_TYPE_SORT = "key_is_type_sort"
        const val KEY_FILTER_MODEL = "key_filter_model"

        /**
         * pageTitle may be null, in which case the toolbar shows the official-goods title.
         * isFilter shows the filter button and isTypeSort the cart button.
         */
        fun createArguments(pageTitle: String?, isFilter: Boolean, isTypeSort: Boolean, model: ProductFilterModel): Bundle {
            return Bundle().apply {
                putString(KEY_PAGE_TITLE, pageTitle)
                putBoolean(KEY_IS_FILTER, isFilter)
                putBoolean(KEY_IS_TYPE_SORT, isTypeSort)
                putSerializable(KEY_FILTER_MODEL, model)
            }
        }

        fun createInstance(arguments: Bundle?): BaseFragment {
            // A null bundle gives the defaults: the fallback title, neither extra toolbar button
            // and an empty ProductFilterModel.
            return ProductListFragment().apply { this.arguments = arguments }
        }
    }

    lateinit var binding: EcModuleFragmentProductListBinding
    lateinit var adapter: ProductListAdapter

    /**
     * The category the list opened with, which the filter's reset goes back to.
     */
    private val defaultFilterModel: ProductFilterModel by lazy {
        // A missing value, or one of another type, falls back to an empty ProductFilterModel.
        arguments?.getSerializable(KEY_FILTER_MODEL) as? ProductFilterModel ?: ProductFilterModel()
    }

    val presenter: ProductListPresenter by lazy { ProductListPresenter(this.context, defaultFilterModel) }

    /**
     * These getters read binding, so they work only after onCreateView has set it; earlier access
     * throws because binding is lateinit.
     */
    override val toolBar: CustomToolBar get() = binding.toolBar
    override val commError: EcModuleItemNetworkErrorBinding get() = binding.productListCommError
    override val progress: View get() = binding.listProgress

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // The filter screen sends its choice back as a fragment result.
        setFragmentResultListener()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EcModuleFragmentProductListBinding.inflate(inflater, container, false)
        binding.toolBar.apply {
            titleText = arguments?.getString(KEY_PAGE_TITLE) ?: getString(R.string.product_list_toolbar_title_official)
            titleTextVisibility = View.VISIBLE
            backButtonVisibility = View.VISIBLE
            leftButtonClickListener = View.OnClickListener { backPressed() }
            // Comparing with true treats missing arguments as false.
            if (arguments?.getBoolean(KEY_IS_FILTER) == true) {
                filterButtonVisibility = View.VISIBLE
                filterButtonClickListener = View.OnClickListener {
                    ECModuleAnalyticsManager.logEvent(ECModuleAnalyticsManager.fbEventList.shopListFilterTap.evt)
                    // Passes the presenter's current filter plus the starting category id, which
                    // the filter screen needs for its reset.
                    showSearchCategoryFragment(presenter.filterModel, defaultFilterModel.categoryId)
                }
            }
            if (arguments?.getBoolean(KEY_IS_TYPE_SORT) == true) {
                cartInButtonVisibility = View.VISIBLE
                cartInButtonClickListener = View.OnClickListener { presenter.onSelectCartButton() }
            }
        }
        binding.productNoDataText.setText(R.string.product_list_no_date_text)
        adapter = ProductListAdapter(requireContext(), 2, this)
        binding.productRecyclerView.layoutManager = adapter.gridLayoutManager
        binding.productRecyclerView.adapter = adapter
        binding.productRecyclerView.setScrollBottomListener(object : CustomRecyclerView.ScrollToBottomListener {
            override fun onShowBottom() {
                presenter.onScrollBottom()
            }
        })
        binding.productListSwipeRefresh.setOnRefreshListener {
            // The swipe spinner is stopped at once, not when the reload finishes.
            binding.productListSwipeRefresh.isRefreshing = false
            hideCommError()
            presenter.onRefreshScreen()
        }
        // Called last because the presenter's callbacks use adapter and binding, both set above.
        presenter.onCreateScreen()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with setFragmentResultListener in onCreate.
        clearFragmentResultListener()
        presenter.detachView()
    }

    override fun onLoginResult(isLoggedIn: Boolean) {
        // A failed or cancelled login is ignored.
        if (isLoggedIn) presenter.onCompleteSDKLogin()
    }

    /**
     * A filter chosen on the filter screen reloads the list from its first page.
     */
    override fun onEnterForeground(isTopVisible: Boolean, data: Bundle?) {
        // A bundle without a ProductFilterModel, as when returning from another screen, leaves
        // both the list and the badge as they are.
        val filterModel = data?.getSerializable(KEY_FILTER_MODEL) as? ProductFilterModel ?: return
        // The badge shows when any of the three fields differs from the starting filter. Keeping
        // the category and sale status but choosing PRICE_CHEAP instead of the starting sort gives
        // VISIBLE; setting all three back gives GONE.
        binding.toolBar.filterBadgeVisibility =
            if (filterModel.categoryId != defaultFilterModel.categoryId ||
                filterModel.sortType != defaultFilterModel.sortType ||
                filterModel.saleStatus != defaultFilterModel.saleStatus) View.VISIBLE else View.GONE
        presenter.onChangeFilter(filterModel)
    }

    override fun updateProductList(viewModel: ProductListViewModel, page: Int) {
        hideCommError()
        // Page 1 replaces the list and later pages append to it; the empty state is judged on the
        // merged total.
        if (page == 1) adapter.clearItemDataList()
        adapter.setItemData(viewModel.itemDataList)
        adapter.notifyDataSetChanged()
        binding.productNoData.isVisible = adapter.itemCount == 0
    }

    override fun updateFavorite(position: Int, isSelected: Boolean) {
        // Both the adapter's data and the on-screen holder are updated, so the heart changes
        // without a rebind. A holder that is off screen picks up the new state when it is next
        // bound.
        adapter.updateFavorite(position, isSelected)
        (binding.productRecyclerView.findViewHolderForAdapterPosition(position) as? ProductInfoViewHolder)?.updateFavorite(isSelected)
    }

    override fun onSelectContents(itemData: ProductListViewModel.ItemData) {
        val params = HashMap<String, Any>()
        params[ECModuleAnalyticsManager.fbEventParam.productId.raw] = itemData.productId
        params[ECModuleAnalyticsManager.fbEventParam.productName.raw] = itemData.name
        ECModuleAnalyticsManager.logEvent(ECModuleAnalyticsManager.fbEventList.shopListProductTap.evt, params)
        showProductDetailFragment(itemData.productId, 1)
    }

    override fun onSelectFavorite(itemData: ProductListViewModel.ItemData, position: Int, isSelected: Boolean) {
        presenter.onSelectFavorite(itemData, position, isSelected)
    }
}
