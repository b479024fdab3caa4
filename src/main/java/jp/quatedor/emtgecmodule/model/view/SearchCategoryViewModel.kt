/*
 * Builds one flat list for the filter screen: every sort type first, then every sale status, then
 * the top categories. Each row is marked selected when it equals the filter model's value. The
 * category tree is built by recursion on parent ids. Nested categories therefore sit in their
 * parent's children, not in the flat list.
 */
package jp.quatedor.emtgecmodule.model.view

import jp.quatedor.emtgecmodule.model.ProductFilterModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreCategoryApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductListApiRequest

/**
 * The filter screen's rows: the sort choices, the sale status choices and the category tree, with
 * the filter's current choices selected.
 */
class SearchCategoryViewModel(val searchCategoryDataList: List<SearchCategoryData>) {

    sealed class SearchCategoryData {
        data class SortItem(
            val sortType: StoreProductListApiRequest.SortType,
            val isSelected: Boolean,
        ) : SearchCategoryData()

        data class StatusItem(
            val statusType: StoreProductListApiRequest.SaleStatus,
            val isSelected: Boolean,
        ) : SearchCategoryData()

        data class CategoryItem(
            val categoryId: String,
            val name: String,
            val isSelected: Boolean,
            val children: List<CategoryItem>,
            val level: Int,
        ) : SearchCategoryData()
    }

    companion object {
        /**
         * Categories are nested under their parent and ordered by rank; a category whose parent is
         * not in the response is a top row.
         */
        fun convertResponse(response: StoreCategoryApiResponse, filterModel: ProductFilterModel): SearchCategoryViewModel {
            // Categories without an id are dropped first, so they can be neither rows nor parents.
            val categories = response.categorys?.filter { it.categoryId != null } ?: emptyList()
            val ids = categories.map { it.categoryId }.toSet()
            // For null, this takes the categories whose parent id is not among the ids, a null
            // parent included. Otherwise it takes the direct children of parentId. A missing or
            // non-numeric rank sorts as 0. For example, with A (no parent), B (parent A) and C
            // (parent "x", absent), A and C are top rows and B is A's child.
            fun build(parentId: String?): List<SearchCategoryData.CategoryItem> =
                categories.filter { if (parentId == null) it.parentCategoryId !in ids else it.parentCategoryId == parentId }
                    .sortedBy { it.rank?.toIntOrNull() ?: 0 }
                    .map {
                        // The level is read from the response, not counted from the depth of the
                        // recursion.
                        SearchCategoryData.CategoryItem(
                            categoryId = it.categoryId ?: "",
                            name = it.categoryName ?: "",
                            isSelected = it.categoryId == filterModel.categoryId,
                            children = build(it.categoryId),
                            level = it.level?.toIntOrNull() ?: 0
                        )
                    }
            val list = ArrayList<SearchCategoryData>()
            StoreProductListApiRequest.SortType.values().forEach { list += SearchCategoryData.SortItem(it, it == filterModel.sortType) }
            StoreProductListApiRequest.SaleStatus.values().forEach { list += SearchCategoryData.StatusItem(it, it == filterModel.saleStatus) }
            // Only the top categories are added here; the others are reached through children.
            list += build(null)
            return SearchCategoryViewModel(list)
        }
    }
}
