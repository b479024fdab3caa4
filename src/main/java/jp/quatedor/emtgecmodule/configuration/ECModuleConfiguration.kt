package jp.quatedor.emtgecmodule.configuration

import android.graphics.Color

import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel

/**
 * ECModuleの各種設定値
 *
 */
object ECModuleConfiguration {

    //=== クエリパラメータ ============================================================================================

    /**
     * クエリパラメータ：オフィシャル
     */
    const val QUERY_PARAMETER_OFFICIAL = "OFFICIAL"

    /**
     * クエリパラメータ：商品カテゴリ
     */
    const val QUERY_PARAMETER_PRODUCT_CATEGORY = "CATEGORY"

    /**
     * クエリパラメータ：商品詳細
     */
    const val QUERY_PARAMETER_PRODUCT_DETAIL = "PRODUCTDETAIL"

    //=== 遷移パラメータキー ========================================================================================

    /**
     * 遷移パラメータ名：カテゴリ
     */
    const val categoryTransitionParamName = "category_id"

    /**
     * 遷移パラメータ名：プロダクト
     */
    const val productTransitionParamName = "product_id"

    //=== デバッグ ====================================================================================================

    /**
     * デバッグモード
     */
    var DEBUG: Boolean = false

    //=== 画像 ========================================================================================================

    /**
     * 背景画像
     */
    var backgroundImage: Int = 0

    /**
     * ダミー画像
     */
    var dummyImageDrawable = 0

    /**
     * 正方形のダミー画像
     */
    var dummyImageSquareDrawable = 0

    /**
     * 長方形のダミー画像
     */
    var dummyImageRectangleDrawable = 0

    /**
     * Glideにセットするシグネチャ
     */
    var wrapGlideSignature: Long = 0

    //=== 共通パラメータ ==============================================================================================

    /**
     * 端末ID
     */
    var tid: String? = null

    /**
     * Ticket SDKでのログイン状態を設定 or 取得
     */
    var hasLoggedInFromTicketSDK = false

    //=== ユーザー名＋パスワード ===========================================================================================

    /**
     * ストアのBasic認証用ユーザー名
     */
    const val storeBasicUserName = "STORE_BASIC_USER_NAME"

    /**
     * ストアのBasic認証用パスワード
     */
    const val storeBasicPassword = "STORE_BASIC_PASSWORD"

    //=== 認証済みか判定 ====================================================================================================

    /**
     * 認証済みか判定（設定値は無視される）
     */
    var hasVerificationId: Boolean
        get() { return (verificationId1.isNotEmpty() && verificationId2.isNotEmpty())}
        set(value) {}

    //=== 共通パラメータ ==============================================================================================

    /** User Agent を構築して返却 */
    val customUserAgent: String
        get() = "**boundary** " +
                "X-SMARTPHONE-UID:${ECModuleApiModel.configurations.uid};" +
                "X-SMARTPHONE-AID:${ECModuleApiModel.configurations.aid};" +
                "v=${ECModuleApiModel.configurations.version};" +
                "osv=${android.os.Build.VERSION.RELEASE};" +
                "X-APP-ID:${ECModuleApiModel.configurations.appId};" +
                "X-APP-VERSION:${String.format("%s;", ECModuleApiModel.configurations.version)}"

    //=== 認証 ====================================================================================================

    /**
     * 認証ID1
     */
    var verificationId1: String = ""

    /**
     * 認証ID2
     */
    var verificationId2: String = ""

    //=== 設定 ====================================================================================================

    /**
     * Ticketストア：ホーム画面のトップバナーの画面幅に対する幅の倍率
     */
    const val shopTopBannerWidthRatio = 1f

    /**
     * Ticketストア：ホーム画面のトップバナーの画面幅に対するに対するマージンの倍率
     */
    const val shopTopBannerHMarginRatio = 0f

    /**
     * Ticketストア：ホーム画面でトップバナーとカテゴリボタンの間のマージン
     */
    const val shopTopBannerMarginTop = 0

    /**
     * Ticketストア：ホーム画面に表示する、トップ商品群カテゴリのID
     */
    var storeCategoryIdForTopItem = ""

    /**
     * Ticketストア：ホーム画面に表示する、全商品群カテゴリのID
     */
    var storeCategoryIdForAllItem = ""

    //=====================================================================================================

    /** 商品ラベルの既定色（灰色） */
    val productLabelDefaultColor = Color.argb(255,140,140,140)

    /** 商品ラベルのテキスト色 */
    val productLabelTextColors = arrayOf<Int?>(
        Color.WHITE,
        Color.TRANSPARENT,
        Color.WHITE,
        Color.WHITE,
        Color.WHITE,
        Color.WHITE,
        Color.WHITE,
        Color.WHITE,
        Color.WHITE
    )

    /** 商品タイプラベルの背景色 */
    val productsTypeLabelColor = Color.BLACK

    /** 商品タイプラベルのテキスト色 */
    val productsTypeLabelTextColor = Color.WHITE

    /** 商品お知らせラベルの背景色 */
    val productNoticeLabelColor = Color.argb(255,238,122,59)

    /** 商品お知らせラベルのテキスト色 */
    val productNoticeLabelTextColor = Color.WHITE

}
