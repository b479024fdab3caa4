/*
 * Runs the store cart flows: it fetches verification IDs and cart information, builds cart or
 * cart-in URLs from them and reports each outcome to an ICartModel listener. The start methods
 * reset the retry counter and enter fetchVerificationId. updateCartInfo does the same only when a
 * stored ID is empty, and otherwise goes straight to fetchCartInfo. fetchVerificationId stores
 * both IDs in ECModuleConfiguration, then either builds a page URL or calls fetchCartInfo, which
 * saves the cart URL and either opens the cart page or reports the quantity. Both API calls run on
 * the io scheduler, deliver on the Android main thread and stay in disposables until clear().
 */
package jp.quatedor.emtgecmodule.model

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.EmtgStoreApiExceotion
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.VerificationIdCache
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.getStoreCartInfo
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.getVerificationId
import jp.quatedor.emtgecmodule.presenter.iface.ICartModel
import jp.quatedor.emtgecmodule.utility.Logger
import jp.quatedor.emtgecmodule.utility.Utility

/**
 * listener is a public var and every callback goes through listener?., so setting it to null
 * silences results without stopping requests. cartInBaseUrl is public too; once it is non-empty, a
 * page flow whose ID fetch succeeds builds the cart-in URL instead of the cart URL.
 */
class CartModel(var listener: ICartModel?) {

    /**
     * disposables
     */
    private val disposables = CompositeDisposable()

    /**
     * カートURL
     */
    private var cartUrl = ""

    /**
     * カートインURL
     */
    var cartInBaseUrl = ""

    /**
     * 商品コード
     */
    private var productCode = ""

    /**
     * 商品個数
     */
    private var productNum = "1"

    /**
     * Counts 802 responses from fetchCartInfo within one flow; every public entry point sets it
     * back to 0, so each new flow gets a fresh allowance.
     */
    private var retryCount = 0

    /**
     * With 3, the first three 802 errors each start a new fetchVerificationId (retryCount 1, 2 and
     * 3 pass the <= 3 check), and the fourth (retryCount 4) ends the flow with onCartCommError.
     */
    private val maxRetryCount = 3

    fun clear() {
        // Disposes the pending API subscriptions but keeps the CompositeDisposable usable, so this
        // CartModel can start new flows afterwards.
        disposables.clear()
    }

    /**
     * カートインフロー再開
     */
    fun restartCartInTask() {
        Logger.start()
        retryCount = 0
        // Passes true, so a successful ID fetch leads to a page URL: cart-in when cartInBaseUrl is
        // set, otherwise cart. productCode and productNum keep the values from the last
        // startCartInTask call.
        fetchVerificationId(true)
    }

    /**
     * カートブラウズフロー開始
     */
    fun startCartBrowseTask() {
        Logger.start()
        retryCount = 0
        this.fetchVerificationId(true)
    }

    /**
     * カートインフロー開始
     */
    fun startCartInTask(productCode: String, productNum: String = "1") {
        Logger.start()
        retryCount = 0
        this.productCode = productCode
        // Stored for toCartInPage, which reads them after the asynchronous ID fetch; an empty
        // productCode or productNum makes createCartInUrl return "" and no callback is made.
        this.productNum = productNum
        this.fetchVerificationId(true)
    }


    /**
     * カート情報更新フロー開始
     */
    fun updateCartInfo() {
        Logger.start()
        retryCount = 0

        // 認証ID有効チェック
        if (ECModuleConfiguration.verificationId1.isEmpty() || ECModuleConfiguration.verificationId2.isEmpty()) {
            Logger.d("verificationId未取得")
            // Passes false: after new IDs arrive the flow goes on to fetchCartInfo and ends in
            // onSuccessGetCartInfo, and a 400 response stays silent because onSdkNotLogin is sent
            // only for page flows.
            fetchVerificationId(false)
            return
        }
        // IDs are already held, so the count is fetched directly; if the store rejects the pair,
        // the 802 answer enters the retry path.
        fetchCartInfo(false)
    }

    // -----------------------------------------------------------------------------------------//
    // カートページ遷移
    // -----------------------------------------------------------------------------------------//
    private fun toCartPage() {
        Logger.start()

        // カートURL未取得の場合はカート情報を取得し直す
        if (cartUrl.isEmpty()) {
            Logger.d("### カートURL未取得")
            // Calls fetchCartInfo with true, which stores the URL and calls toCartPage again; a
            // response without a URL ends in onCartCommError instead of looping.
            fetchCartInfo(true)
            return
        }

        val url = createCartUrl(
            cartUrl,
            ECModuleConfiguration.verificationId1,
            ECModuleConfiguration.verificationId2
        )
        if (url.isNotEmpty()) {
            listener?.onReadyCartBrows(url)
        }
    }

    // -----------------------------------------------------------------------------------------//
    // カートインページ遷移
    // -----------------------------------------------------------------------------------------//
    private fun toCartInPage() {
        Logger.start()

        // There is no fallback here: an empty base URL, ID or product field yields "" and the flow
        // ends without a callback.
        val url = createCartInUrl(
            cartInBaseUrl,
            ECModuleConfiguration.verificationId1,
            ECModuleConfiguration.verificationId2,
            productCode,
            productNum
        )
        if (url.isNotEmpty()) {
            listener?.onReadyCartInBrows(url)
        }
    }

    /**
     * カートURLを構築（必須項目が欠けている場合は空文字）
     */
    private fun createCartUrl(baseUrl: String, verificationId1: String, verificationId2: String): String {
        Logger.start()

        // 必須項目チェック
        if (baseUrl.isEmpty() || verificationId1.isEmpty() || verificationId2.isEmpty()) {
            return ""
        }

        // パラメータ「mode」を追加
        val modeUrl = Utility.addQueryKey(baseUrl, "mode=externalLogin")

        // パラメータ「verificationId」を追加
        val url = modeUrl + "&verificationId01=" + URLEncoder.encode(
            verificationId1,
            StandardCharsets.UTF_8.name()
        ) +
                "&verificationId02=" + URLEncoder.encode(
            verificationId2,
            StandardCharsets.UTF_8.name()
        )

        // 認証IDはログに出さない
        Logger.d("CartURL=$modeUrl")
        // The result is the addQueryKey output followed by &verificationId01= and
        // &verificationId02= with each ID URL-encoded as UTF-8, so characters such as + or =
        // arrive as %2B and %3D.
        return url
    }

    /**
     * カートインURLを構築（必須項目が欠けている場合は空文字）
     */
    private fun createCartInUrl(
        baseUrl: String,
        verificationId1: String,
        verificationId2: String,
        productCode: String,
        productNum: String
    ): String {
        Logger.start()

        // 必須項目チェック
        if (baseUrl.isEmpty() || verificationId1.isEmpty() || verificationId2.isEmpty() ||
            productCode.isEmpty() || productNum.isEmpty()) {
            return ""
        }

        // パラメータ「mode」を追加
        val modeUrl = Utility.addQueryKey(baseUrl, "mode=externalInsert")

        // パラメータ「verificationId」「productCode」「productNum」を追加
        val url = modeUrl +
                "&verificationId01=" + URLEncoder.encode(verificationId1, StandardCharsets.UTF_8.name()) +
                "&verificationId02=" + URLEncoder.encode(verificationId2, StandardCharsets.UTF_8.name()) +
                "&productCode[0]=" + URLEncoder.encode(productCode, StandardCharsets.UTF_8.name()) +
                "&productNum[0]=" + URLEncoder.encode(productNum, StandardCharsets.UTF_8.name())

        // 認証IDはログに出さない
        Logger.d("CartInURL=$modeUrl")
        // The keys productCode[0] and productNum[0] are literal and only the values are encoded,
        // so the URL always carries exactly one product.
        return url
    }

    // -----------------------------------------------------------------------------------------//
    // 識別IDの取得API
    // -----------------------------------------------------------------------------------------//
    private fun fetchVerificationId(cartPageTransition: Boolean) {
        Logger.start()

        // The request runs on Schedulers.io() and both handlers run on the main thread, so
        // listener callbacks and the writes to ECModuleConfiguration happen there.
        val disposable = ECModuleApiModel.getVerificationId()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                Logger.d("getVerificationId: res=[${res}]")

                val verificationId1 = res.verificationId01
                val verificationId2 = res.verificationId02

                // 識別IDが取得できた場合
                if (!verificationId1.isNullOrBlank() && !verificationId2.isNullOrBlank()) {
                    // グローバル変数に保存
                    ECModuleConfiguration.verificationId1 = verificationId1
                    // Both IDs are written only when neither is null or blank, so a partial
                    // response never overwrites a stored pair.
                    ECModuleConfiguration.verificationId2 = verificationId2

                    if (cartPageTransition) {
                        // Empty selects the cart page and any non-empty value selects cart-in; the
                        // choice is made only after the IDs arrive.
                        if( cartInBaseUrl.isEmpty()) {
                            // カートページ遷移フローへ
                            Logger.d("### カートページ遷移フローへ")
                            toCartPage()
                        }
                        else {
                            // カートインページ遷移フローへ
                            Logger.d("### カートインページ遷移フローへ")
                            toCartInPage()
                        }
                    } else {
                        // A count refresh passes the new IDs on to fetchCartInfo. When the
                        // response IDs are blank, the else branch also calls fetchCartInfo, which
                        // then uses the pair stored earlier, or returns with no callback if none
                        // is stored.
                        fetchCartInfo(cartPageTransition)
                    }
                } else {
                    // 識別ID未取得の場合はカート情報取得を実行
                    fetchCartInfo(cartPageTransition)
                }

            }, { e ->
                Logger.e("getVerificationId: error=[${e}]")
                if (e is EmtgStoreApiExceotion) {
                    // A 400 store error is handled as not logged in to the SDK and is reported
                    // only for page flows; other store codes go to onStoreApiException and
                    // non-store errors go to onCartCommError.
                    if (e.code == 400) {
                        // SDK未ログイン
                        Logger.d("SDK未ログイン")
                        if (cartPageTransition)
                            listener?.onSdkNotLogin()
                    } else {
                        listener?.onStoreApiException(e)
                    }
                } else {
                    listener?.onCartCommError()
                }
            }, { })
        disposables.add(disposable)
    }

    // -----------------------------------------------------------------------------------------//
    // カート情報取得API
    // -----------------------------------------------------------------------------------------//
    private fun fetchCartInfo(cartPageTransition: Boolean) {
        Logger.start()

        // 認証ID有効チェック
        val verificationId1 = ECModuleConfiguration.verificationId1
        val verificationId2 = ECModuleConfiguration.verificationId2

        // This method is reached from fetchVerificationId even when no IDs came back, so this
        // check ends that path without calling the listener.
        if (verificationId1.isEmpty() || verificationId2.isEmpty()) {
            Logger.d("verificationId未取得")
            return
        }

        // Api コール
        val disposable = ECModuleApiModel.getStoreCartInfo(
            verificationId1, verificationId2
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                Logger.d("getStoreCartInfo: res=[${res}]")
                Logger.d("verificationId有効")

                val cartinfo = res.cartInfo
                // Only the first cartInfo entry is used. A missing entry or URL stores "", and a
                // page flow then reports onCartCommError.
                val url = cartinfo?.firstOrNull()?.url ?: ""

                // カートURLを保存
                cartUrl = url

                // Page flows stop here and never report a quantity; count flows go on to the
                // quantity below.
                if(cartPageTransition) {
                    if (url.isEmpty()) {
                        listener?.onCartCommError()
                        return@subscribe
                    }
                    // カートページへ遷移する場合
                    toCartPage()
                    return@subscribe
                }

                // カート数を更新する場合
                val quantity = res.cartInfo?.firstOrNull()?.quantity
                // quantity is a string: a non-empty value is parsed with toInt, so "3" reports 3,
                // while null or "" reports 0.
                if (!quantity.isNullOrEmpty()) {
                    listener?.onSuccessGetCartInfo(quantity.toInt())
                }
                else listener?.onSuccessGetCartInfo(0)

            }, { e ->
                Logger.e("getVerificationId: error=[${e}]")
                if (e is EmtgStoreApiExceotion) {
                    // Code 802 means the stored IDs were rejected: the cache is cleared before
                    // fetchVerificationId runs again with the same cartPageTransition.
                    if (e.code == 802) {
                        // verificationId無効
                        VerificationIdCache.clearCache()
                        retryCount++

                        if( retryCount <= maxRetryCount ) {
                            // 再度取得を実行
                            Logger.d("getVerificationId: verificationId無効 retryCount=[${retryCount}]")
                            fetchVerificationId(cartPageTransition)
                        } else {
                            // リトライオーバー
                            Logger.d("getVerificationId: retryCount over")
                            listener?.onCartCommError()
                        }
                    } else {
                        listener?.onStoreApiException(e)
                    }
                } else {
                    listener?.onCartCommError()
                }
            }, { })
        disposables.add(disposable)
    }
}
