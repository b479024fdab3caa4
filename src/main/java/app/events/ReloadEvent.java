package app.events;

/**
 * Asks the home feed to load again.
 */
public final class ReloadEvent {
}
