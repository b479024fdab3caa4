/*
 * Supplies a SearchCategoryFragment built from the arguments that showSearchCategoryFragment sets
 * before pushing this screen.
 */
package app.module.screen

import jp.quatedor.emtgecmodule.view.component.container.BaseFragment
import jp.quatedor.emtgecmodule.view.screen.product.filter.SearchCategoryFragment

class SearchCategoryScreen : ModuleHostFragment() {
    override fun createContent(): BaseFragment = SearchCategoryFragment.createInstance(arguments)
}
