/*
 * Gathers many small callback implementations in one class, where the int type field picks the
 * behavior in fromBundle and sendTo. The other interface methods ignore type and forward straight
 * to a single library call. Constructors only set type: two ChunkHolder.Source overloads fix it at
 * 10 or 12, another takes it as given, and all discard their other arguments. Static helpers
 * handle index shifts, integer arithmetic, string concatenation and vector component differences.
 */
package app.misc;

import loader.ItemLoader;

import media.Bundleable;
import media.Commands;
import media.RatingType;
import media.StarRating;
import media.ThumbRating;
import media.ThumbsRating;
import media.ThumbsUpRating;

import android.net.Uri;
import android.os.Bundle;

import androidx.camera.core.ImageCapture;

import chunk.ChunkHolder;

import com.google.android.filament.utils.Float3;
import com.google.android.filament.utils.Float4;
import com.google.android.gms.internal.mlkit_vision_face.zzcq;
import com.google.android.gms.internal.mlkit_vision_face.zzcu;
import com.google.android.gms.internal.mlkit_vision_face_bundled.zznt;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.libraries.places.internal.zzafm;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.PredefinedMacParameters;
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl;
import com.oblador.keychain.cipherStorage.CipherStorageBase;

import checks.Preconditions;
import errors.ErrorFormatter;
import mapping.Mapper;
import results.ActivityResult;
import results.ActivityResultHandler;
import text.TextJoiner;

import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;

import jp.soltara.tixpluslib.helper.SoltaraHelperInterface;
import jp.soltara.tixpluslib.ticket.CustomLifecycleObserver;

public final class UtilityFactory implements Bundleable.Factory, ItemLoader.Event, Mapper, SoltaraHelperInterface.OnLoadInterface, PrimitiveConstructor.PrimitiveConstructionFunction, TinkBugException.ThrowingSupplier, CipherStorageBase.DecryptBytesHandler, OnFailureListener, ActivityResultHandler {
    /**
     * In fromBundle, 0 builds media info and any other value builds a rating; in sendTo, 5 calls
     * onCommand and every other value casts to ChunkHolder.
     */
    public final int type;

    public UtilityFactory(int type) {this.type = type;}

    // Captured arguments are not kept; each constructor only selects the dispatch type.
    public UtilityFactory(int index, long time, ChunkHolder.Source source) {
        this.type = 10;
    }

    /**
     * The source and both times are dropped; 12 routes sendTo to its ChunkHolder branch.
     */
    public UtilityFactory(ChunkHolder.Source source, int index, long startTime, long endTime) {
        this.type = 12;
    }

    /**
     * Only type is kept; source and value are discarded.
     */
    public UtilityFactory(ChunkHolder.Source source, Object value, int type) {
        this.type = type;
    }

    /**
     * Returns input plus one for inputs 0 to 8, e.g. 3 gives 4; anything else, including
     * negatives, throws IllegalArgumentException with the value appended to the message.
     */
    public static int toOneBased(int input) {
        return switch (input) {
            case 0 -> 1;
            case 1 -> 2;
            case 2 -> 3;
            case 3 -> 4;
            case 4 -> 5;
            case 5 -> 6;
            case 6 -> 7;
            case 7 -> 8;
            case 8 -> 9;
            default -> throw new IllegalArgumentException(TextJoiner.appendIntTo(input, "Unknown enum value: "));
        };
    }

    /**
     * Codes 1 to 9 map to themselves and 10 maps to -1; any other code, including 0, reaches throw
     * null, which raises NullPointerException.
     */
    public static int fromRatingCode(int code) {
        return switch (code) {
            case 1 -> 1;
            case 2 -> 2;
            case 3 -> 3;
            case 4 -> 4;
            case 5 -> 5;
            case 6 -> 6;
            case 7 -> 7;
            case 8 -> 8;
            case 9 -> 9;
            case 10 -> -1;
            default -> throw null;
        };
    }

    /**
     * String.valueOf turns a null str into "null", so null adds 4, e.g. (2, null) gives 6.
     */
    public static int textYearPattern(int length, String str) {
        return length + String.valueOf(str).length();
    }

    /**
     * Integer.hashCode returns seed itself, so this is (base + seed) * factor, e.g. (2, 3, 31)
     * gives 155; overflow wraps.
     */
    public static int hashCombine(int seed, int base, int factor) {
        return (base + Integer.hashCode(seed)) * factor;
    }

    /**
     * Multiplies first, then divides with truncation, then adds, e.g. (10, 3, 4, 5) gives 30 / 4 =
     * 7, plus 5 = 12; an elapsed of zero throws ArithmeticException.
     */
    public static int remainingDays(int total, int consumed, int elapsed, int daysPerYear) {
        return total * consumed / elapsed + daysPerYear;
    }

    /**
     * Sums the result zznt.zzD gives for totalBytes with the other three ints.
     */
    public static int totalAndRemaining(int totalBytes, int offset, int length, int padding) {
        return zznt.zzD(totalBytes) + offset + length + padding;
    }

    /**
     * Sums the result zzafm.zzx gives for indicator with the three lengths.
     */
    public static int dataAfterHeader(int indicator, int totalLength, int headerLength, int frameLength) {
        return zzafm.zzx(indicator) + totalLength + headerLength + frameLength;
    }

    /**
     * zza receives the value on a fresh builder, then zzb yields the built zzcu.
     */
    public static zzcu buildFromInt(int value) {
        zzcq builder = new zzcq();
        builder.zza(value);
        return builder.zzb();
    }

    /**
     * Output order is right, then left, then separator, e.g. ('-', "a", "b") gives "ab-".
     */
    public static String concatWithChar(char separator, String right, String left) {
        return new StringBuilder(right).append(left).append(separator).toString();
    }

    /**
     * A null uri is appended as "null"; a null prefix makes the StringBuilder constructor throw.
     */
    public static String appendUri(Uri uri, String prefix) {
        return new StringBuilder(prefix).append(uri).toString();
    }

    public static String concatThree(String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(middle).append(suffix).toString();
    }

    /**
     * Absolute difference, e.g. x of 2.5 and value 1 gives 1.5.
     */
    public static float deltaX(Float3 vector, float value) {
        return Math.abs(value - vector.getX());
    }

    public static float deltaY(Float4 vector, float value) {
        return Math.abs(value - vector.getY());
    }

    /**
     * For example, w of 2, scale 3 and offset 1 gives 7.
     */
    public static float scaleAdd(Float4 vector, float scale, float offset) {
        return vector.getW() * scale + offset;
    }

    @Override
    public Bundleable fromBundle(Bundle b) {
        int type = this.type;
        switch (type) {
            case 0:
                // Keys are field indexes written in base 36, so 0 to 6 give "0" to "6". Missing
                // longs read as 0, the missing count as -1, and the missing flag as false.
                long doneDurationMs = b.getLong(Integer.toString(0, Character.MAX_RADIX));
                int imageCount = b.getInt(Integer.toString(1, Character.MAX_RADIX), -1);
                ArrayList<Uri> bundledUriList = b.getParcelableArrayList(Integer.toString(2, Character.MAX_RADIX));
                int[] imageWidths = b.getIntArray(Integer.toString(3, Character.MAX_RADIX));
                long[] imageMsDurations = b.getLongArray(Integer.toString(4, Character.MAX_RADIX));
                long totalDurationMs = b.getLong(Integer.toString(5, Character.MAX_RADIX));
                boolean hasAudioMix = b.getBoolean(Integer.toString(6, Character.MAX_RADIX));

                // Absent arrays become empty ones, so MediaInfo receives no null arrays.
                int[] widthsArray = imageWidths == null ? new int[0] : imageWidths;
                Uri[] uriArray = new Uri[0];
                // toArray with a zero-length array allocates a right-sized Uri array; the same
                // empty array is the fallback.
                Uri[] uriList = bundledUriList != null ? bundledUriList.toArray(uriArray) : uriArray;
                long[] durationsArray = imageMsDurations == null ? new long[0] : imageMsDurations;

                return new MediaState.MediaInfo(doneDurationMs, imageCount, widthsArray, uriList, durationsArray, totalDurationMs, hasAudioMix);
            default:
                // A missing type defaults to -1, which reaches the default branch and throws.
                int ratingType = b.getInt(Integer.toString(0, Character.MAX_RADIX), -1);
                RatingType ratingObj = switch (ratingType) {
                    case 0 -> {
                        // Re-reads the key just switched on, so each of these checks holds
                        // whenever its case is reached.
                        Preconditions.checkArgument(b.getInt(Integer.toString(0, Character.MAX_RADIX), -1) == 0);
                        // The second flag is read only when the first is true; otherwise the
                        // no-argument constructor is used.
                        boolean isLiked = b.getBoolean(Integer.toString(1, Character.MAX_RADIX), false);
                        if (isLiked) {
                            boolean isUnliked = b.getBoolean(Integer.toString(2, Character.MAX_RADIX), false);
                            yield new ThumbsUpRating(isUnliked);
                        } else {
                            yield new ThumbsUpRating();
                        }
                    }
                    case 1 -> {
                        Preconditions.checkArgument(b.getInt(Integer.toString(0, Character.MAX_RADIX), -1) == 1);
                        float starValue = b.getFloat(Integer.toString(1, Character.MAX_RADIX), -1.0f);
                        // -1 marks an absent value, e.g. a stored 3.5 gives StarRating(3.5) and a
                        // missing one gives StarRating().
                        if (starValue != -1.0f) {
                            yield new StarRating(starValue);
                        } else {
                            yield new StarRating();
                        }
                    }
                    case 2 -> {
                        Preconditions.checkArgument(b.getInt(Integer.toString(0, Character.MAX_RADIX), -1) == 2);
                        // A missing maximum defaults to 5; a score of -1 means no score was
                        // stored.
                        int maxRating = b.getInt(Integer.toString(1, Character.MAX_RADIX), 5);
                        float scoreRating = b.getFloat(Integer.toString(2, Character.MAX_RADIX), -1.0f);
                        if (scoreRating == -1.0f) {
                            yield new ThumbRating(maxRating);
                        } else {
                            yield new ThumbRating(maxRating, scoreRating);
                        }
                    }
                    case 3 -> {
                        Preconditions.checkArgument(b.getInt(Integer.toString(0, Character.MAX_RADIX), -1) == 3);
                        boolean isViewable = b.getBoolean(Integer.toString(1, Character.MAX_RADIX), false);
                        if (isViewable) {
                            boolean isHidden = b.getBoolean(Integer.toString(2, Character.MAX_RADIX), false);
                            yield new ThumbsRating(isHidden);
                        } else {
                            yield new ThumbsRating();
                        }
                    }
                    default -> {
                        // The message carries the unrecognized type value read from the bundle.
                        String logLine = ErrorFormatter.formatWithInt(31, ratingType, "Unknown RatingType: ");
                        throw new IllegalArgumentException(logLine);
                    }
                };
                return ratingObj;
        }
    }

    @Override
    public void onResult(Object o) {
        // Ignores type; o must be an ActivityResult or the cast throws ClassCastException.
        CustomLifecycleObserver.b((ActivityResult) o);
    }

    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Ignores type; key must be an HmacKey or the cast throws ClassCastException.
        return new ChunkedHmacImpl((HmacKey) key);
    }

    @Override
    public void sendTo(Commands.CommandReceiver caller) {
        // Only type 5 calls back into caller. Every other type casts caller to ChunkHolder and
        // calls getClass, so a caller that is not a ChunkHolder throws ClassCastException and a
        // null caller throws NullPointerException.
        int type = this.type;
        switch (type) {
            case 5:
                caller.onCommand();
                return;
            case 8:
                ((ChunkHolder) caller).getClass();
                return;
            case 9:
                ((ChunkHolder) caller).getClass();
                return;
            case 10:
                ((ChunkHolder) caller).getClass();
                return;
            case 11:
                ((ChunkHolder) caller).getClass();
                return;
            case 12:
                ((ChunkHolder) caller).getClass();
                return;
            default:
                ((ChunkHolder) caller).getClass();
        }
    }

    @Override
    public Object get() {
        // Ignores type and returns the PredefinedMacParameters.e() result directly.
        return PredefinedMacParameters.e();
    }

    @Override
    public void initialize(Cipher cipher, java.security.Key key, InputStream inputStream) {
        // Ignores type and forwards all three arguments unchanged.
        CipherStorageBase.IV.b(cipher, key, inputStream);
    }

    @Override
    public void onFailure(Exception e) {
        // Only dereferences e, so a null e raises NullPointerException; no other handling follows.
        e.getClass();
    }

    @Override
    public Object apply(Object canvas) {
        // The argument must be a List or the cast throws ClassCastException.
        return ImageCapture.f((List) canvas);
    }

    /**
     * Page load needs no work here.
     */
    @Override
    public void pageLoaded() {}
}
