package app.home;

/**
 * A row of a list adapter (BaseItemAdapter).
 */
public abstract class BaseItem {
}
