/*
 * Loads the store's categories from the API on an IO thread, turns them into list data using the
 * filter model, and hands them to the attached view on the main thread. The defaults are sort NEW,
 * status ALL and the category whose id equals defaultCategoryId. The reset button is shown
 * whenever any of those defaults is not selected. Resetting asks the view to select each default
 * that is unselected. Calls made before attachView or after detachView find no view and have no
 * visible effect, and detachView also cancels pending requests.
 */
package jp.quatedor.emtgecmodule.presenter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.quatedor.emtgecmodule.model.ProductFilterModel
import jp.quatedor.emtgecmodule.model.view.SearchCategoryViewModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.EmtgStoreApiExceotion
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductListApiRequest
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.getStoreCategory
import jp.quatedor.emtgecmodule.presenter.iface.ISearchCategoryView
import jp.quatedor.emtgecmodule.presenter.iface.MVP
import jp.quatedor.emtgecmodule.utility.Logger

class SearchCategoryPresenter(
        private val filterModel: ProductFilterModel,
        private val defaultCategoryId: String)
: MVP<ISearchCategoryView> {

    /**
     * Nullable so detachView can drop the view; every use goes through a safe call, so callbacks
     * arriving with no view do nothing.
     */
    private var view:ISearchCategoryView? = null
    /**
     * clear() in detachView disposes pending requests but leaves the container usable, so requests
     * after a later attach can still be added.
     */
    private val disposables = CompositeDisposable()

    override fun attachView(view: ISearchCategoryView) {
        Logger.start()
        this.view = view
    }

    override fun detachView() {
        Logger.start()
        disposables.clear()
        view = null
    }

    private fun findSortItem(list:List<SearchCategoryViewModel.SearchCategoryData>): SearchCategoryViewModel.SearchCategoryData.SortItem? {
        Logger.start()
        // Null when the list has no NEW sort item; areAllItemsSelected then treats that default as
        // selected.
        return list.filterIsInstance<SearchCategoryViewModel.SearchCategoryData.SortItem>().firstOrNull { it.sortType == StoreProductListApiRequest.SortType.NEW }
    }

    private fun findStatusItem(list:List<SearchCategoryViewModel.SearchCategoryData>): SearchCategoryViewModel.SearchCategoryData.StatusItem? {
        Logger.start()
        return list.filterIsInstance<SearchCategoryViewModel.SearchCategoryData.StatusItem>().firstOrNull { it.statusType == StoreProductListApiRequest.SaleStatus.ALL }
    }

    private fun areAllItemsSelected(list: List<SearchCategoryViewModel.SearchCategoryData>): Boolean {
        Logger.start()
        val sortItem = findSortItem(list)
        val statusItem = findStatusItem(list)
        val categoryItem = findCategoryItem(list)
        // A missing default counts as selected, so an empty list gives true and hides the reset
        // button. Example: sort NEW selected and status ALL unselected gives true && false, so the
        // result is false and the reset button is shown.
        return (sortItem?.isSelected ?: true) && (statusItem?.isSelected ?: true) && (categoryItem?.isSelected ?: true)
    }

    private fun findCategoryItem(list: List<SearchCategoryViewModel.SearchCategoryData>):SearchCategoryViewModel.SearchCategoryData.CategoryItem? {
        Logger.start()
        // The default category is the one given to the constructor, not a fixed type as with sort
        // and status.
        return list.filterIsInstance<SearchCategoryViewModel.SearchCategoryData.CategoryItem>().firstOrNull{ it.categoryId == defaultCategoryId }
    }

    private fun requestStoreCategory() {
        Logger.start()
        val disposable = ECModuleApiModel.getStoreCategory()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { SearchCategoryViewModel.convertResponse(it, filterModel) }
            .subscribe(
                {
                    Logger.d("requestStoreCategory: res=[$it]")
                    view?.updateSearchCategoryData(it)
                    val isDisplayResetButton = !areAllItemsSelected(it.searchCategoryDataList)
                    view?.updateResetButton(isDisplayResetButton)
                },
                {
                    Logger.e("requestStoreCategory: error=[$it]")
                    // Store API errors carry texts for both the error task and a dialog. Any other
                    // error starts the error task with no arguments and shows no dialog.
                    val isInCaseStoreAPIException = it is EmtgStoreApiExceotion
                    if (isInCaseStoreAPIException) {
                        val apiException = (it as EmtgStoreApiExceotion)
                        view?.startCommErrorTask(apiException.printMessage, apiException.printDescription)
                        view?.showErrorDialog(apiException.message, apiException.description)
                    } else {
                        view?.startCommErrorTask()
                    }
                },
                {
                    Logger.d("requestStoreCategory: complete")
                }
            )
        // Kept so that detachView can cancel the request.
        disposables.add(disposable)
    }

    fun onCreateScreen() {
        Logger.start()
        requestStoreCategory()
    }

    fun onRefreshScreen() {
        Logger.start()
        view?.clearScreen()
        // A refresh does not cancel an earlier request that is still pending; both stay in
        // disposables.
        requestStoreCategory()
    }

    fun onSelectItem(itemData: SearchCategoryViewModel.SearchCategoryData, itemList: List<SearchCategoryViewModel.SearchCategoryData>) {
        Logger.start()
        when (itemData) {
            is SearchCategoryViewModel.SearchCategoryData.SortItem -> {
                view?.updateSortItems(itemData)
            }
            is SearchCategoryViewModel.SearchCategoryData.StatusItem -> {
                view?.updateStatusItems(itemData)
            }
            is SearchCategoryViewModel.SearchCategoryData.CategoryItem -> {
                view?.updateCategoryItems(itemData)
            }
        }
        // Visibility is computed from itemList exactly as the caller passes it; the presenter
        // holds no selection state of its own.
        val isDisplayResetButton = !areAllItemsSelected(itemList)
        view?.updateResetButton(isDisplayResetButton)
    }

    fun onSelectResetButton(searchCategoryDataList: List<SearchCategoryViewModel.SearchCategoryData>) {
        Logger.start()
        val sortItem = findSortItem(searchCategoryDataList)
        // Only unselected defaults are sent to the view. The reset button is then hidden in every
        // case, even when no default was found.
        if (sortItem != null && !sortItem.isSelected) {
            view?.updateSortItems(sortItem)
        }
        val statusItem = findStatusItem(searchCategoryDataList)
        if (statusItem != null && !statusItem.isSelected) {
            view?.updateStatusItems(statusItem)
        }
        val categoryItem = findCategoryItem(searchCategoryDataList)
        if (categoryItem != null && !categoryItem.isSelected) {
            view?.updateCategoryItems(categoryItem)
        }
        view?.updateResetButton(false)
    }
}
