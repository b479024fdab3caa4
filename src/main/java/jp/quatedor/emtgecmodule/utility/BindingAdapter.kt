package jp.quatedor.emtgecmodule.utility

import android.view.View
import android.widget.ImageView

/**
 * The binding adapters the generated bindings call; 0 means no resource and leaves the view as it is.
 */
object BindingAdapter {
    @JvmStatic
    fun setBackgroundResourceId(view: View, resourceId: Int) {
        if (resourceId != 0) view.setBackgroundResource(resourceId)
    }

    @JvmStatic
    fun setFirstImageResourceId(view: ImageView, resourceId: Int) {
        if (resourceId != 0) view.setImageResource(resourceId)
    }
}
