/*
 * Shrinks an image file on a background thread so that it is at most 1080 pixels wide and its JPEG
 * encoding is at most 1024 KB, then reports the resulting path through a CompressListener.
 * compressImageFile handles two cases without starting a thread: a missing file, and a file whose
 * name starts with the special prefix, which is treated as already processed. Otherwise a worker
 * thread scales the image, re-encodes it and, if anything changed, writes a prefixed copy into the
 * temp directory. Every outcome, including a failure, ends as one message to the handler, which
 * turns it into the listener callback.
 */
package com.eltaza.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;

import com.eltaza.interfas.CompressListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

public class ImageCompress {
    private      CompressListener mCompressListener;
    private      final int        Max_Width      = 1080;
    private      final int        Max_Size       = 1024;
    private      final String     SpecialHead    = "Android_Compress_V201015_";
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * listener callbacks run on that thread. The result code is 1 with a path, or 0 with null.
     */
    private      final Handler    handler        = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == Flag_CompressResult) {
                if (mCompressListener != null) {
                    String path = msg.obj == null ? null : msg.obj.toString();
                    mCompressListener.result(path == null ? 0 : 1, path);
                }
            }
        }
    };
    private static final int      Flag_CompressResult = 0;

    public void compressImageFile(final String path, final String tempDirPath, CompressListener compressListener) {
        // The listener is kept in a field shared by all calls, so each result goes to whichever
        // listener the latest call set.
        mCompressListener = compressListener;
        final File fileOriginal = new File(path);
        LogSwitch.i(getClass().getSimpleName(), "压缩前大小:" + fileOriginal.length() / 1024f + "KB");
        if (!fileOriginal.exists()) {
            handler.sendEmptyMessage(Flag_CompressResult);
            return;
        }
        // Files carrying the prefix are output of an earlier run, so their path is returned
        // unchanged.
        if (fileOriginal.getName().startsWith(SpecialHead)) {
            Message msg = new Message();
            msg.what = Flag_CompressResult;
            msg.obj = path;
            handler.sendMessage(msg);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // decodeFile returns null for an unreadable image. The NullPointerException
                    // that follows is caught below and reported as result 0.
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    // Scale is capped at 1, so images narrower than 1080 keep their original
                    // size and compressed stays false.
                    float scale = Math.min(1f, (1f * Max_Width) / bitmap.getWidth());
                    boolean compressed = scale < 1;
                    Matrix matrix = new Matrix();
                    // For example, a 2160-pixel-wide image gets a scale of 0.5 and becomes 1080
                    // wide, with its height halved too.
                    matrix.postScale(scale, scale);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    int compressPercent = 100;
                    bitmap.compress(Bitmap.CompressFormat.JPEG, compressPercent, baos);
                    // Quality drops by 10 while it is above 10, then by 1: 100, 90, …, 10, 9, …,
                    // 1. The loop ends once the size in whole KB fits, or after encoding at
                    // quality 1 even if the image is still too large. Integer division means
                    // 1024.9 KB counts as 1024.
                    while (true) {
                        int currSize = baos.toByteArray().length / 1024;
                        if (currSize <= Max_Size) {
                            break;
                        }
                        compressed = true;
                        baos.reset();
                        compressPercent = compressPercent > 10 ? compressPercent - 10 : compressPercent - 1;
                        bitmap.compress(Bitmap.CompressFormat.JPEG, compressPercent, baos);
                        if (compressPercent > 1) {
                            Thread.sleep(50L);
                        } else {
                            break;
                        }
                    }
                    Message msg = new Message();
                    msg.what = Flag_CompressResult;
                    if (compressed) {
                        // The output is always JPEG, so a ".png" in the lowercased name becomes
                        // ".jpg". For example, IMG.PNG becomes the prefix plus img.jpg.
                        String newName = (SpecialHead + fileOriginal.getName().toLowerCase(Locale.getDefault())).replace(".png", ".jpg");
                        File filePreview = new File(tempDirPath + "/" + newName);
                        if (filePreview.exists()) {
                            filePreview.delete();
                        }
                        filePreview.createNewFile();
                        FileOutputStream fos = new FileOutputStream(filePreview);
                        fos.write(baos.toByteArray());
                        fos.flush();
                        fos.close();
                        msg.obj = filePreview.toString();
                        LogSwitch.i(getClass().getSimpleName(), "压缩后大小:" + filePreview.length() / 1024f + "KB");
                    } else {
                        // When neither scaling nor re-encoding was needed, the encoded bytes are
                        // discarded and the caller keeps the original file.
                        msg.obj = path;
                        LogSwitch.i(getClass().getSimpleName(), "图片未压缩");
                    }
                    handler.sendMessage(msg);
                    baos.close();
                    bitmap.recycle();
                    System.gc();
                } catch (Exception ex) {
                    LogSwitch.e(getClass().getSimpleName(), ex);
                    handler.sendEmptyMessage(Flag_CompressResult);
                }
            }
        }).start();
    }
}
