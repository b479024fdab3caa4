/*
 * Shows a product-type selection screen. It reads a serialized product detail model and a section
 * number from its arguments, fills a header with the product's image, category, name and prices,
 * and lists the selectable types in a recycler view. A tap on a type's cart button goes to the
 * presenter and also logs an analytics event chosen by the section. The presenter is attached in
 * onCreate and detached in onDestroy. It calls back through the view interface to open the cart
 * URL in an outside browser, show an error dialog or start the logged-out flow.
 */
package jp.quatedor.emtgecmodule.view.screen.product.selecttype

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.databinding.EcModuleFragmentSelectTypeBinding
import jp.quatedor.emtgecmodule.model.view.ProductDetailViewModel
import jp.quatedor.emtgecmodule.presenter.SelectTypePresenter
import jp.quatedor.emtgecmodule.presenter.iface.ISelectTypeView
import jp.quatedor.emtgecmodule.utility.ECModuleAnalyticsManager
import jp.quatedor.emtgecmodule.utility.Logger
import jp.quatedor.emtgecmodule.utility.WrapGlide
import jp.quatedor.emtgecmodule.view.component.container.BaseFragment
import jp.quatedor.emtgecmodule.view.screen.product.detail.ProductDetailFragment

internal class SelectTypeFragment : BaseFragment(),
    ISelectTypeView,
    ISelectTypeViewListener {

    companion object {

        /**
         * Builds the bundle that createInstance expects. The model is stored serialized, and
         * section later picks which analytics event a cart tap logs.
         */
        fun createArguments(
            model: ProductDetailViewModel, section: Int
        ): Bundle {
            return Bundle().also {
                it.putSerializable(ArgumentKeys.KEY_PRODUCT_DETAIL_MODEL.key, model)
                it.putInt(ArgumentKeys.KEY_SECTION.key, section)
            }
        }

        fun createInstance(arguments: Bundle?): SelectTypeFragment {
            return SelectTypeFragment().also {
                it.arguments = arguments
            }
        }
    }

    //region Fragment Argument Keys

    enum class ArgumentKeys {

        KEY_PRODUCT_DETAIL_MODEL,
        KEY_SECTION;

        /**
         * Each key is the constant's own name, so writing and reading arguments use the same
         * string.
         */
        val key = this.name
    }

    lateinit var binding: EcModuleFragmentSelectTypeBinding
    /**
     * Read from the arguments in onCreateView; the values 0, 1 and 2 each select a different
     * cart-tap event.
     */
    private var section = 0

    /**
     * Built on first use, which is in onCreate, so the context it takes is the one the fragment
     * has by then.
     */
    private val presenter: SelectTypePresenter by lazy {
        SelectTypePresenter(this.context)
    }

    //region Fragment life cycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.start()
        presenter.attachView(this)
        Logger.end()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.start()
        binding = EcModuleFragmentSelectTypeBinding.inflate(
            inflater, container, false
        )

        // as? gives null for a missing or differently typed value. The header fields then stay
        // null and the list falls back to empty.
        val model =
            this.arguments?.getSerializable(
                ArgumentKeys.KEY_PRODUCT_DETAIL_MODEL.key
            ) as? ProductDetailViewModel
        val detailData = model?.detailData
        val selectTypeList = model?.selectTypeItemList
        // The arguments bundle must be present or this throws; a missing section key reads as 0.
        this.section = this.arguments?.getInt(ArgumentKeys.KEY_SECTION.key)!!

        // With no detail data or no cart URL, the presenter gets an empty string.
        presenter.setCartInBaseURL(detailData?.cartInUrl ?: "")

        run {
            Logger.start()

            run {
                binding.toolBar.apply {
                    closeButtonVisibility = View.VISIBLE
                    leftButtonClickListener = View.OnClickListener {
                        backPressed()
                    }
                    titleText = getString(R.string.select_type_toolbar_text)
                    titleTextVisibility = View.VISIBLE
                }
            }
            run {
                Logger.start()
                binding.selectTypeHeader.apply {
                    WrapGlide.with(root.context)
                        .load(
                            detailData?.images?.let { if (it.isNotEmpty()) it[0] else "" } ?: "",
                            "example-user", "BASIC_AUTH_PASSWORD"
                        )
                        .setListener(SelectTypeHeaderLoadListener(this))
                        .signature(WrapGlide.CacheTime.DAY_7)
                        .error(LayoutConfiguration.dummyImageSquareDrawable)
                        .fitCenter()
                        .into(selectTypeThumbnail)

                    selectTypeCategory.apply {
                        text = detailData?.categoryName
                        typeface = LayoutConfiguration.typeDetailCategoryTextFont
                        setTextColor(LayoutConfiguration.typeTextColor)
                    }

                    selectTypeTitle.apply {
                        text = detailData?.name
                        typeface = LayoutConfiguration.typeDetailNameTextFont
                        setTextColor(LayoutConfiguration.typeTextColor)
                    }

                    selectTypePrice.apply {
                        text = detailData?.price
                        typeface = LayoutConfiguration.typeDetailPriceTextFont
                        setTextColor(LayoutConfiguration.typeTextColor)
                    }

                    // The base price row is set up only when detail data exists. It is drawn
                    // struck through and hidden when the base price string is empty.
                    detailData?.apply {
                        selectTypeBasePrice.apply {
                            text = context.getString(R.string.select_type_base_price_text, basePrice)
                            typeface = LayoutConfiguration.typeDetailBasePriceTextFont
                            setTextColor(LayoutConfiguration.typeBasePriceTextColor)
                            paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                            paint.isAntiAlias = true
                            visibility = if (basePrice.isNotEmpty()) View.VISIBLE else View.GONE
                        }
                    }
                }
            }
            run {
                Logger.start()
                binding.selectTypeRecyclerView.apply {
                    // The fragment is passed as the row listener, so cart taps from any row come
                    // back to onSelectCartInButton.
                    adapter = SelectTypeViewAdapter(this.context, this@SelectTypeFragment).also {
                        it.items = selectTypeList ?: emptyList()
                    }
                }
            }
        }


        Logger.end()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.start()
        presenter.detachView()
        Logger.end()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.start()

        // Clears the thumbnail before unbinding so the image view no longer holds the loaded
        // drawable.
        binding.selectTypeHeader.selectTypeThumbnail.setImageDrawable(null)

        binding.unbind()
        Logger.end()
    }

    //endregion

    //region ISelectTypeViewListener

    override fun onSelectCartInButton(
        item: ProductDetailViewModel.SelectTypeItem
    ) {
        Logger.start()
        // The presenter handles the cart action first, and the analytics event is sent after it.
        presenter.onSelectCartInButton(item)
        // 遷移元の画面ごとに送るイベントを切り替える。
        val fbParams = HashMap<String, Any>()
        (item as? ProductDetailViewModel.SelectTypeItem.ProductData)?.apply {
            fbParams[ECModuleAnalyticsManager.fbEventParam.productCode.raw] = productCode
            fbParams[ECModuleAnalyticsManager.fbEventParam.productId.raw] = ProductDetailFragment.productId
            fbParams[ECModuleAnalyticsManager.fbEventParam.productName.raw] = ProductDetailFragment.productName
        }
        // A section other than 0, 1 or 2 logs no event.
        when(section){
            0 -> ECModuleAnalyticsManager.logEvent(ECModuleAnalyticsManager.fbEventList.shopSelectTypeAddCartTap.evt, fbParams)
            1 -> ECModuleAnalyticsManager.logEvent(ECModuleAnalyticsManager.fbEventList.shopListSelectTypeAddCartTap.evt, fbParams)
            2 -> ECModuleAnalyticsManager.logEvent(ECModuleAnalyticsManager.fbEventList.favoriteListSelectTypeAddCartTap.evt, fbParams)

        }

    }

    //endregion

    //region ISelectTypeView

    override fun onLoginResult(isLogin: Boolean) {
        Logger.start("isLogin=${isLogin}")
        // A failed login result does nothing further.
        if (isLogin) {
            presenter.onCompleteSDKLogin()
        }
    }

    override fun showCartPage(url: String) {
        Logger.start()
        // The screen closes only when launchOutBrowser reports that it opened the URL.
        if (launchOutBrowser(url)) {
            backPressed()
        }
    }

    override fun showErrorDialog(title: String, message: String) {
        Logger.start()
        showAlertDialog(
            title, message,
            R.string.dialog_error_btn_close,
            DialogCloseListener()
        )
    }

    override fun showResponseError() {
        Logger.start()
        //TODO レスポンスエラーの場合にはHTTPコードを含めてGA4に送って、詳細は確認する等なんかできないか？
    }

    override fun showSDKLoginPage() {
        Logger.start()
        toUnLoggedInProcess()
    }

    //endregion
}
