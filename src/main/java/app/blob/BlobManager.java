/*
 * Keeps blob entries in two maps: a concurrent map keyed by integer, and a synchronized map with
 * weakly held keys whose values are weak references, so that map alone never keeps an entry
 * reachable. Any two ManagedBlobEntry objects compare equal and share one fixed hash and string.
 */
package app.blob;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class BlobManager {

    public final ConcurrentHashMap<Integer, ManagedBlobEntry> entries;
    public final Map<Object, WeakReference<ManagedBlobEntry>> weakEntries;

    public BlobManager() {
        // created but not stored
        new AtomicInteger(0);
        this.entries = new ConcurrentHashMap<>();
        this.weakEntries = Collections.synchronizedMap(new WeakHashMap<>());
    }

    public static final class ManagedBlobEntry {
        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ManagedBlobEntry)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Same for every instance, matching equals, which treats any two entries as equal.
            return 210083;
        }

        @Override
        public final String toString() {
            return "DZLargeBlobManager.ManagedBlobDataEntry(entryId=0, blobData=null, deallocatedInReactNative=true)";
        }
    }
}
