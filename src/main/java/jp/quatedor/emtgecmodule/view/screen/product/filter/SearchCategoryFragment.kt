/*
 * Filter screen for the product list. Its presenter is built from the current ProductFilterModel
 * and a default category id in the arguments; it builds the sort, status and category items and
 * drives selection and reset. The adapter's item list is where selections live: taps and reset
 * send it to the presenter, the update methods rewrite it by copying items, and the search button
 * reads it back. The resulting ProductFilterModel goes to the product list as a fragment result
 * after this screen is popped.
 */
package jp.quatedor.emtgecmodule.view.screen.product.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.databinding.EcModuleFragmentSearchCategoryBinding
import jp.quatedor.emtgecmodule.model.ProductFilterModel
import jp.quatedor.emtgecmodule.model.view.SearchCategoryViewModel
import jp.quatedor.emtgecmodule.model.view.SearchCategoryViewModel.SearchCategoryData
import jp.quatedor.emtgecmodule.presenter.SearchCategoryPresenter
import jp.quatedor.emtgecmodule.presenter.iface.ISearchCategoryView
import jp.quatedor.emtgecmodule.utility.ECModuleAnalyticsManager
import jp.quatedor.emtgecmodule.view.component.container.BaseFragment
import jp.quatedor.emtgecmodule.view.screen.product.productlist.ProductListFragment

/**
 * 絞り込み: sort order, sale status and category; the choice goes back to the product list.
 */
class SearchCategoryFragment : BaseFragment(), ISearchCategoryView, SearchCategoryViewAdapter.Listener {

    companion object {
        const val KEY_FILTER_MODEL = "key_filter_model"
        const val KEY_DEFAULT_CATEGORY_ID = "key_default_category_id"

        /**
         * The filter model goes in with putSerializable, so ProductFilterModel has to stay
         * Serializable.
         */
        fun createArguments(filterModel: ProductFilterModel, defaultCategoryId: String): Bundle {
            return Bundle().apply {
                putSerializable(KEY_FILTER_MODEL, filterModel)
                putString(KEY_DEFAULT_CATEGORY_ID, defaultCategoryId)
            }
        }

        fun createInstance(arguments: Bundle?): BaseFragment {
            return SearchCategoryFragment().apply { this.arguments = arguments }
        }
    }

    lateinit var binding: EcModuleFragmentSearchCategoryBinding
    lateinit var adapter: SearchCategoryViewAdapter

    /**
     * Missing or wrong-type arguments give a fresh ProductFilterModel and an empty default id.
     */
    val presenter: SearchCategoryPresenter by lazy {
        SearchCategoryPresenter(
            arguments?.getSerializable(KEY_FILTER_MODEL) as? ProductFilterModel ?: ProductFilterModel(),
            arguments?.getString(KEY_DEFAULT_CATEGORY_ID) ?: ""
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached before onCreateView calls onCreateScreen, so the first data has a view to
        // reach.
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EcModuleFragmentSearchCategoryBinding.inflate(inflater, container, false)
        binding.toolBar.apply {
            titleText = getString(R.string.search_category_toolbar_text)
            titleTextVisibility = View.VISIBLE
            closeButtonVisibility = View.VISIBLE
            leftButtonClickListener = View.OnClickListener { backPressed() }
            // Reset is given the current items so the presenter can rebuild the selections from
            // them.
            resetTextButtonClickListener = View.OnClickListener { presenter.onSelectResetButton(adapter.items) }
        }
        adapter = SearchCategoryViewAdapter(requireContext(), this)
        binding.searchCategoryRecycler.adapter = adapter
        binding.searchCategoryBottomButton.setText(R.string.search_category_bottom_button_text)
        binding.searchCategoryBottomButton.setOnClickListener { onSelectSearchButton() }
        binding.searchCategorySwipeRefresh.setOnRefreshListener {
            binding.searchCategorySwipeRefresh.isRefreshing = false
            // The error layout is hidden before reloading, so only a new failure shows it again.
            binding.searchCategoryCommError.root.isVisible = false
            presenter.onRefreshScreen()
        }
        presenter.onCreateScreen()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Sends the chosen filter to the product list and closes this screen.
     */
    private fun onSelectSearchButton() {
        val items = adapter.items
        // For sort and status, the first selected item is taken; category uses the tree search
        // below.
        val sort = items.filterIsInstance<SearchCategoryData.SortItem>().firstOrNull { it.isSelected }
        val status = items.filterIsInstance<SearchCategoryData.StatusItem>().firstOrNull { it.isSelected }
        val category = selectedCategory(items.filterIsInstance<SearchCategoryData.CategoryItem>())
        // Any kind not chosen keeps the value the screen was opened with; if only a sort is
        // picked, the old category and sale status stay.
        val current = arguments?.getSerializable(KEY_FILTER_MODEL) as? ProductFilterModel ?: ProductFilterModel()
        val filterModel = ProductFilterModel(
            category?.categoryId ?: current.categoryId,
            sort?.sortType ?: current.sortType,
            status?.statusType ?: current.saleStatus
        )
        ECModuleAnalyticsManager.logEvent(ECModuleAnalyticsManager.fbEventList.shopListFilterSetTap.evt)
        // The list takes the result only while it is on top, so this screen is closed first.
        val fm = activity?.supportFragmentManager
        // fm is taken before this because activity can be null once the fragment is popped.
        // executePendingTransactions makes the pop finish now, before the result is set.
        backPressed()
        fm?.executePendingTransactions()
        // The filter is stored under ProductListFragment's key, which is the key the list reads it
        // back with.
        fm?.setFragmentResult(KEY_RESULT_LISTENER, Bundle().apply { putSerializable(ProductListFragment.KEY_FILTER_MODEL, filterModel) })
    }

    /**
     * Depth-first with a parent checked before its children; the first selected item in list order
     * wins. With parent A unselected, its child A1 selected and B selected, the result is A1.
     */
    private fun selectedCategory(list: List<SearchCategoryData.CategoryItem>): SearchCategoryData.CategoryItem? {
        for (item in list) {
            if (item.isSelected) return item
            selectedCategory(item.children)?.let { return it }
        }
        return null
    }

    //region SearchCategoryViewAdapter.Listener

    override fun onSelectItem(item: SearchCategoryData) {
        // The presenter gets the current list so it can work out the new selection from it.
        presenter.onSelectItem(item, adapter.items)
    }

    //endregion

    //region ISearchCategoryView

    override fun updateSearchCategoryData(viewModel: SearchCategoryViewModel) {
        // Arriving data hides any earlier network error.
        binding.searchCategoryCommError.root.isVisible = false
        adapter.setItems(viewModel.searchCategoryDataList)
    }

    override fun updateResetButton(isDisplay: Boolean) {
        binding.toolBar.resetTextButtonVisibility = if (isDisplay) View.VISIBLE else View.GONE
        // The reset button is highlighted exactly when it is shown.
        binding.toolBar.resetTextButtonHighlight = isDisplay
    }

    override fun startCommErrorTask(message: String?, description: String?) {
        binding.searchCategoryCommError.networkErrorTitle.text = message ?: getString(R.string.network_error_title)
        binding.searchCategoryCommError.networkErrorDescription.text = description ?: getString(R.string.network_error_description)
        binding.searchCategoryCommError.root.isVisible = true
    }

    override fun showErrorDialog(title: String, message: String) {
        showAlertDialog(title, message, R.string.dialog_error_btn_close, null)
    }

    override fun clearScreen() {
        // With an empty list, the search button finds no selection and sends the opening filter
        // back unchanged.
        adapter.setItems(emptyList())
    }

    override fun updateSortItems(item: SearchCategoryData.SortItem) {
        adapter.update {
            // Each sort item whose sortType matches is selected and all others are cleared; other
            // kinds pass through unchanged.
            if (it is SearchCategoryData.SortItem) it.copy(isSelected = it.sortType == item.sortType) else it
        }
    }

    override fun updateStatusItems(item: SearchCategoryData.StatusItem) {
        adapter.update {
            if (it is SearchCategoryData.StatusItem) it.copy(isSelected = it.statusType == item.statusType) else it
        }
    }

    override fun updateCategoryItems(item: SearchCategoryData.CategoryItem) {
        fun select(category: SearchCategoryData.CategoryItem): SearchCategoryData.CategoryItem =
            category.copy(isSelected = category.categoryId == item.categoryId, children = category.children.map { select(it) })
        adapter.update { if (it is SearchCategoryData.CategoryItem) select(it) else it }
    }

    //endregion
}
