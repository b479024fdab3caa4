/*
 * Holds a connectivity flag that a ConnectivityManager callback keeps current: the request asks
 * for networks with internet capability, and the callback sets available on onAvailable and clears
 * it on onLost.
 */
package network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

/**
 * Watches, while the engine spins, whether the device has a network with internet access.
 */
public final class NetworkMonitor
{
    public final ConnectivityManager connectivityManager;
    /**
     * Starts false and stays so until the callback reports a network; volatile so the callback
     * thread's writes reach readers on other threads.
     */
    public volatile boolean available;
    public final NetworkRequest request = new NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
    public final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network)
        {
            available = true;
        }

        @Override
        public void onLost(Network network)
        {
            available = false;
        }
    };

    public NetworkMonitor(ConnectivityManager connectivityManager)
    {
        this.connectivityManager = connectivityManager;
    }
}
