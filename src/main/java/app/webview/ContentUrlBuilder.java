/*
 * Gathers many unrelated callback interfaces into one class whose int variant, fixed at
 * construction, picks the behaviour of the shared methods; only fromBundle and onEvent read it.
 * fromBundle rebuilds one of three media objects from an Android Bundle whose keys are base-36
 * strings of small indices: track overrides for variant 9, a track format for 11, and a timeline
 * span for every other value. The remaining instance methods answer their callbacks with fixed
 * results, casts or a forwarded call. The static helpers are stand-alone string, map and
 * arithmetic utilities that share no state with instances.
 */
package app.webview;

import ads.AdState;
import app.misc.UtilityFactory;

import analytics.ChunkHolder;

import android.os.Bundle;

import collect.ImmutableListBuilder;
import collect.ImmutableLists;
import collect.ImmutableMaps;

import com.google.android.filament.utils.Float3;
import com.google.android.filament.utils.Float4;
import com.google.android.gms.internal.measurement.zzlm;
import com.google.android.gms.internal.play_billing.zzfx;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.oblador.keychain.cipherStorage.CipherStorageBase;

import drm.DrmData;
import drm.SessionManager;

import encoding.StreamEncoder;
import encoding.ValueEncoder;

import events.ReportEvent;

import functions.Mapper;

import hashing.HashMath;

import media.Bundleable;
import media.Commands;
import media.LoadSettings;
import media.MediaTimeline;
import media.TrackFormat;

import metadata.MetadataList;

import reporting.ReportEncoding;

import source.LoadEventInfo;
import source.MediaLoadData;

import supply.ObjectSupplier;

import trackselection.TrackOverrides;

import util.Converter;
import util.ItemLoader;
import util.Payload;
import util.Platform;

import video.ColorDescription;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.Key;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;

public final class ContentUrlBuilder implements Continuation, ObjectSupplier, SessionManager.SessionReference, Bundleable.BundleableFactory, TextInputLayout.e_2, Mapper, ItemLoader.IterationListener, ItemLoader.SourceLoaderListener, CipherStorageBase.EncryptStringHandler {
    // selects which behaviour the shared methods take
    public final int variant;

    public ContentUrlBuilder(int variant) {
        this.variant = variant;
    }

    /**
     * Always picks variant 14, which fromBundle decodes through its span branch.
     */
    public ContentUrlBuilder(int variant, ChunkHolder.ChunkBuilder chunkBuilder, boolean flag) {
        this.variant = 14;
    }

    /**
     * Takes the variant from the last argument.
     */
    public ContentUrlBuilder(ChunkHolder.ChunkBuilder chunkBuilder, Object value, int variant) {
        this.variant = variant;
    }

    /**
     * Always picks variant 18; fromBundle sends it to the span branch, and onEvent has its own
     * case for it.
     */
    public ContentUrlBuilder(ChunkHolder.ChunkBuilder chunkBuilder, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        this.variant = 18;
    }

    /**
     * Always picks variant 19, which neither switch names, so both fall to their default branches.
     */
    public ContentUrlBuilder(ChunkHolder.ChunkBuilder chunkBuilder, boolean flag) {
        this.variant = 19;
    }

    /**
     * Absolute gap between the z component and f, e.g. z = 2.5 and f = 4 give 1.5.
     */
    public static float zDistanceFloat3(Float3 float3, float f) {
        return Math.abs(float3.getZ() - f);
    }

    /**
     * Same as the Float3 form but on a four-component vector; x, y and w do not take part.
     */
    public static float zDistanceFloat4(Float4 float4, float f) {
        return Math.abs(float4.getZ() - f);
    }

    /**
     * Adds first and second to what zzlm.zzz returns for value; the sum wraps on int overflow as
     * Java addition does.
     */
    public static int measurementSizeSum(int value, int first, int second) {
        return zzlm.zzz(value) + first + second;
    }

    /**
     * Plain concatenation; a null argument appears as the text null.
     */
    public static String lengthPlusEquals(String str, String str2) {
        return str + str2;
    }

    /**
     * Appends the decimal int and then the char to sb, which is changed in place, and returns all
     * of its text, e.g. sb holding "x=" with 5 and ';' gives "x=5;".
     */
    public static String lengthTimesEquals(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Like the int form but appends a string; a null str is appended as the text null.
     */
    public static String setLength(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Appends the four strings in argument order and returns the builder's full text, including
     * anything it held before the call.
     */
    public static String appendAll(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    /**
     * Interleaves text and numbers as str, i, str2, i2, str3, e.g. ("size ", "x", "px", 640, 480)
     * builds "size 640x480px"; the builder itself is returned so callers can keep appending.
     */
    public static StringBuilder joinWithNumbers(String str, String str2, String str3, int i, int i2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(str2);
        sb.append(i2);
        sb.append(str3);
        return sb;
    }

    /**
     * Returns a new mutable map holding just the one class-to-encoder entry, so callers can add
     * more.
     */
    public static HashMap encoderMapOf(Class cls, ValueEncoder encoder) {
        HashMap hashMap = new HashMap();
        hashMap.put(cls, encoder);
        return hashMap;
    }

    public static void logMeasurementMessage(zzic service, String str) {
        service.zzaV().zzb().zza(str);
    }

    /**
     * Same shape as measurementSizeSum but sizes value with zzfx.zzy.
     */
    public static int billingSizeSum(int value, int first, int second) {
        return zzfx.zzy(value) + first + second;
    }

    /**
     * Yields the boxed Integer -1 without looking at whether the task succeeded, failed or was
     * cancelled.
     */
    @Override
    public Object then(Task task) {
        return -1;
    }

    @Override
    public Object apply(Object obj) {
        // Any other argument type ends in ClassCastException.
        ReportEvent report = (ReportEvent) obj;
        StreamEncoder encoder = ReportEncoding.ENCODER;
        // Dereferences the shared encoder up front, so a null ENCODER fails with
        // NullPointerException before the stream is made.
        encoder.getClass();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // An IOException from the encoder is caught, so the caller still gets whatever bytes
        // reached the stream before it, possibly none.
        try {
            encoder.encode(report, byteArrayOutputStream);
        } catch (IOException e) {
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        ColorDescription colorInfo;
        // Variant 9 yields track overrides, 11 a track format, and every other value, including
        // those in the listed cases, a timeline span.
        switch (this.variant) {
            case 9:
                HashMath hashMath = TrackOverrides.Entry.ENTRY_FACTORY;
                // Keys are base-36 strings of small indices, so index 0 is the key "0".
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                ImmutableListBuilder.Cursor emptyCursor = ImmutableListBuilder.EMPTY_CURSOR;
                List entries = ImmutableLists.EMPTY;
                // A missing list leaves the empty list, giving overrides with no entries.
                if (parcelableArrayList != null) {
                    entries = Converter.fromBundleList(hashMath, parcelableArrayList);
                }
                ImmutableMaps.Builder mapBuilder = new ImmutableMaps.Builder(4);
                // Entries are filed under their own key field in list order.
                for (int i = 0; i < entries.size(); i++) {
                    TrackOverrides.Entry entry = (TrackOverrides.Entry) entries.get(i);
                    mapBuilder.put(entry.key, entry);
                }
                return new TrackOverrides(mapBuilder.build());
            case 10:
            case 12:
            case 14:
            case 15:
            default:
                // Span fields sit under keys "0" to "4"; absent keys give window index 0, position
                // 0 and placeholder false.
                int windowIndex = bundle.getInt(Integer.toString(0, 36), 0);
                // -9223372036854775807 is one more than Long.MIN_VALUE and is what a bundle
                // without key "1" yields.
                long durationUs = bundle.getLong(Integer.toString(1, 36), -9223372036854775807L);
                long positionInWindowUs = bundle.getLong(Integer.toString(2, 36), 0L);
                boolean isPlaceholder = bundle.getBoolean(Integer.toString(3, 36));
                Bundle adBundle = bundle.getBundle(Integer.toString(4, 36));
                // Without a nested ad bundle the span gets AdState.NONE; otherwise the ad state is
                // rebuilt by its own factory.
                AdState adState = adBundle != null ? (AdState) AdState.STATE_FACTORY.fromBundle(adBundle) : AdState.NONE;
                MediaTimeline.Span span = new MediaTimeline.Span();
                // The two leading references are left null; only the bundle-derived fields are
                // set.
                span.set(null, null, windowIndex, durationUs, positionInWindowUs, adState, isPlaceholder);
                return span;
            case 11:
                TrackFormat.Builder builder = new TrackFormat.Builder();
                // Sets the class loader before any getParcelable so the metadata and DRM
                // parcelables are unmarshalled with the loader that loaded Converter.
                if (bundle != null) {
                    ClassLoader classLoader = Converter.class.getClassLoader();
                    int sdkLevel = Platform.SDK_LEVEL;
                    bundle.setClassLoader(classLoader);
                }
                // Each string field falls back to the matching TrackFormat.DEFAULT value when its
                // key is absent; numeric fields pass that default straight to the getter.
                String id = bundle.getString(Integer.toString(0, 36));
                TrackFormat defaults = TrackFormat.DEFAULT;
                String defaultId = defaults.id;
                if (id == null) {
                    id = defaultId;
                }
                builder.id = id;
                String label = bundle.getString(Integer.toString(1, 36));
                String defaultLabel = defaults.label;
                if (label == null) {
                    label = defaultLabel;
                }
                builder.label = label;
                String language = bundle.getString(Integer.toString(2, 36));
                String defaultLanguage = defaults.language;
                if (language == null) {
                    language = defaultLanguage;
                }
                builder.language = language;
                builder.selectionFlags = bundle.getInt(Integer.toString(3, 36), defaults.selectionFlags);
                builder.roleFlags = bundle.getInt(Integer.toString(4, 36), defaults.roleFlags);
                builder.averageBitrate = bundle.getInt(Integer.toString(5, 36), defaults.averageBitrate);
                builder.peakBitrate = bundle.getInt(Integer.toString(6, 36), defaults.peakBitrate);
                String codecs = bundle.getString(Integer.toString(7, 36));
                String defaultCodecs = defaults.codecs;
                if (codecs == null) {
                    codecs = defaultCodecs;
                }
                builder.codecs = codecs;
                MetadataList metadata = (MetadataList) bundle.getParcelable(Integer.toString(8, 36));
                MetadataList defaultMetadata = defaults.metadata;
                if (metadata == null) {
                    metadata = defaultMetadata;
                }
                builder.metadata = metadata;
                String containerMimeType = bundle.getString(Integer.toString(9, 36));
                String defaultContainerMimeType = defaults.containerMimeType;
                if (containerMimeType == null) {
                    containerMimeType = defaultContainerMimeType;
                }
                builder.containerMimeType = containerMimeType;
                // From index 10 the base-36 keys are letters, so this key is "a" and index 29
                // below is "t".
                String sampleMimeType = bundle.getString(Integer.toString(10, 36));
                String defaultSampleMimeType = defaults.sampleMimeType;
                if (sampleMimeType == null) {
                    sampleMimeType = defaultSampleMimeType;
                }
                builder.sampleMimeType = sampleMimeType;
                builder.maxInputSize = bundle.getInt(Integer.toString(11, 36), defaults.maxInputSize);
                // Initialization blobs sit under keys "c_0", "c_1" and on (12 in base 36 is "c");
                // reading stops at the first missing index, so blobs under "c_0" and "c_1" with no
                // "c_2" give a list of two, and a gap hides all later ones.
                ArrayList initializationData = new ArrayList();
                int index = 0;
                while (true) {
                    String keyPrefix = Integer.toString(12, 36);
                    String keyIndex = Integer.toString(index, 36);
                    byte[] byteArray = bundle.getByteArray(new StringBuilder(UtilityFactory.lengthPlus(UtilityFactory.lengthPlus(1, keyPrefix), keyIndex)).append(keyPrefix).append("_").append(keyIndex).toString());
                    if (byteArray == null) {
                        break;
                    }
                    initializationData.add(byteArray);
                    index++;
                }
                builder.initializationData = initializationData;
                // DRM data and projection data have no default fallback and stay null when absent.
                builder.drmInitData = (DrmData) bundle.getParcelable(Integer.toString(13, 36));
                builder.subsampleOffsetUs = bundle.getLong(Integer.toString(14, 36), defaults.subsampleOffsetUs);
                builder.width = bundle.getInt(Integer.toString(15, 36), defaults.width);
                builder.height = bundle.getInt(Integer.toString(16, 36), defaults.height);
                builder.frameRate = bundle.getFloat(Integer.toString(17, 36), defaults.frameRate);
                builder.rotationDegrees = bundle.getInt(Integer.toString(18, 36), defaults.rotationDegrees);
                builder.pixelWidthHeightRatio = bundle.getFloat(Integer.toString(19, 36), defaults.pixelWidthHeightRatio);
                builder.projectionData = bundle.getByteArray(Integer.toString(20, 36));
                builder.stereoMode = bundle.getInt(Integer.toString(21, 36), defaults.stereoMode);
                // A missing colour bundle leaves colorInfo null rather than a default.
                Bundle colorBundle = bundle.getBundle(Integer.toString(22, 36));
                if (colorBundle == null) {
                    colorInfo = null;
                } else {
                    // Nested keys "0", "1" and "2" hold ints defaulting to -1 and "3" holds bytes;
                    // the constructor takes them in the order 0, 3, 1, 2.
                    colorInfo = new ColorDescription(colorBundle.getInt(Integer.toString(0, 36), -1), colorBundle.getByteArray(Integer.toString(3, 36)), colorBundle.getInt(Integer.toString(1, 36), -1), colorBundle.getInt(Integer.toString(2, 36), -1));
                }
                builder.colorInfo = colorInfo;
                builder.channelCount = bundle.getInt(Integer.toString(23, 36), defaults.channelCount);
                builder.sampleRate = bundle.getInt(Integer.toString(24, 36), defaults.sampleRate);
                builder.pcmEncoding = bundle.getInt(Integer.toString(25, 36), defaults.pcmEncoding);
                builder.encoderDelay = bundle.getInt(Integer.toString(26, 36), defaults.encoderDelay);
                builder.encoderPadding = bundle.getInt(Integer.toString(27, 36), defaults.encoderPadding);
                builder.accessibilityChannel = bundle.getInt(Integer.toString(28, 36), defaults.accessibilityChannel);
                builder.cryptoType = bundle.getInt(Integer.toString(29, 36), defaults.cryptoType);
                // The format is built only after every field has been set on the builder.
                return new TrackFormat(builder);
        }
    }

    @Override
    public void onEvent(Commands.CommandReceiver commandReceiver) {
        // Every branch only casts the receiver to ChunkHolder and returns, so the variant changes
        // nothing observable here; a receiver of another type throws ClassCastException.
        switch (this.variant) {
            case 11:
                ChunkHolder chunkHolder = (ChunkHolder) commandReceiver;
                return;
            case 13:
                ChunkHolder chunkHolder2 = (ChunkHolder) commandReceiver;
                return;
            case 14:
                ChunkHolder chunkHolder3 = (ChunkHolder) commandReceiver;
                return;
            case 15:
                ChunkHolder chunkHolder4 = (ChunkHolder) commandReceiver;
                return;
            case 16:
                ChunkHolder chunkHolder5 = (ChunkHolder) commandReceiver;
                return;
            case 17:
                ChunkHolder chunkHolder6 = (ChunkHolder) commandReceiver;
                return;
            case 18:
                ChunkHolder chunkHolder7 = (ChunkHolder) commandReceiver;
                return;
            default:
                ChunkHolder chunkHolder8 = (ChunkHolder) commandReceiver;
                return;
        }
    }

    @Override
    public void onIterationFinished(Commands.CommandReceiver commandReceiver, Payload payload) {
        // Only casts; a receiver that is not a ChunkHolder throws ClassCastException.
        ChunkHolder chunkHolder = (ChunkHolder) commandReceiver;
    }

    @Override
    public Object get() {
        // Hands out a new LoadSettings on each call, so callers never share one.
        return new LoadSettings();
    }

    @Override
    public void initialize(Cipher cipher, Key key, OutputStream outputStream) {
        // Forwards cipher, key and stream unchanged to CipherStorageBase.Defaults.
        CipherStorageBase.Defaults.b(cipher, key, outputStream);
    }

    @Override
    public void release() {
    }
}
