package app.blob;

import java.util.function.BiFunction;

/**
 * Used as the remapping function of a map compute call: whatever entry is passed in, returning
 * null tells the map to drop the key.
 */
public final class RemoveEntryFunction implements BiFunction<Integer, BlobManager.ManagedBlobEntry, BlobManager.ManagedBlobEntry> {

    public final BlobManager manager;
    /**
     * Single-element array so the caller can read back whether apply ran; apply only ever sets
     * slot 0 to true, so the caller must start it at false.
     */
    public final boolean[] wasRemoved;

    public RemoveEntryFunction(BlobManager manager, boolean[] wasRemoved) {
        this.manager = manager;
        this.wasRemoved = wasRemoved;
    }

    @Override
    public final BlobManager.ManagedBlobEntry apply(Integer key, BlobManager.ManagedBlobEntry entry) {
        wasRemoved[0] = true;
        // Clears the weak entries that refer to the removed entry; the synchronized map's values
        // view takes the map's lock for the whole removal.
        manager.weakEntries.values().removeIf(ref -> ref.get() == entry);
        // A null result makes the map remove the key rather than store a value.
        return null;
    }
}
