/*
 * Receives the result of the header thumbnail load. On failure it logs an error and puts the
 * square placeholder into the thumbnail, and on success it leaves the loaded image as it is.
 */
package jp.quatedor.emtgecmodule.view.screen.product.selecttype

import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.databinding.EcModuleItemSelectTypeHeaderBinding
import jp.quatedor.emtgecmodule.utility.Logger
import jp.quatedor.emtgecmodule.utility.WrapGlide

internal class SelectTypeHeaderLoadListener(
        private val header: EcModuleItemSelectTypeHeaderBinding
) : WrapGlide.LoadResultListener {

    override fun onError() {
        Logger.e("loadListener: onError")
        with(header) {
            selectTypeThumbnail.setImageResource(
                    LayoutConfiguration.dummyImageSquareDrawable
            )
        }
    }

    override fun onReady(resource: Any?) {
        // no operation.
    }
}
