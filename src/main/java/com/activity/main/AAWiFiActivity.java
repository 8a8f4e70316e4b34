/*
 * Plays a live network video stream from NetUrl.PREVIEW_ADDRESS in an ijk video view and lets the
 * user take photos from it, while a separate LibVLC player opened on the same address records the
 * stream to an MP4 file. onCreate wires the layout and listeners, sizes the video area from the
 * screen metrics, and prepares the VLC player. setupView applies those sizes, and
 * onConfigurationChanged recomputes them. Photo results come back through mTookPictureListener,
 * which stamps a timestamp into the saved JPEG and drives the progress bar through the Handler.
 * The stream is reopened in onResume and torn down in onStop, and player errors schedule a delayed
 * reconnect.
 */
package com.activity.main;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.iot.agent.R;
import com.eltaza.data.NetUrl;
import com.eltaza.util.UdpLightController;
import com.eltaza.widget.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import tv.danmaku.ijk.media.widget.IjkMpOptions;
import tv.danmaku.ijk.media.widget.IjkVideoView;

/**
 * Registered as a View.OnClickListener, but its own onClick body is empty: every control gets its
 * own anonymous listener instead.
 */
public class AAWiFiActivity extends BaseActivity implements View.OnClickListener {

    private boolean autosave;

    /**
     * Delay in milliseconds that startPlayback waits before reopening the stream after an error
     * has triggered stopAndRestartPlayback.
     */
    private static final int RECONNECT_INTERVAL = 500;

    /**
     * Render and aspect codes handed to IjkVideoView each time the stream is opened
     * (initVideoView, startPlayback, onResume); their meaning is defined by that view.
     */
    private static final int VIDEO_VIEW_RENDER = 2;

    private static final int VIDEO_VIEW_ASPECT = 3;

    private static final int REQUEST_CODE = 100; // 请求码，自定义一个整数即可

    String APPLICATION_SAVE_URL;

    /**
     * Stream address set once in onCreate and reused by every reopen, so it must be assigned
     * before initVideoView runs.
     */
    private String mVideoPath;

    // used to play sounds of events
    private SoundPool mSoundPool;

    /**
     * Sound ids passed to mSoundPool.play by the picture callback and by onRecordVideo.
     */
    private int mSoundIdShutter = 0;
    private int mSoundIdPictureTime = 0;
    private int mSoundIdRecordStart = 0;
    private int mSoundIdRecordStop = 0;
    private int mSoundIdRecordFail = 0;

    /**
     * True means photo mode. The switch panel flips it and hands it to selectVideoPhoto, which
     * rebinds the action button to take a photo or to record.
     */
    private boolean isPhoto = true;

    private UdpLightController controller = new UdpLightController();

    /**
     * Shared list filled by loadImagesFromFolder; onCreate shows its first entry in beyondimage
     * when it has any.
     */
    private List<File> imageFiles = new ArrayList<>();

    /**
     * Runs once the ijk player has opened the stream: drops any pending info toast and hides the
     * loading bar.
     */
    private final IjkVideoView.IVideoView.OnPreparedListener mPlayerPreparedListener = view -> {
        // hide 'Cannot connect camera' alert window
        cancelInfoToast();

        // and update Info
        onStartPlayback();
    };

    /**
     * Any player error stops the ijk view on the UI queue and reopens mVideoPath
     * RECONNECT_INTERVAL ms later, so a dropped camera link is retried without user action.
     */
    private final IjkVideoView.IVideoView.OnErrorListener mPlayerErrorListener = (view, errorType, extra) -> {
        // force re-connect video, here we just re-connect again
        stopAndRestartPlayback();
        return true;
    };

    /**
     * Branches on resultCode: 1 plays the shutter sound and hides the bar; 0 with a file name
     * watermarks that file and shows the bar; negative values hide the bar. UI changes go through
     * runOnUiThread so they run on the main thread whatever thread delivers the callback.
     */
    private final IjkVideoView.IVideoView.OnTookPictureListener mTookPictureListener = (view, resultCode, fileName) -> {

        Log.d("........", "mTookPictureListener resultCode:" + resultCode + "  fileName:" + fileName);
        if (resultCode == 1) {
            // play sound of taking picture
            if (mSoundPool != null) {
                mSoundPool.play(mSoundIdShutter, 1, 1, 0, 0, 1);
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProgressBar.setVisibility(View.GONE);
                    // Removing before re-sending keeps a single pending hide; the bar is hidden
                    // again one second later even if a resultCode 0 callback shows it in the
                    // meantime.
                    handler.removeMessages(HIDE_PROGRESSBAR);
                    handler.sendEmptyMessageDelayed(HIDE_PROGRESSBAR, 1000);
                }
            });

        } else if (resultCode == 0 && fileName != null) {
            // The watermark is written synchronously on the callback's thread, rewriting the image
            // file in place before the bar is shown.
            addWatermarkToImage(fileName);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            });

        } else if (resultCode < 0) {
            // failure: hide the progress bar
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProgressBar.setVisibility(View.GONE);
                }
            });
        }
    };


    ImageView beyondimage;

    FrameLayout zoomview;

    TableLayout mHudView;

    ProgressBar mProgressBar;
    /**
     * Message codes for handler; HIDE_PROGRESSBAR and PLAYER_OPEN_OK both just hide the loading
     * bar, SHOW_ACTION_ROOT toggles the control panel.
     */
    private static final int HIDE_PROGRESSBAR = 1230;

    private static final int PLAYER_OPEN_OK = 1234;

    private static final int SHOW_ACTION_ROOT = 12345;

    /**
     * Built without an explicit Looper, so it binds to the thread that constructs the activity,
     * the main thread, and may touch views directly.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HIDE_PROGRESSBAR:
                    if (mProgressBar != null) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                    break;

                case PLAYER_OPEN_OK:
                    if (mProgressBar != null) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                    break;

                // Toggles the switch panel, action panel, capture button and album button
                // together, choosing the direction from actionRoot alone; if the four views ever
                // disagree, they are forced back into step here.
                case SHOW_ACTION_ROOT:
                    View actionRoot = findViewById(R.id.action_ll);
                    View switchPanel = findViewById(R.id.swich_action_ll);
                    View takePhoto = findViewById(R.id.action_iv);
                    View album = findViewById(R.id.album_iv);

                    if (actionRoot.getVisibility() == View.VISIBLE) {
                        switchPanel.setVisibility(View.GONE);

                        actionRoot.setVisibility(View.GONE);
                        takePhoto.setVisibility(View.GONE);
                        album.setVisibility(View.GONE);
                    } else {
                        switchPanel.setVisibility(View.VISIBLE);

                        actionRoot.setVisibility(View.VISIBLE);
                        takePhoto.setVisibility(View.VISIBLE);
                        album.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };


    /**
     * Recording results from the ijk view are accepted and dropped; the recording flag is set by
     * the VLC event listener and by onRecordVideo.
     */
    private final IjkVideoView.IVideoView.OnRecordVideoListener mRecordVideoListener = (view, resultCode, fileName) -> {
    };

    /**
     * Read by recordVideo to decide between stopping and starting the VLC recording, and by
     * onPause.
     */
    private boolean recording = false;

    /**
     * On end of stream the ijk player is fully released; nothing here restarts it, so the picture
     * stays stopped until onResume or an error reconnect reopens mVideoPath.
     */
    private final IjkVideoView.IVideoView.OnCompletionListener mPlayerCompletionListener = view -> {
        this.mVideoView.stopPlayback();
        this.mVideoView.release(true);
        this.mVideoView.stopBackgroundPlay();
    };

    // view
    IjkVideoView mVideoView;

    ImageView maskview_iv;

    /**
     * Raw screen size from DisplayMetrics, kept for the zoom-in log.
     */
    private int mScreenDisplayHeight;
    private int mScreenDisplayWidth;

    /**
     * Video box sizes for each orientation, computed in onCreate and onConfigurationChanged and
     * consumed only by setupView.
     */
    private int mPortraitDisplayWidth;
    private int mPortraitDisplayHeight;
    private int mLandscapeDisplayWidth;
    private int mLandscapeDisplayHeight;
    private Toast mInfoToast;

    /**
     * Second player, used only for recording: created in initVlc, played by recordVideo, released
     * in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private LibVLC libVLC;

    // 定义请求权限的方法
    private void requestPermissions() {
        // 判断Android版本是否为13及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 检查是否已经授予了READ_MEDIA_IMAGES权限
            if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED) {
                // 如果没有，就请求权限
                requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, REQUEST_CODE);
            }
        } else {
            // 判断Android版本是否为6.0及以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 检查是否已经授予了READ_EXTERNAL_STORAGE权限
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // 如果没有，就请求权限
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE);
                }
            }
        }

        // 判断Android版本是否为13及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 检查是否已经授予了READ_MEDIA_IMAGES权限
            if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED) {
                // 如果没有，就请求权限
                requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, REQUEST_CODE);
            }
        } else {
            // 判断Android版本是否为6.0及以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 检查是否已经授予了待请求的权限
                int permissionCheck = PackageManager.PERMISSION_GRANTED;
                // On Android 6.0 to 12 read and write storage are checked together; the loop stops
                // at the first missing one, and a single missing permission is enough to request
                // both in one call.
                String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                for (String permission : permissions) {
                    if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        permissionCheck = PackageManager.PERMISSION_DENIED;
                        break;
                    }
                }

                // 如果有一个或多个权限未授予，就请求这些权限
                if (permissionCheck == PackageManager.PERMISSION_DENIED) {
                    requestPermissions(permissions, REQUEST_CODE);
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Permissions are requested before the layout is set, but onCreate does not wait for the
        // answer; the rest of setup runs either way.
        requestPermissions();

        // The layout must be inflated before initVideoPhotoView and the findViewById calls below,
        // which all look up views in it.
        setContentView(R.layout.activity_show);
        initVideoPhotoView();

        mVideoPath = NetUrl.PREVIEW_ADDRESS;

        mVideoView = this.findViewById(R.id.video_view);
        maskview_iv = this.findViewById(R.id.maskview_iv);
        beyondimage = this.findViewById(R.id.beyondimage);
        zoomview = this.findViewById(R.id.zoomview);
        zoomview.setEnabled(true);
        mHudView = this.findViewById(R.id.hud_view);
        mProgressBar = this.findViewById(R.id.myloading);
        // The loading bar stays up until the player's prepared callback or a Handler message hides
        // it.
        mProgressBar.setVisibility(View.VISIBLE);

        initGSView();
        initVideoView(mVideoView, mVideoPath);
        Log.d("........", "  mVideoPath: " + mVideoPath);


        // Derives the video box from the screen. Portrait 1080x2340: sw = 1080*4/3 = 1440, sh =
        // 1080, then the portrait box is 1080x810, a 4:3 band as wide as the screen. Landscape
        // 2340x1080: sw and sh stay at 2340x1080, filling the screen, while the portrait box
        // becomes 1080x810.
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int w = dm.widthPixels;
        int h = dm.heightPixels;

        int sw = w;
        int sh = h;
        int orientation = this.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // w * 4 is an int product, divided as a float and truncated back to int.
            sw = (int) (w * 4 / 3.f);
            sh = w;
        }


        {
            int width = sh;
            int height = (int) (width * 3 / 4.f);

            this.mPortraitDisplayWidth = width;
            this.mPortraitDisplayHeight = height;
            this.mLandscapeDisplayWidth = sw;
            this.mLandscapeDisplayHeight = sh;
        }

        this.mScreenDisplayHeight = h;
        this.mScreenDisplayWidth = w;

        // setupView reads the size fields just set and the layout params of mVideoView,
        // maskview_iv and beyondimage, so it must come after both.
        setupView();


        ImageView back = this.findViewById(R.id.back);
        back.setImageResource(R.drawable.play_back_close_full_white2);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        if (!imageFiles.isEmpty()) {
            displayImage(imageFiles.get(0));
        }

        initleftview();
        if (isMaskview) {
            beyondimage.setVisibility(View.VISIBLE);
        } else {
            beyondimage.setVisibility(View.GONE);
        }


        // The VLC player is only prepared here; nothing plays until recordVideo calls play.
        initVlc();

    }

    /**
     * Builds a LibVLC instance tuned for low-latency live input: caching values are in
     * milliseconds, and late or skipped frames are dropped rather than buffered.
     */
    private void initVlc() {
        ArrayList<String> options = new ArrayList<String>();
        options.add("--aout=opensles");
        options.add("--audio-time-stretch");
        options.add("--network-caching=100");
        options.add(":rtsp-tcp");
        options.add("--rtsp-caching=100");

        options.add("--live-caching=50"); // 指定实时播放时的缓存时间
        options.add("--clock-jitter=0"); // 关闭时钟抖动
        options.add("--drop-late-frames");
        options.add("--skip-frames");


        libVLC = new LibVLC(this, options);

        // 创建一个MediaPlayer对象
        mediaPlayer = new MediaPlayer(libVLC);

        // 创建一个Media对象，指定你要播放的视频文件路径或URL
        Media media = new Media(libVLC, Uri.parse(NetUrl.PREVIEW_ADDRESS));

        // 将媒体对象设置到播放器上
        mediaPlayer.setMedia(media);
        // setMedia keeps its own reference to the media, so the local one is released right away.
        media.release();

        // Playing sets recording and leaves rect_video_list on the action button; Stopped clears
        // recording and restores rect_video_device_selected. The other events are only logged.
        mediaPlayer.setEventListener(new MediaPlayer.EventListener() {
            @Override
            public void onEvent(MediaPlayer.Event event) {
                switch (event.type) {
                    case MediaPlayer.Event.Playing:
                        Log.d("VLC", "Playing - Recording started");
                        recording = true;
                        // 开始录制
                        ImageView actionView = findViewById(R.id.action_iv);
                        if (!recording) {
                            actionView.setBackgroundResource(R.drawable.rect_video_device_selected);
                        } else {
                            actionView.setBackgroundResource(R.drawable.rect_video_list);
                        }
                        break;
                    case MediaPlayer.Event.Stopped:
                        recording = false;
                        ImageView actionView2 = findViewById(R.id.action_iv);
                        if (!recording) {
                            actionView2.setBackgroundResource(R.drawable.rect_video_device_selected);
                        } else {
                            actionView2.setBackgroundResource(R.drawable.rect_video_list);
                        }
                        Log.d("VLC", "Stopped - Recording stopped");
                        // 录制停止
                        break;
                    case MediaPlayer.Event.Paused:
                        Log.d("VLC", "Paused");
                        // 录制暂停
                        break;
                    case MediaPlayer.Event.EncounteredError:
                        Log.e("VLC", "Error encountered during recording");
                        // 录制出现错误
                        break;
                    case MediaPlayer.Event.Buffering:
                        Log.d("VLC", "Buffering: " + event.getBuffering());
                        break;
                }
            }
        });

    }


    /**
     * Glide loads the file asynchronously into beyondimage, tied to this activity's lifecycle.
     */
    private void displayImage(File imageFile) {
        Glide.with(this)
                .load(imageFile)
                .into(beyondimage);
    }

    /**
     * Clears and refills the shared imageFiles field and returns that same list object. A missing
     * path, a non-directory, or a null from listFiles (I/O error) all yield an empty list.
     */
    private List<File> loadImagesFromFolder(File folder) {
        imageFiles.clear();
        if (!folder.exists() || !folder.isDirectory()) {
            return imageFiles;
        }

        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && isImageFile(file)) {
                    imageFiles.add(file);
                }
            }
        }
        // Reverses the order listFiles returned, which File does not guarantee to be sorted.
        Collections.reverse(imageFiles);
        return imageFiles;
    }

    /**
     * Case-insensitive suffix match: IMG.JPG and a.Png match, while .gif, .webp and a bare name
     * like jpg without a dot do not.
     */
    private boolean isImageFile(File file) {
        String[] validExtensions = {
                ".jpg",
                ".jpeg",
                ".png",
                ".bmp",
        };
        for (String extension : validExtensions) {
            if (file.getName().toLowerCase().endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Binds the zoom, mask and rotate buttons. Zoom scales mVideoView about its pivot in 0.1 steps
     * between 1 and 5, using the shared scale field.
     */
    private void initleftview() {
        ImageView ic_ratio_amplification_iv = this.findViewById(R.id.ic_ratio_amplification_iv);
        ic_ratio_amplification_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Float steps need not land exactly on 5: from 4.9999 one more step gives 5.0999,
                // which the clamp caps at 5.
                if (scale < 5) {
                    scale += 0.1;
                    if (scale > 5) {
                        scale = 5;
                    }
                    Log.d("........", "Nscale:" + scale + "  mPortraitDisplayWidth:" + mScreenDisplayWidth + "    mPortraitDisplayHeight: " + mScreenDisplayHeight);
                    mVideoView.setScaleX(scale);
                    mVideoView.setScaleY(scale);
                }
            }
        });

        ImageView ic_ratio_narrow_iv = this.findViewById(R.id.ic_ratio_narrow_iv);
        ic_ratio_narrow_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops shrinking once scale is at or below 1.1; the clamp stops a last step on an
                // inexact float from going under 1.
                if (scale > 1.1) {
                    scale -= 0.1;
                    if (scale < 1) {
                        scale = 1;
                    }
                    Log.d("........", "Nscale:" + scale);
                    mVideoView.setScaleX(scale);
                    mVideoView.setScaleY(scale);
                }
            }
        });

        ImageView ic_mask_on_iv = this.findViewById(R.id.ic_mask_on_iv);
        ic_mask_on_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        if (isMaskview) {
            beyondimage.setVisibility(View.VISIBLE);
        } else {
            beyondimage.setVisibility(View.GONE);
        }


        final ImageView ic_mirror_icon_iv = this.findViewById(R.id.ic_mirror_icon_iv);
        ic_mirror_icon_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isRotation = !isRotation;
                // Cycles rotation through 0, 90, 180 and 270 degrees. isRotation only flips and is
                // not read here.
                rotationInt++;
                rotationInt = rotationInt % 4;

                mVideoView.setRotation(rotationInt * 90);

                Log.d("........", ">>>>>    ss setRotationY:" + rotationInt);
                // setupView reapplies the size for the current screen orientation; it does not
                // swap width and height when the view is turned 90 or 270 degrees.
                setupView();
            }
        });

    }


    @Override
    protected void windowInitialized() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // SoundPool and the VLC player are released here. The ijk view is not.
        if (mSoundPool != null) {
            mSoundPool.release();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (libVLC != null) {
            libVLC.release();
        }
    }


    /**
     * Without background play the ijk player is fully released here, which is why onResume reopens
     * the stream. The loading bar is shown so it is visible while that reopen runs.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if (!mVideoView.isBackgroundPlayEnabled()) {
            mVideoView.stopPlayback();
            mVideoView.release(true);
            mVideoView.stopBackgroundPlay();
        } else {
            mVideoView.enterBackground();
        }

        mProgressBar.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stop keeping the screen on.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // If a recording is active when the activity is left, the ijk view is told to stop
        // recording.
        if (recording) {
            // in case close the activity when recording
            mVideoView.stopRecordVideo();
        }

        // Drops any visible info toast so it does not outlive the screen.
        cancelInfoToast();
    }


    /**
     * Returns false for a null view or URL. Listeners and options are set before setVideoPath so
     * they already apply when the stream opens.
     */
    private boolean initVideoView(IjkVideoView videoView, String url) {
        if (videoView == null) {
            return false;
        }

        videoView.setRender(VIDEO_VIEW_RENDER);
        videoView.setAspectRatio(VIDEO_VIEW_ASPECT);
        // set for monitoring play success events
        videoView.setOnPreparedListener(mPlayerPreparedListener);
        //  set for monitoring error
        videoView.setOnErrorListener(mPlayerErrorListener);
        //  set for monitoring picture result
        videoView.setOnTookPictureListener(mTookPictureListener);
        //  set for monitoring record result
        videoView.setOnRecordVideoListener(mRecordVideoListener);
        // set for monitoring completion
        videoView.setOnCompletionListener(mPlayerCompletionListener);

        // set options
        applyOptionsToVideoView(videoView);

        if (url != null) {
            videoView.setVideoPath(url);

            mVideoView.setRender(VIDEO_VIEW_RENDER);
            mVideoView.setAspectRatio(VIDEO_VIEW_ASPECT);
            mVideoView.setVideoPath(mVideoPath);
            mVideoView.start();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds ijkplayer options for hardware decoding with a read timeout, plus recording and
     * encoder parameters passed by name to the player.
     */
    private void applyOptionsToVideoView(IjkVideoView view) {
        IjkMpOptions options = IjkMpOptions.defaultOptions();
        options.setPlayerOption("mediacodec", 1L);   // 0:软件解码 1:硬件解码
        options.setPlayerOption("readtimeout", 5000000L);    // 设置超时连接时间
        options.setPlayerOption("image-quality-min", 2L); // 设置最好质量
        options.setPlayerOption("image-quality-max", 50L); // 设置最低质量,50:一般,10:最糟糕（一般不推荐）
        options.setPlayerOption("audio none", 0L);
        options.setPlayerOption("preferred-video-type", 2L);
        options.setPlayerOption("video-need-transcoding", 1L);
        options.setPlayerOption("video-quality-min", 2L); // 可设置2-50的数值，一般设置2-10之间即可，值越小质量越高。
        options.setPlayerOption("video-quality-max", 50L); // 可设置2-50的数值一般设置40-50之间即可。
        options.setPlayerOption("x264-option-preset", 0L);
        options.setPlayerOption("x264-option-tune", 5L);//zerolatency:需要零延迟
        options.setPlayerOption("x264-option-profile", 1L);
        options.setPlayerOption("x264-params", "crf=23");
        options.setPlayerOption("auto-drop-record-frame", 3L);
        // With err_detect set to explode, the decoder aborts on stream errors instead of
        // concealing them.
        options.setCodecOption("err_detect", "explode");
        view.setOptions(options);
    }

    private void onStartPlayback() {
        // INVISIBLE rather than GONE, so the bar keeps its place in the layout.
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * 通过Toast.show()显示消息, 隐藏上一次显示
     *
     * @param text 要显示的内容
     */
    private void showInfoToast(String text) {
        // Only one toast is kept in mInfoToast, so a new message replaces the old one instead of
        // queueing behind it.
        if (mInfoToast != null) mInfoToast.cancel();

        mInfoToast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        mInfoToast.show();
    }

    /**
     * 取消当前的Toast
     */
    private void cancelInfoToast() {
        if (mInfoToast != null) {
            mInfoToast.cancel();
            mInfoToast = null;
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int w = dm.widthPixels;
        int h = dm.heightPixels;

        int sw = w;
        int sh = h;
        int orientation = this.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            sw = (int) (w * 4 / 3.f);
            sh = w;
        }


        {
            int width = sh;
            int height = (int) (width * 3 / 4.f);

            this.mPortraitDisplayWidth = width;
            this.mPortraitDisplayHeight = height;
            this.mLandscapeDisplayWidth = sw;
            this.mLandscapeDisplayHeight = sh;
        }

        this.mScreenDisplayHeight = h;
        this.mScreenDisplayWidth = w;

        setupView();
    }

    /**
     * Picks the box for the current orientation. mVideoView must sit in a FrameLayout and
     * beyondimage in a LinearLayout, or the casts of their layout params throw ClassCastException.
     */
    private void setupView() {
        double width;
        double height;
        boolean portrait = this.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
        if (portrait) {
            width = this.mPortraitDisplayWidth;
            height = this.mPortraitDisplayHeight;
        } else {
            width = this.mLandscapeDisplayWidth;
            height = this.mLandscapeDisplayHeight;
        }

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mVideoView.getLayoutParams();
        lp.width = (int) width;
        lp.height = (int) height;

        // With the mask enabled the video is pinned to the top; otherwise it is centred in its
        // frame.
        if (isMaskview) {
            lp.gravity = Gravity.TOP;
        } else {
            lp.gravity = Gravity.CENTER;
        }


        mVideoView.setLayoutParams(lp);
        // maskview_iv gets the same size and gravity so the overlay covers the video exactly.
        maskview_iv.setLayoutParams(lp);


        LinearLayout.LayoutParams lpChild = (LinearLayout.LayoutParams) beyondimage.getLayoutParams();
        lpChild.width = (int) width;
        lpChild.height = (int) height;
        beyondimage.setLayoutParams(lpChild);
    }

    // Stop playing first and start playing again after RECONNECT_INTERVAL ms.
    private void stopAndRestartPlayback() {
        // Both halves go through mVideoView's message queue: the stop is posted first and the
        // start only after RECONNECT_INTERVAL, so the release always runs before the reopen.
        stopPlayback();
        startPlayback();
    }

    private void startPlayback() {
        mVideoView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mVideoView.setRender(VIDEO_VIEW_RENDER);
                mVideoView.setAspectRatio(VIDEO_VIEW_ASPECT);
                mVideoView.setVideoPath(mVideoPath);
                mVideoView.start();
            }
        }, RECONNECT_INTERVAL);
    }

    // Stop playing and release the player.
    private void stopPlayback() {
        // Posted rather than called directly, so the release runs on the UI thread after the
        // current callback has returned.
        mVideoView.post(new Runnable() {
            @Override
            public void run() {
                mVideoView.stopPlayback();
                mVideoView.release(true);
                mVideoView.stopBackgroundPlay();
            }
        });
    }

    /**
     * Decodes the saved image, draws the current time in white bold at the top left, and
     * overwrites the same file as a quality-100 JPEG. A file that fails to decode is left
     * untouched.
     */
    public void addWatermarkToImage(String imagePath) {
        File imageFile = new File(imagePath);
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        if (bitmap == null) {
            return;
        }
        // The time is taken when the watermark is drawn, formatted with the device's default
        // locale.
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());

        // Decoded bitmaps are immutable, so a mutable ARGB_8888 copy is made for the Canvas to
        // draw on.
        Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(mutableBitmap);

        int imageWidth = bitmap.getWidth();


        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体加粗
        float size = 50;
        paint.setTextSize(size);

        float longtextsize = paint.measureText(timestamp);
        // Shrinks the font one unit at a time until the text fits in a quarter of the image width.
        // For a 1280-pixel image the limit is 320; text measuring 480 at size 50 ends near size
        // 33.
        while (longtextsize > imageWidth / 4) {
            size--;
            paint.setTextSize(size);
            longtextsize = paint.measureText(timestamp);
        }
        // The y value is the text baseline, so the glyphs sit above y = 20 rather than below it.
        canvas.drawText(timestamp, 20, 20, paint);

        try (FileOutputStream out = new FileOutputStream(imageFile)) {
            mutableBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a record result to sound and state on the main looper: negative means failure, 0 means
     * started, positive means finished, in which case the file is also passed to mediaScanVideo.
     */
    private void onRecordVideo(int resultCode, String fileName) {
        Log.d("onRecordVideo", " onRecordVideo resultCode:" + resultCode + "  fileName:" + fileName);
        new Handler(this.getMainLooper()).post(() -> {
            if (resultCode < 0) {
                // failed: play record-fail sound
                mSoundPool.play(mSoundIdRecordFail, 1, 1, 0, 0, 1);
                recording = false;
            } else if (resultCode == 0) {
                // play sound
                recording = true;
                mSoundPool.play(mSoundIdRecordStart, 1, 1, 0, 0, 1);
            } else {
                // register the video with the media store
                mediaScanVideo(new File(fileName));
                // play sound
                mSoundPool.play(mSoundIdRecordStop, 1, 1, 0, 0, 1);
                recording = false;
            }
        });
    }

    /**
     * Any exception from saving the video is logged and swallowed, so a failed save does not break
     * the record callback.
     */
    private void mediaScanVideo(File file) {
        try {
            String savePath = Utilities.saveVideo(this, file.getAbsolutePath(), "video/mp4", file.getName());
            Log.v("mediaScanVideo", "file was scanned successfully: " + savePath);
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("mediaScanVideo", "file was scanned failed");
        }
    }

    private void initVideoPhotoView() {
        LinearLayout switchPanel = this.findViewById(R.id.swich_action_ll);
        switchPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPhoto = !isPhoto;
                selectVideoPhoto(isPhoto);
            }
        });
        // Applies the initial photo mode before the user touches the switch.
        selectVideoPhoto(isPhoto);
    }

    /**
     * Each call replaces the action button's listener with one that captures flag, so the button
     * always follows the latest mode.
     */
    private void selectVideoPhoto(boolean flag) {
        LinearLayout photoPanel = this.findViewById(R.id.photo_select_ll);
        LinearLayout videoPanel = this.findViewById(R.id.video_select_ll);
        TextView photoText = this.findViewById(R.id.photo_select_tv);
        TextView videoText = this.findViewById(R.id.video_select_tv);
        ImageView action = this.findViewById(R.id.action_iv);
        ImageView album = this.findViewById(R.id.album_iv);
        if (flag) {
            photoPanel.setBackgroundResource(R.drawable.switch_select_bg);
            photoText.setTextColor(this.getResources().getColor(R.color.black));
            videoText.setTextColor(this.getResources().getColor(R.color.white));
            action.setBackgroundResource(R.drawable.ic_takephoto_0);
        } else {
            videoPanel.setBackgroundResource(R.drawable.switch_select_bg);
            videoText.setTextColor(this.getResources().getColor(R.color.black));
            photoText.setTextColor(this.getResources().getColor(R.color.white));
            action.setBackgroundResource(R.drawable.rect_video_device_selected);
        }

        if (action != null) {
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (flag) {
                        // The bar is shown before capture; mTookPictureListener and the Handler
                        // hide it again.
                        if (mProgressBar != null) {
                            mProgressBar.setVisibility(View.VISIBLE);
                        }
                        takePhoto(1);
                    } else {
                        recordVideo();
                    }
                }
            });
        }

        if (album != null) {
            album.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    /**
     * Toggles recording through VLC. If recording, stop() ends it and the Stopped event clears the
     * flag; otherwise a sout option is added to the current media and play() starts writing to a
     * file named from the current milliseconds, e.g. 123456789.mp4.
     */
    private void recordVideo() {
        if (recording) {
            mediaPlayer.stop();
        } else {
            String videoSavePath = Utilities.getPhotoDirPath(this);
            String photoFileName = "";
            String outputFilePath = videoSavePath + "/" + photoFileName + System.currentTimeMillis() + ".mp4";
            try {
                File videoDirectory = new File(videoSavePath);
                if (!videoDirectory.exists()) {
                    videoDirectory.mkdirs();
                }

                // transcode the stream to H.264 and write it to the output file while playing
                String option = ":sout=#transcode{vcodec=h264,vb=800}:file{dst=" + outputFilePath + "}";
                mediaPlayer.getMedia().addOption(option);
                mediaPlayer.play();
                Log.d("........", " outputFilePath:  " + outputFilePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks the ijk view to save the current frame under the photo directory as millis.jpg; the
     * result arrives asynchronously in mTookPictureListener. Exceptions are only printed.
     */
    private void takePhoto(int type) {
        String photoFilePath = Utilities.getPhotoDirPath(AAWiFiActivity.this);
        String photoFileName = System.currentTimeMillis() + ".jpg";
        try {
            Log.d("........", "photoFilePath:" + photoFilePath + "   photoFileName:" + photoFileName);
            mVideoView.takePicture(photoFilePath, photoFileName, -1, -1, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the screen on while visible; onPause clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mVideoView.setRender(VIDEO_VIEW_RENDER);
        mVideoView.setAspectRatio(VIDEO_VIEW_ASPECT);
        mVideoView.setVideoPath(mVideoPath);
        // Reopens the stream on every resume, since onStop may have released the player.
        mVideoView.start();
    }

    /**
     * Zoom factor shared by both zoom buttons, kept between 1 and 5.
     */
    float scale = 1;

    boolean isRotation = false;
    /**
     * Number of quarter turns applied to mVideoView, from 0 to 3.
     */
    int rotationInt = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity restart a 500 ms timer, so a burst of touches toggles
        // the control panel only once, after the last one.
        handler.removeMessages(SHOW_ACTION_ROOT);
        handler.sendEmptyMessageDelayed(SHOW_ACTION_ROOT, 500);
        return super.onTouchEvent(event);
    }

    /**
     * Chooses top gravity in setupView and whether beyondimage is visible.
     */
    boolean isMaskview = false;

    private void initGSView() {

    }


    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void bindListener() {

    }

    @Override
    protected void initData() {

    }

}
