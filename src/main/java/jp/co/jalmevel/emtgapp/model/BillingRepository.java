/*
 * Runs Google Play subscription purchase and restore flows and reports each outcome to a
 * BillingRepositoryListener. purchase() and restore() store the product id and the registration
 * URL in fields, then start a BillingClient connection with the matching setup listener. After
 * checking the setup result and subscription support, the purchase listener queries product
 * details and launches the billing flow. The restore listener instead queries owned subscriptions
 * and picks the token for the stored product. A finished purchase arrives at onPurchasesUpdated,
 * and both paths end in verifyReceipt, which posts the token to the server through
 * EmtgDataAcquirer and reports back on the main thread.
 */
package jp.co.jalmevel.emtgapp.model;

import billing.BillingSetupListener;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import app.util.DeviceIdentity;

import logging.AppLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.jalmevel.emtgapp.R;

/**
 * Billingと入会申請を担当するクラス。
 */
public class BillingRepository implements PurchasesUpdatedListener {

    /**
     * Chooses which set of listener callbacks verifyReceipt uses: the purchase set or the restore
     * set.
     */
    public enum VerifyReceiptType {
        PURCHASE,
        RESTORE
    }

    // 入会フォームのURL
    private String mUrlAfterRegistered;

    // purchase,restoreするsubscriptionID
    private String mPurchaseSku;

    // Activity
    private final Activity mActivity;

    // Billing
    private final BillingClient mBillingClient;

    // BillingRepositoryListener
    private final BillingRepositoryListener mListener;

    // EmtgDataAcquirer
    private final EmtgDataAcquirer mEmtgDataAcquirer;

    // コンストラクタ
    public BillingRepository(final Context context,
                             final Activity activity,
                             final BillingRepositoryListener listener,
                             EmtgDataAcquirer emtgDataAcquirer) {
        // The builder requires this listener and the pending-purchases support.
        mBillingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        mActivity = activity;
        mListener = listener;
        mEmtgDataAcquirer = emtgDataAcquirer;
    }

    /**
     * These static hooks are called from verifyReceipt's onComplete and onSubscribe; they only
     * write debug logs.
     */
    public static void onVerifyCompleted() {
        logVerifyCompleted();
    }

    public static void onVerifySubscribed(final Disposable d) {
        logVerifySubscribed(d);
    }

    private static void logVerifyCompleted() {
        AppLogger.log.d("verifyReceipt onCompleted()");
    }

    private static void logVerifySubscribed(final Disposable d) {
        AppLogger.log.d("verifyReceipt onSubscribe()");
    }

    /**
     * レシートをサーバーで検証し、その結果をリスナーへ通知するメソッド。
     */
    private void verifyReceipt(final String token, final VerifyReceiptType type, final String sku) {
        DeviceIdentity deviceIdentity = DeviceIdentity.instance;

        // The first two arguments are fixed literals, while the token and product id come from the
        // caller. The network call runs on the io scheduler, and results are observed on the main
        // thread so listener callbacks run on the UI thread.
        mEmtgDataAcquirer.postVerifyGooglePlayReceiptResponse("notequalme", "1", token, sku)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            AppLogger.log.d("verifyReceipt onNext()");

                            // A null response counts as a failure with an empty message, which
                            // leads to the fixed registration-failed string below.
                            String error = "";
                            boolean success = false;
                            if (response != null) {
                                error = response.getErrorMessage();
                                // Only status 1 counts as success. Any other status, such as 0 or
                                // 2, goes to the failure branch.
                                success = (response.getStatus() == 1);
                            }

                            // With a null listener, the result is only logged.
                            if (mListener != null) {
                                if (success) {
                                    switch (type) {
                                        case PURCHASE:
                                            // The URL is read from the field when the response
                                            // arrives, not captured when the request started.
                                            mListener.onPurchaseSuccess(mUrlAfterRegistered);
                                            break;
                                        case RESTORE:
                                            mListener.onRestoreSuccess(mUrlAfterRegistered);
                                            break;
                                    }
                                } else {
                                    // A non-empty server message is passed on as it is through the
                                    // String overloads; an empty one falls back to the resource-id
                                    // overloads.
                                    if (!TextUtils.isEmpty(error)) {
                                        switch (type) {
                                            case PURCHASE:
                                                mListener.onPurchaseFailed(error);
                                                break;
                                            case RESTORE:
                                                mListener.onRestoreFailed(error);
                                                break;
                                        }
                                    } else {

                                        // エラーメッセージは空だったら、決まり文を表示させる。
                                        switch (type) {
                                            case PURCHASE:
                                                mListener.onPurchaseFailed(R.string.verify_receipt_error_failed_to_register);
                                                break;
                                            case RESTORE:
                                                mListener.onRestoreFailed(R.string.verify_receipt_error_failed_to_register);
                                                break;
                                        }
                                    }
                                }
                            }
                        }, // onNext
                        e -> {
                            // Any error signalled by the stream maps to the unknown-error string,
                            // for both purchase and restore.
                            AppLogger.log.e("verifyReceipt onError,, err=" + e.toString());

                            // 決まり文のエラーを表示させる。
                            if (mListener != null) {
                                switch (type) {
                                    case PURCHASE:
                                        mListener.onPurchaseFailed(R.string.verify_receipt_error_unknown);
                                        break;
                                    case RESTORE:
                                        mListener.onRestoreFailed(R.string.verify_receipt_error_unknown);
                                        break;
                                }
                            }
                        },
                        () -> { // onComplete
                            onVerifyCompleted();
                        },
                        d -> { // onSubscribe
                            onVerifySubscribed(d);
                        });
    }

    /**
     * 接続を終了します。
     */
    public void endConnection() {
        // Closes the client; a later purchase or restore calls startConnection again on the same
        // client.
        mBillingClient.endConnection();
    }

    /**
     * 購入結果をハンドルするメソッド。
     * 購入が保留中でなければ verifyReceipt() に処理をゆだねる。
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Codes are compared as raw ints using the Play Billing BillingResponseCode values: 0 is
        // OK, 1 is USER_CANCELED, 7 is ITEM_ALREADY_OWNED, and anything else is a generic error.
        int responseCode = billingResult.getResponseCode();
        switch (responseCode) {
            case 0:
                if (purchases != null && !purchases.isEmpty()) {
                    // Only the first purchase in the list is examined, and any others are ignored.
                    final Purchase purchase = purchases.get(0);
                    // Only a pending purchase (purchaseState 4 in its JSON) is not verified.
                    final int state = purchase.getPurchaseState();
                    // 4: 保留中
                    if (state != Purchase.PurchaseState.PENDING) {
                        // Verification uses the product id stored by purchase(), not one read from
                        // the purchase itself.
                        verifyReceipt(purchase.getPurchaseToken(), VerifyReceiptType.PURCHASE, mPurchaseSku);
                    } else {
                        // A pending purchase is reported as a failure without going to the server.
                        mListener.onPurchaseFailed(R.string.pbl_error_common);
                    }
                } else {
                    mListener.onPurchaseFailed(R.string.pbl_error_common);
                }

                break;
            case 1:
                mListener.onPurchaseFailed(R.string.pbl_error_cancel);
                break;
            case 7:
                mListener.onPurchaseFailed(R.string.pbl_error_registered);
                break;
            default:
                mListener.onPurchaseFailed(R.string.pbl_error_common);
                break;
        }
    }

    /**
     * 購入開始。
     *
     * @param sku                    購入するアイテム
     * @param urlAfterRegistered 会員登録完了URL
     */
    public void purchase(final String sku, final String urlAfterRegistered) {
        // Both fields have to be set before connecting, because the setup listener and
        // verifyReceipt read them later from other callbacks.
        mPurchaseSku = sku;
        mUrlAfterRegistered = urlAfterRegistered;
        // Returns immediately; every outcome is delivered only through mListener.
        mBillingClient.startConnection(mPurchaseBillingClientStateListener);
    }

    /**
     * 復元開始。
     */
    public void restore(final String sku, final String urlAfterRegistered) {
        mPurchaseSku = sku;
        mUrlAfterRegistered = urlAfterRegistered;
        // This uses the same fields as purchase() and so replaces any values a purchase left
        // behind, but it connects with the restore listener.
        mBillingClient.startConnection(mRestoreBillingClientStateListener);
    }

    /**
     * BillingClientの接続関連リスナー。
     */
    private final BillingSetupListener mPurchaseBillingClientStateListener = new BillingSetupListener() {
        @Override
        public void onBillingServiceDisconnected() {
            // Losing the service connection is reported as a generic purchase failure; no
            // reconnect is attempted here.
            mListener.onPurchaseFailed(R.string.pbl_error_common);
        }

        @Override
        public void onBillingSetupFinished(final BillingResult billingResult) {
            // A setup result other than OK clears the stored product id before failing.
            if (billingResult.getResponseCode() != 0) {
                mPurchaseSku = null;
                mListener.onPurchaseFailed(R.string.pbl_error_common);
                return;
            }
            // -2: 未対応
            if (mBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).getResponseCode() == -2) {
                // -2 is FEATURE_NOT_SUPPORTED. Only that code stops the flow; other non-OK answers
                // from the support check continue to the product query.
                mPurchaseSku = null;
                mListener.onPurchaseFailed(R.string.pbl_error_not_supported);
                return;
            }

            // Asks for exactly one SUBS product, whose id is the stored mPurchaseSku.
            QueryProductDetailsParams param = QueryProductDetailsParams.newBuilder()
                    .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(mPurchaseSku)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()))
                    .build();
            // The answer arrives asynchronously; each failure branch below notifies the listener
            // and returns.
            mBillingClient.queryProductDetailsAsync(param, new ProductDetailsResponseListener() {
                @Override
                public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                    //結果
                    int responseCode = billingResult.getResponseCode();
                    if (responseCode != 0) {
                        //Product_detail_query_error
                        mListener.onPurchaseFailed(R.string.pbl_error_common);
                        return;
                    }
                    // An OK answer with no products, for example an unknown product id, is treated
                    // as a generic failure.
                    if (productDetailsList.isEmpty()) {
                        mListener.onPurchaseFailed(R.string.pbl_error_common);
                        return;
                    }
                    // Only the first product and its first offer are used.
                    ProductDetails ProductDetailList = productDetailsList.get(0);
                    // A null or empty offer list goes to the else branch below and is reported as
                    // a failure.
                    List<ProductDetails.SubscriptionOfferDetails> offerDetails = ProductDetailList.getSubscriptionOfferDetails();
                    if (offerDetails != null && !offerDetails.isEmpty()) {
                        String offerToken = offerDetails.get(0).getOfferToken();

                        if (TextUtils.isEmpty(offerToken)) {
                            throw new IllegalArgumentException("offerToken can not be empty");
                        }
                        BillingFlowParams mBillingFlowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(ProductDetailList)
                                        .setOfferToken(offerToken)
                                        .build()))
                                .build();

                        // This opens the Play purchase screen on mActivity. Its final result
                        // arrives later through onPurchasesUpdated, so only a failed launch is
                        // reported here.
                        int billingResponse = mBillingClient.launchBillingFlow(mActivity, mBillingFlowParams).getResponseCode();
                        if (billingResponse != 0) {
                            // NG
                            mListener.onPurchaseFailed(R.string.pbl_error_common);
                        }
                    } else {
                        // No offers!
                        mListener.onPurchaseFailed(R.string.pbl_error_common);
                    }
                }
            });
        }
    };

    private final BillingSetupListener mRestoreBillingClientStateListener = new BillingSetupListener() {
        @Override
        public void onBillingServiceDisconnected() {
            // Losing the connection during a restore is reported as a generic restore failure.
            mListener.onRestoreFailed(R.string.pbl_error_common);
        }

        @Override
        public void onBillingSetupFinished(final BillingResult billingResult) {
            // Unlike the purchase path, the stored product id is kept when setup fails.
            if (billingResult.getResponseCode() != 0) {
                mListener.onRestoreFailed(R.string.pbl_error_common);
                return;
            }
            // -2: 未対応
            if (mBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).getResponseCode() == -2) {
                mListener.onRestoreFailed(R.string.pbl_error_not_supported);
                return;
            }

            BillingClient billingClient = mBillingClient;

            // Receives the owned subscriptions. A non-OK result, an empty list, or a pending first
            // purchase each end in a restore failure without any server call.
            PurchasesResponseListener listener2 = new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                    if (billingResult.getResponseCode() != 0) {
                        mListener.onRestoreFailed(R.string.pbl_error_common);
                        return;
                    }

                    if (!list.isEmpty()) {
                        Purchase purPase = list.get(0);
                        // Only the first entry's state is checked. If it is pending, the whole
                        // restore fails, even when a later entry matches the product.
                        int state = purPase.getPurchaseState();

                        // 4: 保留中
                        if (state != Purchase.PurchaseState.PENDING) {
                            final ArrayList<String> productsList = new ArrayList<>();
                            Purchase purchase = purPase;
                            String mToken = "";
                            // Scans the owned purchases in order and stops at the first one whose
                            // product list contains mPurchaseSku. For example, with [A:[x], B:[y]]
                            // and mPurchaseSku y, A is skipped and B's token is taken.
                            for (final Purchase cPurchase : list) {
                                purchase = cPurchase;
                                productsList.clear();
                                productsList.addAll(purchase.getProducts());
                                if (productsList.indexOf(mPurchaseSku) != -1) {
                                    mToken = purchase.getPurchaseToken();
                                    break;
                                }
                            }
                            // mToken stays empty when no purchase matches; that case is reported
                            // as receipt-not-found instead of being verified.
                            if (!TextUtils.isEmpty(mToken)) {
                                verifyReceipt(mToken, VerifyReceiptType.RESTORE, mPurchaseSku);
                            } else {
                                mListener.onRestoreFailed(R.string.pbl_error_receipt_does_not_exist);
                            }

                        } else {
                            mListener.onRestoreFailed(R.string.pbl_error_receipt_does_not_exist);
                        }
                    } else {
                        mListener.onRestoreFailed(R.string.pbl_error_receipt_does_not_exist);
                    }
                }
            };

            // The purchases query runs asynchronously with the billing library's 30 s timeout; a
            // timeout is answered with an error result, so restore always reports an outcome.
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), listener2);
        }
    };

}
