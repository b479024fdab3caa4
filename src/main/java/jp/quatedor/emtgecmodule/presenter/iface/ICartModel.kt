/*
 * Callbacks for cart flow outcomes: a communication or store API error, a cart URL ready to
 * browse, a missing SDK login, or the cart's item quantity.
 */
package jp.quatedor.emtgecmodule.presenter.iface

import jp.quatedor.emtgecmodule.model.webapi.emtgapi.EmtgStoreApiExceotion

/**
 * Results of the CartModel flows.
 */
interface ICartModel {
    fun onCartCommError()
    fun onReadyCartBrows(url: String)
    fun onReadyCartInBrows(url: String)
    fun onSdkNotLogin()
    fun onStoreApiException(error: EmtgStoreApiExceotion)
    fun onSuccessGetCartInfo(quantity: Int)
}
