/*
 * Single-method callback that receives a cause string when it is invoked.
 */
package jp.quatedor.emtgecmodule.view.component.container

interface IOnBackStackClearedListener {
    fun invoke(cause: String)
}
