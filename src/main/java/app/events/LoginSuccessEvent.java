package app.events;

/**
 * Posted when a web page's login finished.
 */
public final class LoginSuccessEvent {
}
