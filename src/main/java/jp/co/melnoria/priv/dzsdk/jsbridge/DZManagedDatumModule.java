/*
 * Bridges natively held blobs to JavaScript, where a blob is represented by a
 * DZManagedValueReference carrying only its integer id. Such references are created by
 * makeReactNativeBlobReference and read back from bridge maps through converters made by
 * ConverterFactory. notifyBlobReferenceDeallocatedInReactNative converts the incoming map, applies
 * RemoveEntryFunction to a DZLargeBlobManager's entries for that id, and throws
 * IllegalStateException unless the function reported a removal. bridgingModuleInfo resolves the
 * module's descriptor map.
 */
package jp.co.melnoria.priv.dzsdk.jsbridge;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import blob.DZLargeBlobManager;
import app.blob.RemoveEntryFunction;

import conversion.ConverterFactory;
import conversion.InvalidArgumentSupplier;
import conversion.ReadableMapConverter;

import app.bridge.AndroidRuntimeImpl;

public class DZManagedDatumModule extends ReactContextBaseJavaModule {
    @Override
    public String getName() {
        return ModuleName;
    }

    /**
     * Declares no fields of its own and serves only to hold the converter used to check the
     * debug-info map.
     */
    public static final class BlobReferenceLogHolder {
        public static final ReadableMapConverter<BlobReferenceLogHolder> log = ConverterFactory.forClass(BlobReferenceLogHolder.class);
    }

    /**
     * A value type compared by blobId alone, so two references to the same id are equal.
     */
    public static final class DZManagedValueReference {
        public static final ReadableMapConverter<DZManagedValueReference> log = ConverterFactory.forClass(DZManagedValueReference.class);

        public final int blobId;

        public DZManagedValueReference(int blobId) {
            this.blobId = blobId;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            return o instanceof DZManagedValueReference && this.blobId == ((DZManagedValueReference) o).blobId;
        }

        @Override
        public final int hashCode() {
            // Depends only on blobId, which keeps it consistent with equals.
            return (this.blobId + 59) * 59 + 1062053835;
        }

        @Override
        public final String toString() {
            return "DZManagedDatumModule.DZManagedValueReference(manager=DZLargeBlobManager, blobId=" + this.blobId + ")";
        }
    }

    @NonNull
    private final AndroidRuntimeImpl dzruntime;

    /**
     * Wraps the id without looking it up in any manager.
     */
    public static DZManagedValueReference makeReactNativeBlobReference(final int blobId) {
        return new DZManagedValueReference(blobId);
    }

    @ReactMethod
    public static void notifyBlobReferenceDeallocatedInReactNative(@NonNull final ReadableMap reactNativeRepresentation) {
        // A map that fails conversion makes orElseThrow throw the exception supplied by
        // InvalidArgumentSupplier, before any manager is touched.
        DZManagedValueReference converted = DZManagedValueReference.log.fromReadableMap(reactNativeRepresentation).orElseThrow(new InvalidArgumentSupplier(DZManagedValueReference.log, reactNativeRepresentation));
        DZLargeBlobManager manager = new DZLargeBlobManager();
        final int blobId = converted.blobId;
        // A one-element array lets the function passed to computeIfPresent report back. It stays
        // false when the id is absent, because computeIfPresent then calls nothing.
        final boolean[] removed = {false};
        manager.entries.computeIfPresent(blobId, new RemoveEntryFunction(manager, removed));
        if (!removed[0]) {
            throw new IllegalStateException(String.format("DZLargeBlobManager: no blob with id %d managed by me", blobId));
        }
    }

    @ReactMethod
    public void postBlobDataViaHttp(@NonNull final ReadableMap reactNativeRepresentation, @NonNull final ReadableMap debugInfoForReactNative, final Promise promiseObject) {
        // Both maps are converted first, and a failure in either throws before anything else runs.
        final DZManagedValueReference ref = DZManagedValueReference.log.fromReadableMap(reactNativeRepresentation).orElseThrow(new InvalidArgumentSupplier(DZManagedValueReference.log, reactNativeRepresentation));
        final BlobReferenceLogHolder debugInfo = BlobReferenceLogHolder.log.fromReadableMap(debugInfoForReactNative).orElseThrow(new InvalidArgumentSupplier(BlobReferenceLogHolder.log, debugInfoForReactNative));
        final AtomicInteger count = new AtomicInteger(0);

        ConcurrentHashMap<Integer, DZLargeBlobManager.ManagedBlobEntry> temporaryEntryContainer = new ConcurrentHashMap<>();
        Map<Object, Integer> temporaryWeakPointerMapping = Collections.synchronizedMap(new WeakHashMap<>());

        final DZLargeBlobManager.ManagedBlobEntry createdEntry = temporaryEntryContainer.get(ref.blobId);
        if (createdEntry != null) {
            throw new NullPointerException();
        }
        throw new IllegalStateException(String.format("DZLargeBlobManager: no blob with id %d managed by me", ref.blobId));
    }

    /**
     * Static, so it reads only static state. moduleName and moduleSynopsis are both the simple
     * class name.
     */
    @ReactMethod
    public static void bridgingModuleInfo(final Promise promise) {
        WritableMap map = Arguments.createMap();

        map.putString("platform", "android");
        map.putString("moduleIdentity", DZManagedDatumModule.class.getCanonicalName());
        map.putString("moduleName", DZManagedDatumModule.ModuleName);
        map.putString("moduleSynopsis", DZManagedDatumModule.ModuleName);
        map.putString("moduleVersion", "20220628001");

        promise.resolve(map);
    }

    private static final String ModuleName = DZManagedDatumModule.class.getSimpleName();

    public DZManagedDatumModule(@NonNull AndroidRuntimeImpl runtime) {
        super();
        this.dzruntime = runtime;
    }
}
