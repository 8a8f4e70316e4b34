/*
 * Shows today's detection record as seven photo slots and opens capture or detail screens from
 * them. The detection list is requested on initData and again on every onResume via loadInfo2,
 * which goes through NetworkCacheUtil and falls back to the locally cached list when no response
 * arrives. Replies reach the handler, which parses a code-200 body into detectionList, caches it
 * under the list URL and calls upDateData. upDateData keeps the first entry only when its title is
 * today's date, stores it in dayDetection and redraws the slots. The connect type read from the
 * intent chooses which capture screen the slots open.
 */
package com.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iot.agent.R;
import com.iot.agent.databinding.ActivityAACheck0Binding;
import com.eltaza.bean.DetectionBean;
import com.eltaza.bean.ResponseBean;
import com.eltaza.data.NetUrl;
import com.eltaza.enums.ConnectType;
import com.eltaza.net.HttpClient;
import com.eltaza.net.ImageCacheUtil;
import com.eltaza.net.LocalCacheUtil;
import com.eltaza.net.NetworkCacheUtil;
import com.eltaza.util.AnimManager;
import com.eltaza.util.HandlerController;
import com.eltaza.util.MakeBuilder;
import com.eltaza.util.ParamBuilder;
import com.eltaza.widget.BaseActivity;
import com.eltaza.window.AATipWindow0;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class AACheck0Activity extends BaseActivity implements View.OnClickListener {
    private ActivityAACheck0Binding bind;
    private AATipWindow0 dialogUpdate;
    /**
     * The first list entry when its title matches today's date; stays null until such a reply
     * arrives and is not cleared when a later list has no entry for today.
     */
    private DetectionBean dayDetection;

    /**
     * Replaced, not appended, by each successful reply or cache read; upDateData reads only index
     * 0.
     */
    private List<DetectionBean> detectionList = new ArrayList<>();
    /**
     * Defaults to WIFI and is replaced from the intent in windowInitialized; an unknown or missing
     * name also gives WIFI.
     */
    private ConnectType connectType = ConnectType.WIFI;

    /**
     * The "what" code for detection-list replies. loadInfo2 and the failure path send it too.
     */
    private final int Flag_SystemUpdate = 0;
    private final HandlerController handler = new HandlerController() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The loading window is dismissed for every message, including error and retry ones.
            getLoading().dismiss();

            // Arg1Success comes from HandlerController; a message whose arg1 differs is shown as a
            // toast with its obj and parsed no further.
            if (msg.arg1 != Arg1Success) {
                getToast().showWindow(0L, msg.obj);
                return;
            }

            System.out.println("Response Type:" + msg.what + " Body: " + msg.obj.toString());
            switch (msg.what) {
                case Flag_SystemUpdate:
                    //设备检测数据
                    ResponseBean responseBean = ResponseBean.fromJson(msg.obj.toString());
                    // Data counts only when the code is 200, data is present and its string form
                    // is non-empty; anything else shows the server message.
                    if (responseBean.getCode() == 200 && responseBean.getData() != null && responseBean.getData().toString().length() > 0) {
                        // The data is written back to JSON with Gson and read again as a List of
                        // DetectionBean, turning whatever getData returns into typed beans.
                        detectionList = new Gson().fromJson(new Gson().toJson(responseBean.getData()), new TypeToken<List<DetectionBean>>() {
                        }.getType());

                        // Saved under the list URL so the no-response branch in loadInfo2 can read
                        // the same list back.
                        LocalCacheUtil.saveList(context,NetUrl.URL0DetectionList,detectionList);

                        upDateData();
                    } else {
                        getToast().showWindow(0L, responseBean.getMessage());
                    }
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //沉浸式状态栏
        setSystemTopBar(getResources().getColor(R.color.white), false);
        bind = ActivityAACheck0Binding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind = null;
    }

    @Override
    protected void initWidget() {
        dialogUpdate = new AATipWindow0(getActivity());
    }

    @Override
    protected void initData() {
        loadInfo2(context);

    }

    @Override
    protected void onResume() {
        super.onResume();

        loadInfo2(context);
    }

    @Override
    protected void bindListener() {
        bind.ivBack.setOnClickListener(AACheck0Activity.this);
        bind.ivC0.setOnClickListener(AACheck0Activity.this);
        bind.ivC1.setOnClickListener(AACheck0Activity.this);
        bind.ivC2.setOnClickListener(AACheck0Activity.this);
        bind.ivC3.setOnClickListener(AACheck0Activity.this);
        bind.ivC4.setOnClickListener(AACheck0Activity.this);
        bind.ivC5.setOnClickListener(AACheck0Activity.this);
        bind.ivC6.setOnClickListener(AACheck0Activity.this);
        bind.layoutCheck.setOnClickListener(AACheck0Activity.this);
    }

    @Override
    protected void windowInitialized() {
        String type = getIntent().getStringExtra("Intent_Data");
        try {
            // valueOf throws on a null extra or an unknown name, and both fall through to WIFI.
            connectType = ConnectType.valueOf(type);
        } catch (Exception e) {
            connectType = ConnectType.WIFI;
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks after onDestroy find bind null and are ignored.
        if (bind == null) {
            return;
        }

        if (v == bind.ivBack) {
            AnimManager.setShakeListener(v, new AnimManager.AnimStatusListener() {
                @Override
                public void hasPlayEnd(boolean status) {
                    if (status) {
                        finishActivity();
                    }
                }
            });
        } else if (v == bind.ivC0 || v == bind.ivC1 || v == bind.ivC2 || v == bind.ivC3 || v == bind.ivC4 || v == bind.ivC5 || v == bind.ivC6) {

            Intent it = new Intent(getActivity(), AACheck2Activity.class);

            // WIFI opens AACheck3Activity with the full list. Other types open AACheck2Activity
            // without it. The cast holds only while detectionList is an ArrayList.
            if (connectType == ConnectType.WIFI) {
                it = new Intent(getActivity(), AACheck3Activity.class);
                it.putParcelableArrayListExtra("Intent_Data2", (ArrayList<? extends Parcelable>) detectionList);
            }

            // Slot numbers are one-based: ivC0 sends "1", ivC3 sends "4", ivC6 sends "7".
            String dataIt = "1";

            if (v ==bind.ivC1) {
                dataIt = "2";
            } else if (v==bind.ivC2) {
                dataIt = "3";
            }else if (v==bind.ivC3) {
                dataIt = "4";
            }else if (v==bind.ivC4) {
                dataIt = "5";
            }else if (v==bind.ivC5) {
                dataIt = "6";
            }else if (v==bind.ivC6) {
                dataIt = "7";
            }

            it.putExtra("Intent_Data",dataIt);
            startActivity(it);

        } else if (v == bind.layoutCheck) {
            // The detail screen needs today's record; without it the toast asks for the photos
            // first.
            if (dayDetection == null) {
                getToast().showWindow("请先上传全部图片");
                return;
            }

            // This check passes as soon as any one of the seven photo URLs is set; only all seven
            // missing is rejected.
            if (dayDetection.photo1Url == null &&
            dayDetection.photo2Url == null &&
            dayDetection.photo3Url == null &&
            dayDetection.photo4Url == null &&
            dayDetection.photo5Url == null &&
            dayDetection.photo6Url == null &&
            dayDetection.photo7Url == null) {
                getToast().showWindow("请先上传全部图片");
                return;
            }
            Intent it = new Intent(getActivity(), AACheckDetailActivity.class);
            // The record goes to the detail screen as a fastjson string under Intent_Data.
            it.putExtra("Intent_Data", JSON.toJSONString(dayDetection));
            startActivity(it);
        }
    }

    /**
     * Redraws the seven slots from dayDetection, where photoNUrl fills slot ivC(N-1), so photo1Url
     * goes to ivC0 and photo7Url to ivC6. Returns early when the activity is finishing or
     * destroyed or any reload view is missing.
     */
    private void updateUI() {

        // 确保Activity未被销毁且bind有效
        if (bind == null || isFinishing() || isDestroyed()) {
            return;
        }

        // 检查bind中的关键视图是否已初始化
        if (bind.ivC0Reload == null ||
                bind.ivC1Reload == null ||
                bind.ivC2Reload == null ||
                bind.ivC3Reload == null ||
                bind.ivC4Reload == null ||
                bind.ivC5Reload == null ||
                bind.ivC6Reload == null) {
            return;
        }

        // The redraw is posted to the UI thread because upDateData can be reached from the network
        // callback in loadInfo2.
        runOnUiThread(() -> {

            // Each slot shows its reload marker when its photo exists and hides it otherwise.
            if (dayDetection != null && dayDetection.photo1Url != null) {
                if (bind.ivC0Reload != null)
                    bind.ivC0Reload.setVisibility(View.VISIBLE);
                // The slot's image view is loaded from the URL through ImageCacheUtil; the same
                // call repeats for each of the seven slots.
                ImageCacheUtil.loadImageWithLocalFallback(context, dayDetection.photo1Url, bind.ivC0,R.drawable.aa_ic_30);
            } else {
                if (bind.ivC0Reload != null)
                    bind.ivC0Reload.setVisibility(View.GONE);
            }

            if (dayDetection != null && dayDetection.photo2Url != null) {
                if (bind.ivC1Reload != null)
                    bind.ivC1Reload.setVisibility(View.VISIBLE);
                ImageCacheUtil.loadImageWithLocalFallback(context, dayDetection.photo2Url, bind.ivC1,R.drawable.aa_ic_30);
            } else {
                if (bind.ivC1Reload != null)
                    bind.ivC1Reload.setVisibility(View.GONE);
            }

            if (dayDetection != null && dayDetection.photo3Url != null) {
                bind.ivC2Reload.setVisibility(View.VISIBLE);
                ImageCacheUtil.loadImageWithLocalFallback(context, dayDetection.photo3Url, bind.ivC2,R.drawable.aa_ic_30);
            } else {
                bind.ivC2Reload.setVisibility(View.GONE);
            }

            if (dayDetection != null && dayDetection.photo4Url != null) {
                bind.ivC3Reload.setVisibility(View.VISIBLE);
                ImageCacheUtil.loadImageWithLocalFallback(context, dayDetection.photo4Url, bind.ivC3,R.drawable.aa_ic_30);
            } else {
                bind.ivC3Reload.setVisibility(View.GONE);
            }

            if (dayDetection != null && dayDetection.photo5Url != null) {
                bind.ivC4Reload.setVisibility(View.VISIBLE);
                ImageCacheUtil.loadImageWithLocalFallback(context, dayDetection.photo5Url, bind.ivC4,R.drawable.aa_ic_30);
            } else {
                bind.ivC4Reload.setVisibility(View.GONE);
            }

            if (dayDetection != null && dayDetection.photo6Url != null) {
                bind.ivC5Reload.setVisibility(View.VISIBLE);
                ImageCacheUtil.loadImageWithLocalFallback(context, dayDetection.photo6Url, bind.ivC5,R.drawable.aa_ic_30);
            } else {
                bind.ivC5Reload.setVisibility(View.GONE);
            }

            if (dayDetection != null && dayDetection.photo7Url != null) {
                bind.ivC6Reload.setVisibility(View.VISIBLE);
                ImageCacheUtil.loadImageWithLocalFallback(context, dayDetection.photo7Url, bind.ivC6,R.drawable.aa_ic_30);
            } else {
                bind.ivC6Reload.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Plain OkHttp request for the same list, without the network check or cache fallback of
     * loadInfo2; the body goes to the handler through sendMessageWithType.
     */
    void loadInfo() {
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.put("deviceType", 0);
        Request.Builder requestBuilder = MakeBuilder.make().get(paramBuilder.getFullUrl(NetUrl.URL0DetectionList));

        final Call call = HttpClient.getDefault().newCall(requestBuilder.build());
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure posts an empty message after 1000 ms, so the handler sees
                // Flag_SystemUpdate with no obj and no body to parse.
                handler.sendEmptyMessageDelayed(Flag_SystemUpdate, 1000);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                sendMessageWithType(response, Flag_SystemUpdate);
            }
        });
    }

    void loadInfo2(Context context) {
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.put("deviceType", 0);

        JSONObject jsonObject = new JSONObject();
        Request request = MakeBuilder.make().get(paramBuilder.getFullUrl(NetUrl.URL0DetectionList)).build();
        NetworkCacheUtil.requestDataWithNetworkCheck(context, request, jsonObject, (new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessageDelayed(Flag_SystemUpdate, 1000);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 无响应时读取本地缓存
                if (response == null) {
                    // With a null response the list cached by the handler is read back and shown
                    // directly, without going through the handler.
                    detectionList = LocalCacheUtil.loadList(context, NetUrl.URL0DetectionList, new TypeToken<List<DetectionBean>>(){}.getType());
                    upDateData();
                } else {
                    if (response.isSuccessful() && response.body() != null) {
                        // The body is read once here on the callback thread and only its string is
                        // posted to the handler.
                        String responseBody = response.body().string();
                        try {

                            // 交给 handler 处理
                            Message msg = handler.obtainMessage();
                            msg.what = Flag_SystemUpdate;
                            msg.obj = responseBody;
                            handler.sendMessage(msg);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A non-2xx status or missing body is handled like a failure: an empty
                        // message after 1000 ms.
                        handler.sendEmptyMessageDelayed(Flag_SystemUpdate, 1000);
                    }
                }
            }
        }));
    }

    /**
     * Wraps a response body as a handler message of the given type; with no body, obj stays null,
     * and arg1 is left at its default.
     */
    void sendMessageWithType(Response response, int type) throws IOException {
        Message message = new Message();
        ResponseBody body = response.body();
        if (body != null) {
            message.obj = body.string();
        }
        message.what = type;
        handler.sendMessage(message);
    }

    public void upDateData() {

        // An empty list leaves dayDetection and the slots as they were.
        if (detectionList.isEmpty()) {
            return;
        }

        DetectionBean firstDetection = detectionList.get(0);

        //如果不为今天，不做展示
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String dateToday = dateFormat.format(new Date());
        // With the first title equal to today's yyyy-MM-dd string in the default locale, that
        // entry becomes dayDetection; any other title, or a later entry for today, is ignored.
        if (dateToday.equals(firstDetection.getTitle())) {
            dayDetection = firstDetection;
            updateUI();
        }

    }
}
