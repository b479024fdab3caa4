/*
 * Turns the store's product-flag list into ProductFlagData entries and picks those that apply to
 * one product. convertResponse builds the list, skipping items without a sort number or status and
 * falling back to a configured default color. getVisibleProductFlagDataList reads a product's flag
 * string position by position, where a '1' at index i selects the i-th entry of that list.
 * convertTextColor maps a sort number to a text color from the layout configuration.
 */
package jp.quatedor.emtgecmodule.model

import android.graphics.Color
import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductFlagApiResponse

class ProductFlagModel(
    val productFlagDataList: List<ProductFlagData>
) {

    /**
     * 表示対象の商品ラベル一覧を取得
     *
     * @param productFlag 商品のフラグ
     * @return 商品ラベル一覧
     */
    fun getVisibleProductFlagDataList(productFlag: String?): List<ProductFlagData> {
        // A product without a flag string shows no labels.
        if (productFlag == null) return emptyList()
        val visibleList = ArrayList<ProductFlagData>()
        var count = 0
        for (charItem in productFlag) {
            // Positions index the converted list, not sortNo, so dropped items shift later ones.
            // For example, "0101" over three entries selects only entry 1, because index 3 is out
            // of range and skipped.
            if (charItem == '1' && productFlagDataList.size > count) {
                visibleList.add(productFlagDataList[count])
            }
            count++
        }
        return visibleList
    }

    data class ProductFlagData(
        val sortNo: Int,
        val status: String,
        val backgroundColor: Int
    )

    companion object {
        /**
         * 商品ラベルの種類一覧をモデルに変換
         *
         * @param response 商品ラベル種類一覧APIのレスポンス
         * @return モデル
         */
        fun convertResponse(response: StoreProductFlagApiResponse?) : ProductFlagModel {
            val productFlagDataList = ArrayList<ProductFlagData>()
            response?.productFlags?.forEach { item ->
                val productFlagSort = item.productFlagSort ?: return@forEach
                val sortNo = productFlagSort
                val status = item.status ?: return@forEach
                // Both a missing code and one that Color.parseColor rejects, which throws
                // IllegalArgumentException, end up with productLabelDefaultColor.
                val backgroundColor = item.bgColorCode?.let { colorCode ->
                    try {
                        Color.parseColor(colorCode)
                    } catch (e: Exception) {
                        // 色が不正な場合、設定ファイルの色を使う
                        ECModuleConfiguration.productLabelDefaultColor
                    }
                } ?: ECModuleConfiguration.productLabelDefaultColor
                productFlagDataList.add(
                    ProductFlagData(
                        sortNo,
                        status,
                        backgroundColor
                    )
                )
            }
            return ProductFlagModel(
                productFlagDataList
            )
        }

        /**
         * 商品ラベルの文字色を変換(設定ファイルで定義)
         *
         * @param sortNo 商品ラベルの種類ID
         * @return 文字色(例: Color.WHITE)
         */
        fun convertTextColor(sortNo: Int) : Int {
            // Element 0 is the fallback for sortNo 0, negative or too large, and a null element
            // gives white. For example, with four entries, sortNo 3 uses element 3 and sortNo 4
            // uses element 0.
            return if (sortNo in 1 until LayoutConfiguration.productStatusLabelTextColorList.size) {
                LayoutConfiguration.productStatusLabelTextColorList[sortNo] ?: Color.WHITE
            } else {
                LayoutConfiguration.productStatusLabelTextColorList[0] ?: Color.WHITE
            }
        }
    }
}
