/*
 * Lets a navigation host report whether a given BaseFragment is its top target.
 */
package jp.quatedor.emtgecmodule.view.component.container

// グローバルナビゲーション
interface IGlobalNavigation {
    fun isTopTargetFragment(fragment: BaseFragment) : Boolean
}
