package app.module.navigation

/**
 * The tab's life as the main screen sees it.
 */
interface ScreenLifecycle {
    /**
     * resumeTab and notifyTabInvisible are the main screen's shown and hidden calls for the tab.
     */
    fun resumeTab()
    fun notifyTabInvisible()
    fun onIdle()
    fun isTop(): Boolean
}
