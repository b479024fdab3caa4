/*
 * Gson model of the category list reply: the StoreApiResponse status, code and message, plus the
 * categories listed under the JSON key categorys. Each field is nullable and stays null when its
 * key is absent.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import com.google.gson.annotations.SerializedName
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.StoreApiResponse

data class StoreCategoryApiResponse(
    @SerializedName("status")
    override val status: Boolean?,
    @SerializedName("code")
    override val code: Int?,
    @SerializedName("message")
    override val message: String?,
    @SerializedName("categorys")
    val categorys: List<Category>?,
) : StoreApiResponse {

    /**
     * Entries link to their parents through parentCategoryId and level. IDs, level and rank are
     * all strings, so sorting by rank without parsing puts "10" before "9".
     */
    data class Category(
        /* カテゴリID */
        @SerializedName("category_id")
        val categoryId: String?,
        /* カテゴリ名 */
        @SerializedName("category_name")
        val categoryName: String?,
        /* 親のID */
        @SerializedName("parent_category_id")
        val parentCategoryId: String?,
        /* カテゴリの階層 */
        @SerializedName("level")
        val level: String?,
        /* 表示順位 */
        @SerializedName("rank")
        val rank: String?,
    )
}
