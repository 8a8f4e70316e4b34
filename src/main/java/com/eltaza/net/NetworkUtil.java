package com.eltaza.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Requests of the Wi-Fi capture screen, whose Wi-Fi is the camera's own network without internet.
 */
public class NetworkUtil {

    private static final int CELLULAR_TIMEOUT_MS = 10000;

    /**
     * Sends one request over a cellular network without binding the process to it, so the rest of
     * the app stays on the camera's Wi-Fi. The network request is released once the call ends; when
     * no cellular network comes up in time the callback fails with an IOException.
     */
    public static void requestViaCellularOnce2(Context context, Request request, Callback callback) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        AtomicBoolean settled = new AtomicBoolean();
        ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                if (settled.getAndSet(true))
                    return;
                ConnectivityManager.NetworkCallback self = this;
                OkHttpClient client = HttpClient.getDefault().newBuilder()
                        .socketFactory(network.getSocketFactory())
                        .build();
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        manager.unregisterNetworkCallback(self);
                        callback.onFailure(call, e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        manager.unregisterNetworkCallback(self);
                        callback.onResponse(call, response);
                    }
                });
            }

            // The request is released by the system before this is called.
            @Override
            public void onUnavailable() {
                callback.onFailure(HttpClient.getDefault().newCall(request), new IOException("无法连接蜂窝网络"));
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.requestNetwork(networkRequest, networkCallback, CELLULAR_TIMEOUT_MS);
        } else {
            manager.requestNetwork(networkRequest, networkCallback);
            // Before Android 8 there is no timeout, so the request is released here when no network came.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (settled.getAndSet(true))
                    return;
                manager.unregisterNetworkCallback(networkCallback);
                networkCallback.onUnavailable();
            }, CELLULAR_TIMEOUT_MS);
        }
    }

    /**
     * Multipart upload of a detection photo (type 1-7, bucket detection-default, id "id") or
     * video (type 11-17, bucket detection-video) with the raw token as Authorization.
     */
    public static void uploadFile(String url, File file, String fileName, String mime, String token, int type, Callback callback) {
        boolean video = type > 10;
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, RequestBody.create(MediaType.parse(mime), file));
        if (!video)
            body.addFormDataPart("id", "id");
        body.addFormDataPart("bucketName", video ? "detection-video" : "detection-default")
                .addFormDataPart("type", "" + type);

        Request.Builder builder = new Request.Builder()
                .url(url)
                .post(body.build())
                .addHeader("Accept", "application/json");
        if (token != null)
            builder.addHeader("Authorization", token);

        // Whole files go in the body, so the timeouts are longer than the default client's.
        HttpClient.getClient(90).newCall(builder.build()).enqueue(callback);
    }
}
