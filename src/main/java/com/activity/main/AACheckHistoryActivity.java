/*
 * Lists the detection records returned by a GET request to NetUrl.URL0DetectionList with
 * deviceType 0. The request is sent from onResume and again on every pull-down refresh. OkHttp's
 * callback passes the raw body, or a delayed empty message on failure, to a handler. The handler
 * closes the loading and refresh indicators, then checks arg1 and the response code. On success it
 * parses the data into DetectionBean items, caches them under the URL key and replaces the adapter
 * contents. Tapping a row opens AACheckDetailActivity with that record as JSON, and tvRight opens
 * AACheckVideoActivity.
 */
package com.activity.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iot.agent.R;
import com.iot.agent.databinding.ActivityAACheckHistoryBinding;
import com.eltaza.adapter.AARowTextAdapter;
import com.eltaza.bean.DetectionBean;
import com.eltaza.bean.ResponseBean;
import com.eltaza.bean.UserBean;
import com.eltaza.data.NetUrl;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.net.HttpClient;
import com.eltaza.net.LocalCacheUtil;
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

public class AACheckHistoryActivity extends BaseActivity implements View.OnClickListener {
    private ActivityAACheckHistoryBinding bind;
    private UserBean mUser;
    private RefreshFooter refreshFooter;
    private AARowTextAdapter agentAdapter;
    private AATipWindow0 dialogUpdate;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSystemTopBar(getResources().getColor(R.color.white), false);
        bind = ActivityAACheckHistoryBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handler checks for this null and ignores replies that arrive after the activity is
        // destroyed.
        bind = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back into view, so returning from a detail screen
        // refreshes the list.
        loadInfo();
    }

    @Override
    protected void windowInitialized() {
    }

    @Override
    protected void initWidget() {
        dialogUpdate = new AATipWindow0(getActivity());
        // Only pull-down refresh is enabled; release-to-load and pull-up loading are both off, so
        // the footer is attached but load-more never fires.
        bind.layoutRefresh.setDampingRatio(4.0f);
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
        agentAdapter = new AARowTextAdapter(getActivity());
        // The list starts empty until the first reply is handled.
        bind.rvContent.setAdapter(agentAdapter);
    }

    @Override
    protected void bindListener() {
        bind.ivBack.setOnClickListener(this);
        bind.layoutLoading.setOnClickListener(this);
        bind.tvRight.setOnClickListener(this);
        // Pulling down reloads the list, as onResume does.
        bind.layoutRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                loadInfo();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {
                super.onHeaderMove(headerMovePercent, offsetY);
            }
        });
        agentAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void item(Object object, int position, long data) {
                // The tapped object is serialised as it is. AACheckDetailActivity parses it back
                // as a DetectionBean, so only rows that hold DetectionBean data produce a full
                // record there.
                if (data == HandleEnum.SELECT.getType()) {
                    Intent intent = new Intent(getActivity(), AACheckDetailActivity.class);
                    intent.putExtra("Intent_Data", JSON.toJSONString(object));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == bind.ivBack) {
            // Waits for the shake animation to report its end before closing the screen.
            AnimManager.setShakeListener(v, new AnimManager.AnimStatusListener() {
                @Override
                public void hasPlayEnd(boolean isEnd) {
                    if (isEnd)
                        finishActivity();
                }
            });
        } else if (v == bind.layoutLoading) {
            dialogUpdate.showWindow();
        } else if (v == bind.tvRight) {
            startActivity(new Intent(getActivity(), AACheckVideoActivity.class));
        }
    }

    /**
     * The message type used for the list request. Both the success and failure paths send it, so
     * the handler's single what check covers both.
     */
    private final int Flag_SystemUpdate = 0x00;

    @SuppressLint("HandlerLeak")
    private final HandlerController handler = new HandlerController() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply can arrive after onDestroy has cleared bind; returning here keeps the view
            // calls below from using a null binding.
            if (bind == null) return;
            // The loading indicator and the refresh header close before the reply is checked, so
            // they close on both success and failure.
            getLoading().dismiss();
            bind.layoutRefresh.stopRefresh();
            // Neither loadInfo path sets arg1, so both arrive with the default arg1 of 0. Which
            // branch runs therefore depends on how Arg1Success compares with 0.
            if (msg.arg1 != Arg1Success) {
                getToast().showWindow(0L, msg.obj);
                return;
            }
            System.out.println("Response Type:" + msg.what + " Body: " + msg.obj.toString());
            if (msg.what == Flag_SystemUpdate) {
                ResponseBean responseBean = ResponseBean.fromJson(msg.obj.toString());
                // All three conditions must hold: code 200, data not null, and data with a
                // non-empty string form. Otherwise the server message is shown and the list keeps
                // its previous rows.
                if (responseBean.getCode() == 200 && responseBean.getData() != null && responseBean.getData().toString().length() > 0) {
                    // The data is converted back to JSON and then parsed with a TypeToken, which
                    // turns the untyped payload into a typed List<DetectionBean>.
                    List<DetectionBean> detectionList = new Gson().fromJson(new Gson().toJson(responseBean.getData()), new TypeToken<List<DetectionBean>>() {
                    }.getType());
                    // The list is cached under the request URL before it is shown, so the cache
                    // and the screen hold the same rows.
                    LocalCacheUtil.saveList(context, NetUrl.URL0DetectionList, detectionList);
                    // Clearing before adding replaces the list, so repeated refreshes do not
                    // duplicate rows.
                    agentAdapter.clean();
                    agentAdapter.addData(detectionList);
                    bind.rvContent.setAdapter(agentAdapter);
                } else {
                    getToast().showWindow(0L, responseBean.getMessage());
                }
            }
        }
    };

    void loadInfo() {
        ParamBuilder param = new ParamBuilder();
        // deviceType 0 is the only filter sent; ParamBuilder turns it into the query string added
        // to the URL.
        param.put("deviceType", 0);
        Request.Builder requestBuilder = MakeBuilder.make().get(param.getFullUrl(NetUrl.URL0DetectionList));
        // OkHttp calls these callbacks off the main thread, so results are sent to handler instead
        // of updating views here.
        HttpClient.getDefault().newCall(requestBuilder.build()).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // The failure message carries no obj and reaches the handler one second later,
                // which keeps the refresh header visible for that time.
                handler.sendEmptyMessageDelayed(Flag_SystemUpdate, 1000);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                sendMessageWithType(response, Flag_SystemUpdate);
            }
        });
    }

    /**
     * body.string() reads the whole body into memory. The body can be read only once, so this is
     * its only reader.
     */
    void sendMessageWithType(Response response, int type) throws IOException {
        Message message = new Message();
        ResponseBody body = response.body();
        if (body != null) {
            // When the body is null, obj stays null but the message is still sent, so the
            // indicators still close.
            message.obj = body.string();
        }
        message.what = type;
        handler.sendMessage(message);
    }
}
