/*
 * Back-key contract with the same signature as BaseFragment.onBackPressed.
 */
package jp.quatedor.emtgecmodule.view.component.container

interface INeedBackKeyView {
    fun onBackPressed() : Boolean
}
