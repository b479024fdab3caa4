/*
 * Adds a selected product type to the cart through CartModel, which reports back through the
 * ICartModel callbacks this presenter implements. Selecting an item stores its product code and
 * starts the cart-in task. If the SDK is not logged in, the view shows the login page, and
 * onCompleteSDKLogin reruns the task with the stored code. Only the cart-in URL callback reaches
 * the view.
 */
package jp.quatedor.emtgecmodule.presenter

import android.content.Context
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.model.CartModel
import jp.quatedor.emtgecmodule.model.view.ProductDetailViewModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.EmtgStoreApiExceotion
import jp.quatedor.emtgecmodule.presenter.iface.ICartModel
import jp.quatedor.emtgecmodule.presenter.iface.ISelectTypeView
import jp.quatedor.emtgecmodule.presenter.iface.MVP
import jp.quatedor.emtgecmodule.utility.Logger

class SelectTypePresenter(val context: Context?) : MVP<ISelectTypeView>, ICartModel {

    private var view: ISelectTypeView? = null
    /**
     * Empty until a ProductData item is selected; onCompleteSDKLogin reuses whatever value is
     * stored.
     */
    private var productCode: String = ""
    /**
     * The presenter passes itself as the listener for the cart model's results.
     */
    private val cartModel = CartModel(this)

    override fun attachView(view: ISelectTypeView) {
        Logger.start()
        this.view = view
    }

    override fun detachView() {
        Logger.start()
        cartModel.clear()
        view = null
    }

    override fun onCartCommError() {
        Logger.start()
        // With no context the strings cannot be loaded, so no dialog is shown.
        val context = this.context ?: return
        val title = context.getString(R.string.dialog_network_error_title)
        val message = context.getString(R.string.dialog_network_error_msg)
        view?.showErrorDialog(title, message)
    }

    fun onCompleteSDKLogin() {
        Logger.start()
        cartModel.startCartInTask(productCode)
    }

    override fun onReadyCartBrows(url: String) {
        Logger.start()
        // このプレゼンターでは何もしない
    }

    override fun onReadyCartInBrows(url: String) {
        Logger.start()
        view?.showCartPage(url)
    }

    override fun onSdkNotLogin() {
        Logger.start()
        view?.showSDKLoginPage()
    }

    fun onSelectCartInButton(item: ProductDetailViewModel.SelectTypeItem) {
        Logger.start()
        // Selections that are not ProductData are ignored and leave productCode unchanged.
        val data = (item as? ProductDetailViewModel.SelectTypeItem.ProductData) ?: return
        productCode = data.productCode
        cartModel.startCartInTask(productCode)
    }

    override fun onStoreApiException(error: EmtgStoreApiExceotion) {
        Logger.start()
        view?.showErrorDialog(error.message, error.description)
    }

    fun setCartInBaseURL(url: String) {
        Logger.start()
        cartModel.cartInBaseUrl = url
    }

    override fun onSuccessGetCartInfo(quantity: Int) {
        Logger.start()
        // このプレゼンターでは何もしない
    }
}
