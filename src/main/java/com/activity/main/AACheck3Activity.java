/*
 * Runs a capture screen for one scalp region. A live stream from NetUrl.PREVIEW_ADDRESS plays in
 * an IjkVideoView, and the user takes a photo or records a clip of at most 20 timer ticks, reviews
 * it, and uploads it tagged with the region code in type. A comparison mode loads earlier
 * detection photos for the same region into the adapter and a large image view. OkHttp callbacks
 * pass their bodies to sendMessageWithType, which posts them to handlerNet, where results are
 * handled by flag. Commands from UdpLightController replay the same click paths as the on-screen
 * buttons, so onClick holds the screen's state machine.
 */
package com.activity.main;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iot.agent.R;
import com.iot.agent.databinding.ActivityAACheck3Binding;
import com.eltaza.adapter.AAHistoryImageAdapter;
import com.eltaza.bean.DetectionBean;
import com.eltaza.bean.DetectionProductBean;
import com.eltaza.bean.ResponseBean;
import com.eltaza.data.NetUrl;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.CompressListener;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.net.NetworkUtil;
import com.eltaza.util.AnimManager;
import com.eltaza.util.HandlerController;
import com.eltaza.util.ImageCompress;
import com.eltaza.util.MakeBuilder;
import com.eltaza.util.ParamBuilder;
import com.eltaza.util.UdpLightController;
import com.eltaza.widget.BaseActivity;
import com.eltaza.window.ConfirmWindow;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import tv.danmaku.ijk.media.widget.IjkMpOptions;
import tv.danmaku.ijk.media.widget.IjkVideoView;

/**
 * Implements UdpCallback so the controller can report light, photo-command, battery and device
 * status back here. Every callback moves to the UI thread with runOnUiThread before it touches
 * views or shared fields.
 */
public class AACheck3Activity extends BaseActivity implements View.OnClickListener, UdpLightController.UdpCallback {

    private static final String TAG = "UVCTag";

    private ActivityAACheck3Binding bind;
    private AAHistoryImageAdapter agentAdapter;
    private ConfirmWindow windowConfirm;

    /**
     * LibVLC player for the same preview address, built in initVlc during onCreate. The reset
     * button calls play on it and onDestroy releases it, so both rely on onCreate having run.
     */
    private MediaPlayer mediaPlayer;

    private boolean isPhoto = true;

    /**
     * Started with this activity as its callback at the end of onCreate and stopped in onDestroy.
     * The UV light buttons send their light commands through it.
     */
    private UdpLightController controller = new UdpLightController();

    private LibVLC libVLC;

    /**
     * Recomputed together in onCreate and onConfigurationChanged from the current display metrics,
     * always as a 4:3 frame, and followed by a setupView call.
     */
    private int mLandscapeDisplayHeight;
    private int mLandscapeDisplayWidth;
    private int mPortraitDisplayHeight;
    private int mPortraitDisplayWidth;
    private int mScreenDisplayHeight;
    private int mScreenDisplayWidth;

    /**
     * Decides only the initial visibility of the captured-image view in onCreate; with false the
     * view starts hidden.
     */
    boolean isMaskview = false;

    /**
     * Only its first file is shown, and only when the list is non-empty at the end of onCreate.
     */
    private List<File> imageFiles = new ArrayList<>();

    private final int Flag_UserInfo = 7;
    /**
     * These values travel as Message.what to handlerNet. Flag_SystemUpdate tags the
     * detection-history response, and the two upload flags tag the image and video upload results.
     */
    private final int Flag_ImageUpload = 2;
    private final int Flag_VideoUpload = 3;
    private final int Flag_SystemUpdate = 0;

    /**
     * Count of timer ticks since the last startTimer, which resets it to 0. The value is what the
     * recording-time label shows.
     */
    private int seconds = 0;
    private CountDownTimer countDownTimer;

    /**
     * Region code from 1 to 7, with 1 as the default when no extra is given. It picks the title
     * and head image, picks which photoNUrl field of each history entry is listed, and is sent
     * with uploads. Photos send it as is; videos send type + 10, so region 3 uploads a video as
     * 13.
     */
    private int type = 1;

    /**
     * Cleared by the reset button and not read in the code shown here.
     */
    private String localPath;
    /**
     * Path of the last captured photo, set by the took-picture callback. Reset clears it, and so
     * does picking a history item. Photo upload refuses to start while it is null.
     */
    private String lastPath;
    /**
     * Path of the last finished recording, set by onRecordVideo. Video upload refuses to start
     * while it is null, and reset clears it.
     */
    private String lastVideoPath;

    /**
     * Also decides which capture button reset restores, which upload branch runs, and how a remote
     * photo command is routed.
     */
    private boolean isTypePhone = true;//true即拍照 false即拍视频

    private boolean isInBackG = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Permissions are requested before inflation. The binding must exist before initVideoView,
        // and mVideoPath must be set first because initVideoView passes it to bind.videoView.
        super.onCreate(savedInstanceState);
        requestPermissions();
        bind = ActivityAACheck3Binding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());

        mVideoPath = NetUrl.PREVIEW_ADDRESS;

        initVideoView(bind.videoView, mVideoPath);

        Log.d("........", "  mVideoPath: " + mVideoPath);

        // Reads the current screen size so the 4:3 display area can be derived from it.
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        int orientation = getResources().getConfiguration().orientation;
        int landscapeWidth;
        int displayWidth;
        // Portrait sizes the area from the screen width, landscape from the height. A 1080x2340
        // portrait screen gives landscapeWidth 1440, displayWidth 1080 and displayHeight 810. That
        // stores a 1080x810 portrait area and a 1440x1080 landscape area.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            landscapeWidth = (int) (screenWidth * 4 / 3.0f);
            displayWidth = screenWidth;
        } else {
            landscapeWidth = screenWidth;
            displayWidth = screenHeight;
        }
        // 计算显示区域的宽度和高度
        int displayHeight = (int) (displayWidth * 3 / 4.0f);
        mPortraitDisplayWidth = displayWidth;
        mPortraitDisplayHeight = displayHeight;
        mLandscapeDisplayWidth = landscapeWidth;
        mLandscapeDisplayHeight = displayWidth;
        mScreenDisplayHeight = screenHeight;
        mScreenDisplayWidth = screenWidth;
        setupView();

        // Nothing in this class adds to imageFiles, so this branch depends on the list being
        // filled elsewhere before this point.
        if (!imageFiles.isEmpty()) {
            displayImage(imageFiles.get(0));
        }

        if (isMaskview) {
            bind.ivTextureViewCurrenImage.setVisibility(View.VISIBLE);
        } else {
            bind.ivTextureViewCurrenImage.setVisibility(View.GONE);
        }

        // 初始化 LibVLC
        initVlc();

        // Listening starts last, after views and both players exist, because incoming photo
        // commands call onClick on bound views.
        controller.startListening(this);
    }


    @Override
    protected void onDestroy() {
        // Stops UDP callbacks and cancels the timer so no tick can call onClick after teardown.
        // The player is released before the LibVLC instance it was created from.
        super.onDestroy();
        controller.stopListening();
        stopTimer();
        mediaPlayer.release();
        libVLC.release();
    }

    @Override
    protected void initWidget() {
        // bindListener sets this adapter's click listener, so the adapter must be created before
        // that method runs.
        agentAdapter = new AAHistoryImageAdapter(getActivity());
        bind.rvContent.setAdapter(agentAdapter);

        // The recorded-clip preview view restarts itself on completion, so a finished recording
        // plays in a loop until reset hides it.
        bind.videoTextureViewCurrenVideo.setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(android.media.MediaPlayer mp) {
                // 视频播放完成后重新开始播放
                bind.videoTextureViewCurrenVideo.start();
            }
        });
    }

    @Override
    protected void bindListener() {
        bind.ivBack.setOnClickListener(this);
        bind.layoutList.setOnClickListener(this);
        bind.layoutVS0.setOnClickListener(this);
        bind.layoutVS1.setOnClickListener(this);
        bind.layoutStartImage.setOnClickListener(this);
        bind.layoutReset.setOnClickListener(this);
        bind.layoutStartVideo.setOnClickListener(this);
        bind.layoutEndVideo.setOnClickListener(this);
        bind.layoutUpLoad.setOnClickListener(this);
        bind.tvTypeVideo.setOnClickListener(this);
        bind.tvTypeImage.setOnClickListener(this);
        bind.tvUvLight1.setOnClickListener(this);
        bind.tvUvLight0.setOnClickListener(this);

        // Picking a history entry shows its photo in the large comparison image and falls back to
        // aa_ic_30 if loading fails. It also clears lastPath, so a photo must be captured again
        // before it can be uploaded. Clicks with other ids or non-DetectionProductBean objects are
        // ignored.
        agentAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void item(Object object, int position, long id) {
                if (id == HandleEnum.SELECT.getType()) {
                    if (!(object instanceof DetectionProductBean))
                        return;
                    lastPath = null;
                    DetectionProductBean bean = (DetectionProductBean) object;
                    Glide.with(context)
                            .load(bean.photoUrl)
                            .apply(new RequestOptions().error(R.drawable.aa_ic_30))
                            .into(bind.layoutListCurrenImage);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void windowInitialized() {
        // The extra is a numeric string; a missing or empty value keeps type at 1, and a
        // non-numeric value makes parseInt throw. Codes 1 to 6 get their own title and head image.
        // Any other number, 7 included, falls to the final branch, so "4" selects the fourth title
        // and aa_ic_head_43.
        String bizId = getIntent().getStringExtra("Intent_Data");
        if (!TextUtils.isEmpty(bizId))
            type = Integer.parseInt(bizId);

        if (type == 1) {
            bind.tvTitle.setText("前额-左");
            bind.ivHead.setImageResource(R.drawable.aa_ic_head_40);
        } else if (type == 2) {
            bind.tvTitle.setText("前额-中");
            bind.ivHead.setImageResource(R.drawable.aa_ic_head_41);
        } else if (type == 3) {
            bind.tvTitle.setText("前额-右");
            bind.ivHead.setImageResource(R.drawable.aa_ic_head_42);
        } else if (type == 4) {
            bind.tvTitle.setText("两鬓-左");
            bind.ivHead.setImageResource(R.drawable.aa_ic_head_43);
        } else if (type == 5) {
            bind.tvTitle.setText("头顶");
            bind.ivHead.setImageResource(R.drawable.aa_ic_head_44);
        } else if (type == 6) {
            bind.tvTitle.setText("两鬓-右");
            bind.ivHead.setImageResource(R.drawable.aa_ic_head_45);
        } else {
            bind.tvTitle.setText("后枕部");
            bind.ivHead.setImageResource(R.drawable.aa_ic_head_46);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases keep-screen-on while hidden and stops an active recording so it does not
        // continue in the background. The recording flag is set both by onRecordVideo and by the
        // VLC event listener.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (recording)
            bind.videoView.stopRecordVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback is set up again on every resume because onStop may have stopped and released
        // the view.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        bind.videoView.setRender(VIDEO_VIEW_RENDER);
        bind.videoView.setAspectRatio(VIDEO_VIEW_ASPECT);
        bind.videoView.setVideoPath(mVideoPath);
        bind.videoView.start();
    }

    @Override
    public void onClick(View v) {
        //----返回按钮
        if (v == bind.ivBack) {
            // The activity finishes only after the shake animation reports it has ended, not on
            // the tap itself.
            AnimManager.setShakeListener(v, new AnimManager.AnimStatusListener() {
                @Override
                public void hasPlayEnd(boolean hasPlayEnd) {
                    if (hasPlayEnd) {
                        finishActivity();
                    }
                }
            });
            //---拍照页面切换到对比页面
        } else if (v == bind.layoutVS0) {

            // Comparison works only in photo mode; in video mode a toast is shown and the layout
            // stays unchanged.
            if (!isTypePhone) {
                getToast().showWindow("只可以比对图片");
                return;
            }
            // Starts the history request before the layout changes; results arrive later through
            // handlerNet.
            loadInfo();

            bind.layoutVS0.setVisibility(View.GONE);
            bind.layoutVS1.setVisibility(View.VISIBLE);
            bind.layoutHead.setVisibility(View.GONE);
            bind.layoutList.setVisibility(View.VISIBLE);
            bind.layoutListCurren.setVisibility(View.VISIBLE);
            bind.layoutTextureViewHead.setVisibility(View.GONE);
            bind.layoutTextureViewBottom.setVisibility(View.GONE);

            // 将dp转换为像素
            int marginInDp = 16;
            // Converts 16 dp using the screen density, so a density of 2.0 gives 32 pixels of side
            // margin.
            int marginInPixels = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    marginInDp,
                    getResources().getDisplayMetrics()
            );

            // 获取layoutPlayArea的当前LayoutParams
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bind.layoutPlayArea.getLayoutParams();

            // 设置新的margin，只修改start和end（left和right）的值
            params.setMargins(marginInPixels, params.topMargin, marginInPixels, params.bottomMargin);

            // 应用修改后的LayoutParams
            bind.layoutPlayArea.setLayoutParams(params);

            // 获取layoutTextureView的当前LayoutParams
            LinearLayout.LayoutParams paramsLinearLayout = (LinearLayout.LayoutParams) bind.layoutTextureView.getLayoutParams();

            // 设置weight为2
            paramsLinearLayout.weight = 2.0f;
            // Weight 2 here against 4 in capture mode gives the preview a smaller share of the
            // row's free space while history is shown.
            bind.layoutTextureView.setLayoutParams(paramsLinearLayout);

            String colorStr = "#A0A7B4";
            bind.tvTypeImage.setTextColor(Color.parseColor(colorStr));
            bind.tvTypeVideo.setTextColor(Color.parseColor(colorStr));
            //---对比页面切换到拍照页面
        } else if (v == bind.layoutVS1) {
            // Reverses every change made when entering comparison: same views, margins set back to
            // 0 and weight back to 4.
            bind.layoutVS0.setVisibility(View.VISIBLE);
            bind.layoutVS1.setVisibility(View.GONE);
            bind.layoutHead.setVisibility(View.VISIBLE);
            bind.layoutList.setVisibility(View.GONE);
            bind.layoutListCurren.setVisibility(View.GONE);
            bind.layoutTextureViewHead.setVisibility(View.VISIBLE);
            bind.layoutTextureViewBottom.setVisibility(View.VISIBLE);

            // 获取layoutPlayArea的当前LayoutParams
            LinearLayout.LayoutParams paramsLayout = (LinearLayout.LayoutParams) bind.layoutPlayArea.getLayoutParams();

            // 将左右margin设为0
            paramsLayout.setMargins(0, paramsLayout.topMargin, 0, paramsLayout.bottomMargin);

            // 应用修改后的LayoutParams
            bind.layoutPlayArea.setLayoutParams(paramsLayout);

            // 获取layoutTextureView的当前LayoutParams
            LinearLayout.LayoutParams paramsTextureView = (LinearLayout.LayoutParams) bind.layoutTextureView.getLayoutParams();

            // 设置weight为4
            paramsTextureView.weight = 4.0f;

            // 应用修改后的LayoutParams回视图
            bind.layoutTextureView.setLayoutParams(paramsTextureView);

            String colorStr = "#A0A7B4";
            // In capture mode the image tab text turns black and the video tab grey.
            bind.tvTypeImage.setTextColor(Color.parseColor("#000000"));
            bind.tvTypeVideo.setTextColor(Color.parseColor(colorStr));
            //---开始拍照
        } else if (v == bind.layoutStartImage) {
            // 单张拍照
            takePhoto(1);
            //---重置内容
        } else if (v == bind.layoutReset) {
            // Reset clears all captured paths so upload prompts for a new capture. It shows the
            // live preview again, hides both capture previews and brings back the start button for
            // the current mode. The VLC player is then told to play.
            localPath = null;
            lastPath = null;
            lastVideoPath = null;
            bind.tvVideoTime.setText("0:00");
            bind.videoView.setVisibility(View.VISIBLE);
            bind.layoutReset.setVisibility(View.GONE);
            bind.layoutVS1.getVisibility();
            bind.videoTextureViewCurrenVideo.setVisibility(View.GONE);
            bind.ivTextureViewCurrenImage.setVisibility(View.GONE);

            if (isTypePhone) {
                bind.layoutStartImage.setVisibility(View.VISIBLE);
            } else {
                bind.layoutStartVideo.setVisibility(View.VISIBLE);
            }
            mediaPlayer.play();
            //---拍视频开始
        } else if (v == bind.layoutStartVideo) {

            // Swaps the start button for the stop button and starts the 20-tick timer before
            // recording begins.
            bind.layoutStartVideo.setVisibility(View.GONE);
            bind.layoutEndVideo.setVisibility(View.VISIBLE);

            startTimer();

            //接着对设置录制视频路径
            String photoFilePath = Utilities.getPhotoDirPath(this);
            // The current time in milliseconds becomes the clip's file name, so each start gets a
            // new name.
            String photoFileName = System.currentTimeMillis() + "";

            try {
                // An IOException from starting the recording is rethrown unchecked and propagates
                // out of onClick.
                bind.videoView.startRecordVideo(photoFilePath, photoFileName, -1, -1);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

            //---拍视频结束
        } else if (v == bind.layoutEndVideo) {

            // Shows reset and stops timer and recording. The finished clip's path is not known
            // yet; it arrives later through onRecordVideo, which sets lastVideoPath.
            bind.layoutReset.setVisibility(View.VISIBLE);
            bind.layoutEndVideo.setVisibility(View.GONE);

            stopTimer();

            bind.videoView.stopRecordVideo();

            //---上传
        } else if (v == bind.layoutUpLoad) {

            // Video mode uploads lastVideoPath after confirmation. The confirm window is created
            // once and reused, and its listener is replaced on each tap so it always uploads the
            // current path. Only the SURE choice shows the loading window and starts the upload;
            // any other choice just dismisses it.
            if (!isTypePhone) {

                if (lastVideoPath == null) {
                    getToast().showWindow("请先拍摄视频");
                    return;
                }

                if (windowConfirm == null)
                    windowConfirm = new ConfirmWindow(getActivity());

                windowConfirm.setItemClickListener(new ItemClickListener() {
                    @Override
                    public void item(Object object, int position, long id) {
                        windowConfirm.dismiss();
                        if (id == HandleEnum.SURE.getType()) {
                            getLoading().showWindow(null);
                            uploadVideo(lastVideoPath);
                        }
                    }
                });
                windowConfirm.showCommonWindow(null, "确认上传本视频吗？");

                return;
            }

            // Photo mode runs the same confirm flow, but for lastPath and through uploadImages.
            if (lastPath == null) {
                getToast().showWindow("请先拍摄图片");
                return;
            }

            if (windowConfirm == null)
                windowConfirm = new ConfirmWindow(getActivity());
            windowConfirm.setItemClickListener(new ItemClickListener() {
                @Override
                public void item(Object object, int position, long id) {
                    windowConfirm.dismiss();
                    if (id == HandleEnum.SURE.getType()) {
                        getLoading().showWindow(null);
                        uploadImages(lastPath);
                    }
                }
            });

            windowConfirm.showCommonWindow(null, "确认上传本图片吗？");

        } else if (v == bind.tvTypeVideo) {
            // isPhoto flips on every tap, before the mode check. A tap while already in video mode
            // stops there.
            isPhoto = !isPhoto;

            if (!isTypePhone)
                return;

            // Both tabs are disabled for 1500 ms so repeated taps cannot switch modes while the
            // layout is changing.
            bind.tvTypeVideo.setEnabled(false);
            bind.tvTypeImage.setEnabled(false);

            // Post a delayed runnable to the main thread's handler
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    bind.tvTypeVideo.setEnabled(true);
                    bind.tvTypeImage.setEnabled(true);
                }
            }, 1500);

            bind.tvVideoTime.setText("0:00");

            // isTypePhone must be false before the reset click runs, so reset restores the
            // start-video button. Clicking VS1 first puts the capture layout back.
            isTypePhone = false;
            onClick(bind.layoutVS1);
            onClick(bind.layoutReset);

            String colorStr = "#A0A7B4";
            bind.tvTypeImage.setTextColor(Color.parseColor(colorStr));
            bind.tvTypeVideo.setTextColor(Color.parseColor("#000000"));

            bind.tvVideoTime.setVisibility(View.VISIBLE);
            bind.layoutStartVideo.setVisibility(View.VISIBLE);
            bind.layoutStartImage.setVisibility(View.GONE);
            bind.layoutReset.setVisibility(View.GONE);
            bind.layoutEndVideo.setVisibility(View.GONE);

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 100);

        } else if (v == bind.tvTypeImage) {
            isPhoto = !isPhoto;
            // With the comparison layout visible, the image tab only returns to capture mode.
            // Otherwise it switches from video to photo mode, mirroring the video tab. When
            // already in photo mode it only flips isPhoto.
            if (bind.layoutVS1.getVisibility() == View.VISIBLE) {
                onClick(bind.layoutVS1);
            } else if (!isTypePhone) {
                bind.tvTypeVideo.setEnabled(false);
                bind.tvTypeImage.setEnabled(false);

                // Post a delayed runnable to the main thread's handler
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bind.tvTypeVideo.setEnabled(true);
                        bind.tvTypeImage.setEnabled(true);
                    }
                }, 1500);

                String colorStr = "#000000";
                bind.tvTypeImage.setTextColor(Color.parseColor(colorStr));
                bind.tvTypeVideo.setTextColor(Color.parseColor("#A0A7B4"));

                // isTypePhone becomes true before the reset click, so reset shows the take-photo
                // button.
                isTypePhone = true;
                onClick(bind.layoutVS1);
                onClick(bind.layoutReset);
                bind.tvVideoTime.setVisibility(View.GONE);
                bind.layoutStartVideo.setVisibility(View.GONE);
                bind.layoutStartImage.setVisibility(View.VISIBLE);
                bind.layoutReset.setVisibility(View.GONE);
                bind.layoutEndVideo.setVisibility(View.GONE);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 100);

            }

        } else if (v == bind.tvUvLight0) {
            // The two light buttons replace each other on screen, so each tap sends the command
            // for the button that was tapped and offers the other.
            bind.tvUvLight0.setVisibility(View.GONE);
            bind.tvUvLight1.setVisibility(View.VISIBLE);
            //发送白光指令
            controller.setLightStatus((byte) 0x01);

        } else if (v == bind.tvUvLight1) {
            bind.tvUvLight0.setVisibility(View.VISIBLE);
            bind.tvUvLight1.setVisibility(View.GONE);
            //发送紫光指令
            controller.setLightStatus((byte) 0x02);
        }
    }

    /**
     * On API 33 and above only READ_MEDIA_IMAGES is requested. From API 23 up to 32 the storage
     * permissions are requested instead, and below 23 nothing is asked at runtime. All requests
     * use REQUEST_CODE.
     */
    private void requestPermissions() {
        // Android 13+ 需要特殊处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, REQUEST_CODE);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(android.Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.READ_MEDIA_IMAGES}, REQUEST_CODE);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both storage permissions are requested together as soon as either one is missing.
            String[] permissions = new String[]{
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            boolean permissionNeeded = false;
            for (String permission : permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionNeeded = true;
                    break;
                }
            }
            if (permissionNeeded) {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }
    }

    private void initVlc() {
        // These strings are LibVLC command-line options passed when the instance is created, so
        // changing them means building a new LibVLC.
        ArrayList<String> options = new ArrayList<>();
        options.add("--aout=opensles");  // 使用OpenSL ES
        options.add("--audio-time-stretch");  // 加入音频时间拉伸
        options.add("--network-caching=100");

        options.add(":rtsp-tcp");  // 明确指定使用TCP
        options.add("--rtsp-caching=100");  // RTSP特定的缓存时间

        options.add("--live-caching=50");  // 直播源缓存时间
        options.add("--clock-jitter=0");  // 为了减少延迟
        options.add("--drop-late-frames");  // 丢弃迟到的帧
        options.add("--skip-frames");  // 跳过帧

        libVLC = new LibVLC(this, options);
        mediaPlayer = new MediaPlayer(libVLC);

        // 设置媒体源
        Media media = new Media(libVLC, Uri.parse(NetUrl.PREVIEW_ADDRESS));
        mediaPlayer.setMedia(media);
        media.release();

        // 设置事件监听器以处理播放状态和错误事件
        mediaPlayer.setEventListener(new MediaPlayer.EventListener() {
            @Override
            public void onEvent(MediaPlayer.Event event) {
                switch (event.type) {
                    case MediaPlayer.Event.Buffering:
                        float bufferingPercentage = event.getBuffering();
                        Log.d("VLC", "Buffering: " + bufferingPercentage);
                        break;
                    case MediaPlayer.Event.Playing:
                        // 当录制开始时
                        Log.d("VLC", "Playing - Recording started");
                        recording = true;
                        break;
                    case MediaPlayer.Event.Stopped:
                        // 当录制结束时
                        recording = false;
                        Log.d("VLC", "Stopped - Recording stopped");
                        break;
                    case MediaPlayer.Event.Paused:
                        // 当录制暂停时
                        Log.d("VLC", "Paused");
                        break;
                    case MediaPlayer.Event.EncounteredError:
                        Log.e("VLC", "Error encountered during recording");
                        break;
                }
            }
        });
    }


    /**
     * Loads the file asynchronously with Glide into the captured-image view.
     */
    private void displayImage(File imageFile) {
        Glide.with(this)
                .load(imageFile)
                .into(bind.ivTextureViewCurrenImage);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unless background play is enabled, the stream is stopped and released here, and onResume
        // rebuilds it. Otherwise the view is only sent to the background.
        if (!bind.videoView.isBackgroundPlayEnabled()) {
            bind.videoView.stopPlayback();
            bind.videoView.release(true);
            bind.videoView.stopBackgroundPlay();
        } else {
            bind.videoView.enterBackground();
        }
    }


    /**
     * Passed unchanged to setRender and setAspectRatio in initVideoView, onResume and
     * stopAndRestartPlayback.
     */
    private static final int VIDEO_VIEW_RENDER = 2;
    private static final int VIDEO_VIEW_ASPECT = 3;
    private String mVideoPath;

    /**
     * Returns false for a null view or a null URL, and true once playback has been started.
     * Listeners and options are attached before the path is set, so prepare, error, picture and
     * record events reach this activity. The start call then uses mVideoPath on bind.videoView, so
     * callers must set that field first.
     */
    private boolean initVideoView(IjkVideoView videoView, String urlPath) {
        if (videoView == null)
            return false;
        videoView.setRender(VIDEO_VIEW_RENDER);
        videoView.setAspectRatio(VIDEO_VIEW_ASPECT);
        videoView.setOnPreparedListener(mPlayerPreparedListener);
        videoView.setOnErrorListener(mPlayerErrorListener);
        videoView.setOnTookPictureListener(mTookPictureListener);
        videoView.setOnRecordVideoListener(mRecordVideoListener);
        videoView.setOnCompletionListener(mPlayerCompletionListener);
        applyOptionsToVideoView(videoView);
        if (urlPath != null) {
            videoView.setVideoPath(urlPath);

            bind.videoView.setRender(VIDEO_VIEW_RENDER);
            bind.videoView.setAspectRatio(VIDEO_VIEW_ASPECT);
            bind.videoView.setVideoPath(mVideoPath);
            bind.videoView.start();
            return true;
        } else {
            return false;
        }
    }

    private void applyOptionsToVideoView(IjkVideoView videoView) {
        // Starts from the player's default options and overrides them key by key. The view only
        // gets the set through setOptions at the end, so any new option has to be added before
        // that call.
        IjkMpOptions optionBuilder = IjkMpOptions.defaultOptions();

        //播放器选项
        //硬解开启
        optionBuilder.setPlayerOption("mediacodec", 1L);

        //设置读取超时时间
        optionBuilder.setPlayerOption("readtimeout", 5000000L);

        //最小JPEG图像质量
        optionBuilder.setPlayerOption("image-quality-min", 2L);

        //最大JPEG图像质量
        optionBuilder.setPlayerOption("image-quality-max", 50L);

        //不显示音频
        optionBuilder.setPlayerOption("audio none", 0L);

        //编码器选项
        optionBuilder.setPlayerOption("preferred-video-type", 2L);

        //开启视频转码支持
        optionBuilder.setPlayerOption("video-need-transcoding", 1L);

        //转码最低JPEG图像质量
        optionBuilder.setPlayerOption("video-quality-min", 2L);

        //转码最高图像质量
        optionBuilder.setPlayerOption("video-quality-max", 50L);

        //设置x264预设值
        optionBuilder.setPlayerOption("x264-option-preset", 0L);

        //设置x264调优
        optionBuilder.setPlayerOption("x264-option-tune", 5L);

        //设置x264配置
        optionBuilder.setPlayerOption("x264-option-profile", 1L);

        //设置x264参数
        optionBuilder.setPlayerOption("x264-params", "crf=23");

        //设置录屏丢帧比例
        optionBuilder.setPlayerOption("auto-drop-record-frame", 3L);

        //解码选项
        optionBuilder.setCodecOption("err_detect", "explode");

        // Must run before setVideoPath so the options apply when the stream opens; initVideoView
        // keeps that order.
        videoView.setOptions(optionBuilder);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Repeats onCreate's 4:3 sizing with the new metrics and then calls setupView again.
        super.onConfigurationChanged(newConfig);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        int orientation = getResources().getConfiguration().orientation;
        int landscapeWidth;
        int displayWidth;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            landscapeWidth = (int) (screenWidth * 4 / 3.0f);
            displayWidth = screenWidth;
        } else {
            landscapeWidth = screenWidth;
            displayWidth = screenHeight;
        }
        // 计算显示区域的宽度和高度
        int displayHeight = (int) (displayWidth * 3 / 4.0f);
        mPortraitDisplayWidth = displayWidth;
        mPortraitDisplayHeight = displayHeight;
        mLandscapeDisplayWidth = landscapeWidth;
        mLandscapeDisplayHeight = displayWidth;
        mScreenDisplayHeight = screenHeight;
        mScreenDisplayWidth = screenWidth;
        setupView();
    }

    /**
     * Returning true from the error listener marks the error as handled and schedules a teardown
     * and reconnect.
     */
    private final IjkVideoView.IVideoView.OnPreparedListener mPlayerPreparedListener = mp -> onStartPlayback();
    private final IjkVideoView.IVideoView.OnErrorListener mPlayerErrorListener = (mp, what, extra) -> {
        stopAndRestartPlayback();
        return true;
    };
    /**
     * Only resultCode 0 with a file name changes state: it records lastPath and swaps the live
     * view for the still image. Setting the URI to null first makes the ImageView reload even when
     * it is given the same URI again. The other result codes post empty runnables.
     */
    private final IjkVideoView.IVideoView.OnTookPictureListener mTookPictureListener = (view, resultCode, fileName) -> {
        Log.d("........", "mTookPictureListener resultCode:" + resultCode + "  fileName:" + fileName);
        if (resultCode == 1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        } else if (resultCode == 0 && fileName != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    lastPath = fileName;
                    bind.ivTextureViewCurrenImage.setImageURI(null);
                    bind.ivTextureViewCurrenImage.setImageURI(Uri.parse(fileName));

                    bind.videoView.setVisibility(View.GONE);
                    bind.ivTextureViewCurrenImage.setVisibility(View.VISIBLE);
                    bind.layoutStartImage.setVisibility(View.GONE);

                    bind.layoutReset.setVisibility(View.VISIBLE);
                }
            });
        } else if (resultCode < 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
    };
    /**
     * Shared by the VLC events, onRecordVideo and onPause; all of them run on the main thread.
     */
    private boolean recording = false;
    private final IjkVideoView.IVideoView.OnRecordVideoListener mRecordVideoListener = (view, resultCode, fileName
    ) -> onRecordVideo(resultCode, fileName);

    /**
     * When the stream ends the view is stopped and released; it plays again after the next
     * onResume.
     */
    private final IjkVideoView.IVideoView.OnCompletionListener mPlayerCompletionListener = (view) -> {
        bind.videoView.stopPlayback();
        bind.videoView.release(true);
        bind.videoView.stopBackgroundPlay();
    };

    private void onStartPlayback() {
    }

    private void setupView() {
    }

    /**
     * Teardown is posted at once and the restart RECONNECT_INTERVAL ms later on the same view
     * queue, so the release always runs before the new start. If the restart fails too, the error
     * listener calls this again, giving a retry about every 500 ms.
     */
    private void stopAndRestartPlayback() {
        bind.videoView.post(() -> {
            bind.videoView.stopPlayback();
            bind.videoView.release(true);
            bind.videoView.stopBackgroundPlay();
        });
        bind.videoView.postDelayed(() -> {
            // 重新设置视频源和渲染
            bind.videoView.setRender(VIDEO_VIEW_RENDER);
            bind.videoView.setAspectRatio(VIDEO_VIEW_ASPECT);
            bind.videoView.setVideoPath(mVideoPath);
            bind.videoView.start();
        }, RECONNECT_INTERVAL);

    }

    /**
     * Result codes map to state: a negative code clears recording, 0 sets it, and a positive code
     * ends it. A positive code with a file name also stores the file as lastVideoPath and plays it
     * in the looping preview in place of the live stream. For example, code 1 with "/dir/123.mp4"
     * makes that file the upload target. Everything is posted to the main looper because it
     * changes views.
     */
    private void onRecordVideo(int resultCode, String fileName) {
        Log.d("onRecordVideo", " onRecordVideo resultCode:" + resultCode + "  fileName:" + fileName);

        new Handler(getMainLooper()).post(() -> {
            if (resultCode < 0) {
                recording = false;
            } else if (resultCode == 0) {
                recording = true;
            } else {
                recording = false;
                if (fileName != null) {
                    lastVideoPath = fileName;
                    Uri videoUri = Uri.parse(fileName);
                    bind.videoTextureViewCurrenVideo.setVideoURI(videoUri);
                    bind.videoTextureViewCurrenVideo.start();

                    bind.videoView.setVisibility(View.GONE);
                    bind.videoTextureViewCurrenVideo.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Request code passed with every permission request in requestPermissions.
     */
    private final static int REQUEST_CODE = 100;

    /**
     * Delay in milliseconds between tearing down a failed stream and starting it again.
     */
    private static final int RECONNECT_INTERVAL = 500;

    /**
     * Toggles VLC-side recording. While recording it stops the player, and the Stopped event then
     * clears the flag. Otherwise it builds "<photo dir>/<millis>.mp4", creates the directory if
     * needed, and adds a sout option that transcodes to H.264 at 800 kb/s into that file before
     * playing. Any exception is only logged.
     */
    private void recordVideo() {
        // 开始录制或停止录制
        if (recording) {
            mediaPlayer.stop();
        } else {
            // 设置输出文件路径
            String path = Utilities.getPhotoDirPath(this);
            String name = System.currentTimeMillis() + "";
            String outputPath = path + "/" + name + ".mp4";

            lastVideoPath = outputPath;

            try {
                File outputDir = new File(path);
                if (!outputDir.exists()) {
                    outputDir.mkdirs(); // Create the directory if it doesn't exist
                }
                // 设置录制选项，录制为H264编码的MP4文件
                String sout = ":sout=#transcode{vcodec=h264,vb=800}:file{dst=" + outputPath + "}";
                mediaPlayer.getMedia().addOption(sout);
                mediaPlayer.play();

                Log.d("........", " outputFilePath:  " + outputPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void startTimer() {
        seconds = 0; // 重置秒数
        // With seconds at 0 this shows "0:0" until the first tick.
        bind.tvVideoTime.setText("0:" + String.valueOf(seconds));
        // A CountDownTimer with Long.MAX_VALUE as its length works as an open-ended count-up that
        // ticks every second. Labels are zero-padded below 10, so tick 7 shows "0:07" and tick 12
        // shows "0:12". The twentieth tick presses the stop button, whose stopTimer call cancels
        // this timer.
        countDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                seconds++;
                if (seconds > 9)
                    bind.tvVideoTime.setText("0:" + String.valueOf(seconds));
                else
                    bind.tvVideoTime.setText("0:0" + String.valueOf(seconds));
                if (seconds >= 20) {
                    onClick(bind.layoutEndVideo);
                }
            }

            @Override
            public void onFinish() {
            }
        };
        countDownTimer.start();
    }

    /**
     * Safe to call with no timer running, which lets both the stop button and onDestroy call it
     * unconditionally.
     */
    private void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Asks the view to save a frame to "<photo dir>/<millis>.jpg". The result arrives
     * asynchronously in mTookPictureListener, and an exception here is only logged, leaving the
     * screen unchanged.
     */
    private void takePhoto(int takePictureType) {
        String photoFilePath = Utilities.getPhotoDirPath(this);
        String photoFileName = System.currentTimeMillis() + ".jpg";

        try {
            Log.d("........", "photoFilePath:" + photoFilePath + "   photoFileName:" + photoFileName);
            bind.videoView.takePicture(photoFilePath, photoFileName, -1, -1, takePictureType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    float scale = 1.0f;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    boolean isRotation = false;
    int rotationInt = 0;

    /**
     * Only logs the reported light; the on-screen light buttons change only through local taps.
     */
    @Override
    public void onLightStatusReceived(byte status) {
        runOnUiThread(() -> {
            if (status == (byte) 0x01) {
                System.out.println("Agent Response Type:收到白光状态");
            } else if (status == (byte) 0x02) {
                System.out.println("Agent Response Type:收到紫光状态");
            }
        });
    }

    /**
     * A remote photo command presses whichever capture button is visible. In photo mode it takes a
     * photo, or resets if a photo is already shown. In video mode it starts a recording, or stops
     * the one in progress. So three commands in photo mode take a photo, reset, and take another.
     */
    @Override
    public void onPhotoCommandReceived() {
        runOnUiThread(() -> {
            System.out.println("Agent Response Type:收到拍照命令");

            if (isTypePhone) {
                if (bind.layoutStartImage.getVisibility() == View.VISIBLE) {
                    onClick(bind.layoutStartImage);
                } else if (bind.layoutReset.getVisibility() == View.VISIBLE) {
                    onClick(bind.layoutReset);
                }
            } else {
                if (bind.layoutStartVideo.getVisibility() == View.VISIBLE) {
                    onClick(bind.layoutStartVideo);
                } else if (bind.layoutEndVideo.getVisibility() == View.VISIBLE) {
                    onClick(bind.layoutEndVideo);
                }
            }
        });
    }

    /**
     * Battery and device status are only logged and do not change any view.
     */
    @Override
    public void onBatteryStatusReceived(byte level) {
        runOnUiThread(() -> System.out.println("Agent Response Type:电量状态: " + level));
    }

    @Override
    public void onDeviceStatusReceived(byte battery, byte lightStatus, int wifi) {
        runOnUiThread(() -> {
            String status = "电量：" + battery + "，灯光状态：" + lightStatus + "，WiFi信号：" + wifi + "%";
            System.out.println("Agent Response Type:" + status);
        });
    }

    /**
     * Clears the adapter first so stale entries vanish even if the request fails. On failure an
     * empty Flag_SystemUpdate message is posted after one second. On success the body is handed to
     * sendMessageWithType with the same flag.
     */
    public void loadInfo() {
        agentAdapter.clean();
        ParamBuilder param = new ParamBuilder();
        param.put("deviceType", 0);
        MakeBuilder.make().get(param.getFullUrl(NetUrl.URL0DetectionList));
        NetworkUtil.requestViaCellularOnce2(this, MakeBuilder.make().get(param.getFullUrl(NetUrl.URL0DetectionList)).build(),
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // 请求失败
                        Log.e("NetTest", "请求失败", e);
                        handlerNet.sendEmptyMessageDelayed(Flag_SystemUpdate, 1000);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // 请求成功
                        sendMessageWithType(response, Flag_SystemUpdate);
                    }
                });
    }

    /**
     * The parameter shadows the field of the same name, so the path passed in is what gets
     * compressed. With errcode 1 the compressed file is uploaded; any other code falls back to the
     * original file. Nothing is sent once the activity is destroyed. The upload goes as
     * "android_<millis>_resource.png" with image/png, the stored Local_Token and the region code.
     */
    private void uploadImages(String localPath) {
        ImageCompress imageCompress = new ImageCompress();
        String outPath = getCachePath();
        imageCompress.compressImageFile(localPath, outPath, new CompressListener() {
            @Override
            public void result(int errcode, String outPath) {
                if (hasDestroy())
                    return;
                File fl = null;
                if (errcode == 1) {
                    fl = new File(outPath);
                } else {
                    fl = new File(localPath);
                }
                NetworkUtil.uploadFile(NetUrl.URL0File, fl, "android_" + System.currentTimeMillis() + "_resource.png", "image/png", preferences.read("Local_Token"), type, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handlerNet.sendEmptyMessageDelayed(Flag_ImageUpload, 1000);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // 请求成功
                        sendMessageWithType(response, Flag_ImageUpload);
                    }
                });
            }
        });
    }

    /**
     * Sends the clip unchanged as "android_<millis>_resource.mp4" with video/mp4. The region code
     * is offset by 10, so region 2 is sent as 12. A failure posts an empty Flag_VideoUpload
     * message after one second.
     */
    private void uploadVideo(String filepath) {
        NetworkUtil.uploadFile(NetUrl.URL0File, new File(filepath), "android_" + System.currentTimeMillis() + "_resource.mp4", "video/mp4", preferences.read("Local_Token"), type + 10, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handlerNet.sendEmptyMessageDelayed(Flag_VideoUpload, 1000);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 请求成功
                sendMessageWithType(response, Flag_VideoUpload);
            }
        });
    }

    /**
     * Runs on the OkHttp callback thread, so the body is read into a string there, before the
     * message reaches the main thread. A null body leaves msg.obj null. The parameter named type
     * is the message flag, not the region field.
     */
    void sendMessageWithType(Response response, int type) throws IOException {
        Message msg = new Message();
        ResponseBody rp = response.body();
        if (rp != null)
            msg.obj = rp.string();
        msg.what = type;
        handlerNet.sendMessage(msg);
    }

    /**
     * HandlerController.handleMessage runs first and sets up whatever arg1 this code checks. Every
     * message, including failures, dismisses the loading window. A failed message shows its obj as
     * a toast and stops there.
     */
    private final HandlerController handlerNet = new HandlerController() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getLoading().dismiss();
            if (hasDestroy())
                return;
            if (msg.arg1 != Arg1Success) {
                getToast().showWindow(msg.obj);
                return;
            }
            System.out.println("Agent Response Type:" + msg.what + " Body: " + msg.obj.toString());
            // An upload counts as successful only when the parsed code is 200. Success shows a
            // toast and goes through the back button path, so the screen finishes after the shake
            // animation.
            if (msg.what == Flag_ImageUpload) {
                if (msg.arg1 != Arg1Success) {
                    getToast().showWindow(false, "修改失败");
                } else {
                    ResponseBean bean = ResponseBean.fromJson(msg.obj.toString());
                    System.out.println("Agent Response Type:" + msg.what + " URL: " + msg.obj.toString());
                    if (bean.getCode() == 200) {
                        getToast().showWindow(true, "上传成功");
                        onClick(bind.ivBack);
                    } else {
                        getToast().showWindow(false, "上传失败");
                    }
                }
            }
            if (msg.what == Flag_VideoUpload) {
                if (msg.arg1 != Arg1Success) {
                    getToast().showWindow(false, "修改失败");
                } else {
                    ResponseBean bean = ResponseBean.fromJson(msg.obj.toString());
                    System.out.println("Agent Response Type:" + msg.what + " URL: " + msg.obj.toString());

                    if (bean.getCode() == 200) {
                        getToast().showWindow(true, "上传成功");
                        onClick(bind.ivBack);
                    } else {
                        getToast().showWindow(false, "上传失败");
                    }
                }
            } else if (msg.what == Flag_SystemUpdate) {
                // getData is untyped, so it is turned back into JSON and parsed as a
                // List<DetectionBean>. An empty list leaves the adapter as loadInfo cleared it. A
                // non-200 code shows the server message instead.
                ResponseBean bean = ResponseBean.fromJson(msg.obj.toString());
                if (bean.getCode() == 200 && bean.getData() != null && bean.getData().toString().length() > 0) {
                    // 用于存储所有解析后的DetectionBean对象的List
                    List<DetectionBean> detectionBeans = new Gson().fromJson(
                            new Gson().toJson(bean.getData()),
                            new TypeToken<List<DetectionBean>>() {
                            }.getType());
                    if (!detectionBeans.isEmpty()) {
                        // 遍历每个DetectionBean对象
                        List<DetectionProductBean> list = new ArrayList<>();
                        // For each entry, the photo field matching the current region is taken and
                        // its updateTime becomes the title; entries with no photo for that region
                        // are skipped. Any region outside 1 to 7 yields an empty list.
                        for (DetectionBean detectionBean : detectionBeans) {
                            // 按当前部位取对应的图片地址
                            if (type == 1) {
                                DetectionProductBean productBean = checkUrl(detectionBean.photo1Url, detectionBean.updateTime);
                                if (productBean != null) {
                                    list.add(productBean);
                                }
                            } else if (type == 2) {
                                DetectionProductBean productBean = checkUrl(detectionBean.photo2Url, detectionBean.updateTime);
                                if (productBean != null) {
                                    list.add(productBean);
                                }
                            } else if (type == 3) {
                                DetectionProductBean productBean = checkUrl(detectionBean.photo3Url, detectionBean.updateTime);
                                if (productBean != null) {
                                    list.add(productBean);
                                }
                            } else if (type == 4) {
                                DetectionProductBean productBean = checkUrl(detectionBean.photo4Url, detectionBean.updateTime);
                                if (productBean != null) {
                                    list.add(productBean);
                                }
                            } else if (type == 5) {
                                DetectionProductBean productBean = checkUrl(detectionBean.photo5Url, detectionBean.updateTime);
                                if (productBean != null) {
                                    list.add(productBean);
                                }
                            } else if (type == 6) {
                                DetectionProductBean productBean = checkUrl(detectionBean.photo6Url, detectionBean.updateTime);
                                if (productBean != null) {
                                    list.add(productBean);
                                }
                            } else if (type == 7) {
                                DetectionProductBean productBean = checkUrl(detectionBean.photo7Url, detectionBean.updateTime);
                                if (productBean != null) {
                                    list.add(productBean);
                                }
                            }
                        }
                        // The first matching photo fills the large comparison image; with no
                        // matches that image shows aa_ic_30.
                        agentAdapter.addData(list);
                        if (list.size() > 0) {
                            DetectionProductBean productBean = list.get(0);
                            Glide.with(context)
                                    .load(productBean.photoUrl)
                                    .apply(new RequestOptions().error(R.drawable.aa_ic_30))
                                    .into(bind.layoutListCurrenImage);

                        } else {
                            bind.layoutListCurrenImage.setImageResource(R.drawable.aa_ic_30);
                        }
                    }
                } else {
                    getToast().showWindow(0L, bean.getMessage());
                }
            }
        }
    };

    /**
     * Returns null only for a null URL, which is how entries without a photo for this region are
     * dropped; an empty string still produces an entry.
     */
    private DetectionProductBean checkUrl(String imageUrl, String title) {
        if (imageUrl == null)
            return null;
        DetectionProductBean bean = new DetectionProductBean();
        bean.photoUrl = imageUrl;
        bean.title = title;
        return bean;
    }
}
