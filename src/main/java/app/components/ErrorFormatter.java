/*
 * Bundles one small class with unrelated callbacks and static helpers, using an int mode to pick
 * the behaviour where an interface method has more than one use. Constructors fix mode, either
 * from the caller or from their parameter shape, and keep no other argument. Each instance method
 * serves one implemented interface: building media objects from Bundles, reporting the device
 * type, handing out a background executor, passing registrar components through, and forwarding
 * task failures. The static helpers read no fields of the class.
 */
package app.components;

import json.AdapterRegistry;

import events.EventStore;

import loader.ItemLoader;

import media.BundleConvertible;
import media.Commands;
import media.MediaDetails;
import media.MediaTimeSpec;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.filament.utils.Float3;
import com.google.android.filament.utils.Float4;
import com.google.android.gms.internal.mlkit_common.zzbj;
import com.google.android.gms.internal.mlkit_common.zzbn;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzmk;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzmo;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory;
import jp.soltara.tixpluslib.ticket.web.LoginWebViewFragment;

import adapters.BuiltInJsonAdapters;

import selection.Payload;

import registry.DependencyContainer;
import registry.InstanceFactory;
import registry.RegistrarProcessor;

import checks.Preconditions;

import source.LoadInfo;

import playback.PlaybackListener;

public final class ErrorFormatter implements BundleConvertible.Factory, ItemLoader.SourceLoaderListener, OnFailureListener, EventStore.ComponentSource, InstanceFactory, RegistrarProcessor {
    /**
     * Chooses the branch in fromBundle, where 3 yields a Payload.Entry and any other value a
     * MediaTimeSpec, and in onCommandReceived; it is final, so it is fixed per instance.
     */
    public final int mode;

    public ErrorFormatter(int mode) {
        this.mode = mode;
    }

    /**
     * Each overload from here down fixes mode by its parameter shape and ignores its arguments;
     * this one gives 11, the EventInfo-only one 7, with an int 9, with LoadInfo 10, with a boolean
     * 13.
     */
    public ErrorFormatter(int i, PlaybackListener.EventInfo eventInfo, boolean z) {
        this.mode = 11;
    }

    public ErrorFormatter(PlaybackListener.EventInfo eventInfo) {
        this.mode = 7;
    }

    public ErrorFormatter(PlaybackListener.EventInfo eventInfo, int i) {
        this.mode = 9;
    }

    /**
     * Apart from the int constructor, this is the only overload that takes mode from the caller;
     * the event and both objects are dropped.
     */
    public ErrorFormatter(PlaybackListener.EventInfo eventInfo, Object first, Object second, int mode) {
        this.mode = mode;
    }

    public ErrorFormatter(PlaybackListener.EventInfo eventInfo, LoadInfo loadInfo) {
        this.mode = 10;
    }

    public ErrorFormatter(PlaybackListener.EventInfo eventInfo, boolean z) {
        this.mode = 13;
    }

    /**
     * Returns false for 1, 2 and 3 and true for 4 and 5; any other value reaches throw null, which
     * raises a NullPointerException, so callers must pass 1 to 5.
     */
    public static boolean isAtLeastFour(int i) {
        if (i != 1 && i != 2) {
            if (i == 3) {
                return false;
            }
            if (i != 4) {
                if (i == 5) {
                    return true;
                }
                throw null;
            }
            return true;
        }
        return false;
    }

    /**
     * Multiplies the three factors and then adds the offset, e.g. (2, 3, 4, 1) gives 2*3*4+1 = 25.
     */
    public static float scaleAndOffset(float f10, float f11, float f12, float f13) {
        return (f10 * f11 * f12) + f13;
    }

    /**
     * Absolute gap between f10 and the vector's y, so sign and argument order do not matter;
     * distanceZ does the same for a Float4's z.
     */
    public static float distanceY(Float3 float3, float f10) {
        return Math.abs(f10 - float3.getY());
    }

    public static float distanceZ(Float4 float4, float f10) {
        return Math.abs(f10 - float4.getZ());
    }

    /**
     * Linear map of the y component, e.g. y 2, scale 3, offset 1 gives 7.
     */
    public static float scaleYPlus(Float4 float4, float f10, float f11) {
        return (float4.getY() * f10) + f11;
    }

    /**
     * Adds the subtype adapter for cls under label i and then the built-in adapters to
     * registryBuilder, but builds the returned registry from registryBuilder2; the result contains
     * those additions only when the caller passes the same builder twice.
     */
    public static AdapterRegistry buildJsonAdapter(int i, CustomPolymorphicJsonAdapterFactory customPolymorphicJsonAdapterFactory, Class cls, AdapterRegistry.Builder registryBuilder, AdapterRegistry.Builder registryBuilder2) {
        registryBuilder.add(customPolymorphicJsonAdapterFactory.withSubtype(cls, i));
        registryBuilder.add(new BuiltInJsonAdapters());
        return new AdapterRegistry(registryBuilder2);
    }

    /**
     * Passes i to a fresh builder's zza and returns what zzb builds; buildDetectorOptions follows
     * the same two steps with a different builder.
     */
    public static zzbn buildModelOptions(int i) {
        zzbj zzbjVar = new zzbj();
        zzbjVar.zza(i);
        return zzbjVar.zzb();
    }

    public static zzmo buildDetectorOptions(int i) {
        zzmk zzmkVar = new zzmk();
        zzmkVar.zza(i);
        return zzmkVar.zzb();
    }

    /**
     * Counts from the end: i of 1 returns the last element and i equal to size returns the first;
     * 0 or a value above size throws IndexOutOfBoundsException.
     */
    public static Object get(int i, ArrayList arrayList) {
        return arrayList.get(arrayList.size() - i);
    }

    /**
     * Makes a new array of length i whose element type matches objArr's runtime component type, so
     * a String[] template yields a String[]; objArr's contents are not copied.
     */
    public static Object newArray(int i, Object[] objArr) {
        return Array.newInstance(objArr.getClass().getComponentType(), i);
    }

    /**
     * i only sets the builder's starting capacity and never appears in the output, e.g. (16, 5,
     * "id=") returns "id=5".
     */
    public static String concatWithCapacity(int i, int i2, String str) {
        return new StringBuilder(i).append(str).append(i2).toString();
    }

    /**
     * Appends to the caller's builder, so sb keeps the added text after this returns.
     */
    public static String appendAndBuild(int i, String str, StringBuilder sb) {
        sb.append(str);
        sb.append(i);
        return sb.toString();
    }

    /**
     * Emits str, i, str2, i2 in that order, e.g. ("w", 3, "h", 4) gives "w3h4".
     */
    public static String concatTwoNumbers(String str, int i, int i2, String str2) {
        return new StringBuilder(str).append(i).append(str2).append(i2).toString();
    }

    public static String concatFragment(String str, Fragment fragment, String str2) {
        return new StringBuilder(str).append(fragment).append(str2).toString();
    }

    @Override // registry.RegistrarProcessor
    public List getComponents(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public String getDeviceType(Context context) {
        // Checks the features in a fixed order (tv, then watch, automotive, embedded) and returns
        // the first match, so a device reporting two types gets the earlier one; an empty string
        // means none matched.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
    }

    @Override // media.BundleConvertible.Factory
    public BundleConvertible fromBundle(Bundle bundle) {
        // Keys are Integer.toString(n, 36), which for 0 to 4 are the single digits "0" to "4".
        switch (this.mode) {
            case 3:
                int i = bundle.getInt(Integer.toString(0, 36), -1);
                int[] intArray = bundle.getIntArray(Integer.toString(1, 36));
                int i2 = bundle.getInt(Integer.toString(2, 36), -1);
                // Absent ints default to -1, so this rejects a bundle missing either int key; the
                // getClass call below throws NullPointerException when the array key is absent.
                Preconditions.checkArgument(i >= 0 && i2 >= 0);
                intArray.getClass();
                return new Payload.Entry(i, i2, intArray);
            default:
                String string = bundle.getString(Integer.toString(0, 36), "");
                string.getClass();
                Bundle bundle2 = bundle.getBundle(Integer.toString(1, 36));
                // A missing nested bundle gives ClippingRange.UNSET; inside one, each absent key
                // falls back to the default written beside it.
                MediaTimeSpec.ClippingRange fromBundle = bundle2 == null ? MediaTimeSpec.ClippingRange.UNSET : new MediaTimeSpec.ClippingRange(bundle2.getLong(Integer.toString(0, 36), -9223372036854775807L), bundle2.getLong(Integer.toString(1, 36), -9223372036854775807L), bundle2.getLong(Integer.toString(2, 36), -9223372036854775807L), bundle2.getFloat(Integer.toString(3, 36), -3.4028235E38f), bundle2.getFloat(Integer.toString(4, 36), -3.4028235E38f));
                Bundle bundle3 = bundle.getBundle(Integer.toString(2, 36));
                // Missing metadata and track bundles fall back to the EMPTY constants, and the
                // third MediaTimeSpec argument is always passed as null.
                MediaDetails metadata = bundle3 == null ? MediaDetails.EMPTY : (MediaDetails) MediaDetails.BUNDLE_CREATOR.fromBundle(bundle3);
                Bundle bundle4 = bundle.getBundle(Integer.toString(3, 36));
                return new MediaTimeSpec(string, bundle4 == null ? MediaTimeSpec.TrackInfo.EMPTY : (MediaTimeSpec.TrackInfo) MediaTimeSpec.TrackInfoFactory.FACTORY.fromBundle(bundle4), null, fromBundle, metadata);
        }
    }

    @Override // registry.InstanceFactory
    public Object create(DependencyContainer dependencyContainer) {
        // Hands out the executor held by ExecutorsRegistrar.BG_EXECUTOR, cast to
        // ScheduledExecutorService.
        return (ScheduledExecutorService) ExecutorsRegistrar.BG_EXECUTOR.get();
    }

    @Override
    public void onCommandReceived(Commands.CommandReceiver commandReceiver) {
        int i = this.mode;
        // The cast throws ClassCastException for any other receiver type, and every branch's
        // getClass call throws NullPointerException for a null one; no branch does anything
        // further.
        PlaybackListener playbackListener = (PlaybackListener) commandReceiver;
        switch (i) {
            case 7:
                playbackListener.getClass();
                return;
            case 8:
                playbackListener.getClass();
                return;
            case 9:
                playbackListener.getClass();
                return;
            case 10:
                playbackListener.getClass();
                return;
            case 11:
                playbackListener.getClass();
                return;
            case 12:
                playbackListener.getClass();
                return;
            default:
                playbackListener.getClass();
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        // Passes the task's failure on to LoginWebViewFragment.handleFailure.
        LoginWebViewFragment.handleFailure(exc);
    }
}
