/*
 * View side of the filter screen. The presenter sends the whole item list, then per-kind selection
 * updates for sort, sale status and category. It also sends reset button visibility, errors and a
 * full clear.
 */
package jp.quatedor.emtgecmodule.presenter.iface

import jp.quatedor.emtgecmodule.model.view.SearchCategoryViewModel

interface ISearchCategoryView {
    fun updateSearchCategoryData(viewModel: SearchCategoryViewModel)
    fun updateResetButton(isDisplay: Boolean)
    /**
     * Null texts mean the screen's own network error texts.
     */
    fun startCommErrorTask(message: String? = null, description: String? = null)
    fun showErrorDialog(title: String, message: String)
    fun clearScreen()
    fun updateSortItems(item: SearchCategoryViewModel.SearchCategoryData.SortItem)
    fun updateStatusItems(item: SearchCategoryViewModel.SearchCategoryData.StatusItem)
    fun updateCategoryItems(item: SearchCategoryViewModel.SearchCategoryData.CategoryItem)
}
