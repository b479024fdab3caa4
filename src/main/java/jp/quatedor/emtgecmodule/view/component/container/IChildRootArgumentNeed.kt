/*
 * Contract for setting default arguments from a Context and a possibly null Bundle.
 */
package jp.quatedor.emtgecmodule.view.component.container

import android.content.Context
import android.os.Bundle

interface IChildRootArgumentNeed {
    fun setDefaultArguments(context: Context, bundle:Bundle?)
}
