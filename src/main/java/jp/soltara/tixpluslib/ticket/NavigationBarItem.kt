/*
 * Wraps one Int, deviceSizeFlg, that is fixed at construction.
 */
package jp.soltara.tixpluslib.ticket

class NavigationBarItem constructor(deviceSizeFlg: Int) {
    val deviceSizeFlg: Int

    init {
        this.deviceSizeFlg = deviceSizeFlg
    }
}
