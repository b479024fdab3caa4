package jp.quatedor.emtgecmodule.view.screen.product.detail

import jp.quatedor.emtgecmodule.model.view.ProductDetailViewModel

// 商品詳細イベントListener
interface IProductDetailViewListener {
    /**
     * フェイバリット選択
     *
     * @param isSelected お気に入りを選択しているかどうか
     */
    fun onSelectFavorite(isSelected: Boolean)

    /**
     * URLクリック
     *
     * @param url リンク先URL
     */
    fun onLinkUrlClick(url: String)

    /**
     * バナー選択
     *
     * @param detailData DetailData
     * @param position ポゾション
     */
    fun onSelectBanner(detailData: ProductDetailViewModel.DetailData, position: Int)

    /**
     * バナーフリック
     *
     * @param detailData DetailData
     * @param position ページポジション
     */
    fun onFlickBanner(detailData: ProductDetailViewModel.DetailData, position: Int)
}
