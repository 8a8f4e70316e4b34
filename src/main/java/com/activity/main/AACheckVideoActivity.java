/*
 * Lists past detection records that contain at least one video in a three-column grid, and opens a
 * record's detail screen when one is tapped. onResume calls loadInfo each time the screen becomes
 * visible, so the list is fetched again after returning from the detail screen. loadInfo sends the
 * request through the shared HttpClient, and sendMessageWithType forwards the body to the handler.
 * The handler filters the records, refills the adapter and switches between the grid and the
 * empty-data layout.
 */
package com.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iot.agent.R;
import com.iot.agent.databinding.ActivityAAVideoHistoryBinding;
import com.eltaza.adapter.AAVideoAdapter2;
import com.eltaza.bean.DetectionBean;
import com.eltaza.bean.ResponseBean;
import com.eltaza.bean.UserBean;
import com.eltaza.data.NetUrl;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.net.HttpClient;
import com.eltaza.util.AnimManager;
import com.eltaza.util.HandlerController;
import com.eltaza.util.MakeBuilder;
import com.eltaza.util.ParamBuilder;
import com.eltaza.widget.BaseActivity;
import com.eltaza.window.AAShowVideoWindow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AACheckVideoActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAAVideoHistoryBinding bind;
    private AAVideoAdapter2 agentAdapter;
    private AAShowVideoWindow videoWindow;
    /**
     * User read from preferences under Local_User in initData.
     */
    private UserBean mUser;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSystemTopBar(getResources().getColor(R.color.white), false);
        bind = ActivityAAVideoHistoryBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData reloads the list each time the activity comes back
        // to the foreground, for example after the detail screen closes.
        loadInfo();
    }

    @Override
    protected void initWidget() {
        videoWindow = new AAShowVideoWindow(getActivity());
        // Any event from the video window, whatever its flag, just closes the window.
        videoWindow.setItemClickListener(new ItemClickListener() {
            @Override
            public void item(Object object, int index, long flag) {
                videoWindow.dismiss();
            }
        });
    }

    @Override
    protected void initData() {
        mUser = preferences.read("Local_User", UserBean.class);
        // Created here because bindListener attaches its click listener to this adapter and needs
        // it to exist.
        agentAdapter = new AAVideoAdapter2(getActivity());
        bind.rvContent.setAdapter(agentAdapter);
        bind.rvContent.setLayoutManager(new GridLayoutManager(context, 3));
    }

    @Override
    protected void bindListener() {
        bind.ivBack.setOnClickListener(this);
        agentAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void item(Object object, int index, long flag) {
                if (flag == HandleEnum.SELECT.getType()) {
                    if (!(object instanceof DetectionBean)) {
                        return;
                    }
                    Intent it = new Intent(getActivity(), AACheckDetailVActivity.class);
                    // The whole record is passed to the detail screen as Gson JSON under
                    // Intent_Data.
                    it.putExtra("Intent_Data", new Gson().toJson(object));
                    startActivity(it);
                }
            }
        });
    }

    @Override
    protected void windowInitialized() {

    }

    @Override
    public void onClick(View v) {
        if (v == bind.ivBack) {
            AnimManager.setShakeListener(v, new AnimManager.AnimStatusListener() {
                @Override
                public void hasPlayEnd(boolean isEnd) {
                    if (isEnd) {
                        finishActivity();
                    }
                }
            });
            return;
        }
    }


    private final int Flag_SystemUpdate = 0;
    private final HandlerController handler = new HandlerController() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dismissed first, so the loading indicator is cleared for failures, late replies and
            // successes alike.
            getLoading().dismiss();
            // A reply that arrives after destroy is dropped before it touches the cleared binding.
            if (bind == null) {
                return;
            }
            if (msg.arg1 != Arg1Success) {
                // 请求服务器数据失败时，显示错误提示
                getToast().showWindow(0L, msg.obj);
                return;
            }
            System.out.println("Response Type:" + msg.what + " Body: " + msg.obj.toString());
            if (msg.what == Flag_SystemUpdate) { // 检测记录列表返回 JSON
                ResponseBean response = ResponseBean.fromJson(msg.obj.toString());
                // Success needs code 200 and non-empty data. The untyped data is serialized with
                // Gson and parsed back into a List<DetectionBean>.
                if (response.getCode() == 200 && response.getData() != null && response.getData().toString().length() > 0) {
                    Gson gson = new Gson();
                    List<DetectionBean> pagedata = gson.fromJson(gson.toJson(response.getData()), new TypeToken<List<DetectionBean>>(){}.getType());
                    // 只保留至少有一段视频的记录
                    List<DetectionBean> data = new ArrayList<>();
                    // A record is kept when any of video1Url to video7Url is longer than 8
                    // characters. Null, empty or short values, including one of exactly 8
                    // characters, count as no video, so a record whose only video is a
                    // 20-character video3Url is kept.
                    for (DetectionBean bean : pagedata) {
                        if ((bean.video1Url!=null && bean.video1Url.length()>8)
                        || (bean.video2Url!=null && bean.video2Url.length()>8)
                        || (bean.video3Url!=null &&bean.video3Url.length()>8)
                        || (bean.video4Url!=null &&bean.video4Url.length()>8)
                        || (bean.video5Url!=null &&bean.video5Url.length()>8)
                        || (bean.video6Url!=null &&bean.video6Url.length()>8)
                        || (bean.video7Url!=null &&bean.video7Url.length()>8)
                        ) {
                            data.add(bean);
                        }

                    }
                    // The adapter is cleared before adding, so each reply replaces the list
                    // instead of appending to the previous load.
                    agentAdapter.clean();
                    agentAdapter.addData(data);
                    // When filtering leaves nothing, the empty-data layout replaces the grid; the
                    // else branch restores the grid on a later non-empty load.
                    if(data.size()==0) {
                        bind.layoutNullData.setVisibility(View.VISIBLE);
                        bind.rvContent.setVisibility(View.GONE);
                    }else {
                        bind.layoutNullData.setVisibility(View.GONE);
                        bind.rvContent.setVisibility(View.VISIBLE);
                    }
                } else {
                    getToast().showWindow(0L, response.getMessage());
                }
            }
        }

    };

    void loadInfo() {
        ParamBuilder builder = new ParamBuilder();
        builder.put("deviceType", 0);
        final Request.Builder requestBuilder = MakeBuilder.make().get(builder.getFullUrl(NetUrl.URL0DetectionList));
        // enqueue runs the request asynchronously, and its callbacks run off the main thread, so
        // results are passed to the handler.
        HttpClient.getDefault().newCall(requestBuilder.build()).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // 请求服务器数据在网络不正常或服务器返回数据异常，显示错误提示
                handler.sendEmptyMessageDelayed(Flag_SystemUpdate, 1000);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Both successful and error HTTP statuses are forwarded, and the handler's code
                // check decides whether the body holds data.
                sendMessageWithType(response, Flag_SystemUpdate);
            }
        });
    }


    /**
     * Reads the body once into message.obj, which consumes it; when there is no body, obj stays
     * null.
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
}
