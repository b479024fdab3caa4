/*
 * Builds the ordered list of rows for a shop screen from API responses: an optional banner row,
 * then a section title row followed by one row per product. `create` converts the flag response
 * into a ProductFlagModel, adds banner and product rows, and stores that model on the result.
 * `createMore` takes an already built model and produces product rows only. Both paths go through
 * appendProductItems, which turns raw string prices into display text and picks the visible
 * labels. Rows appear in shopDataList in the order they are appended.
 */
package jp.quatedor.emtgecmodule.model.view

import android.content.Context
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.FavoriteStatus
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.model.ProductFlagModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductFlagApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductListApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreTopBannerApiResponse
import jp.quatedor.emtgecmodule.utility.toPrice

/**
 * shopDataList is the display order of rows; productFlagModel is filled in after construction by
 * the companion factories.
 */
class ShopViewModel(val shopDataList: List<ShopData>) {

    /**
     * Holds the flag model that create built, so a caller can hand it to createMore; stays null
     * when the view model is constructed directly.
     */
    var productFlagModel: ProductFlagModel? = null

    /**
     * Each subclass is one kind of row, and because both levels are sealed a when over ShopData
     * can be exhaustive.
     */
    sealed class ShopData {

        data class TitleData(
            val id: String,
            val title: String,
        ): ShopData()

        // バナー
        data class BannerData(
            val itemDataList: List<BannerItemData>
        ): ShopData() {
            data class BannerItemData(
                // バナー画像url
                val thumbnail: String,
                // タップした際の遷移先url
                val detailUrl: String,
                // バナー画像の横幅
                val width: Int,
                // バナー画像の縦幅
                val height: Int
            )
        }

        /**
         * Item is its one subclass here, so every product row exposes these fields as
         * ready-to-show strings.
         */
        sealed class ProductData: ShopData() {
            // 商品ID：FCモジュール内文字列
            abstract val productId: String
            // 商品名
            abstract val name: String
            // 価格範囲指定で売価の最小値と最大値が一致しない場合は「～」として表示 or 売価で表示。一致する場合は売価で表示
            abstract val price: String
            // 原価
            abstract val basePrice: String
            // サムネイル画像URL
            abstract val thumbnail: String
            // 商品注記
            abstract val productNoticeDetail: String
            // FC商品タイプ
            abstract val fcProductsType: String
            // 商品フラグ
            abstract val productFlag: List<LabelItem>
            // お気に入り状態
            abstract var isFavorite: Boolean

            data class LabelItem(
                val status: String,
                val color: Int,
                val textColor: Int,
            )

            data class Item(
                override val productId: String,
                override val name: String,
                override val price: String,
                override val basePrice: String,
                override val thumbnail: String,
                override val productNoticeDetail: String,
                override val fcProductsType: String,
                override val productFlag: List<LabelItem>,
                override var isFavorite: Boolean,
            ) : ProductData()

        }
    }

    /**
     * Each constant carries the heading text of its section; ITEM is the only constant.
     */
    enum class ProductType(val title: String) {
        ITEM(LayoutConfiguration.topItemSectionTitle);

        /**
         * A getter returning "1" for every constant; create copies it into the TitleData id.
         */
        val id: String
            get() = "1"

        companion object {
            /**
             * first throws NoSuchElementException when nothing matches, so getProductType("2")
             * fails rather than returning null.
             */
            fun getProductType(id: String): ProductType {
                return ProductType.values().first { it.id == id }
            }
        }
    }

    companion object {


            /**
             * Appends one Item row per product to list, in response order; a null products list
             * appends nothing.
             */
            private fun appendProductItems(
                context: Context?,
                type: ProductType,
                model: ProductFlagModel?,
                list: ArrayList<ShopData>,
                products: List<StoreProductListApiResponse.Product>?
            ) {
                // Labels come only from flags the model reports as visible, with text color
                // derived from sortNo; a null model gives no labels.
                products?.forEachIndexed { _, product ->

                    val dataList =
                        model?.getVisibleProductFlagDataList(product.productFlag)?.map { data ->
                            ShopData.ProductData.LabelItem(
                                status = data.status,
                                color = data.backgroundColor,
                                textColor = ProductFlagModel.convertTextColor(data.sortNo)
                            )
                        } ?: emptyList()

                    // Missing or non-numeric values become 0.
                    val basePrice = product.basePriceMin?.toIntOrNull() ?: 0
                    val basePriceMax = product.basePriceMax?.toIntOrNull() ?: 0
                    // A null context makes this empty. Example: min "1000", max "2000" gives
                    // shop_content_price_from filled with both prices; min "1500" with max "1500"
                    // or max missing gives just the min price; min 0 and max 0 gives an empty
                    // string, hiding a zero base price.
                    val basePriceFormatted = context?.run {
                        when {
                            basePrice < basePriceMax -> {
                                this.getString(
                                    R.string.shop_content_price_from,
                                    basePrice.toPrice(),
                                    basePriceMax.toPrice(),
                                )
                            }
                            basePrice > 0 -> {
                                basePrice.toPrice()
                            }
                            else -> {
                                ""
                            }
                        }
                    } ?: ""

                    // Unlike the base price, a zero sale price is still formatted with toPrice
                    // instead of being left empty.
                    val price = product.priceMin?.toIntOrNull() ?: 0
                    val priceMax = product.priceMax?.toIntOrNull() ?: 0
                    val priceFormatted = context?.run {
                        when {
                            price < priceMax -> {
                                this.getString(
                                    R.string.shop_content_price_from,
                                    price.toPrice(),
                                    priceMax.toPrice(),
                                )
                            }
                            else -> {
                                price.toPrice()
                            }
                        }
                    } ?: ""

                    // Only ITEM exists, so every product becomes an Item row.
                    when (type) {
                        ProductType.ITEM ->
                            list += ShopData.ProductData.Item(
                                productId = product.productId ?: "",
                                name = product.name ?: "",
                                price = priceFormatted,
                                basePrice = basePriceFormatted,
                                thumbnail = product.productImage1 ?: "",
                                productNoticeDetail = product.productNoticeDetail ?: "",
                                fcProductsType = product.fcProductsType ?: "",
                                productFlag = dataList,
                                isFavorite = product.favoriteStatus == FavoriteStatus.REGISTERED.value
                            )
                    }
                }
            }

        /**
         * Assembles a full first page: a banner row if there are banners, then the item title and
         * product rows.
         */
        fun create(
            context: Context?,
            bannerRes: StoreTopBannerApiResponse,
            productRes: StoreProductListApiResponse,
            storeFlagRes: StoreProductFlagApiResponse
        ): ShopViewModel {

            val models = arrayListOf<ShopData>()

            // Converted once and used both for labels and on the returned view model.
            val model = ProductFlagModel.convertResponse(storeFlagRes)

            // バナー
            val bannerList = bannerRes.topBanners
            // A null or empty banner list adds no banner row; missing banner fields default to ""
            // or 0.
            if (bannerList.isNullOrEmpty().not()) {

                val banners = bannerRes.topBanners?.map { banner ->
                    ShopData.BannerData.BannerItemData(
                        thumbnail = banner.topBanner ?: "",
                        detailUrl = banner.url ?: "",
                        width = banner.width ?: 0,
                        height = banner.height ?: 0,
                    )
                } ?: emptyList()
                models += ShopData.BannerData(itemDataList = banners)
            }
            // 商品
            // 商品一覧
            val items = productRes.products
            // The title row is added only alongside at least one product, so an empty list shows
            // no heading.
            if (items != null) {
                ProductType.ITEM.also { productType ->
                    if (items.isNotEmpty()) {
                        models += ShopData.TitleData(productType.id, productType.title)
                        appendProductItems(context, productType, model, models, products = items)
                    }
                }
            }

            // The model is attached so later pages can be built with createMore using the same
            // flag data.
            return ShopViewModel(models).also { it.productFlagModel = model }
        }

        /**
         * Returns null when productRes is null; otherwise only product rows, with no banner or
         * title row, and an empty products list yields an empty row list.
         */
        fun createMore(
            context: Context?,
            productRes: StoreProductListApiResponse?,
            flagModel: ProductFlagModel?
        ): ShopViewModel? {

            return productRes?.let { response ->

                val models = arrayListOf<ShopData>()

                // 商品タイプを決定
                val productType = ProductType.ITEM
                appendProductItems(
                    context,
                    productType,
                    flagModel,
                    models,
                    products = response.products
                )

                // flagModel may be null, in which case every row in this page has no labels.
                return@let ShopViewModel(models).also {
                    it.productFlagModel = flagModel
                }
            }
        }

    }
}
