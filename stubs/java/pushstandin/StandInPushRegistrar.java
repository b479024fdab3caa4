/*
 * STAND-IN for Google's push service side of Firebase Cloud Messaging: the push token that only
 * Google's servers hand out. Registered as a Firebase component (manifest: ComponentDiscoveryService
 * meta-data), it gives FirebaseMessaging the instance-id interface through which FirebaseMessaging
 * .getToken() takes its token, so the app's own token fetch and registration run. The token is made
 * once per process and stays until a host or test asks for a new one. Deliveries of pushes have no
 * stand-in: a test acts as the sender by handing the service its intent.
 */
package pushstandin;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class StandInPushRegistrar implements ComponentRegistrar {
    private static String token = newToken();
    private static final List<FirebaseInstanceIdInternal.NewTokenListener> listeners = new ArrayList<>();

    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseInstanceIdInternal.class)
                .factory(container -> new InstanceId())
                .build());
    }

    public static synchronized String currentToken() {
        return token;
    }

    /** The push service gives this device a new token, and tells who listens. */
    public static String renewToken() {
        List<FirebaseInstanceIdInternal.NewTokenListener> told;
        String renewed;
        synchronized (StandInPushRegistrar.class) {
            token = newToken();
            renewed = token;
            told = new ArrayList<>(listeners);
        }
        for (FirebaseInstanceIdInternal.NewTokenListener listener : told) {
            listener.onNewToken(renewed);
        }
        return renewed;
    }

    private static String newToken() {
        return "standin-" + UUID.randomUUID();
    }

    static final class InstanceId implements FirebaseInstanceIdInternal {
        @Override
        public String getId() {
            // Fixed for every install, unlike the real instance id, which differs per app install.
            return "standin-instance";
        }

        @Override
        public String getToken() {
            return currentToken();
        }

        @Override
        public Task<String> getTokenTask() {
            return Tasks.forResult(currentToken());
        }

        @Override
        public void deleteToken(String senderId, String scope) {
            renewToken();
        }

        @Override
        public void addNewTokenListener(NewTokenListener listener) {
            synchronized (StandInPushRegistrar.class) {
                listeners.add(listener);
            }
        }
    }
}
