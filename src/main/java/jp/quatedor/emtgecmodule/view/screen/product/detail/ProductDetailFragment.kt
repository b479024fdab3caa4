/*
 * Product detail screen. It creates a ProductDetailPresenter for the product id from its
 * arguments, attaches in onCreate, detaches in onDestroy and asks for data in onCreateView.
 * Results arrive through IProductDetailView; they fill a two-row adapter and show the add-to-cart
 * button only for purchasable products. Taps come back through IProductDetailViewListener and are
 * logged under the event family chosen by section before going to the presenter or another screen.
 * The companion keeps the last shown product id and name across instances.
 */
package jp.quatedor.emtgecmodule.view.screen.product.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.databinding.EcModuleFragmentProductDetailBinding
import jp.quatedor.emtgecmodule.databinding.EcModuleItemNetworkErrorBinding
import jp.quatedor.emtgecmodule.model.view.ProductDetailViewModel
import jp.quatedor.emtgecmodule.presenter.ProductDetailPresenter
import jp.quatedor.emtgecmodule.presenter.iface.IProductDetailView
import jp.quatedor.emtgecmodule.utility.ECModuleAnalyticsManager
import jp.quatedor.emtgecmodule.utility.ECModuleAnalyticsManager.fbEventList
import jp.quatedor.emtgecmodule.view.component.container.BaseFragment
import jp.quatedor.emtgecmodule.view.component.custom.CustomToolBar
import jp.quatedor.emtgecmodule.view.component.viewholder.ProductDetailContentViewHolder
import jp.quatedor.emtgecmodule.view.screen.ProductBaseFragment

/**
 * 商品詳細. section tells where it was opened from: 0 shop top, 1 product list, 2 favourite list.
 */
class ProductDetailFragment : ProductBaseFragment(), IProductDetailView, IProductDetailViewListener {

    companion object {
        const val KEY_PRODUCT_ID = "key_product_id"
        const val KEY_SECTION = "key_section"

        /**
         * The product on screen, for the analytics of the screens opened from it.
         */
        var productId: String = ""
        var productName: String = ""

        /**
         * section chooses the analytics event family in logEvent; a value outside 0 to 2 logs
         * nothing.
         */
        fun createArguments(productId: String, section: Int): Bundle {
            return Bundle().apply {
                putString(KEY_PRODUCT_ID, productId)
                putInt(KEY_SECTION, section)
            }
        }

        /**
         * Arguments may be null; productId then reads as empty and section as 0.
         */
        fun createInstance(arguments: Bundle?): BaseFragment {
            return ProductDetailFragment().apply { this.arguments = arguments }
        }
    }

    lateinit var binding: EcModuleFragmentProductDetailBinding
    lateinit var adapter: ProductDetailViewAdapter

    /**
     * Read once, on first use; the same id is passed to the presenter and to refresh.
     */
    val productId: String by lazy { arguments?.getString(KEY_PRODUCT_ID) ?: "" }
    /**
     * getInt returns 0 for a missing key, which is the shop top section.
     */
    private val section: Int by lazy { arguments?.getInt(KEY_SECTION) ?: 0 }

    /**
     * First touched in onCreate, when the fragment is attached, so this.context is set by then.
     */
    val presenter: ProductDetailPresenter by lazy { ProductDetailPresenter(this.context, productId) }

    override val toolBar: CustomToolBar get() = binding.toolBar
    override val commError: EcModuleItemNetworkErrorBinding get() = binding.productDetailCommError
    /**
     * This screen has no progress view, so showProgress does nothing here.
     */
    override val progress: View? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached before onCreateView calls onCreateScreen, so the results have a view to reach.
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EcModuleFragmentProductDetailBinding.inflate(inflater, container, false)
        binding.toolBar.apply {
            backButtonVisibility = View.VISIBLE
            leftButtonClickListener = View.OnClickListener { backPressed() }
            cartInButtonVisibility = View.VISIBLE
            cartInButtonClickListener = View.OnClickListener {
                // The event is logged before the presenter handles the cart tap.
                logEvent(fbEventList.shopDetailCartTap, fbEventList.shopListDetailCartTap, fbEventList.favoriteListDetailCartTap)
                presenter.onSelectCartButton()
            }
        }
        adapter = ProductDetailViewAdapter(requireContext(), this)
        binding.productDetailRecyclerView.adapter = adapter
        binding.productDetailBottomButton.setText(R.string.product_detail_bottom_button_text)
        // Hidden until updateProductDetail sees a purchasable product.
        binding.productDetailBottomButton.visibility = View.GONE
        binding.productDetailBottomButton.setOnClickListener {
            // Taps before the presenter has a model are ignored.
            val model = presenter.viewModel ?: return@setOnClickListener
            logEvent(fbEventList.shopDetailAddCartTap, fbEventList.shopListDetailAddCartTap, fbEventList.favoriteListDetailAddCartTap)
            showSelectTypeFragment(model, section)
        }
        binding.productDetailSwipeRefresh.setOnRefreshListener {
            // The swipe spinner is stopped at once, not when the reload ends.
            binding.productDetailSwipeRefresh.isRefreshing = false
            hideCommError()
            presenter.onRefreshScreen(productId)
        }
        // Runs on each view creation, so a recreated view loads the data again.
        presenter.onCreateScreen()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this the presenter holds no view.
        presenter.detachView()
    }

    override fun onLoginResult(isLoggedIn: Boolean) {
        // Only a successful login goes back to the presenter; a failed or cancelled one leaves the
        // screen as it is.
        if (isLoggedIn) presenter.onCompleteSDKLogin()
    }

    /**
     * Logs the event of the screen this detail was opened from.
     */
    private fun logEvent(shop: fbEventList, list: fbEventList, favorite: fbEventList, extra: Map<String, Any> = emptyMap()) {
        // extra is copied, not changed; the product id and name then overwrite the same keys if
        // extra has them.
        val params = HashMap<String, Any>(extra)
        // Companion.productId is the last detail shown by any instance, not this fragment's
        // argument id. Until updateProductDetail runs, it still holds the earlier product or empty
        // text; productName works the same way.
        params[ECModuleAnalyticsManager.fbEventParam.productId.raw] = Companion.productId
        params[ECModuleAnalyticsManager.fbEventParam.productName.raw] = productName
        // Section 0, 1 and 2 pick the shop, list and favourite events.
        when (section) {
            0 -> ECModuleAnalyticsManager.logEvent(shop.evt, params)
            1 -> ECModuleAnalyticsManager.logEvent(list.evt, params)
            2 -> ECModuleAnalyticsManager.logEvent(favorite.evt, params)
        }
    }

    //region IProductDetailView

    override fun updateProductDetail(viewModel: ProductDetailViewModel) {
        hideCommError()
        // Stored in the companion and the analytics manager so the screens opened from here can
        // log this product.
        Companion.productId = viewModel.detailData.productId
        productName = viewModel.detailData.name
        ECModuleAnalyticsManager.productId = viewModel.detailData.productId
        adapter.detailData = viewModel.detailData
        // The bottom button follows isPurchaseEnable on every update, so it can hide again after a
        // refresh.
        binding.productDetailBottomButton.visibility = if (viewModel.detailData.isPurchaseEnable) View.VISIBLE else View.GONE
    }

    override fun updateFavorite(isSelected: Boolean) {
        (binding.productDetailRecyclerView.findViewHolderForAdapterPosition(1) as? ProductDetailContentViewHolder)?.updateFavoriteButton(isSelected)
    }

    //endregion

    //region IProductDetailViewListener

    /**
     * isSelected is the state the tap asks for.
     */
    override fun onSelectFavorite(isSelected: Boolean) {
        // true logs the add-favourite event, false logs the delete event.
        if (isSelected) logEvent(fbEventList.shopDetailAddFavoriteTap, fbEventList.shopListDetailAddFavoriteTap, fbEventList.favoriteListDetailAddFavoriteTap)
        else logEvent(fbEventList.shopDetailDeleteFavoriteTap, fbEventList.shopListDetailDeleteFavoriteTap, fbEventList.favoriteListDetailDeleteFavoriteTap)
        presenter.onSelectFavorite(!isSelected)
    }

    override fun onLinkUrlClick(url: String) {
        // With no helper, nothing opens.
        helper?.toWebView(url)
    }

    override fun onSelectBanner(detailData: ProductDetailViewModel.DetailData, position: Int) {
        // The link parameter is the tapped image's URL from images, or empty text if position is
        // out of range.
        logEvent(fbEventList.shopDetailImgTap, fbEventList.shopListDetailImgTap, fbEventList.favoriteListDetailImgTap,
            mapOf(ECModuleAnalyticsManager.fbEventParam.link.raw to (detailData.images.getOrNull(position) ?: "")))
        // Zoom uses largeImages when there are any, else the carousel images; with 3 images and no
        // large ones, zoom gets those 3 and the same position.
        val images = detailData.largeImages.ifEmpty { detailData.images }
        showZoomImageFragment(images, position, section)
    }

    override fun onFlickBanner(detailData: ProductDetailViewModel.DetailData, position: Int) {
        // Only the event is logged; position is not used.
        logEvent(fbEventList.shopDetailImgFlick, fbEventList.shopListDetailImgFlick, fbEventList.favoriteListDetailImgFlick)
    }

    //endregion
}
