/*
 * Stand-in for the vendor fork of ijkplayer's IjkVideoView (tv.danmaku.ijk.media.widget, not
 * served): the Wi-Fi camera's live view. The camera is not rebuilt, so the stream is not opened:
 * start() (with a path set) makes the player "prepared" and shows the camera's picture, a plain
 * generated image. takePicture writes that picture as a real JPEG (PNG for a ".png" name) at
 * dir/name and startRecordVideo/stopRecordVideo write the frames seen meanwhile (10 per second)
 * as a Motion-JPEG MP4 at dir/name.mp4; both report to their listeners from a background thread:
 * picture 0 + path when written, then 1 when done, below 0 on failure; recording 0 + path when
 * started, 1 + path when the file is complete, below 0 on failure. Frame size -1 means 640x480.
 */
package tv.danmaku.ijk.media.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class IjkVideoView extends FrameLayout {
    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;
    private static final int RECORD_FPS = 10;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ImageView screen;
    /** What listeners are handed (a class cannot implement its own nested interface). */
    private final IVideoView player = new IVideoView() {
    };
    private String path;
    private IjkMpOptions options;
    private int render;
    private int aspectRatio;
    private volatile boolean playing;
    private volatile boolean recording;
    private IVideoView.OnPreparedListener onPreparedListener;
    private IVideoView.OnErrorListener onErrorListener;
    private IVideoView.OnCompletionListener onCompletionListener;
    private IVideoView.OnTookPictureListener onTookPictureListener;
    private IVideoView.OnRecordVideoListener onRecordVideoListener;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screen = new ImageView(context);
        screen.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(screen, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setRender(int render) {
        this.render = render;
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setOptions(IjkMpOptions options) {
        this.options = options;
    }

    public void setVideoPath(String path) {
        this.path = path;
    }

    public void setOnPreparedListener(IVideoView.OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnErrorListener(IVideoView.OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnCompletionListener(IVideoView.OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnTookPictureListener(IVideoView.OnTookPictureListener l) {
        onTookPictureListener = l;
    }

    public void setOnRecordVideoListener(IVideoView.OnRecordVideoListener l) {
        onRecordVideoListener = l;
    }

    /** Plays the set path: reports prepared (on the main thread) and shows the camera picture. */
    public void start() {
        if (path == null || playing) return;
        playing = true;
        screen.setImageBitmap(frame(WIDTH, HEIGHT, System.currentTimeMillis()));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (playing && onPreparedListener != null) onPreparedListener.onPrepared(player);
            }
        });
    }

    /** Stops playing (and a running recording, which is then completed). */
    public void stopPlayback() {
        playing = false;
        recording = false;
        screen.setImageDrawable(null);
    }

    /** Releases the player; clearTargetState also forgets the path. */
    public void release(boolean clearTargetState) {
        stopPlayback();
        if (clearTargetState) path = null;
    }

    /** Background play is not offered: the player stops with the screen. */
    public boolean isBackgroundPlayEnabled() {
        return false;
    }

    public void enterBackground() {
    }

    public void stopBackgroundPlay() {
    }

    /** Writes the current picture at dir/name (type: the caller's shot kind, 1 = single shot). */
    public void takePicture(final String dir, final String name, int width, int height, int type) {
        final int w = width > 0 ? width : WIDTH;
        final int h = height > 0 ? height : HEIGHT;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!playing) {
                    tookPicture(-1, null);
                    return;
                }
                File file = new File(dir, name);
                file.getParentFile().mkdirs();
                Bitmap.CompressFormat format = name.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
                try (OutputStream out = new FileOutputStream(file)) {
                    frame(w, h, System.currentTimeMillis()).compress(format, 90, out);
                } catch (IOException e) {
                    tookPicture(-1, null);
                    return;
                }
                tookPicture(0, file.getAbsolutePath());
                tookPicture(1, file.getAbsolutePath());
            }
        }, "IjkTakePicture").start();
    }

    /** Starts recording to dir/name.mp4; IOException when the folder cannot be made. */
    public void startRecordVideo(String dir, String name, int width, int height) throws IOException {
        if (recording) return;
        File folder = new File(dir);
        if (!folder.isDirectory() && !folder.mkdirs()) throw new IOException("cannot create " + dir);
        if (!playing) {
            recorded(-1, null);
            return;
        }
        final int w = width > 0 ? width : WIDTH;
        final int h = height > 0 ? height : HEIGHT;
        final File file = new File(folder, name + ".mp4");
        recording = true;
        Thread recorder = new Thread(new Runnable() {
            @Override
            public void run() {
                recorded(0, file.getAbsolutePath());
                List<byte[]> frames = new ArrayList<>();
                try {
                    while (recording) {
                        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                        frame(w, h, System.currentTimeMillis()).compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
                        frames.add(jpeg.toByteArray());
                        Thread.sleep(1000 / RECORD_FPS);
                    }
                    Mp4Writer.write(file, frames, w, h, RECORD_FPS);
                    recorded(1, file.getAbsolutePath());
                } catch (IOException | InterruptedException e) {
                    recorded(-1, null);
                }
            }
        }, "IjkRecordVideo");
        recorder.setDaemon(true);
        recorder.start();
    }

    /** Ends the recording; the listener hears 1 + path once the file is written. */
    public void stopRecordVideo() {
        recording = false;
    }

    private void tookPicture(int resultCode, String fileName) {
        if (onTookPictureListener != null) onTookPictureListener.onTookPicture(player, resultCode, fileName);
    }

    private void recorded(int resultCode, String fileName) {
        if (onRecordVideoListener != null) onRecordVideoListener.onRecordVideo(player, resultCode, fileName);
    }

    /** The camera's picture: a colour gradient with a bright band that moves with the time. */
    private static Bitmap frame(int width, int height, long time) {
        int[] pixels = new int[width * height];
        int band = (int) (time / 40 % width);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean bright = Math.abs(x - band) < width / 32;
                int r = bright ? 255 : 255 * x / width;
                int g = bright ? 255 : 255 * y / height;
                pixels[y * width + x] = 0xFF000000 | r << 16 | g << 8 | 0x60;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** The player as its listeners see it. */
    public interface IVideoView {
        interface OnPreparedListener {
            void onPrepared(IVideoView view);
        }

        interface OnErrorListener {
            boolean onError(IVideoView view, int what, int extra);
        }

        interface OnCompletionListener {
            void onCompletion(IVideoView view);
        }

        interface OnTookPictureListener {
            void onTookPicture(IVideoView view, int resultCode, String fileName);
        }

        interface OnRecordVideoListener {
            void onRecordVideo(IVideoView view, int resultCode, String fileName);
        }
    }
}
