/*
 * Forwards analytics events from the module to a single externally supplied listener, and defines
 * the event names and parameter keys that callers pass along with them. The companion object holds
 * process-wide state: the listener installed by setDelegate, and a productId value. logEvent hands
 * the event name and the optional parameter map to that listener unchanged. The two enums supply
 * the strings used for event names and map keys. setDelegate has to run before events matter,
 * because events logged earlier reach no receiver and are not queued.
 */
package jp.quatedor.emtgecmodule.utility

import java.util.HashMap

class ECModuleAnalyticsManager {
    companion object  {

        /**
         * Shared, mutable product identifier on the companion, so any caller can set or read it
         * without an instance; logEvent does not read it or add it to events.
         */
        var productId:String? = null

        /**
         * The only receiver of every event; it stays null until setDelegate runs, and while it is
         * null logEvent discards events.
         */
        var listener: LogEventListener? = null

        /**
         * Overwrites any earlier listener, so only the most recently set delegate receives events
         * from then on.
         */
        fun setDelegate(delegate: LogEventListener) {
            listener = delegate
        }

        /**
         * The safe call makes this a no-op when no listener is set; otherwise the event and the
         * same map reference, null included, pass through without checks.
         */
        fun logEvent(event: String?,param:HashMap<String, Any>? = null) {
            listener?.noticeEvent(event,param)
        }

    }

    interface LogEventListener {
        /**
         * Implemented outside this class; param arrives as null whenever the caller of logEvent
         * omitted it.
         */
        fun noticeEvent(event: String?,param:HashMap<String, Any>?)
    }

    //各種一覧
    enum class fbEventList(val evt: String) {

        //商品詳細
        homeGoodsInfoDetailImgFlick("home_itmdtl_img_ev_flick"),
        /**
         * Each evt string starts with a screen prefix (home_, shp_) and ends with a gesture suffix
         * (_ev_tap, _ev_flick, _pageview); pass evt, not the constant's name, to logEvent, since
         * logEvent takes a String.
         */
        homeGoodsInfoDetailImgTap("home_itmdtl_img_ev_tap"),
        homeGoodsInfoDetailZoomImageFlick("home_itmdtl_imgview_ev_flick"),
        homeGoodsInfoDetailAddFavoriteTap("home_itmdtl_favoadd_ev_tap"),
        homeGoodsInfoDetailDeleteFavoriteTap("home_itmdtl_favodlt_ev_tap"),
        homeGoodsInfoDetailAddCartTap("home_itmdtl_addcrt_ev_tap"),
        homeGoodsInfoDetailCartTap("home_itmdtl_crt_ev_tap"),

        //商品詳細選択肢
        homeGoodsInfoSelectTypeAddCartTap("home_itmdtl_tpslct_addcrt_ev_tap"),

        //商品リスト
        goodsInfoListProductTap("home_gdsall_itmdtl_ev_tap"),

        //商品リスト詳細
        goodsInfoListDetailImgFlick("home_gdsall_itmdtl_img_ev_flick"),
        goodsInfoListDetailImgTap("home_gdsall_itmdtl_img_ev_tap"),
        goodsInfoListDetailZoomImageFlick("home_gdsall_itmdtl_imgview_ev_flick"),
        goodsInfoListDetailAddFavoriteTap("home_gdsall_itmdtl_favoadd_ev_tap"),
        goodsInfoListDetailDeleteFavoriteTap("home_gdsall_itmdtl_favodlt_ev_tap"),
        goodsInfoListDetailAddCartTap("home_gdsall_itmdtl_addcrt_ev_tap"),
        goodsInfoListDetailCartTap("home_gdsall_itmdtl_crt_ev_tap"),

        //商品一覧選択肢
        goodsInfoListSelectTypeAddCartTap("home_gdsall_itmdtl_tpslct_addcrt_ev_tap"),

        //お気に入りショップ一覧
        shopPageview("shop_pageview"),

        //お気に入りショップ一覧_ログアウト済み
        shopTabTap("shptab_ev_tap"),

        //お気に入りショップトップ
        ShopProductDetailPageview("shp_itmdtl_pageview"),
        ShopFavoriteTap("shp_favolist_ev_tap"),
        ShopCartTap("shp_crt_ev_tap"),
        shopHeadBannerFlick("shp_headbanner_ev_flick"),
        shopHeadBannerTap("shp_headbanner_ev_tap"),

        //お気に入り商品一覧
        favoriteListDetailImgFlick("shp_favolist_itmdtl_img_ev_flick"),
        favoriteListDetailImgTap("shp_favolist_itmdtl_img_ev_tap"),
        favoriteListDetailZoomImageFlick("shp_favolist_itmdtl_imgview_ev_flick"),
        favoriteListProductTap("shp_favolist_itmdtl_ev_tap"),
        favoriteListDetailAddFavoriteTap("shp_favolist_itmdtl_favoadd_ev_tap"),
        favoriteListDetailDeleteFavoriteTap("shp_favolist_itmdtl_favodlt_ev_tap"),
        favoriteListDetailAddCartTap("shp_favolist_itmdtl_addcrt_ev_tap"),
        favoriteListDetailCartTap("shp_favolist_itmdtl_crt_ev_tap"),

        //お気に入り商品選択肢
        favoriteListSelectTypeAddCartTap("shp_favolist_itmdtl_tpslct_addcrt_ev_tap"),

        //お気に入りトップのショップ全般のページ
        shopAllTap("shp_all_ev_tap"),
        shopProductTap("shp_itmdtl_ev_tap"),

        //お気に入り商品詳細
        shopDetailImgFlick("shp_itmdtl_img_ev_flick"),
        shopDetailImgTap("shp_itmdtl_img_ev_tap"),
        shopDetailZoomImageFlick("shp_itmdtl_imgview_ev_flick"),
        shopDetailAddFavoriteTap("shp_itmdtl_favoadd_ev_tap"),
        shopDetailDeleteFavoriteTap("shp_itmdtl_favodlt_ev_tap"),
        shopDetailAddCartTap("shp_itmdtl_addcrt_ev_tap"),
        shopDetailCartTap("shp_itmdtl_crt_ev_tap"),

        //お気に入り商品選択肢
        shopSelectTypeAddCartTap("shp_itmdtl_tpslct_addcrt_ev_tap"),

        //お気に入り商品の一覧
        shopListProductTap("shp_products_itmdtl_ev_tap"),

        //お気に入り商品の一覧詳細
        shopListDetailImgFlick("shp_products_itmdtl_img_ev_flick"),
        /**
         * The segment between shp_ and itmdtl (favolist, products, or none) records which list the
         * detail screen was opened from, so the same action, such as an image tap, gets a distinct
         * name in each context.
         */
        shopListDetailImgTap("shp_products_itmdtl_img_ev_tap"),
        shopListDetailZoomImageFlick("shp_products_itmdtl_imgview_ev_flick"),
        shopListDetailAddFavoriteTap("shp_products_itmdtl_favoadd_ev_tap"),
        shopListDetailDeleteFavoriteTap("shp_products_itmdtl_favodlt_ev_tap"),
        shopListDetailAddCartTap("shp_products_itmdtl_addcrt_ev_tap"),
        shopListDetailCartTap("shp_products_itmdtl_crt_ev_tap"),

        //お気に入り商品の選択肢
        shopListSelectTypeAddCartTap("shp_products_itmdtl_tpslct_addcrt_ev_tap"),

        //お気に入りトップのショップ全般のフィルター実行ボタン
        shopListFilterTap("shp_fltr_ev_tap"),

        //お気に入りトップのショップ全般のフィルター実行ボタン
        shopListFilterSetTap("shp_fltr_set_ev_tap"),

        //プッシュ通知
        pushOpen("push_pageview")
    }

    /**
     * Each raw value is a String, matching the key type of logEvent's param map, for example
     * map[fbEventParam.productId.raw] = id gives the key product_id.
     */
    enum class fbEventParam(val raw: String) {
        productId("product_id"),
        productName("product_name"),
        productCode("product_code"),
        URL("URL"),
        link("link")
    }
}
