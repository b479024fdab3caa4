/*
 * Tracks the current network and its capabilities from ConnectivityManager callbacks and reports a
 * connection type, a generation code and a connected flag through dispatchState. Callbacks that
 * carry capabilities, or signal losing or loss, report at once. onAvailable and
 * onLinkPropertiesChanged instead post a CallbackRunner of kind 0 to the main looper 250 ms later;
 * it re-reads capabilities for the stored network and then reports. Both paths read and write the
 * same network and capabilities fields.
 */
package app.runtime;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.ReactApplicationContext;

/** React module that tracks the network state (Android 24+). */
@TargetApi(24)
public final class NetworkStateModule extends ReactModuleBase {
    /**
     * Null until a callback supplies a network, and reset to null by onLost and onUnavailable.
     */
    public Network network;
    public NetworkCapabilities capabilities;
    public final NetworkCallbackImpl callback;

    public NetworkStateModule(ReactApplicationContext context) {
        super(context);
        this.network = null;
        this.capabilities = null;
        this.callback = new NetworkCallbackImpl();

    }

    public final class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
        @Override
        public final void onAvailable(Network network) {
            NetworkStateModule.this.network = network;
            NetworkStateModule.this.scheduleRefresh(250);
        }

        @Override
        public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            NetworkStateModule.this.network = network;
            NetworkStateModule.this.capabilities = networkCapabilities;
            NetworkStateModule.this.reportNetworkState();
        }

        @Override
        public final void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
            // Replaces the stored network only when one is already set, so a link change arriving
            // after a loss does not restore it; the delayed refresh is still scheduled.
            if (NetworkStateModule.this.network != null) {
                NetworkStateModule.this.network = network;
            }
            NetworkStateModule.this.scheduleRefresh(250);
        }

        @Override
        public final void onLosing(Network network, int maxMsToLive) {
            NetworkStateModule.this.network = network;
            NetworkStateModule.this.reportNetworkState();
        }

        @Override
        public final void onLost(Network network) {
            NetworkStateModule.this.network = null;
            NetworkStateModule.this.capabilities = null;
            NetworkStateModule.this.reportNetworkState();
        }

        @Override
        public final void onUnavailable() {
            NetworkStateModule.this.network = null;
            NetworkStateModule.this.capabilities = null;
            NetworkStateModule.this.reportNetworkState();
        }
    }

    /** Re-queries the network capabilities after the given delay. */
    public final void scheduleRefresh(int delayMs) {
        // A new main-looper Handler is made per call, so overlapping calls each schedule their own
        // refresh and none cancels an earlier one.
        new Handler(Looper.getMainLooper()).postDelayed(new CallbackRunner(NetworkStateModule.this, 0), delayMs);
    }

    /**
     * Computes the connection type, the cellular generation and whether the network is connected,
     * and passes them on.
     */
    @SuppressLint(value = "MissingPermission")
    public final void reportNetworkState() {
        Network network = this.network;
        NetworkCapabilities networkCapabilities = this.capabilities;
        // holds the cellular generation first, then the connection type that is passed on
        int code = 4;
        int generation = 0;
        boolean connected;
        // Without capabilities the report is type 4, generation 0 and not connected.
        if (networkCapabilities != null) {
            int type;
            // Transports are tested in a fixed order and the first match wins, so a network having
            // both transport 2 and transport 0 gets type 1; a network with none of the five gets
            // type 5.
            if (networkCapabilities.hasTransport(2)) {
                type = 1;
            } else if (networkCapabilities.hasTransport(0)) {
                type = 2;
            } else if (networkCapabilities.hasTransport(3)) {
                type = 3;
            } else if (networkCapabilities.hasTransport(1)) {
                type = 6;
            } else if (networkCapabilities.hasTransport(4)) {
                type = 8;
            } else {
                type = 5;
            }
            NetworkInfo networkInfo = null;
            if (network != null) {
                try {
                    networkInfo = this.connectivityManager.getNetworkInfo(network);

                } catch (SecurityException unused) {
                }
            }
            // Connected requires all three capabilities; a network with transport 4 also needs a
            // nonzero downstream bandwidth.
            boolean hasCapability = networkCapabilities.hasCapability(21);
            if (networkCapabilities.hasCapability(12) && networkCapabilities.hasCapability(16) && hasCapability) {
                connected = true;
            } else {
                connected = false;
            }
            if (networkCapabilities.hasTransport(4)) {
                connected = connected && networkCapabilities.getLinkDownstreamBandwidthKbps() != 0;
            }
            // generation is set only for a connected type 2 network with a non-null network: a
            // missing NetworkInfo or an unlisted subtype gives 0, subtype 20 keeps the initial 4,
            // and subtype 13 gives 3.
            if (network != null && type == 2 && connected) {
                if (networkInfo != null) {
                    int subtype = networkInfo.getSubtype();
                    if (subtype != 20) {
                        switch (subtype) {
                            case 1:
                            case 2:
                            case 4:
                            case 7:
                            case 11:
                                code = 1;
                                break;
                            case 3:
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                            case 12:
                            case 14:
                            case 15:
                                code = 2;
                                break;
                            case 13:
                            case 18:
                            case 19:
                                code = 3;
                                break;
                            default:
                                code = 0;
                                break;
                        }
                    }
                } else {
                    code = 0;
                }
                generation = code;
            }
            // code is reused for the type here, so the value computed above survives only in
            // generation.
            code = type;
        } else {
            connected = false;
        }
        dispatchState(code, generation, connected);
    }
}
