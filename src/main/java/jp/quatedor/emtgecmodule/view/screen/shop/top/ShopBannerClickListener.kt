/*
 * Turns banner taps and flicks into listener callbacks and analytics events, finding the tapped
 * item in the adapter's first banner row.
 */
package jp.quatedor.emtgecmodule.view.screen.shop.top

import jp.quatedor.emtgecmodule.model.view.ShopViewModel
import jp.quatedor.emtgecmodule.utility.ECModuleAnalyticsManager
import jp.quatedor.emtgecmodule.view.component.viewholder.banner.BannerViewHolder

class ShopBannerClickListener(private val adapter: ShopViewAdapter): BannerViewHolder.ClickListener {
    override fun onClick(position: Int) {
        // The position indexes the item list of the first BannerData in adapter.items, so the [0]
        // lookup throws when the adapter holds no banner row.
        val item = adapter.items.filterIsInstance<ShopViewModel.ShopData.BannerData>()[0].itemDataList[position]
        adapter.listener?.onSelectBannerItem(item)

        // The tap event carries the banner's detail URL; flicks log their event with no
        // parameters.
        val params = HashMap<String, Any>()
        params[ECModuleAnalyticsManager.fbEventParam.URL.raw] = item.detailUrl
        ECModuleAnalyticsManager.logEvent(ECModuleAnalyticsManager.fbEventList.shopHeadBannerTap.evt, params)
    }
    override fun onFlick(position: Int) {
        ECModuleAnalyticsManager.logEvent(ECModuleAnalyticsManager.fbEventList.shopHeadBannerFlick.evt)
    }
}
