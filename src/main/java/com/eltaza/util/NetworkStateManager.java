/*
 * Holds the device's current connection type in a singleton as WIFI, CELLULAR or NONE. The
 * constructor computes the type once, and registers a ConnectivityManager callback that recomputes
 * it from the active network on every event. The query methods therefore read a cached value
 * instead of asking the system. init must run before getInstance, which returns null until then.
 */
package com.eltaza.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

public class NetworkStateManager {
    private static NetworkStateManager instance;
    private final ConnectivityManager connectivityManager;
    private final ConnectivityManager.NetworkCallback networkCallback;
    private NetworkType currentNetworkType = NetworkType.NONE;

    private NetworkStateManager(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network passed to each callback is ignored, and the type always comes from the
        // currently active network. Losing a network that is not the active one therefore leaves
        // the result unchanged.
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                updateNetworkType();
            }

            @Override
            public void onLost(Network network) {
                updateNetworkType();
            }

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                updateNetworkType();
            }
        };
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
        // 初始化
        updateNetworkType();
    }

    public static void init(Context context) {
        if (instance == null) {
            // Only the first call has any effect; contexts passed in later calls are ignored.
            instance = new NetworkStateManager(context.getApplicationContext());
        }
    }

    public static NetworkStateManager getInstance() {
        return instance;
    }

    private void updateNetworkType() {
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // Wi-Fi is checked before cellular, so a network with both transports counts as WIFI. Any
        // other transport, such as Ethernet, maps to NONE, and isConnected then returns false.
        if (capabilities == null) {
            currentNetworkType = NetworkType.NONE;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            currentNetworkType = NetworkType.WIFI;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            currentNetworkType = NetworkType.CELLULAR;
        } else {
            currentNetworkType = NetworkType.NONE;
        }
    }

    public NetworkType getCurrentNetworkType() {
        return currentNetworkType;
    }

    public boolean isConnected() {
        return currentNetworkType != NetworkType.NONE;
    }

    public boolean isWifi() {
        return currentNetworkType == NetworkType.WIFI;
    }

    public boolean isCellular() {
        return currentNetworkType == NetworkType.CELLULAR;
    }
}
