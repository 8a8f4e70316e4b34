package com.eltaza.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 网络变化监听: when the network comes back, the requests cached while offline are sent again.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Starts false, so the first broadcast seen while online also sends the cache.
     */
    private boolean connected;

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean available = NetworkCacheUtil.isNetworkAvailable(context);
        if (available && !connected)
            NetworkCacheUtil.uploadCachedRequests(context.getApplicationContext());
        connected = available;
    }
}
