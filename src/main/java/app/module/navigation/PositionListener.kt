package app.module.navigation

/**
 * Told the position of the tab's pager.
 */
interface PositionListener {
    /**
     * This gets the pager's new position, not the amount it moved.
     */
    fun onPositionChanged(pos: Int)
}
