package jp.quatedor.emtgecmodule.presenter.iface

/**
 * What the shop top, product list, favourite list and product detail screens share.
 */
interface IProductView {
    /**
     * Shown when a load starts and hidden when its request ends.
     */
    fun showProgress(isShow: Boolean)
    /**
     * Null texts mean the screen's own network error texts.
     */
    fun startCommErrorTask(message: String? = null, description: String? = null)
    fun showErrorDialog(title: String, message: String)
    fun showCartPage(url: String)
    fun updateCartQuantity(quantity: Int)
    fun showSDKLoginPage()
}
