package com.activity.main;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import com.eltaza.data.NetUrl;
import com.eltaza.net.NetworkCacheUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import server.TestServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A connection regained while MainActivity is open sends the uploads cached offline (its NetworkChangeReceiver). */
@RunWith(RobolectricTestRunner.class)
public class NetworkReturnTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Set<String> cached(Context context) {
        return context.getSharedPreferences("network_cache", Context.MODE_PRIVATE)
                .getStringSet("all_uploads", Collections.emptySet());
    }

    @Test
    public void regainedConnectionSendsCachedUploads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String token = server.signIn("13800000001", "123456");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        File photo = new File(app.getCacheDir(), "android_1_resource.png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Map<String, String> form = new HashMap<>();
        form.put("bucketName", "detection-default");
        form.put("type", "1");
        NetworkCacheUtil.uploadFileWithCacheFallback(app, NetUrl.URL0File, Collections.singletonMap("Authorization", token),
                form, Collections.singletonMap("file", photo), null);
        TestServer.waitFor(() -> cached(app).size() == 1);

        Robolectric.buildActivity(MainActivity.class).create(); // registers the receiver
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        TestServer.waitFor(() -> cached(app).stream().noneMatch(entry -> entry.contains("\"POST\"")));
        JsonObject record = server.call("/app/biz/getDetectionList?deviceType=0", null, token)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertTrue(record.get("photo1Url").getAsString().endsWith("_android_1_resource.png"));
    }
}
