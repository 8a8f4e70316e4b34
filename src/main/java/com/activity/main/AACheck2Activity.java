/*
 * Runs one capture step for a single head region: it previews a USB video-class camera, takes a
 * photo or records a clip of at most 20 seconds, and uploads the result as a multipart form. The
 * region number comes from the "Intent_Data" extra into type, and isTypePhone picks photo mode or
 * video mode. Camera events flow through the callbacks set in initUVCCamera: attach leads to
 * findDevice, connect to openCamera, open to setupCameraPreview, picture to lastPath, and video
 * frames to yuvFrames, which stopMakeVideo encodes on a worker thread. Every network reply is
 * posted by sendMessageWithType to handler, which picks its branch by the Flag_ codes. initWidget
 * must run before bindListener, because the adapter and camera are used there.
 */
package com.activity.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iot.agent.R;
import com.iot.agent.databinding.ActivityAACheck2Binding;
import com.lorlalia.uvccamera.UVCCameraProxy;
import com.lorlalia.uvccamera.bean.PicturePath;
import com.lorlalia.uvccamera.callback.ConnectCallback;
import com.lorlalia.uvccamera.callback.PhotographCallback;
import com.lorlalia.uvccamera.callback.PictureCallback;
import com.lorlalia.uvccamera.callback.PreviewCallback;
import com.lorlalia.uvccamera.callback.VideoCallback;
import com.lorlalia.uvccamera.utils.LogUtil;
import com.eltaza.adapter.AAHistoryImageAdapter;
import com.eltaza.bean.DetectionBean;
import com.eltaza.bean.DetectionProductBean;
import com.eltaza.bean.ResponseBean;
import com.eltaza.data.NetUrl;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.CompressListener;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.net.HttpClient;
import com.eltaza.util.AnimManager;
import com.eltaza.util.HandlerController;
import com.eltaza.util.ImageCompress;
import com.eltaza.util.MakeBuilder;
import com.eltaza.util.ParamBuilder;
import com.eltaza.widget.BaseActivity;
import com.eltaza.window.ConfirmWindow;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AACheck2Activity extends BaseActivity implements View.OnClickListener {
    /**
     * View binding created in onCreate and set to null in onDestroy; delayed runnables and async
     * callbacks check it for null before they touch views.
     */
    private ActivityAACheck2Binding bind;
    /**
     * True means photo mode and false means video mode. It decides which start button reset shows,
     * which upload branch runs, whether the comparison view may open, and the isplayVideo flag
     * passed to the camera in setupCameraPreview.
     */
    private boolean isTypePhone = true;
    /**
     * Set in onPause when the camera is closed, so onResume reconnects only after a real pause and
     * not on the first resume.
     */
    private boolean isInBackG = false;
    /**
     * Set only in onDestroy, so the close and unregister there run at most once; the back paths
     * check it but leave it false.
     */
    private boolean isDestroyed = false;
    private UVCCameraProxy mUVCCamera;
    /**
     * Raw frames from the VideoCallback, kept in memory for the whole recording. startMakeVideo
     * empties the list before each recording, and stopMakeVideo hands it to the encoder.
     */
    private List<byte[]> yuvFrames;
    /**
     * Ticks once a second while recording; stopTimer cancels it and sets it to null.
     */
    private CountDownTimer countDownTimer;
    /**
     * One dialog shared by the image upload, video upload and "no device" prompts; each use
     * installs its own click listener before showing it.
     */
    private ConfirmWindow windowConfirm;
    /**
     * File path of the most recent captured picture; null means there is nothing to upload in
     * photo mode.
     */
    private String lastPath;
    /**
     * Path of the last encoded clip; null blocks video upload.
     */
    private String lastVideoPath;
    private String localPath;
    private static final String TAG = "UVCTag";
    private AAHistoryImageAdapter agentAdapter;
    /**
     * Region number from the intent, default 1. It picks the title and head image, is sent as the
     * upload "type" field, and selects which photoNUrl field of the history records is shown.
     */
    private int type = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSystemTopBar(getResources().getColor(R.color.white), false);

        bind = ActivityAACheck2Binding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUVCCamera != null) {
            if (!isDestroyed) {
                isDestroyed = true;

                mUVCCamera.closeCamera();
                mUVCCamera.unregisterReceiver();

            }
        }
        stopTimer();
        bind = null;
    }

    @Override
    protected void initWidget() {
        yuvFrames = new ArrayList<>();
        agentAdapter = new AAHistoryImageAdapter(getActivity());
        bind.rvContent.setAdapter(agentAdapter);

        // 设置 VideoView 的播放完成监听器
        bind.videoTextureViewCurrenVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                bind.videoTextureViewCurrenVideo.start(); // 重复播放
            }
        });
    }

    @Override
    protected void initData() {


    }

    private boolean isChanging = false;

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


        agentAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void item(Object object, int position, long id) {
                // Only selection events change the comparison image; any other event id from the
                // adapter is ignored.
                if (id == HandleEnum.SELECT.getType()) {
                    if (!(object instanceof DetectionProductBean))
                        return;
                    // Choosing a history item clears lastPath, so a captured photo must be taken
                    // again before uploading.
                    lastPath = null;
                    DetectionProductBean bean = (DetectionProductBean) object;
                    // Shows the chosen record's photo in the comparison slot; the aa_ic_30
                    // drawable appears if loading fails.
                    Glide.with(context).load(bean.photoUrl).apply(new RequestOptions().error(R.drawable.aa_ic_30)).into(bind.layoutListCurrenImage);
                }
            }
        });
        initUVCCamera();
    }

    @Override
    protected void windowInitialized() {
        String id = getIntent().getStringExtra("Intent_Data");
        if (!TextUtils.isEmpty(id)) {
            type = Integer.parseInt(id);
        }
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
        findDevice();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mUVCCamera != null) {
            mUVCCamera.closeCamera();
            isInBackG = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mUVCCamera != null && isInBackG) {
            isInBackG = false;
            findDevice();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // 用户滑动或按下返回键触发此回调
        Log.d("Gesture", "User swiped back");
        // 在这里处理滑动返回事件
        if (mUVCCamera != null) {
            if (!isDestroyed) {

                mUVCCamera.closeCamera();
                mUVCCamera.closeDevice();
                mUVCCamera.unregisterReceiver();

            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == bind.ivBack) {
            //退出
            AnimManager.setShakeListener(view, new AnimManager.AnimStatusListener() {
                @Override
                public void hasPlayEnd(boolean isPlay) {
                    if (!isPlay)
                        return;

                    if (mUVCCamera != null) {
                        if (!isDestroyed) {

                            mUVCCamera.closeCamera();
                            mUVCCamera.closeDevice();
                            mUVCCamera.unregisterReceiver();

                        }
                    }
                    finishActivity();
                }
            });
        } else if (view == bind.layoutVS0) {
            // The comparison view is only for photos; in video mode it shows a toast and stays
            // put.
            if (!isTypePhone) {
                getToast().showWindow("只可以比对图片");
                return;
            }
            //报告
            loadInfo();
            bind.layoutVS0.setVisibility(View.GONE);
            bind.layoutVS1.setVisibility(View.VISIBLE);
            bind.layoutHead.setVisibility(View.GONE);
            bind.layoutList.setVisibility(View.VISIBLE);
            bind.layoutListCurren.setVisibility(View.VISIBLE);

            bind.layoutTextureViewHead.setVisibility(View.GONE);
            bind.layoutTextureViewBottom.setVisibility(View.GONE);

            // Converts 16 dp to pixels with the screen density; for example, at density 2.0 this
            // gives 32 px of side margin.
            int pixelsInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, getResources().getDisplayMetrics());

            LinearLayout.LayoutParams playAreaParams = (LinearLayout.LayoutParams) bind.layoutPlayArea.getLayoutParams();
            playAreaParams.setMargins(
                    pixelsInDp, playAreaParams.topMargin, pixelsInDp,
                    playAreaParams.bottomMargin);
            bind.layoutPlayArea.setLayoutParams(playAreaParams);


            LinearLayout.LayoutParams textureViewParams = (LinearLayout.LayoutParams) bind.layoutTextureView.getLayoutParams();
            // Weight 2 gives the live preview a smaller share next to the comparison image; the
            // single view restores 4.
            textureViewParams.weight = 2f;
            bind.layoutTextureView.setLayoutParams(textureViewParams);

            bind.tvTypeImage.setTextColor(Color.parseColor("#A0A7B4"));
            bind.tvTypeVideo.setTextColor(Color.parseColor("#A0A7B4"));


        } else if (view == bind.layoutVS1) {
            bind.layoutVS0.setVisibility(View.VISIBLE);
            bind.layoutVS1.setVisibility(View.GONE);
            bind.layoutHead.setVisibility(View.VISIBLE);
            bind.layoutList.setVisibility(View.GONE);
            bind.layoutListCurren.setVisibility(View.GONE);

            bind.layoutTextureViewHead.setVisibility(View.VISIBLE);
            bind.layoutTextureViewBottom.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams playAreaParams = (LinearLayout.LayoutParams) bind.layoutPlayArea.getLayoutParams();
            playAreaParams.setMargins(
                    0, playAreaParams.topMargin, 0,
                    playAreaParams.bottomMargin);
            bind.layoutPlayArea.setLayoutParams(playAreaParams);

            LinearLayout.LayoutParams textureViewParams = (LinearLayout.LayoutParams) bind.layoutTextureView.getLayoutParams();
            textureViewParams.weight = 4f;
            bind.layoutTextureView.setLayoutParams(textureViewParams);

            bind.tvTypeImage.setTextColor(Color.parseColor("#000000"));
            bind.tvTypeVideo.setTextColor(Color.parseColor("#A0A7B4"));

        } else if (view == bind.layoutStartImage) {
            // The result arrives asynchronously in the PictureCallback, which stores lastPath and
            // swaps the preview for the still image.
            mUVCCamera.takePicture();
        } else if (view == bind.layoutReset) {
            //重置
            localPath = null;
            lastPath = null;
            lastVideoPath = null;
            bind.tvVideoTime.setText("0:00");
            bind.textureView.setVisibility(View.VISIBLE);
            bind.layoutReset.setVisibility(View.GONE);
            if (bind.layoutVS1.getVisibility() == View.VISIBLE) {

            } else {

            }
            bind.videoTextureViewCurrenVideo.setVisibility(View.GONE);
            bind.ivTextureViewCurrenImage.setVisibility(View.GONE);

            if (isTypePhone) {
                bind.layoutStartImage.setVisibility(View.VISIBLE);
            } else {
                bind.layoutStartVideo.setVisibility(View.VISIBLE);
            }
        } else if (view == bind.layoutStartVideo) {
            //开始录视频
            bind.layoutStartVideo.setVisibility(View.GONE);
            bind.layoutEndVideo.setVisibility(View.VISIBLE);

            if (mUVCCamera.isTakeVideo) {
                stopMakeVideo(true);
            } else {
                startMakeVideo();
            }


            //开始录视频
        } else if (view == bind.layoutEndVideo) {
            //结束录视频
            bind.layoutReset.setVisibility(View.VISIBLE);
            bind.layoutEndVideo.setVisibility(View.GONE);

            stopMakeVideo(true);

            //结束录视频
        } else if (view == bind.layoutUpLoad) {
            //上传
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
            if (lastPath == null) {
                getToast().showWindow("请先拍摄图片");
                return;
            }
            // Photo mode: the same confirm flow, but it needs a captured picture and uploads
            // through uploadImages.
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
        } else if (view == bind.tvTypeVideo) {
            //视频
            if (!isTypePhone)
                return;


            // Both mode tabs stay disabled for 1500 ms so that fast toggling cannot overlap the
            // camera reconnect that runs 100 ms later.
            bind.tvTypeVideo.setEnabled(false);
            bind.tvTypeImage.setEnabled(false);

            // 1.5秒后再启用
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (bind == null)
                        return;
                    bind.tvTypeVideo.setEnabled(true);
                    bind.tvTypeImage.setEnabled(true);
                }
            }, 1500);


            // Stops any recording without encoding it. isTypePhone is set before the reset branch
            // is reused, so reset already shows the video start button; the explicit visibility
            // lines that follow set the final state either way.
            stopMakeVideo(false);
            bind.tvVideoTime.setText("0:00");
            isTypePhone = false;
            onClick(bind.layoutVS1);
            onClick(bind.layoutReset);
            bind.tvTypeImage.setTextColor(Color.parseColor("#A0A7B4"));
            bind.tvTypeVideo.setTextColor(Color.parseColor("#000000"));
            bind.tvVideoTime.setVisibility(View.VISIBLE);
            bind.layoutStartVideo.setVisibility(View.VISIBLE);
            bind.layoutStartImage.setVisibility(View.GONE);
            bind.layoutReset.setVisibility(View.GONE);
            bind.layoutEndVideo.setVisibility(View.GONE);
            //切换视频
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    findDevice();
                }
            }, 100);
        } else if (view == bind.tvTypeImage) {
            //图片
            if (bind.layoutVS1.getVisibility() == View.VISIBLE) {
                onClick(bind.layoutVS1);
                return;
            }

            // Already in photo mode, so there is nothing to switch.
            if (isTypePhone) {
                return;
            }

            bind.tvTypeVideo.setEnabled(false);
            bind.tvTypeImage.setEnabled(false);

            // 1.5秒后再启用
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (bind == null)
                        return;
                    bind.tvTypeVideo.setEnabled(true);
                    bind.tvTypeImage.setEnabled(true);
                }
            }, 1500);


            // Mirrors the switch to video: recording stops without encoding, photo-mode buttons
            // are shown, and the timer label is hidden.
            stopMakeVideo(false);
            bind.tvTypeImage.setTextColor(Color.parseColor("#000000"));
            bind.tvTypeVideo.setTextColor(Color.parseColor("#A0A7B4"));
            isTypePhone = true;
            onClick(bind.layoutVS1);
            onClick(bind.layoutReset);
            bind.tvVideoTime.setVisibility(View.GONE);
            bind.layoutStartVideo.setVisibility(View.GONE);
            bind.layoutStartImage.setVisibility(View.VISIBLE);
            bind.layoutReset.setVisibility(View.GONE);
            bind.layoutEndVideo.setVisibility(View.GONE);
            //切换图片
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    findDevice();
                }
            }, 100);
        }
    }


    /**
     * 开始录制视频
     */
    private void startMakeVideo() {
        startTimer();
        yuvFrames.clear();
        mUVCCamera.isTakeVideo = true;
    }

    /**
     * Always stops the timer and frame collection. Only when isGeneral is true does it encode the
     * frames: the loading dialog is posted to the main thread, encoding runs on a new thread into
     * a fixed file name in the app's external files dir (so each clip replaces the previous one),
     * and the result is posted back.
     */
    private void stopMakeVideo(boolean isGeneral) {
        stopTimer();
        mUVCCamera.isTakeVideo = false;

        if (!isGeneral)
            return;


        String outputPath = getExternalFilesDir(null).getAbsolutePath() + "/video_recording.mp4";
        // 在主线程中显示加载框
        new Handler(Looper.getMainLooper()).post(() -> {
            getLoading().showWindow("正在生成视频...");
        });
        new Thread(() -> {
            // createVideo encodes at the proxy's picture size, not at the width and height
            // reported with each frame; a null return means no clip was produced.
            String videoPath = new VideoRecorder().createVideo(
                    yuvFrames,
                    outputPath,
                    UVCCameraProxy.PICTURE_WIDTH,
                    UVCCameraProxy.PICTURE_HEIGHT
            );
            new Handler(Looper.getMainLooper()).post(() -> {
                // The dialog is dismissed before the bind check, so it closes even if the activity
                // was destroyed while encoding.
                getLoading().dismiss();
                if (bind == null)
                    return;
                // On failure lastVideoPath is left unchanged and the live preview stays visible.
                if (videoPath != null) {
                    // 视频生成成功，准备播放
                    lastVideoPath = videoPath;
                    LogUtil.i("videoPath: " + videoPath);
                    Uri videoUri = Uri.parse(videoPath);
                    bind.videoTextureViewCurrenVideo.setVideoURI(videoUri);
                    bind.videoTextureViewCurrenVideo.start();
                    bind.textureView.setVisibility(View.GONE);
                    bind.videoTextureViewCurrenVideo.setVisibility(View.VISIBLE);
                }
            });
        }).start();
    }

    /**
     * Elapsed recording seconds, reset by startTimer and raised by each tick.
     */
    private int seconds = 0;

    /**
     * Counts up once per second using a CountDownTimer whose duration is Long.MAX_VALUE, so
     * onFinish is never reached in practice. Single digits get a zero pad, so 7 shows "0:07" and
     * 12 shows "0:12". At 20 seconds it ends the recording through the layoutEndVideo branch,
     * which cancels this timer, so minutes are never needed.
     */
    private void startTimer() {
        seconds = 0;
        bind.tvVideoTime.setText("0:" + String.valueOf(seconds));
        countDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000) { // Start with a large millisecondsInFuture value
            @Override
            public void onTick(long millisUntilFinished) {
                seconds++;
                if (seconds > 9) {
                    bind.tvVideoTime.setText("0:" + String.valueOf(seconds));
                } else {
                    bind.tvVideoTime.setText("0:0" + String.valueOf(seconds));
                }

                if (seconds >= 20) {
                    onClick(bind.layoutEndVideo);
                }
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    /**
     * Safe to call when no timer runs; setting the field to null after cancel makes repeated calls
     * harmless.
     */
    private void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Closes any open camera and then connects to the first attached USB device that has a
     * video-class interface. It does not check the product or vendor id here. If no such device is found,
     * it shows a "no device" dialog instead.
     */
    private void findDevice() {
        // Closing first means a reconnect after a mode switch or resume reopens the camera with
        // fresh settings.
        if (mUVCCamera != null) {
            mUVCCamera.closeCamera();
        }
        // 获取 USB 管理器
        UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        Boolean hasUvcDevice = false;
        UsbDevice device = null;
        for (UsbDevice device1 : deviceList.values()) {
            // 遍历设备的接口
            if (AACheck1Activity.isUvcDevice(device1)) {
                hasUvcDevice = true;
                device = device1;
                break;
            } else {
                Log.i(TAG, "UVC 设备处理 device: " + device1.getDeviceName());
            }
        }

        // mUVCCamera must already be built by initUVCCamera, since it is used here without a null
        // check; the ConnectCallback registered there opens the camera in onConnected.
        if (device != null)
            mUVCCamera.connectDevice(device);
        else {
            if (windowConfirm == null)
                windowConfirm = new ConfirmWindow(getActivity());
            windowConfirm.setItemClickListener(new ItemClickListener() {
                @Override
                public void item(Object object, int position, long id) {
                    windowConfirm.dismiss();
                }
            });
            windowConfirm.showSureWindow(null, "未发现可用设备");
        }
    }

    private final int Flag_UserInfo = 7;
    /**
     * Message codes in msg.what that route each network reply in handler: 0 for the history list,
     * 2 for image upload and 3 for video upload.
     */
    private final int Flag_SystemUpdate = 0;
    private final int Flag_ImageUpload = 2;
    private final int Flag_VideoUpload = 3;

    private void initUVCCamera() {
        // Builds the proxy with debug logging, app-cache picture storage in a "uvccamera" folder
        // and the given product and vendor ids. The receiver registered here is unregistered in
        // onDestroy or on the back paths.
        mUVCCamera = new UVCCameraProxy(this);
        mUVCCamera.getConfig().isDebug(true).setPicturePath(PicturePath.APPCACHE).setDirName("uvccamera").setProductId(25377).setVendorId(3141);
        mUVCCamera.setPreviewTexture(bind.textureView);
        mUVCCamera.registerReceiver();

        mUVCCamera.setConnectCallback(new ConnectCallback() {
            @Override
            public void onAgain() {
                findDevice();
            }

            @Override
            public void onAttached(UsbDevice device) {
                Log.i(TAG, "Device attached: " + device.getDeviceName());
                findDevice();
            }

            @Override
            public void onGranted(UsbDevice usbDevice, boolean granted) {
                if (granted) {
                    Log.i(TAG, "Permission granted for device: " + usbDevice.getDeviceName());
                } else {
                    Log.e(TAG, "Permission denied for device: " + usbDevice.getDeviceName());
                }
            }

            @Override
            public void onConnected(UsbDevice device) {
                Log.i(TAG, "Device connected: " + device.getDeviceName());
                // Opening the camera is chained to a successful connection; success then comes
                // back as onCameraOpened.
                mUVCCamera.openCamera();
            }

            @Override
            public void onCameraOpened() {
                Log.i(TAG, "Camera opened successfully.");
                // The preview starts on the main looper 100 ms after the open callback.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setupCameraPreview();
                    }
                }, 100);
            }

            @Override
            public void onDetached(UsbDevice device) {
                Log.i(TAG, "Device detached: " + device.getDeviceName());
                // Unplugging the camera takes the same exit path as the back button, including its
                // animation.
                onClick(bind.ivBack);
            }
        });
        mUVCCamera.setPhotographCallback(new PhotographCallback() {
            @Override
            public void onPhotographClick() {
                // Any photograph click reported by the proxy captures a picture in the same way as
                // the on-screen capture button.
                mUVCCamera.takePicture();
            }
        });
        mUVCCamera.setPreviewCallback(new PreviewCallback() {

            @Override
            public void onPreviewFrame(byte[] data) {
                // Each preview frame runs the auto-capture check; the frame bytes themselves are
                // not used here.
                checkClick();
            }
        });
        mUVCCamera.setPictureTakenCallback(new PictureCallback() {
            @Override
            public void onPictureTaken(String filePath) {
                lastPath = filePath;
                // Clearing the URI first makes ImageView reload even when the new picture has the
                // same path as the last one, because setting an equal URI is skipped.
                bind.ivTextureViewCurrenImage.setImageURI(null);
                bind.ivTextureViewCurrenImage.setImageURI(Uri.parse(filePath));
                bind.textureView.setVisibility(View.GONE);
                bind.ivTextureViewCurrenImage.setVisibility(View.VISIBLE);
                bind.layoutStartImage.setVisibility(View.GONE);
                bind.layoutReset.setVisibility(View.VISIBLE);

            }
        });
        mUVCCamera.setVideoTakenCallback(new VideoCallback() {
            @Override
            public void onVideoTaken(byte[] nv21, int width, int height, float fps) {
                // Frames are stored exactly as delivered; their width, height and fps are ignored
                // because encoding uses the proxy's fixed picture size.
                yuvFrames.add(nv21);
            }
        });
    }

    private long lastClickTime = 0;

    /**
     * Auto-captures when the proxy reports getFocus() above 0, at most once per 2000 ms. With the
     * last capture at 10000 ms, a frame at 11500 ms is skipped and one at 12001 ms captures.
     * lastClickTime starts at 0, so the first qualifying frame captures at once.
     */
    private void checkClick() {
        // 获取当前时间
        long currentTime = System.currentTimeMillis();

        // 检查是否超过 2 秒
        if (currentTime - lastClickTime > 2000) {
            if (mUVCCamera.getFocus() > 0) {
                // 执行拍照逻辑
                mUVCCamera.takePicture();

                // 更新最后点击时间
                lastClickTime = System.currentTimeMillis();
            }
        }
    }

    // 检查设备是否已有权限
    private boolean hasPermission(Context context, UsbDevice device) {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        return usbManager.hasPermission(device);
    }

    // 配置并启动相机预览
    private void setupCameraPreview() {

        mUVCCamera.setPreviewSize(640, 480);
        if (!isTypePhone) {
            mUVCCamera.isplayVideo = true;
        } else {
            mUVCCamera.isplayVideo = false;
        }
        mUVCCamera.startPreview();


    }


    /**
     * The adapter is cleared first so that reopening the comparison view does not duplicate
     * records. A GET with deviceType 0 fetches the list; the reply goes to handler as
     * Flag_SystemUpdate, and a network failure posts an empty message of that code after one
     * second.
     */
    void loadInfo() {
        agentAdapter.clean();
        ParamBuilder builder = new ParamBuilder();
        builder.put("deviceType", 0);
        Request.Builder requestBuilder = MakeBuilder.make().get(builder.getFullUrl(NetUrl.URL0DetectionList));
        Call call = HttpClient.getDefault().newCall(requestBuilder.build());
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                handler.sendEmptyMessageDelayed(Flag_SystemUpdate, 1000L);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                sendMessageWithType(response, Flag_SystemUpdate);
            }
        });
    }


    /**
     * Compresses the picture into the cache dir, then posts it to the file endpoint on a client
     * with 90-second connect, read and write timeouts. The form carries a timestamped file name, a
     * literal "id", the image bucket and the region number, with the stored token as
     * Authorization. Replies are routed as Flag_ImageUpload.
     */
    private void uploadImages(String path) {

        // 使用压缩工具压缩图片，并获取压缩后的文件路径
        new ImageCompress().compressImageFile(path, getCachePath(), new CompressListener() {
            @Override
            public void result(int code, String filePath) {
                // Compression reports back asynchronously; if the activity is gone by then, no
                // upload is sent.
                if (hasDestroy())
                    return;
                File file;
                // Code 1 means compression succeeded; any other code falls back to uploading the
                // original capture.
                if (code == 1) {
                    // 如果压缩成功，使用压缩后的文件
                    file = new File(filePath);
                } else {
                    // 如果压缩失败，使用原始文件路径
                    file = new File(path);
                }
                // 获取当前时间的时间戳
                long timestamp = System.currentTimeMillis();
                // 使用时间戳生成唯一的文件名
                String uniqueFileName = "android_" + timestamp + "_resource.png";

                // 创建 MultipartBody
                MultipartBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM) // 设置为表单类型
                        .addFormDataPart("file", uniqueFileName, RequestBody.create(MediaType.parse("image/png"), file)) // 使用唯一的文件名
                        .addFormDataPart("id", "id") // 设置 id
                        .addFormDataPart("bucketName", "detection-default") // 使用指定的 bucketName
                        .addFormDataPart("type", type+"") // 设置部位 type
                        .build();

                // 创建 Request
                Request request = new Request.Builder()
                        .url(NetUrl.URL0File)
                        .post(requestBody) // 使用 POST 请求方式
                        .addHeader("Accept", "application/json") // 设置请求头
                        .addHeader("Content-Type", "multipart/form-data")
                        .addHeader("Authorization", preferences.read("Local_Token"))
                        .build();

                // 创建 OkHttpClient 实例
                OkHttpClient client = new OkHttpClient().newBuilder()
                        .connectTimeout(90, TimeUnit.SECONDS) // 连接超时
                        .readTimeout(90, TimeUnit.SECONDS) // 读取超时
                        .writeTimeout(90, TimeUnit.SECONDS) // 写入超时
                        .build();

                // 进行异步请求
                client.newCall(request).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        handler.sendEmptyMessageDelayed(Flag_ImageUpload, 1000L);
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        sendMessageWithType(response, Flag_ImageUpload);
                    }
                });
            }
        });
    }

    //上传视频
    private void uploadVideo(String path) {
        // Uploads the encoded clip without compression to the same endpoint, using the video
        // bucket, no "id" field, and a type of 10 plus the region (region 3 sends "13"), which
        // keeps video records apart from image ones. Replies are routed as Flag_VideoUpload.
        File file = new File(path);

        // 获取当前时间的时间戳
        long timestamp = System.currentTimeMillis();
        // 使用时间戳生成唯一的文件名
        String uniqueFileName = "android_" + timestamp + "_resource.mp4";

        // 创建请求体，使用表单数据类型
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", uniqueFileName, RequestBody.create(MediaType.parse("video/mp4"), file)) // 使用 RequestBody 创建文件部分
                .addFormDataPart("bucketName", "detection-video") // 使用指定的 bucketName
                .addFormDataPart("type", (10 + type) + "")
                .build();

        // 创建请求
        Request request = new Request.Builder()
                .url(NetUrl.URL0File)
                .post(requestBody) // 使用请求体
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "multipart/form-data")
                .addHeader("Authorization", preferences.read("Local_Token"))
                .build();

        // 创建 OkHttpClient 并设置超时时间
        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(90, java.util.concurrent.TimeUnit.SECONDS) // 连接超时
                .readTimeout(90, java.util.concurrent.TimeUnit.SECONDS)    // 读取超时
                .writeTimeout(90, java.util.concurrent.TimeUnit.SECONDS)   // 写入超时
                .build();

        // 进行异步请求
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                handler.sendEmptyMessageDelayed(Flag_VideoUpload, 1000L);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                sendMessageWithType(response, Flag_VideoUpload);
            }
        });
    }

    /**
     * Runs on OkHttp's callback thread. It reads the whole body as a string, which consumes it,
     * and passes the text to the handler's thread. A null body leaves obj null. The parameter
     * named type is the message code and hides the region field.
     */
    void sendMessageWithType(@NonNull Response response, int type) throws IOException {
        Message msg = new Message();
        ResponseBody body = response.body();
        if (body != null)
            msg.obj = body.string();
        msg.what = type;
        handler.sendMessage(msg);
    }

    /**
     * Receives every network reply on the handler's thread. It always dismisses the loading
     * dialog, skips everything once the activity is destroyed, shows obj as a toast when arg1 is
     * not the success value, and otherwise chooses a branch by msg.what.
     */
    private final HandlerController handler = new HandlerController() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            getLoading().dismiss();
            if (hasDestroy())
                return;

            if (msg.arg1 != HandlerController.Arg1Success) {
                getToast().showWindow(msg.obj);
                return;
            }

            System.out.println("Agent Response Type:" + msg.what + " Body: " + msg.obj.toString());

            // Upload replies succeed only when the JSON code is 200; success shows a toast and
            // leaves through the exit path.
            if (msg.what == Flag_ImageUpload) {
                if (msg.arg1 != HandlerController.Arg1Success) {
                    getToast().showWindow(false, "修改失败");
                } else {
                    ResponseBean responseBean = ResponseBean.fromJson(msg.obj.toString());
                    System.out.println("Agent Response Type:" + msg.what + " URL: " + msg.obj.toString());
                    if (responseBean.getCode() == 200) {
                        getToast().showWindow(true, "上传成功");
                        //图片上传成功
                        onClick(bind.ivBack);
                    } else {
                        getToast().showWindow(false, "上传失败");
                    }
                }
            }


            if (msg.what == Flag_VideoUpload) {
                if (msg.arg1 != HandlerController.Arg1Success) {
                    getToast().showWindow(false, "修改失败");
                } else {
                    ResponseBean responseBean = ResponseBean.fromJson(msg.obj.toString());
                    System.out.println("Agent Response Type:" + msg.what + " URL: " + msg.obj.toString());
                    if (responseBean.getCode() == 200) {
                        getToast().showWindow(true, "上传成功");
                        //视频上传成功
                        onClick(bind.ivBack);
                    } else {
                        getToast().showWindow(false, "上传失败");
                    }
                }
            } else if (msg.what == Flag_SystemUpdate) {
                ResponseBean responseBean = ResponseBean.fromJson(msg.obj.toString());
                if (responseBean.getCode() == 200 && responseBean.getData() != null && responseBean.getData().toString().length() > 0) {
                    Gson gson = new Gson();
                    List<DetectionBean> detectionBeans = gson.fromJson(gson.toJson(responseBean.getData()), new TypeToken<List<DetectionBean>>() {
                    }.getType());
                    if(!detectionBeans.isEmpty()) {
                        List<DetectionProductBean> mlist = new ArrayList<>();
                        // Takes from each record only the photo field for the current region
                        // (region 4 uses photo4Url); checkUrl drops records with no photo there.
                        // Records are added to the adapter in server order.
                        for (DetectionBean bean : detectionBeans) {
                            if (type == 1) {
                                DetectionProductBean productBean = checkUrl(bean.photo1Url, bean.updateTime);
                                if (productBean != null)
                                    mlist.add(productBean);
                            } else if (type == 2) {
                                DetectionProductBean productBean = checkUrl(bean.photo2Url, bean.updateTime);
                                if (productBean != null)
                                    mlist.add(productBean);
                            } else if (type == 3) {
                                DetectionProductBean productBean = checkUrl(bean.photo3Url, bean.updateTime);
                                if (productBean != null)
                                    mlist.add(productBean);
                            } else if (type == 4) {
                                DetectionProductBean productBean = checkUrl(bean.photo4Url, bean.updateTime);
                                if (productBean != null)
                                    mlist.add(productBean);
                            } else if (type == 5) {
                                DetectionProductBean productBean = checkUrl(bean.photo5Url, bean.updateTime);
                                if (productBean != null)
                                    mlist.add(productBean);
                            } else if (type == 6) {
                                DetectionProductBean productBean = checkUrl(bean.photo6Url, bean.updateTime);
                                if (productBean != null)
                                    mlist.add(productBean);
                            } else if (type == 7) {
                                DetectionProductBean productBean = checkUrl(bean.photo7Url, bean.updateTime);
                                if (productBean != null)
                                    mlist.add(productBean);
                            }
                        }
                        agentAdapter.addData(mlist);
                        // The first usable record becomes the default comparison image; if none of
                        // the records has a photo for this region, the placeholder is shown.
                        if (mlist.size() > 0) {
                            DetectionProductBean productBean = mlist.get(0);

                            Glide.with(AACheck2Activity.this.context).load(productBean.photoUrl).apply(new RequestOptions().error(R.drawable.aa_ic_30)).into(bind.layoutListCurrenImage);
                        } else {
                            bind.layoutListCurrenImage.setImageResource(R.drawable.aa_ic_30);
                        }
                    }
                } else {
                    // A non-200 code, missing data or empty data shows the server message; an
                    // empty list from the server leaves the adapter empty and the image unchanged.
                    getToast().showWindow(0L, responseBean.getMessage());
                }
            }
        }
    };

    /**
     * Wraps one photo URL as a list item titled with the record's update time; a null URL returns
     * null so that the caller skips it.
     */
    private DetectionProductBean checkUrl(String url, String date) {
        if (url == null)
            return null;
        DetectionProductBean bean = new DetectionProductBean();
        bean.photoUrl = url;
        bean.title = date;
        return bean;
    }


}
