package app.events;

/**
 * An event that carries only its kind (3: the managed dialog was dismissed).
 */
public final class AppEvent {
    public final int kind;

    /**
     * There is no check: any int is accepted, including kinds no subscriber handles.
     */
    public AppEvent(int kind) {
        this.kind = kind;
    }
}
