package jp.co.jalmevel.emtgapp.model;

import billing.BillingSetupListener;
import billing.ProductDetailsHolder;
import billing.ProductDetailsListener;
import billing.Purchase;
import billing.PurchasesQueryListener;
import billing.PurchasesUpdateListener;
import billing.QueryPurchasesCallable;
import billing.QueryTimeoutRunnable;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.g_2;
import com.google.android.gms.internal.play_billing.zzbl;
import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.gms.internal.play_billing.zzjs;

import app.util.DeviceIdentity;

import collect.ImmutableListIterator;
import collect.ImmutableLists;
import collect.UnmodifiableList;

import logging.AppLogger;

import pending.PendingPurchasesSupport;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import jp.co.jalmevel.emtgapp.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Billingと入会申請を担当するクラス。
 */
public class BillingRepository implements PurchasesUpdateListener {

    /**
     * Picks which listener callbacks, purchase or restore, receive the verification result.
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
        BillingClient.Builder builder = new BillingClient.Builder(context);
        // The builder checks below require this listener and the pending-purchases support object,
        // so both are set before the checks run.
        builder.c = this;
        builder.a = new PendingPurchasesSupport();
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (builder.c == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (builder.a == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        BillingClientImpl billingClient;
        if (builder.c != null) {
            billingClient = builder.a() ? new g_2(builder.a, context, builder.c, builder)
                    : new BillingClientImpl(builder.a, context, builder.c, builder);
        } else {
            billingClient = builder.a() ? new g_2(builder.a, context, builder)
                    : new BillingClientImpl(builder.a, context, builder);
        }
        mBillingClient = billingClient;
        mActivity = activity;
        mListener = listener;
        mEmtgDataAcquirer = emtgDataAcquirer;
    }

    private static void onVerifyCompleted() {
        logVerifyCompleted();
    }

    private static void onVerifySubscribed(final Disposable d) {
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

        mEmtgDataAcquirer.postVerifyGooglePlayReceiptResponse("notequalme", "1", token, sku)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            AppLogger.log.d("verifyReceipt onNext()");

                            String error = "";
                            boolean success = false;
                            if (response != null) {
                                error = response.getErrorMessage();
                                // Only status 1 is treated as verified; any other value goes down
                                // the failure path.
                                success = (response.getStatus() == 1);
                            }

                            if (mListener != null) {
                                if (success) {
                                    switch (type) {
                                        case PURCHASE:
                                            mListener.onPurchaseSuccess(mUrlAfterRegistered);
                                            break;
                                        case RESTORE:
                                            mListener.onRestoreSuccess(mUrlAfterRegistered);
                                            break;
                                    }
                                } else {
                                    // A server message is passed on as text; an empty one falls
                                    // back to a fixed resource string.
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
                                                mListener.onPurchaseFailed(R.string.BR_FAILED_EMTG_BUY);
                                                break;
                                            case RESTORE:
                                                mListener.onRestoreFailed(R.string.BR_FAILED_EMTG_BUY);
                                                break;
                                        }
                                    }
                                }
                            }
                        }, // onNext
                        e -> {
                            AppLogger.log.e("verifyReceipt onError,, err=" + e.toString());

                            // 決まり文のエラーを表示させる。
                            if (mListener != null) {
                                switch (type) {
                                    case PURCHASE:
                                        mListener.onPurchaseFailed(R.string.BR_FAILED_EMTG_BUY2);
                                        break;
                                    case RESTORE:
                                        mListener.onRestoreFailed(R.string.BR_FAILED_EMTG_BUY2);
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
        mBillingClient.a();
    }

    /**
     * 購入結果をハンドルするメソッド。
     * 購入が保留中でなければ verifyReceipt() に処理をゆだねる。
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Code 0 is success, 1 is user cancel and 7 is already owned; every other code is reported
        // as a generic Google purchase failure.
        int responseCode = billingResult.a;
        switch (responseCode) {
            case 0:
                if (purchases != null && !purchases.isEmpty()) {
                    // Only the first purchase in the list is verified; any others are ignored.
                    final Purchase purchase = purchases.get(0);
                    // A missing purchaseState defaults to 1, so such a purchase is verified rather
                    // than treated as pending.
                    final int state = purchase.parsedJson.optInt("purchaseState", 1);
                    // 4: 保留中
                    if (state != 4) {
                        // Uses "token" when present and falls back to "purchaseToken".
                        verifyReceipt(purchase.parsedJson.optString("token", purchase.parsedJson.optString("purchaseToken")), VerifyReceiptType.PURCHASE, mPurchaseSku);
                    } else {
                        mListener.onPurchaseFailed(R.string.BR_FAIL_BUY_GOOGLE);
                    }
                } else {
                    mListener.onPurchaseFailed(R.string.BR_FAIL_BUY_GOOGLE);
                }

                break;
            case 1:
                mListener.onPurchaseFailed(R.string.BR_FEATURE_NOT_SUPPORTED);
                break;
            case 7:
                mListener.onPurchaseFailed(R.string.BR_ALREADY_PURCHASED);
                break;
            default:
                mListener.onPurchaseFailed(R.string.BR_FAIL_BUY_GOOGLE);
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
        // The SKU and URL are kept in fields because the connection listeners and verifyReceipt
        // read them later; a second call before the first finishes overwrites them.
        mPurchaseSku = sku;
        mUrlAfterRegistered = urlAfterRegistered;
        mBillingClient.e(mPurchaseBillingClientStateListener);
    }

    /**
     * 復元開始。
     */
    public void restore(final String sku, final String urlAfterRegistered) {
        mPurchaseSku = sku;
        mUrlAfterRegistered = urlAfterRegistered;
        mBillingClient.e(mRestoreBillingClientStateListener);
    }

    /**
     * BillingClientの接続関連リスナー。
     */
    private final BillingSetupListener mPurchaseBillingClientStateListener = new BillingSetupListener() {
        @Override
        public void onBillingServiceDisconnected() {
            mListener.onPurchaseFailed(R.string.BR_FAIL_BUY_GOOGLE);
        }

        @Override
        public void onBillingSetupFinished(final BillingResult billingResult) {
            // A failed connection clears the SKU, so a later purchase cannot pick up a stale one.
            if (billingResult.a != 0) {
                mPurchaseSku = null;
                mListener.onPurchaseFailed(R.string.BR_FAIL_BUY_GOOGLE);
                return;
            }
            // -2: 未対応
            if (mBillingClient.b().a == -2) {
                mPurchaseSku = null;
                mListener.onPurchaseFailed(R.string.BR_DISCONNECTED_RESTORE);
                return;
            }

            QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder();
            // The SKU is queried as a "subs" product; a null SKU throws here instead of reporting
            // a failure.
            String productId = productBuilder.a = mPurchaseSku;
            productBuilder.b = "subs";
            if (productId == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            UnmodifiableList productList = ImmutableLists.of(new QueryProductDetailsParams.Product(productBuilder));
            QueryProductDetailsParams.Builder paramsBuilder = new QueryProductDetailsParams.Builder();
            if (productList == null || productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            HashSet<String> productTypes = new HashSet<>();
            ImmutableListIterator productIterator = productList.listIterator(0);
            while (productIterator.hasNext()) {
                QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) productIterator.next();
                // "play_pass_subs" products are left out of the single-type check.
                if (!"play_pass_subs".equals(product.b)) {
                    productTypes.add(product.b);
                }
            }
            if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            if ((paramsBuilder.a = zzca.zzj(productList)) == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
            QueryProductDetailsParams param = new QueryProductDetailsParams(paramsBuilder);
            mBillingClient.d(param, new ProductDetailsListener() {
                @Override
                public void onProductDetailsResponse(BillingResult billingResult, ProductDetailsHolder productDetailsHolder) {
                    //結果
                    int responseCode = billingResult.a;
                    if (responseCode != 0) {
                        //Product_detail_query_error
                        mListener.onPurchaseFailed(R.string.BR_FAIL_BUY_GOOGLE);
                        return;
                    }
                    List<ProductDetails> productDetailsList = (List<ProductDetails>) productDetailsHolder.items;
                    if (productDetailsList.isEmpty()) {
                        mListener.onPurchaseFailed(R.string.BR_FAIL_BUY_GOOGLE);
                        return;
                    }
                    // Only the first product and its first offer are used; its offer token
                    // replaces any token set from the first offer details above.
                    ProductDetails ProductDetailList = productDetailsList.get(0);
                    List<ProductDetails.SubscriptionOfferDetails> offerDetails = ProductDetailList.h;
                    if (offerDetails != null && !offerDetails.isEmpty()) {
                        String offerToken = offerDetails.get(0).a;

                        BillingFlowParams.ProductDetailsParams.Builder builder = new BillingFlowParams.ProductDetailsParams.Builder();
                        builder.a = ProductDetailList;
                        if (ProductDetailList.a() != null) {
                            String offertoken = ProductDetailList.a().a;
                            if (offertoken != null) {
                                builder.b = offertoken;
                            }
                        }

                        // An empty offer token throws instead of calling onPurchaseFailed.
                        if (TextUtils.isEmpty(offerToken)) {
                            throw new IllegalArgumentException("offerToken can not be empty");
                        }
                        builder.b = offerToken;
                        zzbl.zzc(builder.a, "ProductDetails is required for constructing ProductDetailsParams.");

                        UnmodifiableList mProductDetailsParamsList = ImmutableLists.of(new BillingFlowParams.ProductDetailsParams(builder));
                        ArrayList<BillingFlowParams.ProductDetailsParams> paramsList = new ArrayList<>(mProductDetailsParamsList);
                        if (paramsList.isEmpty()) {
                            throw new IllegalArgumentException("Details of the products must be provided.");
                        }

                        for (BillingFlowParams.ProductDetailsParams productDetailsParams : paramsList) {
                            if (productDetailsParams == null) {
                                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                            }
                        }
                        BillingFlowParams mBillingFlowParams = new BillingFlowParams();
                        mBillingFlowParams.a = !paramsList.get(0).a.b.optString("packageName").isEmpty();
                        boolean userSelectedAltBillingFromParams = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
                        boolean containsAlternativeBillingOnly = !TextUtils.isEmpty(null);
                        if (userSelectedAltBillingFromParams && containsAlternativeBillingOnly) {
                            throw new IllegalArgumentException(
                                    "Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                        }
                        mBillingFlowParams.b = new BillingFlowParams.SubscriptionUpdateParams();
                        mBillingFlowParams.d = new ArrayList<>();
                        mBillingFlowParams.c = zzca.zzj(paramsList);

                        // Only a failure to launch the billing flow is handled here; the user's
                        // result arrives later through onPurchasesUpdated.
                        int billingResponse = mBillingClient.c(mActivity, mBillingFlowParams).a;
                        if (billingResponse != 0) {
                            // NG
                            mListener.onPurchaseFailed(R.string.BR_FAIL_BUY_GOOGLE);
                        }
                    } else {
                        // No offers!
                        mListener.onPurchaseFailed(R.string.BR_FAIL_BUY_GOOGLE);
                    }
                }
            });
        }
    };

    private final BillingSetupListener mRestoreBillingClientStateListener = new BillingSetupListener() {
        @Override
        public void onBillingServiceDisconnected() {
            // A lost connection during restore is reported through onPurchaseFailed, not
            // onRestoreFailed.
            mListener.onPurchaseFailed(R.string.BR_FAIL_BUY_GOOGLE);
        }

        @Override
        public void onBillingSetupFinished(final BillingResult billingResult) {
            if (billingResult.a != 0) {
                mListener.onRestoreFailed(R.string.BR_FAIL_BUY_GOOGLE);
                return;
            }
            // -2: 未対応
            if (mBillingClient.b().a == -2) {
                mListener.onRestoreFailed(R.string.BR_DISCONNECTED_RESTORE);
                return;
            }

            BillingClient billingClient = mBillingClient;

            PurchasesQueryListener listener2 = new PurchasesQueryListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                    if (billingResult.a != 0) {
                        mListener.onRestoreFailed(R.string.BR_FAIL_BUY_GOOGLE);
                        return;
                    }

                    // Only the first purchase's state is checked for pending (4), but the SKU
                    // search below goes through every purchase in the list.
                    if (!list.isEmpty()) {
                        Purchase purPase = list.get(0);
                        int state = purPase.parsedJson.optInt("purchaseState", 1);

                        // 4: 保留中
                        if (state != 4) {
                            final ArrayList<String> productsList = new ArrayList<>();
                            Purchase purchase = purPase;
                            String mToken = "";
                            for (final Purchase cPurchase : list) {
                                purchase = cPurchase;
                                productsList.clear();
                                final JSONObject json = purchase.parsedJson;
                                // Reads "productIds" when present and otherwise the single
                                // "productId"; the list is cleared for each purchase so only a
                                // purchase that itself contains mPurchaseSku gives a token.
                                if (json.has("productIds")) {
                                    final JSONArray productIds = json.optJSONArray("productIds");
                                    if (productIds != null) {
                                        for (int j = 0; j < productIds.length(); j++) {
                                            productsList.add(productIds.optString(j));
                                        }
                                    }
                                } else if (json.has("productId")) {
                                    productsList.add(json.optString("productId"));
                                }
                                if (productsList.indexOf(mPurchaseSku) != -1) {
                                    mToken = json.optString("token", json.optString("purchaseToken"));
                                    break;
                                }
                            }
                            // No matching purchase, or a match without a token, is reported as a
                            // failed restore.
                            if (!TextUtils.isEmpty(mToken)) {
                                verifyReceipt(mToken, VerifyReceiptType.RESTORE, mPurchaseSku);
                            } else {
                                mListener.onRestoreFailed(R.string.BR_FAILED_RESTORE);
                            }

                        } else {
                            mListener.onRestoreFailed(R.string.BR_FAILED_RESTORE);
                        }
                    } else {
                        mListener.onRestoreFailed(R.string.BR_FAILED_RESTORE);
                    }
                }
            };

            BillingClientImpl clientImpl = (BillingClientImpl) billingClient;
            // Runs the purchases query asynchronously with a 30000 ms timeout, posting results on
            // this thread's looper or on the client's own handler when there is none.
            if (BillingClientImpl.g(new QueryPurchasesCallable(clientImpl, listener2), 30000L,
                    new QueryTimeoutRunnable(clientImpl, listener2),
                    Looper.myLooper() == null ? clientImpl.e : new Handler(Looper.myLooper()), clientImpl.f()) == null) {
                // When the async call cannot be started, the listener still receives a result with
                // an empty list, so restore always reports an outcome.
                BillingResult result = clientImpl.j();
                clientImpl.r(9, result, zzjs.MISSING_RESULT_FROM_EXECUTE_ASYNC);
                listener2.onQueryPurchasesResponse(result, zzca.zzk());
            }
        }
    };

}
