package jp.quatedor.emtgecmodule.presenter.iface

/**
 * A presenter holds its view between attachView and detachView.
 */
interface MVP<V> {
    fun attachView(view: V)
    /**
     * Releases the view and stops its pending work, so results arriving later never reach it.
     */
    fun detachView()
}
