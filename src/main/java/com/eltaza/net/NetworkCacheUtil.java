/*
 * Sends HTTP requests and multipart uploads through one shared OkHttp client, but first checks for
 * an active Wi-Fi or cellular network and a probe request that must answer 204. When either check
 * fails, the request is stored as a JSON string in the "all_uploads" string set of the
 * "network_cache" preferences instead of being sent. uploadCachedRequests later replays the queued
 * POST entries and removes each one from the set once the server answers successfully. Response
 * bodies for the URLs in UrlsCache are also saved under a prefixed key so getCachedResponse can
 * return them offline. An offline upload also writes its local file path into today's entry of the
 * locally cached detection list.
 */
package com.eltaza.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.eltaza.bean.DetectionBean;
import com.eltaza.data.NetUrl;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkCacheUtil {
    /**
     * Queued requests and cached responses share this one preferences file: queued requests under
     * CACHE_KEY, responses under DATA_CACHE_PREFIX plus the URL.
     */
    private static final String PREFS_NAME = "network_cache";
    /**
     * Key of the string set holding each queued request as a JSON string;
     * uploadFileWithCacheFallback writes the same literal directly, so changing it here alone
     * would split the queue in two.
     */
    private static final String CACHE_KEY = "all_uploads";
    private static final String TAG = "NetworkCacheUtil";

    /**
     * Base URLs, compared with the query string stripped, whose successful response bodies are
     * saved for offline reading; when offline, only these get the onResponse(null, null) notice in
     * requestDataWithNetworkCheck.
     */
    private static final List<String> UrlsCache = Arrays.asList(
            NetUrl.URL0UserInfo,
            NetUrl.URL0Banner,
            NetUrl.URL0DetectionList,
            NetUrl.URL0IntroduceList
    );

    private static final String DATA_CACHE_PREFIX = "cached_response_";

    /**
     * Every call in this class goes through this one client, so connections are pooled; connect,
     * read and write each time out after 30 seconds.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * 检测当前是否有网络连接，但不检测是否能连接到Internet
     */
    public static boolean isNetworkAvailable(Context context) {
        // Returns true only on API 23 or later when the active network has Wi-Fi or cellular
        // transport; other transports such as Ethernet give false, and below API 23 the check
        // falls through to false.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) return false;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = cm.getActiveNetwork();
                if (network == null) return false;

                NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                return capabilities != null && (
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                );
            }
        } catch (Exception e) {
            // Any exception from the system service is logged and treated as no network.
            Log.e(TAG, "Network check failed", e);
        }
        return false;
    }

    /**
     * 同步检查是否能连接到Internet
     */
    private static boolean checkInternetConnectivitySync() {
        // Blocking call, so it must run off the main thread; every caller here runs it on a new
        // Thread. Only an exact 204 counts as online, so a portal answering 200 with a login page
        // counts as offline. The probe URL can be overridden through the system property
        // agent.probe.
        try {
            Request request = new Request.Builder()
                    .url(System.getProperty("agent.probe", "https://connect.rom.miui.com/generate_204"))
                    .build();
            Response response = client.newCall(request).execute();
            return response.code() == 204;
        } catch (IOException e) {
            Log.e(TAG, "Internet check failed", e);
        }
        return false;
    }

    /**
     * 上传文件, 网络不可用时缓存请求
     */
    public static void uploadFileWithCacheFallback(
            Context context,
            String url,
            Map<String, String> headers,
            Map<String, String> formParams,
            Map<String, File> fileParams,
            Callback callback
    ) {
        // The whole decision runs on a new thread because the probe blocks; the callback is later
        // invoked on OkHttp's dispatcher thread when online, or on the main thread when offline.
        new Thread(() -> {
            boolean isNetworkAvailable = isNetworkAvailable(context);
            boolean isInternetAvailable = false;

            // The probe runs only when a transport exists, which avoids waiting up to 30 seconds
            // for a probe that cannot succeed.
            if (isNetworkAvailable) {
                isInternetAvailable = checkInternetConnectivitySync();
            }

            if (isNetworkAvailable && isInternetAvailable) {
                // 构建上传请求
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

                // 添加表单字段
                if (formParams != null) {
                    for (Map.Entry<String, String> entry : formParams.entrySet()) {
                        builder.addFormDataPart(entry.getKey(), entry.getValue());
                    }
                }

                // 添加文件字段
                if (fileParams != null) {
                    for (Map.Entry<String, File> entry : fileParams.entrySet()) {
                        File file = entry.getValue();
                        // The file body is read from disk when the request is sent; every file
                        // gets the octet-stream media type whatever its extension.
                        RequestBody fileBody = RequestBody.create(
                                MediaType.parse("application/octet-stream"),
                                file
                        );
                        builder.addFormDataPart(entry.getKey(), file.getName(), fileBody);
                    }
                }

                // 构建请求
                Request.Builder requestBuilder = new Request.Builder()
                        .url(url)
                        .post(builder.build());

                // 添加 headers
                if (headers != null) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        requestBuilder.addHeader(header.getKey(), header.getValue());
                    }
                }

                // 发起请求
                Request request = requestBuilder.build();
                // The caller's callback gets OkHttp's response directly; unlike
                // requestDataWithNetworkCheck, nothing from this response is cached.
                client.newCall(request).enqueue(callback); // 使用传进来的 callback
            } else {
                // 网络不可用，缓存请求
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (callback != null) {
                        try {
                            callback.onResponse(null, null);  // 通知调用方网络不可用
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

                // 构造缓存的JSON对象
                updateDetectionList(context, formParams, fileParams);
                // The queued entry holds a random id, so two identical uploads stay distinct in
                // the set, plus url, method, headers, form fields and each file's absolute path;
                // file contents are not copied, so the files must still exist when
                // uploadCachedRequests replays the entry.
                JSONObject json = new JSONObject();
                try {
                    json.put("id", UUID.randomUUID().toString());
                    json.put("url", url);
                    json.put("method", "POST");

                    if (headers != null) {
                        json.put("headers", new JSONObject(headers));
                    }
                    if (formParams != null) {
                        json.put("formParams", new JSONObject(formParams));
                    }

                    JSONObject fileParamMap = new JSONObject();
                    if (fileParams != null) {
                        for (Map.Entry<String, File> entry : fileParams.entrySet()) {
                            fileParamMap.put(entry.getKey(), entry.getValue().getAbsolutePath());
                        }
                    }
                    json.put("fileParams", fileParamMap);

                    // 保存缓存
                    SharedPreferences sp = context.getSharedPreferences("network_cache", Context.MODE_PRIVATE);
                    // The stored set is copied before adding, because the set returned by
                    // getStringSet must not be modified in place; writing back a new set makes the
                    // change persist.
                    Set<String> cache = new HashSet<>(sp.getStringSet("all_uploads", new HashSet<>()));
                    cache.add(json.toString());
                    sp.edit().putStringSet("all_uploads", cache).apply();

                    Log.d(TAG, "缓存文件上传请求：" + url);
                } catch (JSONException e) {
                    Log.e(TAG, "缓存文件上传失败", e);
                }
            }
        }).start();
    }

    /**
     * Records an offline upload in the locally cached detection list. It needs form field "type"
     * holding an integer from 1 to 7 and at least one file; otherwise it returns with nothing
     * changed. A non-numeric type throws NumberFormatException, which the catch below logs.
     */
    public static void updateDetectionList(Context context, Map<String, String> formParams, Map<String, File> fileParams) {
        try {
            int type = -1;
            if (formParams != null && formParams.containsKey("type")) {
                String typeStr = formParams.get("type");
                type = Integer.parseInt(typeStr);
            }

            if (type < 1 || type > 7 || fileParams == null || fileParams.isEmpty()) return;

            // 获取文件路径及判断是视频还是照片
            File firstFile = fileParams.values().iterator().next();
            String path = firstFile.getAbsolutePath();
            // The extension check is case-sensitive, so "clip.MP4" is treated as a photo.
            boolean isVideo = path.endsWith(".mp4") || path.endsWith(".mov") || path.endsWith(".mkv");
            String mediaUrl = path; // 本地路径作为 URL

            // 获取当前日期字符串：yyyy-MM-dd
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

            // 加载缓存的 DetectionList
            List<DetectionBean> cachedList = LocalCacheUtil.loadList(
                    context,
                    NetUrl.URL0DetectionList,
                    new TypeToken<List<DetectionBean>>() {}.getType()
            );

            // The list is read as newest first, so index 0 is taken as the latest entry.
            DetectionBean latestItem = cachedList.isEmpty() ? null : cachedList.get(0);
            String latestCreateTime = (latestItem != null) ? latestItem.createTime : null;

            // 判断是否需要新建对象
            boolean shouldCreateNew = false;
            if (latestItem == null || latestCreateTime == null) {
                shouldCreateNew = true;
            } else {
                // Compares the first ten characters of a "yyyy-MM-dd HH:mm:ss" createTime with
                // today's "yyyy-MM-dd"; a createTime shorter than ten characters throws
                // StringIndexOutOfBoundsException, which is logged below and nothing is saved.
                String latestDatePart = latestCreateTime.substring(0, 10); // yyyy-MM-dd
                if (!today.equals(latestDatePart)) {
                    shouldCreateNew = true;
                }
            }

            // 创建新对象（如果需要）
            if (shouldCreateNew) {
                // The new entry goes to the front, so a later call on the same day finds it at
                // index 0 and fills more slots of the same entry instead of adding another.
                latestItem = createNewDetectionBean(today);
                cachedList.add(0, latestItem);
            }

            // 更新媒体字段
            updateMediaField(latestItem, type, isVideo, mediaUrl);

            // 保存回缓存
            LocalCacheUtil.saveList(context, NetUrl.URL0DetectionList, cachedList);
            // Reached only after saveList returns; any earlier exception skips the save, so the
            // stored list stays as it was.
            Log.d(TAG, "updateDetectionList 更新成功: " + (isVideo ? "video" : "photo") + type + "Url -> " + mediaUrl);
        } catch (Exception e) {
            Log.e(TAG, "updateDetectionList 失败", e);
        }
    }

    /**
     * Formats the current local time as "yyyy-MM-dd HH:mm:ss" in the default locale.
     */
    private static String getCurrentDateTimeString() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * Builds the default detection record as a map; createBy and delFlag are Integer 0 here, while
     * createNewDetectionBean sets them to the strings "0".
     */
    private static Map<String, Object> getNewDetectionModel(String date) {
        Map<String, Object> item = new HashMap<>();
        // 当前时间字符串
        String newTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());

        item.put("appUserId", 0);
        item.put("createBy", 0);
        item.put("createTime", newTime);
        item.put("updateTime", newTime);
        item.put("title", date);

        item.put("delFlag", 0);
        item.put("detectionId", 0);
        item.put("deviceType", 0);
        item.put("documentUrl", "");
        item.put("remark", "");
        item.put("updateBy", "");

        // 初始化图片和视频字段
        for (int i = 1; i <= 7; i++) {
            item.put("photo" + i + "Url", "");
            item.put("video" + i + "Url", "");
        }
        return item;
    }

    /**
     * Placeholder entry titled with the given date; createTime and updateTime are both the current
     * time, so updateDetectionList's date comparison matches it for the rest of the day, and all
     * 14 media slots start as empty strings.
     */
    private static DetectionBean createNewDetectionBean(String date) {
        DetectionBean bean = new DetectionBean();

        // 当前时间字符串
        String newTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());

        bean.appUserId = 0;
        bean.createBy = "0";
        bean.updateBy = "";
        bean.createTime = newTime;
        bean.updateTime = newTime;
        bean.title = date;
        bean.delFlag = "0";
        bean.detectionId = 0;
        bean.deviceType = 0;
        bean.documentUrl = "";
        bean.remark = "";

        bean.photo1Url = "";
        bean.photo2Url = "";
        bean.photo3Url = "";
        bean.photo4Url = "";
        bean.photo5Url = "";
        bean.photo6Url = "";
        bean.photo7Url = "";
        bean.video1Url = "";
        bean.video2Url = "";
        bean.video3Url = "";
        bean.video4Url = "";
        bean.video5Url = "";
        bean.video6Url = "";
        bean.video7Url = "";
        return bean;
    }

    /**
     * type picks the slot number and isVideo picks video or photo, so type 3 with a video path
     * sets video3Url; a later upload for the same slot overwrites the earlier path, and types
     * outside 1 to 7 change nothing.
     */
    private static void updateMediaField(DetectionBean latestItem, int type, boolean isVideo, String mediaUrl) {
        switch (type) {
            case 1: if (isVideo) latestItem.video1Url = mediaUrl; else latestItem.photo1Url = mediaUrl; break;
            case 2: if (isVideo) latestItem.video2Url = mediaUrl; else latestItem.photo2Url = mediaUrl; break;
            case 3: if (isVideo) latestItem.video3Url = mediaUrl; else latestItem.photo3Url = mediaUrl; break;
            case 4: if (isVideo) latestItem.video4Url = mediaUrl; else latestItem.photo4Url = mediaUrl; break;
            case 5: if (isVideo) latestItem.video5Url = mediaUrl; else latestItem.photo5Url = mediaUrl; break;
            case 6: if (isVideo) latestItem.video6Url = mediaUrl; else latestItem.photo6Url = mediaUrl; break;
            case 7: if (isVideo) latestItem.video7Url = mediaUrl; else latestItem.photo7Url = mediaUrl; break;
        }
    }

    /**
     * 处理网络请求，根据网络状态决定是直接请求还是缓存数据
     */
    public static void requestDataWithNetworkCheck(Context context, Request request, JSONObject cacheInfo, Callback callback) {
        // Same two-step network check as the upload path, run on a new thread because the probe
        // blocks.
        new Thread(() -> {
            boolean isNetworkAvailable = isNetworkAvailable(context);
            boolean isInternetAvailable = false;

            if (isNetworkAvailable) {
                isInternetAvailable = checkInternetConnectivitySync();
            }

            if (isNetworkAvailable && isInternetAvailable) {
                // 网络可用，直接发起请求
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        callback.onFailure(call, e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body can be read only once, so it is read fully into a string, saved
                        // if the URL is in UrlsCache, and then wrapped in a rebuilt response for
                        // the caller.
                        String responseBody = response.body().string();
                        // Stripping the query makes "…/list?page=2" and "…/list?page=3" share one
                        // key, so the last response read wins.
                        String baseUrl = request.url().toString().split("\\?")[0];

                        // 存储响应体到缓存
                        if (UrlsCache.contains(baseUrl)) {
                            saveResponseToCache(context, baseUrl, responseBody);
                        }

                        // 重建响应以供后续调用
                        Response newResponse = response.newBuilder()
                                .body(ResponseBody.create(responseBody, response.body().contentType()))
                                .build();
                        callback.onResponse(call, newResponse);
                    }
                });
            } else {
                // 网络不可用，缓存请求
                String baseUrl = request.url().toString().split("\\?")[0];
                // Only cacheable URLs get the null notice; other requests get no callback at all
                // while offline.
                if (UrlsCache.contains(baseUrl)) {
                    try {
                        callback.onResponse(null, null);  // 通知调用方网络不可用
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Every offline request is passed on here, whether or not the caller was notified.
                saveRequestToCache(context, request, cacheInfo);
            }
        }).start();
    }

    /**
     * 缓存请求详细信息到 SharedPreferences
     */
    private static void saveRequestToCache(Context context, Request request, JSONObject body) {
        // Appends the request to the queue set; for most URLs it first replaces earlier entries so
        // only the latest request per URL is kept.
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        Set<String> cache = new HashSet<>(sp.getStringSet(CACHE_KEY, new HashSet<>()));

        String url = request.url().toString();
        String method = request.method();
        String token = request.header("Authorization");

        // Non-DELETE requests to URL0File accumulate; for every other request, queued entries with
        // exactly the same URL, query included, are removed first, e.g. two offline requests to
        // one URL leave one entry. Entries that fail to parse are kept.
        boolean shouldCache = url.equals(NetUrl.URL0File) && !"DELETE".equalsIgnoreCase(method);

        if (!shouldCache) {
            Set<String> toRemove = new HashSet<>();
            for (String existing : cache) {
                try {
                    JSONObject obj = new JSONObject(existing);
                    if (url.equals(obj.optString("url"))) {
                        toRemove.add(existing);
                    }
                } catch (JSONException e) {
                    Log.w(TAG, "解析旧缓存失败，跳过此项", e);
                }
            }
            cache.removeAll(toRemove);
        }

        JSONObject json = new JSONObject();
        try {
            json.put("id", UUID.randomUUID().toString());
            json.put("url", url);
            json.put("method", method);
            // This entry stores the caller's body JSON and the Authorization header as top-level
            // keys; a null token leaves that key out, since JSONObject.put with a null value
            // removes the mapping.
            json.put("body", body);
            json.put("Authorization", token);

            cache.add(json.toString());
            editor.putStringSet(CACHE_KEY, cache);
            editor.apply();

            Log.d(TAG, "已缓存请求: " + method + " " + url);
        } catch (JSONException e) {
            Log.e(TAG, "缓存请求失败", e);
        }
    }

    /**
     * 重试上传所有缓存的 POST 请求
     */
    public static void uploadCachedRequests(Context context) {
        // Replays queued POST entries; it does nothing, and the queue stays untouched, unless both
        // the network and the probe checks pass.
        new Thread(() -> {
            if (isNetworkAvailable(context) && checkInternetConnectivitySync()) {
                SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                Set<String> cache = sp.getStringSet(CACHE_KEY, new HashSet<>());
                // Working copy: each successful upload removes its item and writes this copy back,
                // while non-POST, unparseable or failed entries stay queued for a later call.
                Set<String> remainingUploads = new HashSet<>(cache);

                for (String item : cache) {
                    try {
                        JSONObject json = new JSONObject(item);
                        String url = json.getString("url");

                        // Entries without a method are treated as POST.
                        String method = json.optString("method", "POST");  // 默认为POST
                        if (!"POST".equalsIgnoreCase(method)) {
                            continue;
                        }

                        // 读取headers
                        JSONObject headers = json.optJSONObject("headers");
                        // 读取formParams
                        JSONObject formParams = json.optJSONObject("formParams");
                        // 读取fileParams
                        JSONObject fileParams = json.optJSONObject("fileParams");

                        // 构造MultipartBody
                        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

                        if (formParams != null) {
                            Iterator<String> keys = formParams.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                builder.addFormDataPart(key, formParams.getString(key));
                            }
                        }

                        if (fileParams != null) {
                            Iterator<String> keys = fileParams.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                String filePath = fileParams.getString(key);
                                File file = new File(filePath);
                                // A missing file is logged and skipped while the entry's other
                                // parts are still sent.
                                if (file.exists()) {
                                    RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                                    builder.addFormDataPart(key, file.getName(), fileBody);
                                } else {
                                    Log.w(TAG, "缓存文件不存在: " + filePath);
                                }
                            }
                        }

                        Request.Builder requestBuilder = new Request.Builder()
                                .url(url)
                                .post(builder.build());

                        // 添加headers
                        if (headers != null) {
                            Iterator<String> headerKeys = headers.keys();
                            while (headerKeys.hasNext()) {
                                String key = headerKeys.next();
                                requestBuilder.addHeader(key, headers.getString(key));
                            }
                        }

                        Request request = requestBuilder.build();
                        // Enqueue returns at once, so the loop finishes before any response
                        // arrives and all queued POSTs are in flight together.
                        client.newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                Log.e(TAG, "重试文件上传失败: " + url, e);
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // A non-2xx answer leaves the entry queued.
                                if (response.isSuccessful()) {
                                    Log.d(TAG, "缓存文件上传成功: " + url);
                                    // 移除缓存项
                                    synchronized (remainingUploads) {
                                        remainingUploads.remove(item);
                                        sp.edit().putStringSet(CACHE_KEY, new HashSet<>(remainingUploads)).apply();
                                    }
                                }
                            }
                        });
                    } catch (JSONException e) {
                        Log.e(TAG, "解析缓存上传请求失败", e);
                    }
                }
            }
        }).start();
    }

    /**
     * 上传文件
     */
    public static void uploadFile(String url, File file, String token, Map<String, String> headers, Callback callback) {
        // Sends at once with no network check and no queuing; the file goes in the form part named
        // "file".
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));

        // 添加额外的表单字段
        if (headers != null) {
            // Entries of the headers map become form fields, not HTTP headers; only Authorization
            // is sent as a header.
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }

        MultipartBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .addHeader("Authorization", token)
                .build();
        // OkHttp runs the call on its own thread and reports to the callback there.
        client.newCall(request).enqueue(callback);
    }

    /**
     * 存储响应体到 SharedPreferences
     */
    public static void saveResponseToCache(Context context, String url, String responseBody) {
        // Replaces any earlier body stored for this URL; apply writes to disk asynchronously.
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        sp.edit().putString(DATA_CACHE_PREFIX + url, responseBody).apply();
    }

    /**
     * 获取缓存的响应体
     */
    public static String getCachedResponse(Context context, String url) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns null when no response has been saved for this URL.
        return sp.getString(DATA_CACHE_PREFIX + url, null);
    }
}
