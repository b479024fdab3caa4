/*
 * Reads an instance ID from either of two optional Google instance-ID libraries through
 * reflection, so neither library has to be present when compiling. It can also save a chosen ID
 * into the shared preferences of the device-info module. The reflective exceptions reach the
 * caller and mean that the library or its method could not be found or invoked. Storing is a
 * separate call and does not check where the ID came from.
 */
package deviceinfo;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.react.bridge.ReactApplicationContext;
import com.learnium.RNDeviceInfo.RNDeviceModule;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class InstanceIdStore {

    public final ReactApplicationContext context;

    public InstanceIdStore(ReactApplicationContext context) {
        this.context = context;
    }

    public final String getGmsInstanceId() throws ClassNotFoundException,
            NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Class<?> c = Class.forName("com.google.android.gms.iid.InstanceID");
        Method getInstance = c.getDeclaredMethod("getInstance", Context.class);
        Context context = this.context.getApplicationContext();
        // getInstance is static, hence the null receiver; it is given the application context
        // rather than the React context.
        Object iIDInstance = getInstance.invoke(null, context);
        // getId is looked up on the runtime class of the returned object rather than on c.
        Method getId = iIDInstance.getClass().getMethod("getId");
        return (String) getId.invoke(iIDInstance);
    }

    public static String getFirebaseInstanceId() throws ClassNotFoundException,
            NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Class<?> c = Class.forName("com.google.firebase.iid.FirebaseInstanceId");
        Method getInstance = c.getDeclaredMethod("getInstance");
        Object firebaseInstanceId = getInstance.invoke(null);
        Method getId = firebaseInstanceId.getClass().getMethod("getId");
        return (String) getId.invoke(firebaseInstanceId);
    }

    /**
     * apply queues the disk write asynchronously, so the new value is visible in memory before it
     * is persisted.
     */
    public final void storeInstanceId(String instanceId) {
        SharedPreferences.Editor e = RNDeviceModule.getRNDISharedPreferences(context).edit();
        e.putString("instanceId", instanceId);
        e.apply();
    }
}
