package app.module.navigation

/**
 * Told when the screen becomes, or stops being, the top of its tab's stack.
 */
interface ListCallbacks {
    /**
     * Neither call names the screen now on top; each only marks the change.
     */
    fun notifyStackTopVisible()
    fun notifyStackTopInvisible()
}
