/*
 * Turns a store product detail response, plus an optional flag response, into one serializable,
 * display-ready model. The companion's create does all the work. It gathers non-empty image and
 * comment strings and formats price texts through context string resources. It builds an ordered
 * list of rows in which title rows come before the product rows of each class1 category. It also
 * decides whether purchase is allowed from the sale window and stock. createProductItems turns
 * product classes into rows, and parseDateTime turns the sale window bounds into Calendar values.
 */
package jp.quatedor.emtgecmodule.model.view

import android.annotation.SuppressLint
import android.content.Context
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.FavoriteStatus
import jp.quatedor.emtgecmodule.model.ProductFlagModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductDetailApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductFlagApiResponse
import jp.quatedor.emtgecmodule.utility.Logger
import jp.quatedor.emtgecmodule.utility.toPrice
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Pairs the header data for the screen with the ordered selection rows; both are fixed when create
 * builds the model.
 */
class ProductDetailViewModel(
    val detailData: DetailData, val selectTypeItemList: List<SelectTypeItem>
): Serializable {

    companion object: Serializable {

        /**
         * Joins date and time into the pattern "yyyy-MM-dd HH:mm:ss" and parses it in the default
         * time zone. It returns null when date is null or parsing fails, and a failure is logged
         * rather than thrown.
         */
        @SuppressLint("SimpleDateFormat")
        private fun parseDateTime(date: String?, time: String?): Calendar? {
            Logger.start("date=${date?:" null"}, time=${time?:" null"}")
            try {
                if (date != null) {
                    // A missing time is treated as midnight of that date.
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date + " " + (time ?: "00:00:00"))?.let {
                        // The return inside let leaves parseDateTime itself with the built
                        // Calendar, so the null below is reached only on a null date or an error.
                        Calendar.getInstance().apply { this.time = it }
                            .let { return it }
                    }
                }
            } catch (e: Exception) {
                Logger.e(e.toString())
            }
            return null
        }

        /**
         * Null entries are dropped before indexing, so index and lastIndex both refer to the
         * filtered list. A null collection gives an empty list, and the order of the input is
         * kept.
         */
        private fun createProductItems(collection: List<StoreProductDetailApiResponse.ProductClass?>?, category: StoreProductDetailApiResponse.ClassCategory?,): List<SelectTypeItem.ProductData> {
            if (collection == null) {
                return listOf()
            } else {
                return collection.filterNotNull()
                    .mapIndexed { index, productClass ->
                        // Class2の名前IDを取得
                        val categoryName2 = category?.class2CategoryIds?.find {
                            // class2CategoryIds is a list of maps; the first map holding this
                            // class's classcategoryId2 supplies the display name, and "" is used
                            // when none does.
                            it.containsKey(productClass.classcategoryId2)
                        }?.get(productClass.classcategoryId2)?: ""
                        // カテゴリ名
                        val className2 = if (categoryName2.isEmpty() || category == null) {
                            ""
                        } else {
                            // The class2 title is filled only when a class2 name was found, so a
                            // row never shows a title without a name.
                            category.className2?: ""
                        }
                        // ラストアイテムか調べる
                        val isLastItem = index == (collection.filterNotNull().lastIndex)
                        // 在庫があるか確認
                        val stock = (productClass.stock?: "0") != "0"
                                || (productClass.stockUnlimited?: "0") != "0"

                        // isStock is false only when both stock and stockUnlimited are "0" or
                        // null, e.g. stock "0" with stockUnlimited "1" counts as in stock.
                        // isLastItem is true just for the final non-null entry of this call's
                        // collection, so each class1 group has its own last row.
                        SelectTypeItem.ProductData(
                            isStock = stock,
                            productCode = productClass.productCode?: "",
                            basePrice = productClass.price01?: "",
                            price = productClass.price02?: "",
                            categoryName = categoryName2,
                            categoryTitle = className2,
                            isLastItem = isLastItem
                        )
                    }
            }
        }

        /**
         * Builds the whole view model in one pass. With a null context all four price strings stay
         * empty, and with no flagData the label list stays empty.
         */
        fun create(context: Context?, response: StoreProductDetailApiResponse, flagData: StoreProductFlagApiResponse? = null, ): ProductDetailViewModel {
            var productFlagModel: ProductFlagModel? = flagData?.let { ProductFlagModel.convertResponse(it) }
            // 商品画像取得
            val images = listOf(
                response.mainImage,
                response.subImage1,
                response.subImage2,
                response.subImage3,
                response.subImage4,
                response.subImage5,
                response.subImage6,
                response.subImage7,
                response.subImage8,
                response.subImage9,
                response.subImage10,
                response.subImage11,
                response.subImage12,
                response.subImage13,
                response.subImage14,
                response.subImage15,
                response.subImage16,
            ).filterNotNull().filter { it.isNotEmpty() }
            // 商品画像取得
            val largeImages = listOf(
                response.mainLargeImage,
                response.subLargeImage1,
                response.subLargeImage2,
                response.subLargeImage3,
                response.subLargeImage4,
                response.subLargeImage5,
                response.subLargeImage6,
                response.subLargeImage7,
                response.subLargeImage8,
                response.subLargeImage9,
                response.subLargeImage10,
                response.subLargeImage11,
                response.subLargeImage12,
                response.subLargeImage13,
                response.subLargeImage14,
                response.subLargeImage15,
                response.subLargeImage16,
            ).filterNotNull().filter { it.isNotEmpty() }
            // カテゴリ名
            val categoryName = response.category?.maxByOrNull {
                // Picks the category with the highest numeric categoryId; ids that are not numbers
                // count as 0, and a null list leaves categoryName as "".
                it.categoryId?.toIntOrNull()?: 0
            }
            // 詳細文
            val detailTexts = listOf(
                response.subComment1,
                response.mainComment,
                response.subComment2,
                response.subComment3,
                response.subComment4,
                response.subComment5,
                response.subComment6,
                response.subComment7,
                response.subComment8,
                response.subComment9,
                response.subComment10,
            ).filterNotNull().filter { it.isNotEmpty() }


            // These stay "" unless a context is given, because the formatted texts come from
            // string resources.
            var basePrice = ""
            var basePriceOnScreen = ""
            var price = ""
            var priceTaxIn = ""

            // 消費税
            context?.let { context ->
                // 基準額
                val basePriceFrom = response.productClass?.minByOrNull {
                    // Min and max are chosen by the numeric price01. A missing or unparsable price
                    // compares as 0, and the chosen entry's price is parsed again, so it also
                    // yields 0.
                    it.price01?.toIntOrNull() ?: 0
                }?.price01?.toIntOrNull() ?: 0
                val basePriceTo = response.productClass?.maxByOrNull {
                    it.price01?.toIntOrNull() ?: 0
                }?.price01?.toIntOrNull() ?: 0
                // 基準額
                basePrice = if (basePriceFrom < basePriceTo) {
                    // E.g. from 1000 to 1500 gives the range resource holding both formatted
                    // values, equal positive bounds give one value, and 0 gives "".
                    context.getString(R.string.product_detail_price_range_text, basePriceFrom.toPrice(), basePriceTo.toPrice())
                } else if (basePriceFrom > 0) {
                    basePriceFrom.toPrice()
                } else {
                    ""
                }
                // 商品詳細画面基準額
                basePriceOnScreen = if (basePrice.isNotEmpty()) {
                    context.getString(R.string.product_detail_base_price_on_screen, basePrice)
                } else {
                    basePrice
                }
                // 消費税を加算した額
                val priceFrom = response.productClass?.minByOrNull {
                    it.price02?.toIntOrNull() ?: 0
                }?.price02?.toIntOrNull() ?: 0
                val priceTo = response.productClass?.maxByOrNull {
                    it.price02?.toIntOrNull() ?: 0
                }?.price02?.toIntOrNull() ?: 0

                // Unlike basePrice, a zero price is not turned into "" here; it goes through
                // toPrice like any other value.
                price = if (priceFrom < priceTo) {
                    context.getString(R.string.product_detail_price_range_text, priceFrom.toPrice(), priceTo.toPrice())
                } else {
                    priceFrom.toPrice()
                }
                // 明示されている場合に付加する
                priceTaxIn = if (price.isNotEmpty()) {
                    // The tax-included wording wraps the price text only when that text is
                    // non-empty.
                    context.getString(R.string.product_detail_price_tax_in_text, price)
                } else {
                    price
                }
            }

            // Product情報取得
            Logger.start()
            // Stays empty unless the flag model returns a visible list for this product's flags.
            var productFlag = listOf<DetailData.LabelItem>()
            val selectTypeItems = mutableListOf<SelectTypeItem>()

            // For each key of each class1 map, a TitleData row is added, followed by that key's
            // product rows. E.g. maps {A: "Red"} and {B: "Blue"} give Title(Red), Red's products,
            // Title(Blue), Blue's products. Product classes whose classcategoryId1 matches no key
            // are left out in this mode.
            response.classCategory?.class1CategoryIds?.forEach {
                it.keys.forEach { key ->
                    // classCategoryId1　に一致するものを取得
                    val productData = response.productClass?.filterNotNull()?.filter {
                        it.classcategoryId1.equals(key)
                    }?: listOf()
                    // SectionHeader
                    response.classCategory?.className1?.let { title ->
                        it[key]?.let {
                            // A title row needs both className1 and a value for the key; the
                            // product rows after it are added either way.
                            selectTypeItems.add(SelectTypeItem.TitleData(title, it))
                        }
                    }
                    selectTypeItems.addAll(
                        createProductItems(productData, response.classCategory)
                    )
                }
            }

            // When grouping produced no rows, for example with no class1 categories, every product
            // class is listed flat with no title rows.
            if (selectTypeItems.isEmpty()) {
                selectTypeItems.addAll(createProductItems(response.productClass, response.classCategory))
            }

            // Only the status of each visible flag is kept as a label.
            productFlagModel?.getVisibleProductFlagDataList(response.productFlag)?.let {
                productFlag = it.map {
                    DetailData.LabelItem(it.status)
                }
            }

            // 購入ボタンON/OFF
            var isPurchaseEnable = Calendar.getInstance().let { current -> // 現時刻
                // 販売〜時間
                val saleFrom = parseDateTime(response.saleFromData, response.saleFromTime)
                val saleTo = parseDateTime(response.saleToData, response.saleToTime)
                // Purchase is open unless now is before saleFrom or after saleTo. A missing or
                // unparsable bound leaves that side open, and the boundary instants themselves
                // count as inside.
                !(saleFrom != null && current < saleFrom) && !(saleTo != null && current > saleTo)
            }

            // 在庫がない場合購入ができない
            isPurchaseEnable = isPurchaseEnable && selectTypeItems.filterIsInstance<SelectTypeItem.ProductData>().any {
                // At least one in-stock product row is also needed, so a product with no rows can
                // never be bought.
                it.isStock
            }

            // お気に入り登録済みか
            val isRegister = response.favorite?.status == FavoriteStatus.REGISTERED.value

            // Missing response strings become "" so the view never receives null text.
            return ProductDetailViewModel(
                detailData = DetailData(
                    productId = response.productId?: "",
                    images = images,
                    largeImages = largeImages,
                    categoryName = categoryName?.categoryName?: "",
                    name = response.name?: "",
                    detailTexts = detailTexts,
                    basePrice = basePrice,
                    basePriceOnScreen = basePriceOnScreen,
                    price = price,
                    taxInPrice = priceTaxIn,
                    cartInUrl = response.url?: "",
                    isPurchaseEnable = isPurchaseEnable,
                    productNoticeDetail = response.productNoticeDetail?: "",
                    fcProductsType = response.fcProductsType?: "",
                    productFlag = productFlag,
                    isFavorite = isRegister
                ),
                selectTypeItemList = selectTypeItems
            )
        }
    }

    /**
     * The rows of the selection list: TitleData heads a class1 group, and ProductData is one
     * purchasable class.
     */
    sealed class SelectTypeItem: Serializable{
        data class ProductData(
            val isStock: Boolean,
            val productCode: String,
            val basePrice: String,
            val price: String,
            val categoryTitle: String,
            val categoryName: String,
            val isLastItem: Boolean,
        ): SelectTypeItem()

        data class TitleData(
            val title: String,
            val name: String,
        ): SelectTypeItem()
    }

    /**
     * Header data for the screen. isFavorite is the only var, so it can be changed after the model
     * is built while every other field stays fixed.
     */
    data class DetailData(
        val productId: String,
        val images: List<String>,
        val largeImages: List<String>,
        val categoryName: String,
        val name: String,
        val detailTexts: List<String>,
        val basePrice: String,
        val basePriceOnScreen: String,
        val price: String,
        val taxInPrice: String,
        val cartInUrl: String,
        val isPurchaseEnable: Boolean,
        val productNoticeDetail: String,
        val fcProductsType: String,
        val productFlag: List<LabelItem>,
        var isFavorite: Boolean,
    ): Serializable {
        /**
         * Holds the status of one visible product flag for display.
         */
        data class LabelItem(
            val status: String
        ): Serializable
    }
}
