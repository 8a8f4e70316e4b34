/*
 * Shares text through a generic chooser, or through an SMS-style send intent that may carry an
 * image. For an image, a worker thread downloads it, saves a PNG in the cache directory and
 * registers it with the media store. It then posts the file path to a handler, which builds the
 * send intent with a FileProvider URI. The share text waits in a static field between those two
 * steps, and setApp must run before any call.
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
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

//分享操作类
public class ShareUtil {

    private static final int Flag_Download_Fail = 0;
    private static final int Flag_Download_Done = 1;
    private static Application mApp;
    /**
     * Written by toShareBySMS and read by the handler after the download; a second image share
     * started before the first finishes overwrites it.
     */
    private static String mShareContent;

    public static void setApp(Application app) {
        mApp = app;
    }

    public static void toShareByApp(String shareContent) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
        shareIntent.setType("text/plain");
        shareIntent = Intent.createChooser(shareIntent, "Share");
        //从Application启动需要新任务栈
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mApp.startActivity(shareIntent);
    }

    /**
     * An empty or null URL sends text only; otherwise the text is stored and the image is fetched
     * first.
     */
    public static void toShareBySMS(String imgUrl, String shareContent) {
        if (TextUtils.isEmpty(imgUrl)) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendIntent.putExtra("address", "");
            sendIntent.putExtra("sms_body", shareContent);
            sendIntent.setType("text/plain");
            mApp.startActivity(sendIntent);
        } else {
            mShareContent = shareContent;
            setDownloadUrl(imgUrl);
        }
    }

    /**
     * Returns at once; the worker thread ends by posting either a done message carrying the saved
     * path or a fail message.
     */
    private static void setDownloadUrl(String url) {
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
                    // An undecodable response leaves bitmap null, so compress throws and the fail
                    // branch runs.
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                    connection.disconnect();

                    String filePath = null;
                    String fileName = null;
                    File FileLocalPathFile = new File(mApp.getCacheDir().toString());//放在缓存目录
                    if (!FileLocalPathFile.exists()) {
                        FileLocalPathFile.mkdirs();
                    }
                    // A millisecond timestamp names the file, so 1234 becomes 1234.png in the
                    // cache directory.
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
                    // The handler turns this path into a content URI, so it must be the same file
                    // written above.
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

    /**
     * Bound to the looper of the thread that loads this class; on success it starts the share from
     * the application context, which is why the new-task flag is set.
     */
    private static final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == Flag_Download_Fail) {
                showToast("分享失败");
            } else if (msg.what == Flag_Download_Done) {
                try {
                    Intent multipleIntent = new Intent(Intent.ACTION_SEND);
                    // getUriForFile throws when no provider with this authority covers the cache
                    // directory; the catch below only logs, so neither a share nor a toast
                    // appears.
                    Uri uri = FileProvider.getUriForFile(mApp, "com.iot.agent.fileProvider", new File(msg.obj.toString()));
                    // Lets the receiving app read the content URI without file permissions of its
                    // own.
                    multipleIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    multipleIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    multipleIntent.putExtra(Intent.EXTRA_STREAM, uri);//传递图片地址
                    multipleIntent.putExtra("address", "");
                    multipleIntent.putExtra("sms_body", mShareContent);
                    multipleIntent.setType("image/*");//设置分享的数据类型
                    mApp.startActivity(multipleIntent);
                } catch (Exception e) {
                    Log.e("ShareUtil", e.toString());
                }

            }
        }
    };

    private static void showToast(String msg) {
        Toast.makeText(mApp, msg, Toast.LENGTH_SHORT).show();
    }
}
