/*
 * Keeps a disk cache of images under the app cache directory and shows them with Glide.
 * loadImageWithLocalFallback displays the cached file when one exists; otherwise it loads the URL
 * directly and starts a background download that fills the cache for later calls. The download
 * helpers stream an HTTP 200 response into a temp file in the cache directory, then rename it to
 * the cache name taken from the URL's last path segment.
 */
package com.eltaza.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.concurrent.Executors;

public class ImageCacheUtil {

    // 获取图片缓存目录
    public static File getImageCacheDir(Context context) {
        File cacheDir = new File(context.getCacheDir(), "image_cache");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    // 获取图片本地文件
    public static File getLocalImageFile(Context context, String url) {
        // Takes everything after the final slash, so .../a/photo.jpg maps to
        // image_cache/photo.jpg; a URL without a slash uses the whole string, since -1 + 1 gives
        // index 0.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        return new File(getImageCacheDir(context), fileName);
    }

    // 加载图片（优先本地，不存在则网络加载）
    public static void loadImageWithLocalFallback(Context context, String url, ImageView imageView, int placeholderRes) {
        File localFile = getLocalImageFile(context, url);

        // The same resource serves as the placeholder while loading and as the error image on
        // failure.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderRes)
                .error(placeholderRes);

        // An existing file is used as is; downloads are written to a temporary file and only
        // renamed into place once complete.
        if (localFile.exists()) {
            // 本地有缓存，直接加载
            Glide.with(context)
                    .load(localFile)
                    .apply(options)
                    .into(imageView);
        } else {
            // 无缓存，网络加载 + 后台保存
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);

            // Glide's load and this download run independently: the image shown now comes from
            // Glide, and the saved file is only used on later calls.
            downloadAndSaveImageAsync(context, url);
        }
    }

    // 后台下载并保存图片
    public static void downloadAndSaveImageAsync(Context context, String url) {
        // Each call builds its own single-thread executor, so separate calls download in parallel.
        Executors.newSingleThreadExecutor().execute(() -> {
            try {
                java.net.URL imageUrl = new java.net.URL(url);
                HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
                conn.connect();

                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = new BufferedInputStream(conn.getInputStream());
                    File localFile = getLocalImageFile(context, url);
                    File tmpFile = File.createTempFile("img", ".tmp", getImageCacheDir(context));
                    FileOutputStream output = new FileOutputStream(tmpFile);

                    byte[] buffer = new byte[1024];
                    int count;
                    while ((count = inputStream.read(buffer)) != -1) {
                        output.write(buffer, 0, count);
                    }

                    output.flush();
                    output.close();
                    inputStream.close();
                    tmpFile.renameTo(localFile);
                }

                conn.disconnect();

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public static void downloadImageList(Context context, List<String> urls) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            // Null URLs and strings of 10 characters or fewer are skipped; a 10-character string
            // is ignored, while an 11-character one is downloaded.
            if (url == null || url.length() <= 10) {
                continue;
            }
            // Unlike the sequential variant, this does not check for an existing cached file, so
            // images already present are downloaded again.
            downloadAndSaveImageAsync(context, url);
        }
    }

    public static void downloadImagesSequentially(Context context, List<String> urls, Runnable onAllDownloadFinished) {
        if (urls == null || urls.isEmpty()) {
            // With nothing to download, the completion callback runs at once on the calling thread
            // instead of being posted.
            if (onAllDownloadFinished != null) {
                onAllDownloadFinished.run();
            }
            return;
        }

        // A single background thread handles the URLs in list order, so each download finishes
        // before the next one starts.
        new Thread(() -> {
            for (String url : urls) {

                if (TextUtils.isEmpty(url)) {
                    continue;
                }

                try {
                    File localFile = getLocalImageFile(context, url);

                    if (localFile.exists()) {
                        // An image already in the cache is skipped without any network request.
                        continue;
                    }

                    java.net.URL imageUrl = new java.net.URL(url);
                    HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
                    conn.connect();

                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream inputStream = new BufferedInputStream(conn.getInputStream());
                        File tmpFile = File.createTempFile("img", ".tmp", getImageCacheDir(context));
                        FileOutputStream output = new FileOutputStream(tmpFile);

                        byte[] buffer = new byte[1024];
                        int count;
                        while ((count = inputStream.read(buffer)) != -1) {
                            output.write(buffer, 0, count);
                        }

                        output.flush();
                        output.close();
                        inputStream.close();
                        tmpFile.renameTo(localFile);
                    }

                    conn.disconnect();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (onAllDownloadFinished != null) {
                // Posted to the main looper so the callback can touch views; it runs after the
                // loop ends, whether or not each download succeeded.
                new Handler(Looper.getMainLooper()).post(onAllDownloadFinished);
            }

        }).start();
    }


}
