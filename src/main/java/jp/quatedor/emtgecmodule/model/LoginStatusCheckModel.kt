/*
 * Asks the store API for two verification IDs on an IO thread and reports the login state to the
 * listener on the main thread. If both IDs are present they are stored in ECModuleConfiguration
 * and the listener is told the user is logged in. A blank ID, or an error, goes to the failure
 * callback. The one exception is an EmtgStoreApiExceotion with code 400, which means not logged
 * in. Each subscription is kept in a CompositeDisposable until clearDisposable is called.
 */
package jp.quatedor.emtgecmodule.model

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.EmtgStoreApiExceotion
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.getVerificationId
import jp.quatedor.emtgecmodule.presenter.iface.ILoginStatusCheckModel
import jp.quatedor.emtgecmodule.utility.Logger

class LoginStatusCheckModel(
    val listener: ILoginStatusCheckModel
) {

    private val disposables = CompositeDisposable()

    /**
     * ログイン状態を取得
     */
    fun checkLoginStatus() {
        val disposable = ECModuleApiModel.getVerificationId()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                    Logger.d("getVerificationId: res=[$res]")
                    val verificationId1 = res.verificationId01
                    val verificationId2 = res.verificationId02
                    // isNullOrBlank treats null, empty and whitespace-only values alike, so one
                    // missing ID is enough to report failure, through the overload that takes no
                    // exception.
                    if (verificationId1.isNullOrBlank() || verificationId2.isNullOrBlank()) {
                        listener.onFailedToCheckLoginStatus()
                    } else {
                        // 取得成功
                        ECModuleConfiguration.verificationId1 = verificationId1
                        // Both IDs are written only after both pass the check, so the
                        // configuration never holds one new ID beside an old one.
                        ECModuleConfiguration.verificationId2 = verificationId2

                        listener.onReceivedLoggedInStatus()
                    }
                }
            ) { e ->
                Logger.e("getVerificationId: error=[$e]")
                // Only HTTP code 400 counts as not logged in; codes such as 401 or 500, and errors
                // without a response such as network failures, reach the failure callback with the
                // exception.
                when (e) {
                    is EmtgStoreApiExceotion -> {
                        // レスポンスあり
                        if (e.code == 400) {
                            // 未ログイン状態
                            listener.onReceivedNotLoggedInStatus()
                        } else {
                            listener.onFailedToCheckLoginStatus(e)
                        }
                    }
                    else -> {
                        listener.onFailedToCheckLoginStatus(e)
                    }
                }
            }
        disposables.add(disposable)
    }

    fun clearDisposable() {
        // clear disposes pending subscriptions so their callbacks stop, but keeps the container
        // usable, so checkLoginStatus can still be called afterwards.
        disposables.clear()
    }
}
