/*
 * Shows product images in a swipeable pager of zoomable pages. createArguments packs the URL list,
 * start page and a section code, which onCreateView reads to fill the pager and pick the analytics
 * event. Each move to a different page logs one flick event chosen by section, with product id and
 * name, then stores that index. The toolbar close button calls closeScreen, and the binding is
 * unbound in onDestroyView.
 */
package jp.quatedor.emtgecmodule.view.screen.zoomimage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import jp.quatedor.emtgecmodule.databinding.EcModuleFragmentZoomImageBinding
import jp.quatedor.emtgecmodule.utility.ECModuleAnalyticsManager
import jp.quatedor.emtgecmodule.view.component.container.BaseFragment
import jp.quatedor.emtgecmodule.view.screen.product.detail.ProductDetailFragment

class ZoomImageFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: EcModuleFragmentZoomImageBinding

    /**
     * Section code from the arguments; values other than 0, 1 and 2 make page changes log nothing.
     */
    var section: Int = 0
    /**
     * Index of the page that last triggered an event; starts at 0 whatever the opening position.
     */
    var lastPosition: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = EcModuleFragmentZoomImageBinding.inflate(inflater, container, false)

        // Without arguments the list is empty and position and section fall back to 0.
        val imageUrlList = arguments?.getStringArrayList("key_image_url_list") ?: listOf<String>()
        val position = arguments?.getInt("key_position") ?: 0
        section = arguments?.getInt("key_section") ?: 0

        this.binding.toolBar.closeButtonVisibility = View.VISIBLE
        this.binding.toolBar.leftButtonClickListener = View.OnClickListener { closeScreen() }

        // The adapter gets its own copy of the URL list.
        val adapter = ZoomImageViewAdapter(imageUrlList.toList().toMutableList(), position)
        binding.zoomImagePager.adapter = adapter
        // false jumps straight to the opening page without a scroll animation.
        binding.zoomImagePager.setCurrentItem(position, false)

        // ページ切り替え時に呼ばれる
        binding.zoomImagePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Repeated reports of the same page are skipped, so only real page changes are
                // logged.
                if (position != lastPosition) {
                    val fbEventParams = HashMap<String, Any>()
                    // productId is added only when set, while productName is always read from
                    // ProductDetailFragment.
                    ECModuleAnalyticsManager.productId?.let { fbEventParams.put(ECModuleAnalyticsManager.fbEventParam.productId.raw, it) }
                    fbEventParams.put(ECModuleAnalyticsManager.fbEventParam.productName.raw, ProductDetailFragment.productName)

                    when (section) {
                        0 -> {
                            ECModuleAnalyticsManager.logEvent(ECModuleAnalyticsManager.fbEventList.shopDetailZoomImageFlick.evt, fbEventParams)
                        }

                        1 -> {
                            ECModuleAnalyticsManager.logEvent(ECModuleAnalyticsManager.fbEventList.shopListDetailZoomImageFlick.evt, fbEventParams)
                        }

                        2 -> {
                            ECModuleAnalyticsManager.logEvent(ECModuleAnalyticsManager.fbEventList.favoriteListDetailZoomImageFlick.evt, fbEventParams)
                        }
                    }

                    lastPosition = position
                }
                super.onPageSelected(position)
            }
        })

        return this.binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding.unbind()
    }

    companion object {

        /**
         * These keys must match the ones onCreateView reads.
         */
        fun createArguments(imageUrlList: List<String>, position: Int, section: Int): Bundle {
            return Bundle().apply {
                putStringArrayList("key_image_url_list", ArrayList(imageUrlList))
                putInt("key_position", position)
                putInt("key_section", section)
            }
        }

        /**
         * Pass the Bundle from createArguments; a null Bundle gives an empty pager opened at page
         * 0.
         */
        fun createInstance(arguments: Bundle?): ZoomImageFragment {
            return ZoomImageFragment().apply {
                this.arguments = arguments
            }
        }
    }
}
