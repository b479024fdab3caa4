package app.events;

/**
 * Asks the movie list to load again.
 */
public final class RefreshEvent {
}
