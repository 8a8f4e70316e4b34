/*
 * Captures a still photo or a short video of one scalp region from an attached USB video-class
 * camera, shows the result, and uploads it as a multipart POST; a compare panel can also fetch
 * earlier photos of the same region. windowInitialized reads the region index into type and calls
 * findDevice. findDevice connects to the camera or asks for USB permission. The proxy's
 * ConnectCallback then opens the camera and setupCameraPreview starts the preview. Photo captures
 * land in lastPath through the picture callback. In video mode, frames collect in yuvFrames while
 * isTakeVideo is set, and stopMakeVideo encodes them on a worker thread. Every network reply
 * reaches the shared handler through sendMessageWithType, tagged with a Flag_ value in what, which
 * picks the branch that updates the screen.
 */
package com.activity.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.usb.UsbConstants;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iot.agent.R;
import com.iot.agent.databinding.ActivityAACheck1Binding;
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
import com.eltaza.window.AATipWindow0;
import com.eltaza.window.ConfirmWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A single onClick serves every registered view; it finds the pressed control by comparing the
 * view against the binding's fields, so a new button needs both a setOnClickListener call and a
 * branch there.
 */
public class AACheck1Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to null in onDestroy; the delayed runnables and the encoding callback test it before
     * touching views, because they can run after the activity is gone.
     */
    private ActivityAACheck1Binding bind;
    private AATipWindow0 dialogUpdate;

    private boolean isFirst = true;
    /**
     * Region index, 1 by default. It chooses the title and head image, which photoNUrl field of
     * each history record is shown, and the "type" form field on upload: an image sends type
     * itself, a video sends type + 10, so region 3 uploads a video as "13".
     */
    private int type = 1;

    /**
     * Set only when onPause closed an existing camera, so onResume rediscovers the device once
     * after a real pause and not on the first resume.
     */
    private boolean isInBackG = false;

    @Override
    protected void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSystemTopBar(getResources().getColor(R.color.white), false);
        bind = ActivityAACheck1Binding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The camera is closed and its receiver unregistered before bind is cleared, because the
        // proxy's callbacks write to views through bind.
        if (mUVCCamera != null) {
            mUVCCamera.closeCamera();
            mUVCCamera.unregisterReceiver();
        }
        // Cancels the recording counter first, since its onTick dereferences bind and would fail
        // once bind is null.
        stopTimer();
        bind = null;
    }

    private AAHistoryImageAdapter agentAdapter;
    /**
     * Raw frames appended by the video callback while isTakeVideo is true; startMakeVideo clears
     * the list and stopMakeVideo hands it to the encoder, so a whole recording of up to 20 seconds
     * is held in memory.
     */
    private List<byte[]> yuvFrames;

    @Override
    protected void initWidget() {
        yuvFrames = new ArrayList<>();
        dialogUpdate = new AATipWindow0(getActivity());

        agentAdapter = new AAHistoryImageAdapter(getActivity());
        bind.rvContent.setAdapter(agentAdapter);

        // Restarting on completion loops the recorded clip in the preview until the view is hidden
        // or replaced.
        bind.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                bind.videoView.start();
            }
        });
    }


    /**
     * A device counts as a camera when any of its interfaces reports the USB video class; a device
     * with no interfaces never enters the loop and returns false.
     */
    static boolean isUvcDevice(UsbDevice device) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_VIDEO)
                return true;
        }
        return false;
    }


    @Override
    protected void bindListener() {
        bind.ivBack.setOnClickListener(this);

        bind.layoutTakePhone.setOnClickListener(this);
        bind.layoutTakePhoneReset.setOnClickListener(this);
        bind.tvUpLoadPhone.setOnClickListener(this);
        bind.ivVS.setOnClickListener(this);

        bind.ivTVideo.setOnClickListener(this);
        bind.ivTImage.setOnClickListener(this);
        bind.layoutTakeVideo.setOnClickListener(this);
        // Only SELECT events carrying a DetectionProductBean are handled. Clearing lastPath means
        // the upload button refuses to send until a new photo is taken, and shows "此图片已上传" while
        // the compare panel is open.
        agentAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void item(Object object, int position, long id) {
                if (id == HandleEnum.SELECT.getType()) {
                    if (!(object instanceof DetectionProductBean))
                        return;
                    lastPath = null;

                    DetectionProductBean bean = (DetectionProductBean) object;
                    Glide.with(context).load(bean.photoUrl)
                            .apply(new RequestOptions().error(R.drawable.aa_ic_30))
                            .into(bind.ivLayout5Bg);

                    String fileUrl = bean.photoUrl;
                    // Takes the 14 digits between a slash and an underscore and formats the first
                    // 12; for example "/12345678901234_x.jpg" gives "1234-56-78 90:12", and the
                    // last two digits are dropped. With no match the label stays "-".
                    Pattern pattern = Pattern.compile("/(\\d{14})_");
                    Matcher matcher = pattern.matcher(fileUrl);
                    String time = "-";

                    if (matcher.find()) {
                        String timeString = matcher.group(1);
                        time = timeString.substring(0, 4) + "-" + timeString.substring(4, 6) + "-" +
                                timeString.substring(6, 8) + " " + timeString.substring(8, 10) + ":" +
                                timeString.substring(10, 12);
                    }
                    bind.tvLayout5Date.setText(time);
                }
            }
        });

        bind.layoutV0.setOnClickListener(this);
        bind.ivV1.setOnClickListener(this);
        bind.layoutV2.setOnClickListener(this);
        bind.ivV4.setOnClickListener(this);

        bind.tvT0.setOnClickListener(this);
        bind.tvT1.setOnClickListener(this);
        bind.tvT3.setOnClickListener(this);
        bind.layoutMain1.setOnClickListener(this);

        // Must run before findDevice, which dereferences mUVCCamera, and after the binding exists,
        // since the proxy is given bind.textureView.
        initUVCCamera();
    }

    @Override
    protected void windowInitialized() {
        // A missing or empty extra keeps type at 1; a non-numeric extra makes Integer.parseInt
        // throw NumberFormatException.
        String text = getIntent().getStringExtra("Intent_Data");
        if (!TextUtils.isEmpty(text)) {
            type = Integer.parseInt(text);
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


    // 生命周期钩子
    protected void onPause() {
        // Only the camera is closed here; the USB device and receiver stay registered so onResume
        // can reconnect through findDevice.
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

    // 生命周期钩子
    @Override
    public void onBackPressed() {
        // The back action also closes the USB device, which the pause and destroy paths do not.
        // onDestroy later closes the camera and unregisters the receiver again.
        super.onBackPressed();
        Log.d("Gesture", "User swiped back");
        if (mUVCCamera != null) {
            mUVCCamera.closeCamera();
            mUVCCamera.closeDevice();
            mUVCCamera.unregisterReceiver();
        }
    }


    private UVCCameraProxy mUVCCamera;

    private final int Flag_UserInfo = 7;
    /**
     * These codes go in Message.what and choose the branch in handleMessage; image and video
     * uploads share the same success handling.
     */
    private final int Flag_ImageUpload = 2;
    private final int Flag_VideoUpload = 3;

    private final int Flag_SystemUpdate = 0;

    /**
     * Every message first dismisses the loading window, so a failed or late reply still clears it.
     * Nothing else runs once hasDestroy() reports the activity gone.
     */
    private final HandlerController handler = new HandlerController() {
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

            // The body is parsed as a ResponseBean. A code of 200 shows success and routes through
            // the ivBack branch of onClick, which finishes the activity after its shake animation;
            // any other code shows an upload-failed toast.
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
                ResponseBean bean = ResponseBean.fromJson(msg.obj.toString());
                if (bean.getCode() == 200 && bean.getData() != null && bean.getData().toString().length() > 0) {

                    String jsonData = new Gson().toJson(bean.getData());
                    Gson gson = new Gson();
                    List<DetectionBean> dataList = gson.fromJson(jsonData, new TypeToken<List<DetectionBean>>() {
                    }.getType());

                    // An empty list returns before the adapter or preview changes, leaving the
                    // adapter as loadInfo cleared it.
                    if (dataList.isEmpty())
                        return;

                    List<DetectionProductBean> beanList = new ArrayList<>();
                    // Each record contributes the photo field for the current region; checkUrl
                    // returns null for a missing URL, so records without a photo for this region
                    // are skipped, and updateTime becomes the entry title.
                    for (DetectionBean ite : dataList) {
                        if (type == 1) {
                            DetectionProductBean detectionProductBean = checkUrl(ite.photo1Url, ite.updateTime);
                            if (detectionProductBean != null)
                                beanList.add(detectionProductBean);
                        } else if (type == 2) {
                            DetectionProductBean detectionProductBean = checkUrl(ite.photo2Url, ite.updateTime);
                            if (detectionProductBean != null)
                                beanList.add(detectionProductBean);
                        } else if (type == 3) {
                            DetectionProductBean detectionProductBean = checkUrl(ite.photo3Url, ite.updateTime);
                            if (detectionProductBean != null)
                                beanList.add(detectionProductBean);
                        } else if (type == 4) {
                            DetectionProductBean detectionProductBean = checkUrl(ite.photo4Url, ite.updateTime);
                            if (detectionProductBean != null)
                                beanList.add(detectionProductBean);
                        } else if (type == 5) {
                            DetectionProductBean detectionProductBean = checkUrl(ite.photo5Url, ite.updateTime);
                            if (detectionProductBean != null)
                                beanList.add(detectionProductBean);
                        } else if (type == 6) {
                            DetectionProductBean detectionProductBean = checkUrl(ite.photo6Url, ite.updateTime);
                            if (detectionProductBean != null)
                                beanList.add(detectionProductBean);
                        } else if (type == 7) {
                            DetectionProductBean detectionProductBean = checkUrl(ite.photo7Url, ite.updateTime);
                            if (detectionProductBean != null)
                                beanList.add(detectionProductBean);
                        }
                    }

                    // loadInfo cleans the adapter before each request, so appending here leaves
                    // exactly this reply's entries.
                    agentAdapter.addData(beanList);

                    String time = "-";

                    String fileUrl = "";
                    // The first entry becomes the large preview and its date comes from the URL,
                    // parsed the same way as in the item click handler; with no entries a
                    // placeholder image and "-" are shown.
                    if (beanList.size() > 0) {
                        DetectionProductBean bean0 = beanList.get(0);
                        fileUrl = bean0.photoUrl;
                        Glide.with(context).load(bean0.photoUrl)
                                .apply(new RequestOptions().error(R.drawable.aa_ic_30))
                                .into(bind.ivLayout5Bg);

                        Pattern pattern = Pattern.compile("/(\\d{14})_");
                        Matcher matcher = pattern.matcher(fileUrl);

                        if (matcher.find()) {
                            String timeString = matcher.group(1);
                            time = timeString.substring(0, 4) + "-" + timeString.substring(4, 6) + "-" +
                                    timeString.substring(6, 8) + " " + timeString.substring(8, 10) + ":" +
                                    timeString.substring(10, 12);
                        }

                        bind.tvLayout5Date.setText(time);
                    } else {
                        bind.tvLayout5Date.setText("-");
                        bind.ivLayout5Bg.setImageResource(R.drawable.aa_ic_30);
                    }
                } else {
                    // Reached when the code is not 200 or the data is empty; the server's message
                    // is shown.
                    getToast().showWindow(0L, bean.getMessage());
                }
            }
        }
    };


    private void initUVCCamera() {
        mUVCCamera = new UVCCameraProxy(this);
        // Pictures go to the app cache under the "uvccamera" directory. The product and vendor ids
        // are passed to the proxy's config, while findDevice itself picks a device by interface
        // class.
        mUVCCamera.getConfig()
                .isDebug(true)
                .setPicturePath(PicturePath.APPCACHE)
                .setDirName("uvccamera")
                .setProductId(25377)
                .setVendorId(3141);
        mUVCCamera.setPreviewTexture(bind.textureView);
        mUVCCamera.registerReceiver();
        // Connection runs as a chain: connectDevice leads to onConnected, which opens the camera,
        // and onCameraOpened starts the preview. onAgain restarts discovery, and onDetached closes
        // the camera.
        mUVCCamera.setConnectCallback(new ConnectCallback() {
            @Override
            public void onAgain() {
                findDevice();
            }

            @Override
            public void onAttached(UsbDevice usbDevice) {
                Log.i(TAG, "Device attached: " + usbDevice.getDeviceName());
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
            public void onConnected(UsbDevice usbDevice) {
                Log.i(TAG, "Device connected: " + usbDevice.getDeviceName());
                mUVCCamera.openCamera();
            }

            @Override
            public void onCameraOpened() {
                Log.i(TAG, "Camera opened successfully.");
                setupCameraPreview();
            }

            @Override
            public void onDetached(UsbDevice usbDevice) {
                Log.i(TAG, "Device detached: " + usbDevice.getDeviceName());
                mUVCCamera.closeCamera();
            }
        });
        mUVCCamera.setPhotographCallback(new PhotographCallback() {
            @Override
            public void onPhotographClick() {
                mUVCCamera.takePicture();
            }
        });
        // Called for every preview frame; checkClick throttles, so at 30 frames per second only a
        // frame more than 2000 ms after the last shot can trigger a picture.
        mUVCCamera.setPreviewCallback(new PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] bytes) {
                checkClick();
            }
        });
        // Resetting the URI to null before setting it again makes the ImageView reload even when
        // the proxy reuses the same file path. The live texture is then swapped for the still, and
        // the retake control tvT3 is shown.
        mUVCCamera.setPictureTakenCallback(new PictureCallback() {
            @Override
            public void onPictureTaken(String filePath) {
                lastPath = filePath;
                bind.ivTextureViewBg.setImageURI(null);
                bind.ivTextureViewBg.setImageURI(Uri.parse(filePath));
                bind.textureView.setVisibility(View.GONE);
                bind.ivTextureViewBg.setVisibility(View.VISIBLE);

                bind.ivV1.setVisibility(View.GONE);
                bind.layoutMain0.setVisibility(View.VISIBLE);
                bind.tvT3.setVisibility(View.VISIBLE);
                bind.ivV4.setVisibility(View.GONE);
            }
        });
        // Width, height and fps are ignored; stopMakeVideo encodes the frames with
        // UVCCameraProxy.PICTURE_WIDTH and PICTURE_HEIGHT instead.
        mUVCCamera.setVideoTakenCallback(new VideoCallback() {
            @Override
            public void onVideoTaken(byte[] data, int width, int height, float fps) {
                yuvFrames.add(data);
            }
        });
    }


    private long lastClickTime = 0;

    // Takes a picture automatically when the camera reports focus, at most every 2 seconds
    private void checkClick() {
        long currentTime = System.currentTimeMillis();
        // lastClickTime moves only when a picture is taken, so a stretch without focus does not
        // delay the next shot; the first focused frame after it fires at once if 2000 ms have
        // passed.
        if (currentTime - lastClickTime > 2000) {
            if (mUVCCamera.getFocus() > 0) {
                mUVCCamera.takePicture();
                lastClickTime = currentTime;
            }
        }
    }

    private boolean hasPermission(Context context, UsbDevice device) {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        return usbManager.hasPermission(device);
    }

    private static final String TAG = "UVCTag";
    private static final String ACTION_USB_PERMISSION = "com.example.USB_PERMISSION";

    /**
     * Ends in one of three outcomes: connectDevice when permission is already held,
     * requestPermission otherwise, or a "no device found" dialog. HashMap iteration order is
     * unspecified, so with several cameras attached, which one counts as first is not stable.
     */
    private void findDevice() {
        // 获取USB管理器
        UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);

        // 获取已连接的USB设备
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();

        // 遍历USB设备列表，取第一个视频类设备
        UsbDevice cameraDevice = null;
        // Takes the first attached USB device that has a video-class interface.
        for (UsbDevice device : deviceList.values()) {
            if (isUvcDevice(device)) {
                cameraDevice = device;
                break;
            } else {
                // 记录跳过的USB设备
                Log.i(TAG, "UVC 设备处理 device: " + device.getDeviceName());
            }
        }

        if (cameraDevice != null) {
            // 获取cameraDevice对应的权限;
            Boolean hasPermission = usbManager.hasPermission(cameraDevice);
            if (hasPermission) {
                mUVCCamera.connectDevice(cameraDevice);
            } else {
                mUVCCamera.requestPermission(cameraDevice);
            }
        } else {
            // One ConfirmWindow is shared by every prompt, and each use replaces its listener, so
            // the most recent setItemClickListener decides what its buttons do.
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


    /**
     * Clears the history list, then GETs the detection list with deviceType 0. A network failure
     * posts an empty Flag_SystemUpdate message after 1000 ms; a reply is read on OkHttp's thread
     * and forwarded to the handler.
     */
    void loadInfo() {
        agentAdapter.clean();

        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.put("deviceType", 0);

        Request.Builder requestBuilder = MakeBuilder.make()
                .get(paramBuilder.getFullUrl(NetUrl.URL0DetectionList));

        OkHttpClient client = HttpClient.getDefault();
        client.newCall(requestBuilder.build()).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessageDelayed(Flag_SystemUpdate, 1000);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                sendMessageWithType(response, Flag_SystemUpdate);
            }
        });
    }


    private ConfirmWindow windowConfirm;
    private String localPath;
    /**
     * Path of the latest captured photo, the one that gets uploaded. It is cleared on retake, on
     * mode switch and on history selection, and every upload branch tests it for null first.
     */
    private String lastPath;
    /**
     * Set only when encoding succeeds in stopMakeVideo and cleared by the video branch of tvT3;
     * both video upload branches require it.
     */
    private String lastVideoPath;

    /**
     * True in photo mode and false in video mode; tvT0 and tvT1 switch it. It gates the compare
     * toggle and decides which branch the layoutV2 upload takes.
     */
    private boolean isTypePhone = true;

    @Override
    public void onClick(View view) {
        if (view == bind.ivBack) {
            // The activity finishes only after the shake animation reports it played, so both the
            // back button and a successful upload close the screen through this animation.
            AnimManager.setShakeListener(view, new AnimManager.AnimStatusListener() {
                @Override
                public void hasPlayEnd(boolean isPlay) {
                    if (isPlay) {
                        finishActivity();
                    }
                }
            });
        } else if (view == bind.layoutTakePhone) {
            // 相机 拍照
            mUVCCamera.takePicture();
        } else if (view == bind.layoutTakePhoneReset) {
            // 相机 重新拍照
            localPath = null;
            lastPath = null;
            bind.textureView.setVisibility(View.VISIBLE);
            bind.ivTextureViewBg.setVisibility(View.GONE);
            bind.layoutTakePhone.setVisibility(View.VISIBLE);
            bind.layoutTakePhoneReset.setVisibility(View.GONE);
        } else if (view == bind.tvChange) {
            String str = lastPath;
            lastPath = localPath;
            localPath = str;
            bind.ivLast.setImageURI(null);
            bind.ivLast.setImageURI(Uri.parse(lastPath));
            bind.ivTextureViewBg.setImageURI(null);
            bind.ivTextureViewBg.setImageURI(Uri.parse(localPath));
        } else if (view == bind.tvUpLoadPhone) {
            // 上传  tvUpLoadPhone
            if (bind.layoutTakeVideo.getVisibility() == View.VISIBLE) {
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
                            // The loading window stays up until handleMessage dismisses it when
                            // the upload reply or failure message arrives.
                            getLoading().showWindow(null);
                            uploadVideo(lastVideoPath);
                        }
                    }
                });
                windowConfirm.showCommonWindow(null, "确认上传本视频吗？");
                return;
            }

            if (lastPath == null) {
                if (bind.layout4.getVisibility() == View.VISIBLE)
                    getToast().showWindow("此图片已上传");
                else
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
        } else if (view == bind.ivVS) {
            // 展示对比 ivVS
            if (bind.layout4.getVisibility() == View.VISIBLE) {
                bind.layout4.setVisibility(View.GONE);
                bind.layout5.setVisibility(View.GONE);
                bind.layout0.setVisibility(View.VISIBLE);
                bind.layout2.setVisibility(View.VISIBLE);

            } else {
                loadInfo();
                bind.layout4.setVisibility(View.VISIBLE);
                bind.layout5.setVisibility(View.VISIBLE);
                bind.layout0.setVisibility(View.GONE);
                bind.layout2.setVisibility(View.GONE);
            }
        } else if (view == bind.ivTImage) {
            // 切换照片  点击改为视频 ivTVideo
            stopMakeVideo(false);

            bind.ivTImage.setVisibility(View.GONE);
            bind.layoutTakePhone.setVisibility(View.VISIBLE);
            bind.layoutTakePhoneReset.setVisibility(View.GONE);
            bind.ivTVideo.setVisibility(View.VISIBLE);
            bind.layoutTakeVideo.setVisibility(View.GONE);
            setupCameraPreview();
        } else if (view == bind.ivTVideo) {
            // 切换视频 点击改为照片 ivTImage
            stopMakeVideo(false);

            bind.ivTImage.setVisibility(View.VISIBLE);
            bind.layoutTakePhone.setVisibility(View.GONE);
            bind.layoutTakePhoneReset.setVisibility(View.GONE);
            bind.ivTVideo.setVisibility(View.GONE);
            bind.layoutTakeVideo.setVisibility(View.VISIBLE);
            setupCameraPreview();
        } else if (view == bind.layoutTakeVideo) {
            // 视频 开始/结束录制
            if (mUVCCamera.isTakeVideo) {
                stopMakeVideo(true);
                return;
            } else {
                startMakeVideo();
            }
        } else if (view == bind.layoutV0) {
            if (!isTypePhone) {
                getToast().showWindow("只可以比对图片");
                return;
            }
            // 展示对比 layoutV0
            if (bind.layout4.getVisibility() == View.VISIBLE) {
                bind.layout4.setVisibility(View.GONE);
                bind.layout5.setVisibility(View.GONE);
                bind.layout0.setVisibility(View.VISIBLE);
                bind.layout2.setVisibility(View.VISIBLE);

                bind.ivV0.setImageResource(R.drawable.aa_ic_65);
                bind.tvVS0.setTextColor(Color.parseColor("#958AD3"));

                bind.layoutHead.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bind.layout1.getLayoutParams();
                layoutParams.weight = 4;
                bind.layout1.setLayoutParams(layoutParams);

                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) bind.layoutAll.getLayoutParams();
                layoutParams1.setMargins(0,
                        layoutParams1.topMargin, 0, layoutParams1.bottomMargin);
                bind.layoutAll.setLayoutParams(layoutParams1);
            } else {
                loadInfo();
                bind.layout4.setVisibility(View.VISIBLE);
                bind.layout5.setVisibility(View.VISIBLE);
                bind.layout0.setVisibility(View.GONE);
                bind.layout2.setVisibility(View.GONE);

                bind.ivV0.setImageResource(R.drawable.aa_ic_56);
                bind.tvVS0.setTextColor(Color.parseColor("#A0A7B4"));

                bind.layoutHead.setVisibility(View.GONE);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bind.layout1.getLayoutParams();
                layoutParams.weight = 2;
                bind.layout1.setLayoutParams(layoutParams);

                int marginInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                        getResources().getDisplayMetrics());
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) bind.layoutAll.getLayoutParams();
                layoutParams1.setMargins(marginInPixels,
                        layoutParams1.topMargin, marginInPixels, layoutParams1.bottomMargin);
                bind.layoutAll.setLayoutParams(layoutParams1);
            }

        } else if (view == bind.ivV1) {
            // 拍照 ivV1
            mUVCCamera.takePicture();
        } else if (view == bind.layoutV2) {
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
        } else if (view == bind.ivV4) {
            // 录像  ivV4
            //开启录制的动画
            bind.layoutMain0.setVisibility(View.GONE);
            bind.layoutMain1.setVisibility(View.VISIBLE);
            startMakeVideo();
        } else if (view == bind.layoutMain1) {
            // Encodes the clip, then restores the controls and shows tvT3 so the user can discard
            // the result and record again.
            stopMakeVideo(true);
            // 录像 结束  layoutMain1
            bind.layoutMain0.setVisibility(View.VISIBLE);
            bind.layoutMain1.setVisibility(View.GONE);
            bind.ivV4.setVisibility(View.GONE);
            bind.tvT3.setVisibility(View.VISIBLE);
        } else if (view == bind.tvT0) {
            // 到视频界面 tvT0

            bind.tvT0.setEnabled(false);
            bind.tvT1.setEnabled(false);

            Handler handler1 = new Handler(Looper.getMainLooper());
            handler1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (bind == null)
                        return;
                    bind.tvT0.setEnabled(true);
                    bind.tvT1.setEnabled(true);
                }
            }, 1500);

            bind.ivV1.setVisibility(View.GONE);
            bind.layoutMain0.setVisibility(View.VISIBLE);
            bind.ivV4.setVisibility(View.VISIBLE);
            bind.tvT3.setVisibility(View.GONE);

            bind.tvTime.setText("0:00");
            bind.tvT1.setTextColor(Color.parseColor("#A0A7B4"));
            bind.tvT0.setTextColor(Color.parseColor("#000000"));
            isTypePhone = false;

            bind.layout4.setVisibility(View.GONE);
            bind.layout5.setVisibility(View.GONE);
            bind.layout0.setVisibility(View.VISIBLE);
            bind.layout2.setVisibility(View.VISIBLE);

            bind.ivV0.setImageResource(R.drawable.aa_ic_65);
            bind.tvVS0.setTextColor(Color.parseColor("#958AD3"));

            bind.layoutHead.setVisibility(View.VISIBLE);

            bind.textureView.setVisibility(View.VISIBLE);
            bind.ivTextureViewBg.setVisibility(View.GONE);

            // This local handler shadows the message handler field. Discovery runs 100 ms later,
            // which reconnects the camera after the views switch modes.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    findDevice();
                }
            }, 100);

        } else if (view == bind.tvT1) {
            // 到照片界面 tvT1
            Handler handler1 = new Handler(Looper.getMainLooper());
            // Unlike tvT0, this branch does not disable the tabs; it only schedules their
            // re-enable after 1500 ms.
            handler1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (bind == null)
                        return;
                    bind.tvT0.setEnabled(true);
                    bind.tvT1.setEnabled(true);
                }
            }, 1500);

            bind.layoutHead.setVisibility(View.VISIBLE);

            stopMakeVideo(false);
            bind.ivTextureViewBg.setVisibility(View.GONE);

            bind.tvTime.setText("");
            // isTypePhone must be true before onClick(bind.tvT3) below, so that call takes the
            // photo-reset branch and clears both photo paths.
            isTypePhone = true;
            bind.tvT1.setTextColor(Color.parseColor("#000000"));
            bind.tvT0.setTextColor(Color.parseColor("#A0A7B4"));

            bind.layoutMain0.setVisibility(View.GONE);
            bind.layoutMain1.setVisibility(View.GONE);
            bind.ivV1.setVisibility(View.VISIBLE);
            bind.layout4.setVisibility(View.GONE);
            bind.layout5.setVisibility(View.GONE);
            bind.layout0.setVisibility(View.VISIBLE);
            bind.layout2.setVisibility(View.VISIBLE);

            bind.ivV0.setImageResource(R.drawable.aa_ic_65);
            bind.tvVS0.setTextColor(Color.parseColor("#958AD3"));

            bind.textureView.setVisibility(View.VISIBLE);
            bind.ivTextureViewBg.setVisibility(View.GONE);
            onClick(bind.tvT3);

            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    findDevice();
                }
            }, 100);
        } else if (view == bind.tvT3) {
            //切换回相机界面
            if (isTypePhone) {
                localPath = null;
                lastPath = null;
                bind.textureView.setVisibility(View.VISIBLE);
                bind.ivTextureViewBg.setVisibility(View.GONE);
                bind.layoutV0.setVisibility(View.VISIBLE);
                bind.layoutMain0.setVisibility(View.GONE);
                bind.ivV1.setVisibility(View.VISIBLE);
            } else {
                lastVideoPath = null;
                onClick(bind.tvT0);
                bind.textureView.setVisibility(View.VISIBLE);
                bind.ivTextureViewBg.setVisibility(View.GONE);
                bind.videoView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Posts the encoded MP4 as the "file" part with a timestamped name, the bucket name and type +
     * 10. It uses a new client with 90-second connect, read and write timeouts. A failure posts an
     * empty Flag_VideoUpload message after 1000 ms.
     */
    private void uploadVideo(String filePath) {
        File file = new File(filePath);

        String fileName = "android_" + System.currentTimeMillis() + "_resource.mp4";

        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, RequestBody.create(okhttp3.MediaType.parse("video/mp4"), file))
                .addFormDataPart("bucketName", "detection-video")
                .addFormDataPart("type", "" + (type + 10))
                .build();
        Request request = new Request.Builder()
                .url(NetUrl.URL0File)
                .post(body)
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "multipart/form-data")
                .addHeader("Authorization", preferences.read("Local_Token"))
                .build();
        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(90, TimeUnit.SECONDS)
                .readTimeout(90, TimeUnit.SECONDS)
                .writeTimeout(90, TimeUnit.SECONDS)
                .build();

        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessageDelayed(Flag_VideoUpload, 1000);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                sendMessageWithType(response, Flag_VideoUpload);
            }
        });
    }


    private String outputFilePath;
    private VideoRecorder videoRecorder;


    /**
     * The frame list is cleared before isTakeVideo is set, so frames from an earlier recording
     * never mix with the new one.
     */
    private void startMakeVideo() {
        startTimer();

        outputFilePath = getExternalFilesDir(null).getAbsolutePath() + "/video_recording.mp4";
        yuvFrames.clear();

        mUVCCamera.isTakeVideo = true;
    }

    private CountDownTimer countDownTimer;
    private int seconds = 0;

    /**
     * isTakeVideo is cleared first so no frames are appended while they are being encoded. With
     * isMakeOk false the frames are simply left in place until the next startMakeVideo clears
     * them.
     */
    private void stopMakeVideo(boolean isMakeOk) {
        stopTimer();

        mUVCCamera.isTakeVideo = false;

        if (!isMakeOk)
            return;

        String outputPath = getExternalFilesDir(null).getAbsolutePath() + "/video_recording.mp4";
        new Handler(Looper.getMainLooper()).post(() -> {
            // 显示 Loading 动画
            getLoading().showWindow("正在生成视频...");
        });

        // Encoding runs on a new thread to keep the main thread free. The result is posted back to
        // the main looper, which hides the loading window and then checks bind before using views.
        new Thread(() -> {
            // 执行耗时操作
            VideoRecorder videoRecorder = new VideoRecorder();
            String videoPath = videoRecorder.createVideo(yuvFrames, outputPath, UVCCameraProxy.PICTURE_WIDTH, UVCCameraProxy.PICTURE_HEIGHT);

            new Handler(Looper.getMainLooper()).post(() -> {
                // 隐藏 Loading 动画
                getLoading().dismiss();
                if (bind == null)
                    return;

                // A null path from createVideo leaves lastVideoPath and the visible views
                // unchanged, so an earlier clip stays selected for upload.
                if (videoPath != null) {
                    lastVideoPath = videoPath;
                    LogUtil.i("videoPath: " + videoPath);

                    Uri uri = Uri.parse(videoPath);
                    bind.videoView.setVideoURI(uri);
                    bind.videoView.start();
                    bind.textureView.setVisibility(View.GONE);
                    bind.videoView.setVisibility(View.VISIBLE);
                }
            });
        }).start();
    }

    private void startTimer() {
        seconds = 0;
        bind.tvTakeVideo.setText(String.valueOf(seconds));
        bind.tvTime.setText("0:" + String.valueOf(seconds));
        // A length of Long.MAX_VALUE means onFinish effectively never arrives; recording length is
        // governed by the seconds counter in onTick, one tick per 1000 ms.
        countDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000) { // 创建一个无限循环的倒计时器
            @Override
            public void onTick(long millisUntilFinished) {
                seconds++; // 每秒增加1
                bind.tvTakeVideo.setText(String.valueOf(seconds));
                // Pads single digits: 5 shows "0:05" and 12 shows "0:12".
                if (seconds > 9)
                    bind.tvTime.setText("0:" + String.valueOf(seconds));
                else
                    bind.tvTime.setText("0:0" + String.valueOf(seconds));

                // Stops the recording once 20 seconds have been counted.
                if (seconds >= 20) { // 当秒数达到20时停止计时
                    // Both paths call stopTimer, which cancels this timer so no later tick runs.
                    // The layoutMain1 path also restores the photo controls around the encoding.
                    if (bind.layoutMain1.getVisibility() == View.VISIBLE)
                        onClick(bind.layoutMain1);
                    else
                        stopMakeVideo(true);
                }
            }

            @Override
            public void onFinish() {
                if (seconds >= 20) {
                    stopTimer();
                }
            }
        }.start(); // 启动倒计时器
    }

    private void stopTimer() {
        // Safe to call repeatedly: the reference is nulled after cancel, so later calls do
        // nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel(); // 取消倒计时器
            countDownTimer = null; // 清空引用
        }
    }


    private void setupCameraPreview() {
        // The preview is always requested at 640×480. The video flag follows layoutTakeVideo's
        // visibility, so callers must set that visibility before calling.
        mUVCCamera.setPreviewSize(640, 480);
        if (bind.layoutTakeVideo.getVisibility() == View.VISIBLE)
            mUVCCamera.isplayVideo = true;
        else
            mUVCCamera.isplayVideo = false;
        mUVCCamera.startPreview();
    }


    /**
     * Wraps one history photo for the adapter; a null URL returns null, which the caller skips.
     */
    private DetectionProductBean checkUrl(String photoUrl, String time) {
        if (photoUrl != null) {
            DetectionProductBean bean0 = new DetectionProductBean();
            bean0.photoUrl = photoUrl;
            bean0.title = time;
            return bean0;
        }
        return null;
    }


    private void uploadImageResource(int imageResId) {
        Bitmap largeBitmap = BitmapFactory.decodeResource(getResources(), imageResId);

        // Save the bitmap to a file
        File imageFile = new File(getCacheDir(), "upload_image_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            largeBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos); // Save as PNG
        } catch (IOException e) {
            e.printStackTrace();
            return; // Exit if we can't save the file
        }

        // Prepare the file for upload
        String fileName = "android_" + System.currentTimeMillis() + "_resource.png";
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, RequestBody.create(okhttp3.MediaType.parse("image/png"), imageFile))
                .addFormDataPart("id", "id")
                .addFormDataPart("bucketName", "detection-default")
                .addFormDataPart("type", "7")
                .build();

        Request request = new Request.Builder()
                .url(NetUrl.URL0File)
                .post(body)
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "multipart/form-data")
                .addHeader("Authorization", preferences.read("Local_Token"))
                .build();

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(90, TimeUnit.SECONDS)
                .readTimeout(90, TimeUnit.SECONDS)
                .writeTimeout(90, TimeUnit.SECONDS)
                .build();

        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessageDelayed(Flag_ImageUpload, 1000);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                sendMessageWithType(response, Flag_ImageUpload);
            }
        });
    }

    /**
     * Reads the body once as a string, which consumes it; with no body, obj stays null. Only what
     * is set here. The parameter named type shadows the region field.
     */
    void sendMessageWithType(Response response, int type) throws IOException {
        Message message = new Message();
        ResponseBody responseBody = response.body();
        if (responseBody != null) message.obj = responseBody.string();

        message.what = type;
        handler.sendMessage(message);
    }

    /**
     * The image is compressed into the cache path first. A result type of 1 uploads the compressed
     * file; any other result uploads the original at localPath, so a failed compression still
     * sends the photo.
     */
    private void uploadImages(String localPath) {
        new ImageCompress().compressImageFile(localPath, getCachePath(), new CompressListener() {
            @Override
            public void result(int type, String filePath) {
                if (hasDestroy())
                    return;
                File file;
                if (type == 1) {
                    file = new File(filePath);
                } else {
                    file = new File(localPath);
                }

                String fileName = "android_" + System.currentTimeMillis() + "_resource.png";
                MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", fileName, RequestBody.create(okhttp3.MediaType.parse("image/png"), file))
                        .addFormDataPart("id", "id")
                        .addFormDataPart("bucketName", "detection-default")
                        .addFormDataPart("type", "" + AACheck1Activity.this.type)
                        .build();
                Request request = new Request.Builder()
                        .url(NetUrl.URL0File)
                        .post(body)
                        .addHeader("Accept", "application/json")
                        .addHeader("Content-Type", "multipart/form-data")
                        .addHeader("Authorization", preferences.read("Local_Token"))
                        .build();
                OkHttpClient client = new OkHttpClient().newBuilder()
                        .connectTimeout(90, TimeUnit.SECONDS)
                        .readTimeout(90, TimeUnit.SECONDS)
                        .writeTimeout(90, TimeUnit.SECONDS)
                        .build();
                // Replies and failures go through the same Flag_ImageUpload path as the other
                // image upload, with a failure reported after a 1000 ms delay.
                client.newCall(request).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handler.sendEmptyMessageDelayed(Flag_ImageUpload, 1000);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        sendMessageWithType(response, Flag_ImageUpload);
                    }
                });
            }
        });
    }
}
