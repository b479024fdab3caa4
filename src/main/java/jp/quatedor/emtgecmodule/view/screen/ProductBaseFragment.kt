/*
 * Shared base for the product screens, implementing the common IProductView calls. Subclasses
 * supply the toolbar, the network error binding and an optional progress view. The methods here
 * route each call to those views or to BaseFragment helpers.
 */
package jp.quatedor.emtgecmodule.view.screen

import android.view.View
import androidx.core.view.isVisible
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.databinding.EcModuleItemNetworkErrorBinding
import jp.quatedor.emtgecmodule.presenter.iface.IProductView
import jp.quatedor.emtgecmodule.view.component.container.BaseFragment
import jp.quatedor.emtgecmodule.view.component.custom.CustomToolBar

/**
 * What the shop top, product list, favourite list and product detail screens show alike: the
 * progress, the network error layout, error dialogs, the cart count and the cart and login pages.
 */
abstract class ProductBaseFragment : BaseFragment(), IProductView {

    abstract val toolBar: CustomToolBar
    abstract val commError: EcModuleItemNetworkErrorBinding
    /**
     * May be null; showProgress then does nothing.
     */
    abstract val progress: View?

    override fun showProgress(isShow: Boolean) {
        progress?.isVisible = isShow
    }

    override fun startCommErrorTask(message: String?, description: String?) {
        commError.networkErrorTitle.text = message ?: getString(R.string.network_error_title)
        commError.networkErrorDescription.text = description ?: getString(R.string.network_error_description)
        commError.root.isVisible = true
    }

    /**
     * The error layout stays visible until this is called, so subclasses hide it on refresh and
     * when data arrives.
     */
    protected fun hideCommError() {
        commError.root.isVisible = false
    }

    override fun showErrorDialog(title: String, message: String) {
        showAlertDialog(title, message, R.string.dialog_error_btn_close, null)
    }

    override fun showCartPage(url: String) {
        launchOutBrowser(url)
    }

    override fun updateCartQuantity(quantity: Int) {
        toolBar.cartBadgeQuantity = quantity
    }

    override fun showSDKLoginPage() {
        toUnLoggedInProcess()
    }
}
