package jp.quatedor.emtgecmodule.presenter.iface

import jp.quatedor.emtgecmodule.model.view.FavoriteListViewModel

interface IFavoriteListView : IProductView {
    /**
     * page 1 replaces the list, a later page is appended.
     */
    fun updateFavoriteList(viewModel: FavoriteListViewModel, page: Int)
    /**
     * Removes the row whose favourite was just deleted.
     */
    fun removeFavorite(favoriteData: FavoriteListViewModel.FavoriteData)
}
