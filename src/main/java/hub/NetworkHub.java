package hub;

/**
 * Holds the runtime's network monitor.
 */
public final class NetworkHub
{
    /**
     * Typed as Object, so users cast it to the monitor type they expect.
     */
    public final Object monitor;

    public NetworkHub(Object monitor)
    {
        this.monitor = monitor;
    }
}
