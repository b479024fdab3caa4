package events;

/**
 * Posted on the event bus when the splash is dismissed.
 */
public final class SplashDismissedEvent {
}
