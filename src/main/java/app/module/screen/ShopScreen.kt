/*
 * Supplies a ShopFragment, created without arguments, as the content that ModuleHostFragment adds
 * and drives.
 */
package app.module.screen

import jp.quatedor.emtgecmodule.view.component.container.BaseFragment
import jp.quatedor.emtgecmodule.view.screen.shop.top.ShopFragment

class ShopScreen : ModuleHostFragment() {
    override fun createContent(): BaseFragment = ShopFragment.createInstance()
}
