/*
 * Plays introduction videos chosen from a list fetched from the server. windowInitialized starts
 * the request and a spinning loading icon. A successful reply reaches the handler, which parses
 * the list, stores it in the local cache under the request URL and refills the adapter. When
 * NetworkCacheUtil delivers a null response, the cached list is loaded instead and posted to the
 * main looper. The video to play comes first from the launching intent's JSON extra, then from a
 * row tap, and otherwise defaults to the first list item. Setting the URI starts preparation; the
 * prepared listener hides the loader and starts playback, and the completion listener shows the
 * play button again.
 */
package com.activity.main;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iot.agent.R;
import com.iot.agent.databinding.ActivityAAPlayVideoBinding;
import com.eltaza.adapter.AARowTextAdapter1;
import com.eltaza.bean.AAVideoBean;
import com.eltaza.bean.ResponseBean;
import com.eltaza.bean.UserBean;
import com.eltaza.data.Keys;
import com.eltaza.data.NetUrl;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.net.LocalCacheUtil;
import com.eltaza.net.NetworkCacheUtil;
import com.eltaza.util.AnimManager;
import com.eltaza.util.HandlerController;
import com.eltaza.util.MakeBuilder;
import com.eltaza.util.ParamBuilder;
import com.eltaza.widget.BaseActivity;
import com.eltaza.widget.RefreshFooter;
import com.eltaza.widget.RefreshHeader;
import com.eltaza.window.AATipWindow0;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class AAPlayVideoActivity extends BaseActivity implements View.OnClickListener {

    private final int Flag_SystemUpdate = 1;

    private ActivityAAPlayVideoBinding bind;
    private AATipWindow0 dialogUpdate;
    private RefreshFooter refreshFooter;
    private AARowTextAdapter1 agentAdapter;

    /**
     * The video the play button will start; it is replaced by row taps and stays null when the
     * intent carried no JSON extra.
     */
    private AAVideoBean videoBean;

    private UserBean mUser;
    private int currentPage = 1;
    private int pageSize = 200;
    private int total = 0;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSystemTopBar(getResources().getColor(R.color.white), false);
        bind = ActivityAAPlayVideoBinding.inflate(getLayoutInflater());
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
        // The layout is set up for pull-down refresh only; load-more is turned off both on release
        // and on pull.
        bind.layoutRefresh.setDampingRatio(4f);
        bind.layoutRefresh.setPinnedTime(250);
        bind.layoutRefresh.setPullRefreshEnable(true);
        bind.layoutRefresh.enableReleaseToLoadMore(false);
        bind.layoutRefresh.setPullLoadEnable(false);
        bind.layoutRefresh.setCustomHeaderView(new RefreshHeader(getActivity()));
        refreshFooter = new RefreshFooter(getActivity());
        bind.layoutRefresh.setCustomFooterView(refreshFooter);
    }

    @Override
    protected void initData() {
        mUser = preferences.read("Local_User", UserBean.class);
        // Gson returns null for a missing extra, so videoBean may start as null; the play handler
        // covers that case.
        videoBean = new Gson().fromJson(getIntent().getStringExtra(Keys.Intent_Data), AAVideoBean.class);
        agentAdapter = new AARowTextAdapter1(getActivity());
        bind.rvContent.setAdapter(agentAdapter);
    }

    @Override
    protected void bindListener() {
        bind.ivBack.setOnClickListener(this);
        bind.layoutLoading.setOnClickListener(this);
        bind.ivPlay.setOnClickListener(this);

        // The adapter must already exist here, since it is created in initData.
        agentAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void item(Object obj, int position, long tag) {
                // Only SELECT taps are handled, and only when the item is an AAVideoBean; the tap
                // reuses the play-button path so all playback validation lives in one place.
                if(tag == HandleEnum.SELECT.getType()){
                    if(!(obj instanceof  AAVideoBean)){
                        return;
                    }
                    videoBean = (AAVideoBean) obj;
                    onClick(bind.ivPlay);
                }
            }
        });

        // When playback ends, the play button reappears so the same video can be started again.
        bind.videoView.setOnCompletionListener(player -> {
            bind.ivPlay.setVisibility(View.VISIBLE);
        });

        // setVideoURI only begins preparation; playback starts here once the player is ready, and
        // the loading icon is hidden at the same moment.
        bind.videoView.setOnPreparedListener(player -> {
            bind.ivLoad.setVisibility(View.GONE);
            bind.videoView.start();
        });
    }

    @Override
    protected void windowInitialized() {
        loadInfo();
        startLoadingAnimation(bind.ivLoad);
    }

    private void startLoadingAnimation(ImageView ivLoading) {
        // The icon turns one full turn every 1000 ms at constant speed and repeats until stopped.
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(ivLoading, "rotation", 0f, 360f);
        rotationAnimator.setDuration(1000);             // 动画持续1秒
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);  // 无限重复
        rotationAnimator.start();
    }

    private void stopLoadingAnimation(ImageView ivLoading) {
        ivLoading.clearAnimation();  // 取消动画
    }

    @Override
    public void onClick(View v) {
        if (v == bind.ivBack) {
            AnimManager.setShakeListener(v, new AnimManager.AnimStatusListener() {
                @Override
                public void hasPlayEnd(boolean res) {
                    if(res){
                        finishActivity();
                    }
                }
            });
        }
        else if (v == bind.layoutLoading) {
            dialogUpdate.showWindow();
        }
        else if (v == bind.ivPlay) {

            // If nothing was chosen yet, the first list item becomes the current video; an empty
            // list ends with a playback-failed toast.
            if(videoBean == null){
                if(agentAdapter.getData().size() <= 0){
                    getToast().showWindow("播放失败");
                    return;
                }
                videoBean = agentAdapter.getData().get(0);
            }

            // A null or blank URL is rejected before any parsing, with an invalid-address toast.
            if(videoBean.videoUrl == null || videoBean.videoUrl.trim().isEmpty()){
                getToast().showWindow("播放地址无效");
                return;
            }
            // A parse or setVideoURI exception is reported as a failed address, and the play
            // button stays visible.
            try {
                Uri videoUri = Uri.parse(videoBean.videoUrl);
                bind.videoView.setVideoURI(videoUri);
            } catch (Exception e) {
                e.printStackTrace();
                getToast().showWindow("播放失败，地址异常");
                return;
            }

            // The play button is hidden and the loading icon shown until the prepared listener
            // fires.
            bind.ivPlay.setVisibility(View.GONE);
            bind.ivLoad.setVisibility(View.VISIBLE);
        }
    }

    void loadInfo() {
        ParamBuilder builder = new ParamBuilder();
        JSONObject jsonBody = new JSONObject();
        // The list endpoint takes no parameters; the empty JSON object is only what
        // requestDataWithNetworkCheck expects as its body argument.
        Request.Builder builder1 = MakeBuilder.make().get(builder.getFullUrl(NetUrl.URL0IntroduceList));

        NetworkCacheUtil.requestDataWithNetworkCheck(context, builder1.build(), jsonBody, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessageDelayed(Flag_SystemUpdate, 1000);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // No response: fall back to the cached list
                if(response == null){
                    // The cache is keyed by the request URL, the same key the handler uses when
                    // saving, so this reads back the last list that was fetched successfully.
                    final List<AAVideoBean>  list = LocalCacheUtil.loadList(context, NetUrl.URL0IntroduceList, new TypeToken<List<AAVideoBean>>(){}.getType());

                    // The callback may not run on the main thread, so the adapter update is posted
                    // to the main looper.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        agentAdapter.clean();
                        agentAdapter.addData(list);
                    });
                    return;
                }

                if (response.isSuccessful() && response.body() != null) {
                    String body = response.body().string();
                    try{
                        Message message = handler.obtainMessage();
                        message.what = Flag_SystemUpdate;
                        message.obj = body;
                        // The raw body string is sent to the handler, which does the parsing; arg1
                        // is not set here.
                        handler.sendMessage(message);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-success status or missing body is handled like a network failure: an
                    // empty message is posted after one second.
                    handler.sendEmptyMessageDelayed(Flag_SystemUpdate, 1000);
                }
            }
        });
    }


    @SuppressLint("HandlerLeak")
    private final HandlerController handler = new HandlerController() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);

            getLoading().dismiss();

            if (message.arg1 != Arg1Success) {
                getToast().showWindow(0L, message.obj);
                return;
            }

            if (message.what == Flag_SystemUpdate) {
                ResponseBean responseBean = ResponseBean.fromJson(message.obj.toString());
                // A reply without code 200, or with null or empty data, is dropped silently, and
                // the current list and cache stay unchanged.
                if (responseBean.getCode() != 200) {
                    return;
                }
                if (responseBean.getData() == null || responseBean.getData().toString().length() <= 0) {
                    return;
                }

                // The data is serialized back to JSON and parsed again with a TypeToken to turn
                // the generic data object into a typed List<AAVideoBean>.
                List<AAVideoBean> beanArrayList = new Gson().fromJson(new Gson().toJson(responseBean.getData()), new TypeToken<List<AAVideoBean>>() {
                }.getType());
                // The fresh list is saved before it is shown, so a later null response can fall
                // back to it.
                LocalCacheUtil.saveList(context, NetUrl.URL0IntroduceList, beanArrayList);
                agentAdapter.clean();
                agentAdapter.addData(beanArrayList);
            }
        }
    };

    /**
     * Reads the whole body once into message.obj and tags it with flag; a missing body leaves obj
     * null.
     */
    void sendMessageWithType(Response response, int flag) throws IOException {
        Message msg = new Message();
        ResponseBody body = response.body();
        if (body != null) {
            msg.obj = body.string();
        }
        msg.what = flag;
        handler.sendMessage(msg);
    }
}
