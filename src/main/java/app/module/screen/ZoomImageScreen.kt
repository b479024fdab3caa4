/*
 * Supplies a ZoomImageFragment built from the arguments that showZoomImageFragment sets before
 * pushing this screen.
 */
package app.module.screen

import jp.quatedor.emtgecmodule.view.component.container.BaseFragment
import jp.quatedor.emtgecmodule.view.screen.zoomimage.ZoomImageFragment

class ZoomImageScreen : ModuleHostFragment() {
    override fun createContent(): BaseFragment = ZoomImageFragment.createInstance(arguments)
}
