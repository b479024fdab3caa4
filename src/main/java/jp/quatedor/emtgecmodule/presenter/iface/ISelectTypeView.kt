/*
 * Outcomes the type selection screen shows: the cart page, errors and SDK login.
 */
package jp.quatedor.emtgecmodule.presenter.iface

interface ISelectTypeView {
    fun showCartPage(url: String)
    fun showErrorDialog(title: String, message: String)
    fun showResponseError()
    fun showSDKLoginPage()
}
