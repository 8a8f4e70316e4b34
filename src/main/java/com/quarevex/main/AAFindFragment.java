/*
 * Fetches the introduce-list video data whenever the fragment resumes or is asked to reload, then
 * prints each returned video's title and URL to standard output. loadInfo enqueues an OkHttp GET.
 * Its background callback hands the body text to sendMessageWithType, which posts it to the
 * handler as a message tagged Flag_SystemUpdate. The handler dismisses the loading indicator and,
 * for a passing message with a code-200 reply, decodes the data into AAVideoBean items. Each of
 * the four clickable layouts opens the video player activity with no extras.
 */
package com.quarevex.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.main.AAPlayVideoActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iot.agent.databinding.FragmentAAFindBinding;
import com.eltaza.bean.AAVideoBean;
import com.eltaza.bean.EventBean;
import com.eltaza.bean.ResponseBean;
import com.eltaza.bean.UserBean;
import com.eltaza.data.NetUrl;
import com.eltaza.net.HttpClient;
import com.eltaza.util.HandlerController;
import com.eltaza.util.MakeBuilder;
import com.eltaza.util.ParamBuilder;
import com.eltaza.widget.BaseFragment;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AAFindFragment extends BaseFragment implements View.OnClickListener {

    private FragmentAAFindBinding bind;
    private UserBean mUser;

    /**
     * Message.what code shared by the request callbacks and the handler, marking a message as an
     * introduce-list reply.
     */
    private final int Flag_SystemUpdate = 1;

    /**
     * Receives every reply message. arg1 is never set in this file, so each message keeps
     * Message's default arg1 of 0, and which branch runs depends on how 0 compares with
     * Arg1Success.
     */
    private final HandlerController handler = new HandlerController() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getLoading().dismiss();
            if (msg.arg1 != Arg1Success) {//失败操作
                getToast().showWindow(0L, msg.obj);
                return;
            }
            if (msg.what == Flag_SystemUpdate) {
                ResponseBean resp = ResponseBean.fromJson(msg.obj.toString());
                // Parsing goes ahead only for code 200 with a data payload whose string form is
                // non-empty; any other reply just dismisses the loading indicator.
                if (resp.getCode() == 200 && resp.getData() != null && resp.getData().toString().length() > 0) {
                    // The untyped data is written back to JSON and read again with a TypeToken so
                    // Gson can build a List of AAVideoBean.
                    List<AAVideoBean> videos = new Gson().fromJson(new Gson().toJson(resp.getData()), new TypeToken<List<AAVideoBean>>() {
                    }.getType());
                    for (AAVideoBean video : videos) {
                        System.out.println("Agent Response Type:" + video.title + " : " + video.videoUrl);
                    }
                }
            }
        }
    };

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bind = FragmentAAFindBinding.inflate(inflater);
        setEnableEventBus(true);
        return resetView(bind.getRoot());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A request is issued on every resume, so each return to this fragment fetches the list
        // again.
        loadInfo();
    }

    @Override
    public void loadData(boolean isRefresh) {
        super.loadData(isRefresh);
        loadInfo();
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void bindListener() {
        bind.layout0.setOnClickListener(this);
        bind.layout1.setOnClickListener(this);
        bind.layout2.setOnClickListener(this);
        bind.layout3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view by identity against the four bound layouts. Any other view does
        // nothing.
        if (v == bind.layout0) {
            startActivity(new Intent(getActivity(), AAPlayVideoActivity.class));
        } else if (v == bind.layout1) {
            startActivity(new Intent(getActivity(), AAPlayVideoActivity.class));
        } else if (v == bind.layout2) {
            startActivity(new Intent(getActivity(), AAPlayVideoActivity.class));
        } else if (v == bind.layout3) {
            startActivity(new Intent(getActivity(), AAPlayVideoActivity.class));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean msg) {
    }

    void loadInfo() {
        ParamBuilder builder = new ParamBuilder();
        String finalUrl = builder.getFullUrl(NetUrl.URL0IntroduceList);
        Request.Builder okRequest = MakeBuilder.make().get(finalUrl);
        Call call = HttpClient.getDefault().newCall(okRequest.build());
        // enqueue runs the call on OkHttp's threads, so the callbacks only post messages and never
        // touch views.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network error, an empty message of the same type is posted after 1000 ms,
                // so its obj is null when the handler reads it.
                handler.sendEmptyMessageDelayed(Flag_SystemUpdate, 1000);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                sendMessageWithType(response, Flag_SystemUpdate);
            }
        });
    }

    void sendMessageWithType(Response response, int type) throws IOException {
        Message msg = new Message();
        // string() reads and consumes the body stream, so it can be taken only once. With no body,
        // obj stays null.
        if (response.body() != null) msg.obj = response.body().string();
        msg.what = type;
        handler.sendMessage(msg);
    }
}
