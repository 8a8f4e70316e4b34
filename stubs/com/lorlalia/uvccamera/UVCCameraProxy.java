/*
 * Stand-in for the USB camera library's UVCCameraProxy (com.lorlalia.uvccamera, not served). The
 * camera device is not rebuilt; the USB side is android.hardware.usb.UsbManager (under Robolectric
 * its ShadowUsbManager, where tests attach a device and grant permission):
 * - registerReceiver listens for USB attach/detach of the configured device (vendor and product id,
 *   both 0 = any device) -> ConnectCallback.onAttached/onDetached, and for the permission answer
 *   (broadcast ACTION_USB_PERMISSION, UsbManager's EXTRA_DEVICE and EXTRA_PERMISSION_GRANTED) ->
 *   onGranted, then onAgain when the device is granted but not connected yet, so the caller looks
 *   for it again.
 * - requestPermission asks UsbManager; connectDevice asks for permission when missing, else opens
 *   the device and calls onConnected; openCamera calls onCameraOpened (both on the caller's thread).
 * - startPreview delivers NV21 frames of PICTURE_WIDTH x PICTURE_HEIGHT (a plain generated picture
 *   with a moving band), 15 a second, on a background thread until closeCamera: to the
 *   PreviewCallback, to the VideoCallback while isplayVideo and isTakeVideo are set, and onto the
 *   preview TextureView when it has a surface.
 * - takePicture saves the current frame as a JPEG in the config's picture folder and calls
 *   PictureCallback.onPictureTaken(path) on the main thread.
 * The camera reports no focus (getFocus() is 0) and has no shutter button of its own.
 */
package com.lorlalia.uvccamera;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import com.lorlalia.uvccamera.bean.CameraConfig;
import com.lorlalia.uvccamera.callback.ConnectCallback;
import com.lorlalia.uvccamera.callback.PhotographCallback;
import com.lorlalia.uvccamera.callback.PictureCallback;
import com.lorlalia.uvccamera.callback.PreviewCallback;
import com.lorlalia.uvccamera.callback.VideoCallback;
import com.lorlalia.uvccamera.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class UVCCameraProxy {
    public static final String ACTION_USB_PERMISSION = "com.lorlalia.uvccamera.USB_PERMISSION";
    private static final int FPS = 15;

    /** Size of the preview frames (set by setPreviewSize). */
    public static int PICTURE_WIDTH = 640;
    public static int PICTURE_HEIGHT = 480;

    /** Set by the caller while it records: frames then also go to the VideoCallback. */
    public volatile boolean isTakeVideo;
    /** Set by the caller while the preview is in video mode. */
    public volatile boolean isplayVideo;

    private final Context context;
    private final UsbManager usbManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CameraConfig config = new CameraConfig();
    private ConnectCallback connectCallback;
    private PreviewCallback previewCallback;
    private PictureCallback pictureCallback;
    private PhotographCallback photographCallback;
    private VideoCallback videoCallback;
    private TextureView previewTexture;
    private boolean receiverRegistered;
    private UsbDevice device;
    private UsbDeviceConnection connection;
    private volatile boolean opened;
    private volatile boolean previewing;
    private volatile byte[] lastFrame;

    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (usbDevice == null || connectCallback == null) return;
            String action = intent.getAction();
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                if (isCamera(usbDevice)) connectCallback.onAttached(usbDevice);
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                if (usbDevice.equals(device)) closeDevice();
                if (isCamera(usbDevice)) connectCallback.onDetached(usbDevice);
            } else if (ACTION_USB_PERMISSION.equals(action)) {
                boolean granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                LogUtil.i("permission " + granted + " for " + usbDevice.getDeviceName());
                connectCallback.onGranted(usbDevice, granted);
                if (granted && !usbDevice.equals(device)) connectCallback.onAgain();
            }
        }
    };

    public UVCCameraProxy(Context context) {
        this.context = context;
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    public CameraConfig getConfig() {
        return config;
    }

    public void setConnectCallback(ConnectCallback callback) {
        connectCallback = callback;
    }

    public void setPreviewCallback(PreviewCallback callback) {
        previewCallback = callback;
    }

    public void setPictureTakenCallback(PictureCallback callback) {
        pictureCallback = callback;
    }

    public void setPhotographCallback(PhotographCallback callback) {
        photographCallback = callback;
    }

    public void setVideoTakenCallback(VideoCallback callback) {
        videoCallback = callback;
    }

    public void setPreviewTexture(TextureView textureView) {
        previewTexture = textureView;
    }

    public void registerReceiver() {
        if (receiverRegistered) return;
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(usbReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(usbReceiver, filter);
        }
        receiverRegistered = true;
    }

    public void unregisterReceiver() {
        if (!receiverRegistered) return;
        context.unregisterReceiver(usbReceiver);
        receiverRegistered = false;
    }

    /** Asks the user (through UsbManager) to let the app use the device; the answer is a broadcast. */
    public void requestPermission(UsbDevice usbDevice) {
        Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName());
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
        usbManager.requestPermission(usbDevice, PendingIntent.getBroadcast(context, 0, intent, flags));
    }

    public void connectDevice(UsbDevice usbDevice) {
        if (!usbManager.hasPermission(usbDevice)) {
            requestPermission(usbDevice);
            return;
        }
        if (connection == null || !usbDevice.equals(device)) {
            closeDevice();
            connection = usbManager.openDevice(usbDevice);
            if (connection == null) {
                LogUtil.i("cannot open " + usbDevice.getDeviceName());
                return;
            }
            device = usbDevice;
        }
        LogUtil.i("connected " + usbDevice.getDeviceName());
        if (connectCallback != null) connectCallback.onConnected(usbDevice);
    }

    public void openCamera() {
        if (connection == null) return;
        opened = true;
        if (connectCallback != null) connectCallback.onCameraOpened();
    }

    public void setPreviewSize(int width, int height) {
        PICTURE_WIDTH = width;
        PICTURE_HEIGHT = height;
    }

    public void startPreview() {
        if (!opened || previewing) return;
        previewing = true;
        Thread preview = new Thread(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                while (previewing) {
                    int width = PICTURE_WIDTH;
                    int height = PICTURE_HEIGHT;
                    byte[] frame = frame(width, height, System.currentTimeMillis() - start);
                    lastFrame = frame;
                    if (previewCallback != null) previewCallback.onPreviewFrame(frame);
                    if (isplayVideo && isTakeVideo && videoCallback != null) {
                        videoCallback.onVideoTaken(frame, width, height, FPS);
                    }
                    draw(frame, width, height);
                    try {
                        Thread.sleep(1000 / FPS);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "UVCPreview");
        preview.setDaemon(true);
        preview.start();
    }

    /** Saves the current frame as cache/<dirName>/IMG_<time>.jpg and reports its path. */
    public void takePicture() {
        if (!opened) return;
        final byte[] frame = lastFrame != null ? lastFrame : frame(PICTURE_WIDTH, PICTURE_HEIGHT, 0);
        final int width = PICTURE_WIDTH;
        final int height = PICTURE_HEIGHT;
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = new File(context.getCacheDir(), config.getDirName());
                dir.mkdirs();
                final File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    toBitmap(frame, width, height).compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    LogUtil.i("picture not saved: " + e);
                    return;
                }
                LogUtil.i("picture " + file);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (pictureCallback != null) pictureCallback.onPictureTaken(file.getAbsolutePath());
                    }
                });
            }
        }, "UVCPicture").start();
    }

    /** The camera's focus report; this camera reports none. */
    public int getFocus() {
        return 0;
    }

    public void closeCamera() {
        previewing = false;
        opened = false;
    }

    public void closeDevice() {
        closeCamera();
        if (connection != null) connection.close();
        connection = null;
        device = null;
    }

    private boolean isCamera(UsbDevice usbDevice) {
        return config.getVendorId() == 0 && config.getProductId() == 0
                || usbDevice.getVendorId() == config.getVendorId() && usbDevice.getProductId() == config.getProductId();
    }

    private void draw(byte[] frame, int width, int height) {
        TextureView view = previewTexture;
        if (view == null || !view.isAvailable()) return;
        Canvas canvas = view.lockCanvas();
        if (canvas == null) return;
        canvas.drawBitmap(toBitmap(frame, width, height), null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
        view.unlockCanvasAndPost(canvas);
    }

    /** NV21: a brightness ramp with a bright band moving across, in a warm tint. */
    private static byte[] frame(int width, int height, long time) {
        byte[] nv21 = new byte[width * height * 3 / 2];
        int band = (int) (time / 20 % width);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                nv21[y * width + x] = (byte) (Math.abs(x - band) < width / 32 ? 235 : 40 + 150 * (x + y) / (width + height));
            }
        }
        for (int i = width * height; i < nv21.length; i += 2) {
            nv21[i] = (byte) 150;     // V
            nv21[i + 1] = (byte) 110; // U
        }
        return nv21;
    }

    private static Bitmap toBitmap(byte[] nv21, int width, int height) {
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = nv21[y * width + x] & 0xff;
                int uv = width * height + (y / 2) * width + (x & ~1);
                int v = (nv21[uv] & 0xff) - 128;
                int u = (nv21[uv + 1] & 0xff) - 128;
                int r = clamp(luma + 1.402f * v);
                int g = clamp(luma - 0.344f * u - 0.714f * v);
                int b = clamp(luma + 1.772f * u);
                argb[y * width + x] = 0xff000000 | r << 16 | g << 8 | b;
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
