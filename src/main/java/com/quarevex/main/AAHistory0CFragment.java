/*
 * Fetches the detection list for device type 0 and shows it in a pull-to-refresh list. The list is
 * fetched on every resume, every visibility call and every pull. loadInfo sends the request with
 * OkHttp enqueue, sendMessageWithType turns the reply body into text inside a Message, and the
 * handler stops the refresh indicators, parses the ResponseBean and refills the adapter. An
 * argument of "1" keeps only rows that carry a video URL and makes taps open
 * AACheckDetailVActivity. onDestroy clears the binding, and the handler checks it first so that
 * late replies are dropped.
 */
package com.quarevex.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.main.AACheckDetailActivity;
import com.activity.main.AACheckDetailVActivity;
import com.alibaba.fastjson.JSON;
import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iot.agent.databinding.FragmentAAHistory0Binding;
import com.eltaza.adapter.AARowTextAdapter;
import com.eltaza.bean.DetectionBean;
import com.eltaza.bean.EventBean;
import com.eltaza.bean.ResponseBean;
import com.eltaza.data.NetUrl;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.net.HttpClient;
import com.eltaza.util.HandlerController;
import com.eltaza.util.MakeBuilder;
import com.eltaza.util.ParamBuilder;
import com.eltaza.widget.BaseFragment;
import com.eltaza.widget.RefreshFooter;
import com.eltaza.widget.RefreshHeader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AAHistory0CFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bundle key written by newInstance and read in onCreate to pick the display mode.
     */
    private static final String ARG_KEY = "load_all_data";

    /**
     * Stores the mode as a string argument, and only the exact string "1" changes behaviour, so
     * null, "" or "0" all give the full list.
     */
    public static AAHistory0CFragment newInstance(String loadAllData) {
        AAHistory0CFragment fragment = new AAHistory0CFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY, loadAllData);
        fragment.setArguments(args);
        return fragment;
    }

    private FragmentAAHistory0Binding bind;
    /**
     * When true, every row is shown and a tap opens AACheckDetailActivity; when false (argument
     * "1"), only rows with a video URL are kept and a tap opens AACheckDetailVActivity.
     */
    private boolean loadAllData = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String data = getArguments().getString(ARG_KEY);
            // TextUtils.isEmpty rules out null before equals is called; for example "1" gives
            // false while "2" leaves the default true.
            if (!TextUtils.isEmpty(data) && data.equals("1")) {
                loadAllData = false;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        bind = FragmentAAHistory0Binding.inflate(inflater);
        setEnableEventBus(true);
        return resetView(bind.getRoot());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from a detail screen fetches the list again;
        // with loadData also calling loadInfo, two requests can run back to back.
        loadInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler's bind == null check depends on this, so replies that arrive after
        // destruction are ignored.
        bind = null;
    }

    @Override
    public void loadData(boolean isVisibleToUser) {
        super.loadData(isVisibleToUser);
        loadInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {

    }

    @Override
    protected void initData() {

    }

    /**
     * Message what code for the detection list; both the failure and the response path post it,
     * and the handler parses only messages that carry it.
     */
    private final int Flag_SystemUpdate = 1;

    @Override
    protected void initWidget() {
        bind.layoutRefresh.setDampingRatio(4f);
        bind.layoutRefresh.setPinnedTime(250);
        bind.layoutRefresh.setPullRefreshEnable(true);
        bind.layoutRefresh.enableReleaseToLoadMore(false);
        // Load-more is switched off here, so onLoadMore below is reached only if these settings
        // change.
        bind.layoutRefresh.setPullLoadEnable(false);

        RefreshHeader customHeaderView = new RefreshHeader(getActivity());
        bind.layoutRefresh.setCustomHeaderView(customHeaderView);
        refreshFooter = new RefreshFooter(getActivity());
        bind.layoutRefresh.setCustomFooterView(refreshFooter);

        agentAdapter = new AARowTextAdapter(getActivity());
        bind.rvContent.setAdapter(agentAdapter);
    }

    @Override
    protected void bindListener() {
        bind.layoutRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // The adapter is emptied before the request goes out, so the list stays blank
                // until a successful reply refills it.
                agentAdapter.clean();
                loadInfo();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                agentAdapter.clean();
                loadInfo();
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
            public void item(Object data, int position, long type) {
                // Only SELECT clicks open a detail screen, and any other type value is ignored.
                if (type == HandleEnum.SELECT.getType()) {
                    Intent it = new Intent(getActivity(), AACheckDetailActivity.class);
                    if (!loadAllData) {
                        it = new Intent(getActivity(), AACheckDetailVActivity.class);
                    }
                    // The tapped row is serialized with fastjson under "Intent_Data" so the detail
                    // screen can rebuild it.
                    it.putExtra("Intent_Data", JSON.toJSONString(data));
                    startActivity(it);
                }
            }
        });
    }

    private RefreshFooter refreshFooter;

    @Override
    public void onClick(View v) {

    }

    private AARowTextAdapter agentAdapter;

    /**
     * Builds the GET URL from URL0DetectionList with deviceType=0 and sends it asynchronously; on
     * failure an empty Flag_SystemUpdate message with no body is posted after 1000 ms.
     */
    void loadInfo() {
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.put("deviceType", 0);

        String reqGet = paramBuilder.getFullUrl(NetUrl.URL0DetectionList);

        Request.Builder builder = MakeBuilder.make().get(reqGet);
        Call call = HttpClient.getDefault().newCall(builder.build());
        call.enqueue(new okhttp3.Callback() {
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

    /**
     * @param response    response
     * @param requestFlag requestFlag
     * @throws IOException IOException
     */
    void sendMessageWithType(Response response, int requestFlag) throws IOException {
        // Reads the whole body as a string on the callback thread, since an OkHttp body can be
        // consumed only once; a null body leaves obj null, and what is set to the caller's flag.
        Message message = new Message();
        ResponseBody responseBody = response.body();
        if (null != responseBody) {
            message.obj = responseBody.string();
        }
        message.what = requestFlag;
        handler.sendMessage(message);
    }

    private final HandlerController handler = new HandlerController() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Stops here once onDestroy has cleared the binding, so views of a destroyed fragment
            // are never touched.
            if (bind == null) return;
            // The loading dialog and both refresh indicators are stopped before any outcome check,
            // so they end whether the request worked or not.
            getLoading().dismiss();
            bind.layoutRefresh.stopRefresh();
            bind.layoutRefresh.stopLoadMore(false);
            // When arg1 is not Arg1Success, obj is shown as a toast and parsing is skipped.
            if (msg.arg1 != Arg1Success) {
                getToast().showWindow(0L, msg.obj);
                return;
            }

            if (msg.what == Flag_SystemUpdate) {
                ResponseBean rt = ResponseBean.fromJson(msg.obj.toString());
                // Accepts only code 200 with non-null data whose text form is non-empty; any other
                // reply shows the server's message instead.
                if (rt.getCode() == 200 && rt.getData() != null && rt.getData().toString().length() > 0) {
                    // Round-trips the data through Gson: the generic structure held by
                    // ResponseBean is written back to JSON and read again as a
                    // List<DetectionBean>.
                    List<DetectionBean> detection = new Gson().fromJson(new Gson().toJson(rt.getData()),
                            new TypeToken<List<DetectionBean>>() {
                            }.getType());
                    // Cleared again here so the list holds only this reply, even when a resume and
                    // a refresh both produced replies.
                    agentAdapter.clean();
                    if (loadAllData) {
                        agentAdapter.addData(detection);
                    } else {
                        // filter data
                        List<DetectionBean> filterData = new ArrayList<>();
                        // Keeps a row if any of its seven video URL fields is non-null and longer
                        // than 8 characters; for example, an 8-character value fails, a
                        // 9-character value passes, and a row with all seven null is dropped.
                        for (DetectionBean detectionBean : detection) {
                            boolean hasVideo = false;
                            if (detectionBean.video1Url != null && detectionBean.video1Url.length() > 8) {
                                hasVideo = true;
                            }
                            if (detectionBean.video2Url != null && detectionBean.video2Url.length() > 8) {
                                hasVideo = true;
                            }
                            if (detectionBean.video3Url != null && detectionBean.video3Url.length() > 8) {
                                hasVideo = true;
                            }
                            if (detectionBean.video4Url != null && detectionBean.video4Url.length() > 8) {
                                hasVideo = true;
                            }
                            if (detectionBean.video5Url != null && detectionBean.video5Url.length() > 8) {
                                hasVideo = true;
                            }
                            if (detectionBean.video6Url != null && detectionBean.video6Url.length() > 8) {
                                hasVideo = true;
                            }
                            if (detectionBean.video7Url != null && detectionBean.video7Url.length() > 8) {
                                hasVideo = true;
                            }
                            if (hasVideo) filterData.add(detectionBean);
                        }
                        agentAdapter.addData(filterData);
                    }
                    // The empty-state layout shows whenever the adapter ends up empty, which
                    // includes filtering that removed every row.
                    if (agentAdapter.getData().size() == 0) {
                        bind.layoutNullData.setVisibility(View.VISIBLE);
                        bind.tvHistoryData.setVisibility(View.GONE);
                    } else {
                        bind.layoutNullData.setVisibility(View.GONE);
                        bind.tvHistoryData.setVisibility(View.VISIBLE);
                    }
                } else {
                    getToast().showWindow(0L, rt.getMessage());
                }
            }
        }
    };
}
