package app.module.navigation

/**
 * Told by the login page when the ticket library's login has finished.
 */
interface ScreenRouter {
    /**
     * No result is passed, so the implementer is told only that the login has finished.
     */
    fun onLoginFinished()
}
