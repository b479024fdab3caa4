package jp.quatedor.emtgecmodule.presenter

import android.content.Context
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration
import jp.quatedor.emtgecmodule.model.CartModel
import jp.quatedor.emtgecmodule.model.LoginStatusCheckModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.EmtgStoreApiExceotion
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreFavoriteOperationApiRequest
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.updateFavoriteStatus
import jp.quatedor.emtgecmodule.presenter.iface.ICartModel
import jp.quatedor.emtgecmodule.presenter.iface.ILoginStatusCheckModel
import jp.quatedor.emtgecmodule.presenter.iface.IProductView
import jp.quatedor.emtgecmodule.presenter.iface.MVP
import jp.quatedor.emtgecmodule.utility.Logger

/**
 * What the product screens share: the login check that decides whether favourite states are
 * fetched, the favourite on/off call, the cart page and the cart count.
 */
abstract class BaseProductPresenter<V : IProductView>(val context: Context?) : MVP<V>, ICartModel, ILoginStatusCheckModel {

    protected var view: V? = null
    protected val disposables = CompositeDisposable()
    /**
     * Both models report back through the ICartModel and ILoginStatusCheckModel callbacks below.
     */
    private val cartModel = CartModel(this)
    private val loginStatusCheckModel = LoginStatusCheckModel(this)

    /**
     * Called once the login state is known; a logged-in user gets favourite states.
     */
    abstract fun onReadyToRequest(isLoggedIn: Boolean)

    override fun attachView(view: V) {
        Logger.start()
        this.view = view
    }

    override fun detachView() {
        Logger.start()
        // clear, not dispose, so the container keeps taking disposables and a view attached again
        // can start new requests.
        disposables.clear()
        cartModel.clear()
        loginStatusCheckModel.clearDisposable()
        view = null
    }

    /**
     * Checks the login state and then requests the screen's data.
     */
    fun onCreateScreen() {
        Logger.start()
        // Hidden again when the screen's request ends, on success or failure.
        view?.showProgress(true)
        loginStatusCheckModel.checkLoginStatus()
    }

    override fun onReceivedLoggedInStatus() {
        // Runs before the cart count is asked for.
        onReadyToRequest(true)
        // The count needs the verification ids the check has just stored.
        cartModel.updateCartInfo()
    }

    override fun onReceivedNotLoggedInStatus() {
        onReadyToRequest(false)
    }

    /**
     * A failed check counts as logged out, so the screen still loads, just without favourite
     * states.
     */
    override fun onFailedToCheckLoginStatus(e: Throwable?) {
        Logger.e("checkLoginStatus: error=[$e]")
        onReadyToRequest(false)
    }

    fun onSelectCartButton() {
        Logger.start()
        cartModel.startCartBrowseTask()
    }

    fun onCompleteSDKLogin() {
        Logger.start()
        onCreateScreen()
    }

    /**
     * isSelected is the state before the tap: a selected favourite is deleted, any other is
     * added. onUpdated gets the new state.
     */
    protected fun updateFavorite(productId: String, isSelected: Boolean, onUpdated: (Boolean) -> Unit) {
        Logger.start("productId=$productId, isSelected=$isSelected")
        // Without a verification id no call is made and a not-logged-in dialog is shown instead;
        // with no context nothing is shown.
        if (!ECModuleConfiguration.hasVerificationId) {
            val context = this.context ?: return
            view?.showErrorDialog(
                context.getString(R.string.dialog_not_logged_in_title),
                context.getString(R.string.favorite_update_error_not_logged_in_message)
            )
            return
        }
        val mode = if (isSelected) StoreFavoriteOperationApiRequest.UpdateMode.DELETE else StoreFavoriteOperationApiRequest.UpdateMode.ADD
        // A failure here is an action error, so it goes to a dialog, not the error layout.
        // onUpdated is only called on success.
        val disposable = ECModuleApiModel.updateFavoriteStatus(
            productId, mode, ECModuleConfiguration.verificationId1, ECModuleConfiguration.verificationId2
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onUpdated(!isSelected) }, { showError(it, false) })
        disposables.add(disposable)
    }

    /**
     * Runs a request of the screen and hands its result to onSuccess on the main thread.
     */
    protected fun <T : Any> request(observable: Observable<T>, onSuccess: (T) -> Unit) {
        // Progress is hidden before onSuccess or the error runs, on either outcome.
        val disposable = observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.showProgress(false)
                onSuccess(it)
            }, {
                view?.showProgress(false)
                showError(it, true)
            })
        disposables.add(disposable)
    }

    /**
     * A store error carries its own texts; any other failure is a network error. A screen load
     * error shows the error layout, a failed action a dialog.
     */
    protected fun showError(e: Throwable, isScreenLoad: Boolean) {
        Logger.e("request: error=[$e]")
        // A store error uses printMessage and printDescription on the error layout, but message
        // and description in a dialog.
        if (e is EmtgStoreApiExceotion) {
            if (isScreenLoad) view?.startCommErrorTask(e.printMessage, e.printDescription)
            else view?.showErrorDialog(e.message, e.description)
        } else if (isScreenLoad) {
            view?.startCommErrorTask()
        } else {
            // Any other failure of an action shows the network error dialog.
            onCartCommError()
        }
    }

    override fun onCartCommError() {
        // With no context there is no dialog.
        val context = this.context ?: return
        view?.showErrorDialog(context.getString(R.string.dialog_network_error_title), context.getString(R.string.dialog_network_error_msg))
    }

    override fun onReadyCartBrows(url: String) {
        view?.showCartPage(url)
    }

    override fun onReadyCartInBrows(url: String) {
        // The product screens only browse the cart.
    }

    override fun onSdkNotLogin() {
        view?.showSDKLoginPage()
    }

    override fun onStoreApiException(error: EmtgStoreApiExceotion) {
        view?.showErrorDialog(error.message, error.description)
    }

    override fun onSuccessGetCartInfo(quantity: Int) {
        view?.updateCartQuantity(quantity)
    }
}
