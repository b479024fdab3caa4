package app.cache2;

/**
 * The process-wide slot that holds the detector set through SingleUserAuthDZSDK.setSpoofingDetectSDK.
 */
public final class SlotTable
{
    /**
     * Volatile, so a table set on one thread is seen by readers on other threads.
     */
    public static volatile SlotTable instance;

    public final int capacity;
    public final boolean shared;
    public volatile Object state;

    public SlotTable(int capacity, boolean shared)
    {
        this.capacity = capacity;
        this.shared = shared;
    }
}
