/*
 * Runs the shop top screen. ShopPresenter loads a ShopViewModel and hands it to updateShopData,
 * and ShopViewAdapter lays out its rows. Taps come back through IShopViewListener and either open
 * another screen through the ProductBaseFragment helpers or go to the presenter for cart and
 * favourite actions. The presenter is created lazily, attached in onCreate and detached in
 * onDestroy. onTabVisible turns incoming product or category ids into navigation.
 */
package jp.quatedor.emtgecmodule.view.screen.shop.top

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.databinding.EcModuleFragmentShopBinding
import jp.quatedor.emtgecmodule.databinding.EcModuleItemNetworkErrorBinding
import jp.quatedor.emtgecmodule.model.ProductFilterModel
import jp.quatedor.emtgecmodule.model.view.ShopViewModel
import jp.quatedor.emtgecmodule.presenter.ShopPresenter
import jp.quatedor.emtgecmodule.presenter.iface.IShopView
import jp.quatedor.emtgecmodule.utility.ECModuleAnalyticsManager
import jp.quatedor.emtgecmodule.utility.Logger
import jp.quatedor.emtgecmodule.view.component.container.BaseFragment
import jp.quatedor.emtgecmodule.view.component.custom.CustomToolBar
import jp.quatedor.emtgecmodule.view.screen.ProductBaseFragment

/**
 * ショップトップ: banners, the newest items, the favourite list and the cart.
 */
class ShopFragment : ProductBaseFragment(), IShopView, IShopViewListener {

    companion object {
        fun createInstance(): BaseFragment = ShopFragment()
    }

    lateinit var binding: EcModuleFragmentShopBinding
    lateinit var adapter: ShopViewAdapter

    /**
     * Created on first use in onCreate, with the fragment's context at that moment.
     */
    val presenter: ShopPresenter by lazy { ShopPresenter(this.context) }

    override val toolBar: CustomToolBar get() = binding.toolBar
    override val commError: EcModuleItemNetworkErrorBinding get() = binding.shopCommError
    override val progress: View get() = binding.listProgress

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Logger.start()
        binding = EcModuleFragmentShopBinding.inflate(inflater, container, false)
        binding.toolBar.apply {
            titleText = LayoutConfiguration.topNavigationBarTitle
            titleTextVisibility = View.VISIBLE
            // This screen has no filter; the centre-right button opens the favourite list and the
            // cart button goes through the presenter.
            filterButtonVisibility = View.GONE
            centerRightButtonVisibility = View.VISIBLE
            centerRightButtonClickListener = View.OnClickListener {
                ECModuleAnalyticsManager.logEvent(ECModuleAnalyticsManager.fbEventList.ShopFavoriteTap.evt)
                showFavoriteListFragment()
            }
            cartInButtonVisibility = View.VISIBLE
            cartInButtonClickListener = View.OnClickListener {
                ECModuleAnalyticsManager.logEvent(ECModuleAnalyticsManager.fbEventList.ShopCartTap.evt)
                presenter.onSelectCartButton()
            }
        }
        adapter = ShopViewAdapter(requireContext(), this)
        binding.shopRecyclerView.layoutManager = adapter.gridLayoutManager
        binding.shopRecyclerView.adapter = adapter
        binding.shopSwipeRefresh.setOnRefreshListener {
            // The spinner stops at once, not when the reload finishes.
            binding.shopSwipeRefresh.isRefreshing = false
            hideCommError()
            presenter.onRefreshScreen()
        }
        // Called after the adapter is attached because updateShopData writes to it.
        presenter.onCreateScreen()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * A deep link into the shop: a product opens its detail, a category its product list.
     */
    override fun onTabVisible(data: Bundle?) {
        // A null bundle means there is no deep link, and nothing happens.
        data ?: return
        val productId = data.getString(ECModuleConfiguration.productTransitionParamName)
        val categoryId = data.getString(ECModuleConfiguration.categoryTransitionParamName)
        // A product id wins over a category id when both are present; when both are null or empty,
        // nothing opens.
        when {
            !productId.isNullOrEmpty() -> showProductDetailFragment(productId, 0)
            // A null title makes the list use its fallback title. The filter and cart buttons are
            // turned on, and the filter starts at this category.
            !categoryId.isNullOrEmpty() -> showProductListFragment(null, true, true, ProductFilterModel(categoryId))
        }
    }

    override fun onLoginResult(isLoggedIn: Boolean) {
        if (isLoggedIn) presenter.onCompleteSDKLogin()
    }

    //region IShopView

    override fun updateShopData(viewModel: ShopViewModel) {
        hideCommError()
        // The items setter redraws the whole grid.
        adapter.items = viewModel.shopDataList
    }

    /**
     * Changes only a holder currently laid out at that position; the adapter's items are not
     * touched.
     */
    override fun updateFavorite(position: Int, isSelected: Boolean) {
        (binding.shopRecyclerView.findViewHolderForAdapterPosition(position) as? jp.quatedor.emtgecmodule.view.component.viewholder.ProductInfoViewHolder)
            ?.updateFavorite(isSelected)
    }

    //endregion

    //region IShopViewListener

    override fun onSelectBannerItem(item: ShopViewModel.ShopData.BannerData.BannerItemData) {
        // If helper is null the tap does nothing.
        helper?.toWebView(item.detailUrl)
    }

    override fun onSelectItem(item: ShopViewModel.ShopData) {
        // Taps on rows other than products are ignored.
        val product = item as? ShopViewModel.ShopData.ProductData ?: return
        val params = HashMap<String, Any>()
        params[ECModuleAnalyticsManager.fbEventParam.productId.raw] = product.productId
        params[ECModuleAnalyticsManager.fbEventParam.productName.raw] = product.name
        ECModuleAnalyticsManager.logEvent(ECModuleAnalyticsManager.fbEventList.shopProductTap.evt, params)
        showProductDetailFragment(product.productId, 0)
    }

    override fun onSelectAll(item: ShopViewModel.ShopData.TitleData) {
        ECModuleAnalyticsManager.logEvent(ECModuleAnalyticsManager.fbEventList.shopAllTap.evt)
        // The section title becomes the list's page title, and an empty ProductFilterModel is its
        // starting filter.
        showProductListFragment(item.title, true, true, ProductFilterModel())
    }

    override fun onSelectFavorite(item: ShopViewModel.ShopData.ProductData, position: Int, isSelected: Boolean) {
        presenter.onSelectFavorite(item, position, isSelected)
    }

    //endregion
}
