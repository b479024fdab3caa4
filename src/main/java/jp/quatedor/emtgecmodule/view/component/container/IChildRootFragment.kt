/*
 * Empty marker interface, so it can serve only as a type check.
 */
package jp.quatedor.emtgecmodule.view.component.container

interface IChildRootFragment {
}
