package com.eltaza.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.eltaza.bean.DeviceWiFiBean;

/**
 * Joins the chosen device access point (Android 10 and later) and binds the process to it, so the
 * app's sockets reach the device; releaseCallback drops the request again.
 */
public class DeviceWiFiManager {

    public interface NetworkCallbackListener {
        void onAvailable(Network network);

        void onUnavailable();
    }

    /**
     * One instance for the whole app; the context passed in is not kept.
     */
    private static DeviceWiFiManager instance;
    private DeviceWiFiBean deviceWiFi;
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;

    public static DeviceWiFiManager getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceWiFiManager();
        }
        return instance;
    }

    public void setDeviceWiFi(DeviceWiFiBean bean) {
        deviceWiFi = bean;
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void connectToDeviceWiFi(Context context, NetworkCallbackListener listener) {
        // setDeviceWiFi must be called first, since its SSID and password are read here.
        WifiNetworkSpecifier.Builder builder = new WifiNetworkSpecifier.Builder().setSsid(deviceWiFi.SSID);
        // An open device network has no passphrase.
        if (!TextUtils.isEmpty(deviceWiFi.password)) {
            builder.setWpa2Passphrase(deviceWiFi.password);
        }
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .setNetworkSpecifier(builder.build())
                .build();

        // Only one request is kept; an earlier one is dropped first.
        releaseCallback();
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager = cm;
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // From here on, every socket of the process goes over the device network unless it
                // is bound elsewhere.
                cm.bindProcessToNetwork(network);
                listener.onAvailable(network);
            }

            @Override
            public void onUnavailable() {
                listener.onUnavailable();
            }
        };
        // Callbacks come on the main thread, since the listeners show windows.
        cm.requestNetwork(request, networkCallback, new Handler(Looper.getMainLooper()));
    }

    /**
     * Unbinds the process before unregistering. Errors such as an already unregistered callback
     * are ignored, and the request is forgotten either way.
     */
    public void releaseCallback() {
        if (networkCallback != null) {
            try {
                connectivityManager.bindProcessToNetwork(null);
                connectivityManager.unregisterNetworkCallback(networkCallback);
            } catch (Exception ignored) {
            }
            networkCallback = null;
        }
    }
}
