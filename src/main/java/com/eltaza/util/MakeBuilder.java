/*
 * Builds OkHttp Request.Builder objects set up for the app's API. Each method reads the stored
 * user id and token from Preferences and adds them as headers when present. It also sets Accept, a
 * Content-Type suited to the body kind, and the URL. postForm, deleteBody, postBody and putBody
 * also attach the body and HTTP method. get, upload and post return builders without a body, which
 * callers finish themselves. One shared instance is handed out by make().
 */
package com.eltaza.util;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.eltaza.data.Preferences;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class MakeBuilder {

    /**
     * Created on the first make() call and reused afterwards, so preferences is resolved only that
     * once.
     */
    private static MakeBuilder mMakeBuilder;
    private String TAG = getClass().getSimpleName();
    private Preferences preferences;

    public static MakeBuilder make() {
        if (mMakeBuilder == null) {
            mMakeBuilder = new MakeBuilder();
        }
        return mMakeBuilder;
    }

    /**
     * If no activity is available when this runs, preferences stays null. Every builder method
     * below then throws NullPointerException, since each one calls preferences.read.
     */
    public MakeBuilder() {
        Activity activity = ActivityManager.getFirstActivity();
        if (activity != null) {
            preferences = Preferences.getInstance(activity.getApplicationContext());
        }
    }

    public Request.Builder get(String url) {
        Request.Builder builder = new Request.Builder();
        // Only get and postBody send the userId header.
        String userId = preferences.read("Local_UserId");
        if (userId != null) {
            builder.addHeader("userId", userId);
            System.out.println("Response Type:userId:" + userId);
        }
        String token = preferences.read("Local_Token");
        if (token != null) {
            // The token is sent exactly as stored, with no scheme prefix added.
            builder.addHeader("Authorization", token);
        }
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("Accept", "application/json");
        // No method is set, so OkHttp sends the request as GET.
        builder.url(url);

        LogSwitch.d("Request Get", "url=" + url);
        System.out.println("Response Type:\\nURL :" + url);
        return builder;
    }

    /**
     * Only headers and the URL are set; the caller must attach the body and the HTTP method.
     */
    public Request.Builder upload(String url) {
        Request.Builder builder = new Request.Builder();
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("Accept", "application/json");
        String token = preferences.read("Local_Token");
        if (token != null) {
            builder.addHeader("Authorization", token);
        }
        builder.url(url);
        LogSwitch.d("Request", "url=" + url);
        return builder;
    }

    /**
     * No body or method is attached here, so the builder stays a GET until the caller calls post
     * with a body.
     */
    public Request.Builder post(String url) {
        Request.Builder builder = new Request.Builder();
        String token = preferences.read("Local_Token");
        if (token != null) {
            builder.addHeader("Authorization", token);
        }
        builder.addHeader("Accept", "application/json");
        builder.url(url);
        LogSwitch.d("Request POST", "url=" + url);
        return builder;
    }

    public Request.Builder postForm(String url, RequestBody requestBody) {
        Request.Builder builder = new Request.Builder();
        String token = preferences.read("Local_Token");
        if (token != null) {
            builder.addHeader("Authorization", token);
        }
        builder.addHeader("Content-Type", "application/x-www-form-urlencoded");
        builder.addHeader("Accept", "application/json");
        builder.url(url);
        // A null body is replaced with an empty form body, because OkHttp requires a POST to carry
        // a body.
        if (requestBody == null) requestBody = new FormBody.Builder().build();
        builder.post(requestBody);
        LogSwitch.d("Request PostForm", "url=" + url);
        return builder;
    }

    public Request.Builder deleteBody(String url, RequestBody requestBody) {
        Request.Builder builder = new Request.Builder();
        String token = preferences.read("Local_Token");
        if (token != null) {
            builder.addHeader("Authorization", token);
        }
        builder.addHeader("Content-Type", "application/x-www-form-urlencoded");
        builder.addHeader("Accept", "application/json");
        builder.url(url);
        // Without a body, OkHttp's no-argument delete() sends an empty one.
        if (requestBody == null) {
            builder.delete();
        } else {
            builder.delete(requestBody);
        }
        LogSwitch.d("Request deleteBody", "url=" + url);
        return builder;
    }

    public Request.Builder postBody(String url, Object object) {
        Request.Builder builder = new Request.Builder();
        String userId = preferences.read("Local_UserId");
        if (userId != null) builder.addHeader("userId", userId);

        String token = preferences.read("Local_Token");
        if (token != null) {
            builder.addHeader("Authorization", token);
        }
        builder.addHeader("Content-Type", "application/json-patch+json");
        builder.addHeader("Accept", "application/json");
        // The object is serialized to JSON with fastjson and sent as a UTF-8 body. The same
        // conversion runs again for the console print below.
        builder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(object)));
        builder.url(url);
        System.out.println("Response Type:\\nURL :" + url + "：\\n param:" + JSON.toJSONString(object));
        return builder;
    }

    public Request.Builder putBody(String url, Object object) {
        Request.Builder builder = new Request.Builder();
        String token = preferences.read("Local_Token");
        if (token != null) {
            builder.addHeader("Authorization", token);
        }
        builder.addHeader("Content-Type", "application/json-patch+json");
        builder.addHeader("Accept", "application/json");
        // Same JSON body as postBody, but sent with PUT and without the userId header.
        builder.put(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(object)));
        builder.url(url);
        LogSwitch.d("Request PutObject", "url=" + url);
        LogSwitch.d("Request PutObject", "param=" + JSON.toJSONString(object));
        return builder;
    }
}
