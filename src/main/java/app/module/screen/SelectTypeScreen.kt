/*
 * Supplies a SelectTypeFragment built from the arguments that showSelectTypeFragment sets before
 * pushing this screen.
 */
package app.module.screen

import jp.quatedor.emtgecmodule.view.component.container.BaseFragment
import jp.quatedor.emtgecmodule.view.screen.product.selecttype.SelectTypeFragment

class SelectTypeScreen : ModuleHostFragment() {
    override fun createContent(): BaseFragment = SelectTypeFragment.createInstance(arguments)
}
