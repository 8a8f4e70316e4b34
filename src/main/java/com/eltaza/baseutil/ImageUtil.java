/*
 * Downloads an image over HTTP on a new thread, decodes it, saves it as a PNG in the app cache
 * directory, registers it with the media store and asks the scanner to index it. The worker thread
 * reports the outcome to a static handler, which shows a success or failure toast. setApp must be
 * called before any download, because both the saving steps and the toasts use the stored
 * application.
 */
package com.eltaza.baseutil;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

//图片保存操作类
public class ImageUtil {

    private static void showToast(String message) {
        Toast.makeText(mApp, message, Toast.LENGTH_SHORT).show();
    }

    private static final int Flag_Download_Fail = 0;
    private static final int Flag_Download_Done = 1;
    /**
     * Shared by the worker thread and the handler; it is null until setApp runs.
     */
    private static Application mApp;

    public static void setApp(Application app) {
        mApp = app;
    }

    /**
     * Created without an explicit looper, so it binds to the thread that first loads this class;
     * the worker thread only posts messages to it.
     */
    private static final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == Flag_Download_Fail) {
                showToast("下载失败");
            } else if (msg.what == Flag_Download_Done) {
                showToast("图片已保存至图库");
            }
        }
    };

    /**
     * Returns at once; the result arrives later as a toast, never as a return value.
     */
    public static void setDownloadUrl(String url) {
        String imgUrl = url;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(imgUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setDoInput(true);

                    //不使用缓存
                    connection.setUseCaches(false);

                    InputStream is = connection.getInputStream();
                    // If the response is not a decodable image, bitmap is null and compress below
                    // throws, which sends the failure message.
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                    connection.disconnect();

                    String filePath = null;
                    String fileName = null;
                    File FileLocalPathFile = new File(mApp.getCacheDir().toString());//放在缓存目录
                    if (!FileLocalPathFile.exists()) {
                        FileLocalPathFile.mkdirs();
                    }
                    // Names the file by the current time in milliseconds, so a value of 1234 gives
                    // 1234.png under the cache directory.
                    fileName = System.currentTimeMillis() + ".png";
                    filePath = FileLocalPathFile.toString() + "/" + fileName;
                    FileOutputStream fos = new FileOutputStream(filePath);

                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.close();

                    MediaStore.Images.Media.insertImage(mApp.getContentResolver(), filePath, FileLocalPathFile.getName(), null);
                    mApp.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));

                    Message msg = new Message();
                    msg.what = Flag_Download_Done;
                    msg.obj = filePath;
                    handler.sendMessage(msg);

                } catch (Exception e) {
                    Log.e("ImageUtil", e.toString());
                    Message msg = new Message();
                    msg.what = Flag_Download_Fail;
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

}
