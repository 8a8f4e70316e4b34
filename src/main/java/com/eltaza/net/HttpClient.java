/*
 * Builds OkHttp clients with equal connect, write and read timeouts, either on the default route
 * or pinned to a cellular network. For the cellular path, getCellularClient files a network
 * request and hands the client to the NetworkClientCallback asynchronously once Android reports a
 * cellular network, binding the whole process to that network first. A static field holds the most
 * recent request callback so that each new request releases the previous one.
 */
package com.eltaza.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.util.Log;

import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClient {

    /**
     * Shared across calls and guarded by the class lock; it holds only the latest registered
     * request.
     */
    private static ConnectivityManager.NetworkCallback sCellularCallback;

    public static OkHttpClient getDefault() {
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS).build();
    }

    public static OkHttpClient getClient(int seconds) {

        // Values under 10 are raised to 10, so getClient(5), getClient(0) and negative inputs all
        // give 10-second timeouts; larger values pass through unchanged.
        if (seconds<10){
            seconds = 10;
        }
        return new OkHttpClient.Builder()
                .connectTimeout(seconds, TimeUnit.SECONDS)
                .writeTimeout(seconds, TimeUnit.SECONDS)
                .readTimeout(seconds, TimeUnit.SECONDS).build();
    }

    public static void getCellularClient(Context context, NetworkClientCallback callback) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            // Reported synchronously on the caller's thread, and no request is registered in this
            // case.
            callback.onFailure(new RuntimeException("ConnectivityManager is null"));
            return;
        }

        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build();

        final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {

            @Override
            public void onAvailable(Network network) {
                Log.d("NetTest", "蜂窝网络绑定成功");


                // bindProcessToNetwork needs API 23; older releases use the static
                // setProcessDefaultNetwork. Either way, sockets the process opens afterwards
                // default to this network, not only those of this client.
                if (Build.VERSION.SDK_INT >= 23) {
                    connectivityManager.bindProcessToNetwork(network);
                } else {
                    ConnectivityManager.setProcessDefaultNetwork(network);
                }
                // 绑定网络后创建 OkHttpClient
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .socketFactory(network.getSocketFactory())
                        .dns(hostname -> {
                            // Host names are resolved through the cellular network itself, and an
                            // unknown host yields an empty address list instead of an exception.
                            try {
                                return Arrays.asList(network.getAllByName(hostname));
                            } catch (UnknownHostException e) {
                                e.printStackTrace();
                                return Collections.emptyList();
                            }
                        })
                        .build();

                callback.onClientReady(client);
            }

            @Override
            public void onUnavailable() {
                callback.onFailure(new RuntimeException("无法连接蜂窝网络"));
            }

            @Override
            public void onLost(Network network) {
                // A loss is only logged: the process binding is not undone and the caller is not
                // told.
                Log.d("NetTest", "蜂窝网络断开");
            }
        };
        connectivityManager.requestNetwork(request, networkCallback);

        // Only the latest request is kept; the previous one is released after the new one is
        // registered.
        ConnectivityManager.NetworkCallback previous;
        synchronized (HttpClient.class) {
            previous = sCellularCallback;
            sCellularCallback = networkCallback;
        }
        // Unregistering a callback the system has already dropped throws IllegalArgumentException,
        // which is logged and ignored.
        if (previous != null) {
            try {
                connectivityManager.unregisterNetworkCallback(previous);
            } catch (IllegalArgumentException e) {
                Log.d("NetTest", "previous callback already released");
            }
        }
    }

    public interface NetworkClientCallback {
        void onClientReady(OkHttpClient client);

        void onFailure(Exception exception);
    }
}
