/*
 * Supplies a new FavoriteListFragment, built without arguments, as the content that
 * ModuleHostFragment adds and drives.
 */
package app.module.screen

import jp.quatedor.emtgecmodule.view.component.container.BaseFragment
import jp.quatedor.emtgecmodule.view.screen.shop.favorite.FavoriteListFragment

class FavoriteListScreen : ModuleHostFragment() {
    override fun createContent(): BaseFragment = FavoriteListFragment.createInstance()
}
