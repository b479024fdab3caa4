/*
 * Receives one of three results of a login check; the cause of a failure may be absent.
 */
package jp.quatedor.emtgecmodule.presenter.iface

/**
 * Results of LoginStatusCheckModel.checkLoginStatus.
 */
interface ILoginStatusCheckModel {
    fun onReceivedLoggedInStatus()
    fun onReceivedNotLoggedInStatus()
    fun onFailedToCheckLoginStatus(e: Throwable? = null)
}
