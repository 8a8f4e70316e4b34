/*
 * Fetches the detection list for device type 0 into a pull-to-refresh list and keeps a local copy
 * of the last good list. loadInfo sends the request through NetworkCacheUtil. A successful body
 * goes to the handler, which parses it, saves the rows with LocalCacheUtil under the
 * URL0DetectionList key and passes them to upDateData. A failure or a null response instead loads
 * the saved rows into upDateData. upDateData posts the adapter refill to the main looper because
 * it can be called from the request callbacks as well as from the handler. An argument of "1"
 * keeps only rows with a video URL and makes taps open AACheckDetailVActivity.
 */
package com.quarevex.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.eltaza.net.LocalCacheUtil;
import com.eltaza.net.NetworkCacheUtil;
import com.eltaza.util.HandlerController;
import com.eltaza.util.MakeBuilder;
import com.eltaza.util.ParamBuilder;
import com.eltaza.widget.BaseFragment;
import com.eltaza.widget.RefreshFooter;
import com.eltaza.widget.RefreshHeader;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AAHistory0Fragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bundle key written by newInstance and read in onCreate to pick the display mode.
     */
    private static final String ARG_KEY = "load_all_data";

    /**
     * Stores the mode as a string argument, and only the exact string "1" changes behaviour, so
     * null, "" or "0" all give the full list.
     */
    public static AAHistory0Fragment newInstance(String loadAllData) {
        AAHistory0Fragment fragment = new AAHistory0Fragment();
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
        // Reloads on every resume; together with loadData, two requests can run back to back.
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
     * Message what code for the detection list, posted by every network outcome in loadInfo and
     * the only code the handler parses.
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
                // The adapter is emptied before the request, so the list stays blank until
                // upDateData refills it from the server or the cache.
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

    void loadInfo() {
        // An empty JSONObject is passed to NetworkCacheUtil with the request, and the only query
        // parameter travels in the URL.
        JSONObject jsonObject = new JSONObject();
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.put("deviceType", 0);

        String reqGet = paramBuilder.getFullUrl(NetUrl.URL0DetectionList);

        Request.Builder builder = MakeBuilder.make().get(reqGet);
        // The GET URL is built from URL0DetectionList with deviceType=0; every outcome below ends
        // in upDateData, a handler message or both, and the handler message is what stops the
        // refresh indicators.
        NetworkCacheUtil.requestDataWithNetworkCheck(getContext(), builder.build(), jsonObject, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure reloads the list from the local cache, then tells of it and closes the refresh.
                Type listType = new TypeToken<List<DetectionBean>>() {
                }.getType();
                // Reads the list saved by the handler after the last good reply, with the
                // TypeToken telling LocalCacheUtil to rebuild DetectionBean rows.
                List<DetectionBean> cachedData = LocalCacheUtil.loadList(getContext(),
                        NetUrl.URL0DetectionList, listType);
                upDateData(cachedData);
                handler.sendEmptyMessageDelayed(Flag_SystemUpdate, 1000);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Handle null response
                if (response == null) {
                    // Try to load data from local cache
                    Type listType = new TypeToken<List<DetectionBean>>() {
                    }.getType(); // 指定列表的类型
                    List<DetectionBean> cachedData = LocalCacheUtil.loadList(getContext(),
                            NetUrl.URL0DetectionList, listType);
                    // 显示缓存数据
                    upDateData(cachedData);
                } else if (response.isSuccessful() && response.body() != null) {
                    // The body is read into a string once here, before the message is posted.
                    String outPut = response.body().string();
                    try {
                        // obtainMessage reuses a pooled Message that is already bound to this
                        // handler.
                        Message message = handler.obtainMessage();
                        message.what = Flag_SystemUpdate;
                        message.obj = outPut;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // An unsuccessful status posts an empty message after 1000 ms to stop the
                    // refresh, and this path does not read the cache.
                    handler.sendEmptyMessageDelayed(Flag_SystemUpdate, 1000);
                }
            }
        });
    }

    /**
     * @param response    response
     * @param requestFlag requestFlag
     * @throws IOException IOException
     */
    void sendMessageWithType(Response response, int requestFlag) throws IOException {
        // Reads the body as text, leaving obj null if there is no body, and posts it with the
        // caller's flag; loadInfo in this class builds its message inline instead.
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
            // Stops here once onDestroy has cleared the binding.
            if (bind == null) return;
            // The loading dialog and refresh indicators are stopped before any outcome check, so
            // they end on every reply.
            getLoading().dismiss();
            bind.layoutRefresh.stopRefresh();
            bind.layoutRefresh.stopLoadMore(false);
            // When arg1 is not Arg1Success, obj is shown as a toast and parsing and caching are
            // skipped.
            if (msg.arg1 != Arg1Success) {
                getToast().showWindow(0L, msg.obj);
                return;
            }

            if (msg.what == Flag_SystemUpdate) {
                ResponseBean rt = ResponseBean.fromJson(msg.obj.toString());
                // Accepts only code 200 with non-null data whose text form is non-empty; any other
                // reply shows the server's message.
                if (rt.getCode() == 200 && rt.getData() != null && rt.getData().toString().length() > 0) {
                    // Round-trips the data through Gson so the generic structure held by
                    // ResponseBean becomes a List<DetectionBean>.
                    List<DetectionBean> detection = new Gson().fromJson(new Gson().toJson(rt.getData()),
                            new TypeToken<List<DetectionBean>>() {
                            }.getType());
                    // Save data to local cache
                    LocalCacheUtil.saveList(getContext(),
                            NetUrl.URL0DetectionList, detection);
                    // update data
                    upDateData(detection);
                } else {
                    getToast().showWindow(0L, rt.getMessage());
                }
            }
        }
    };

    /**
     * Refills the adapter from server or cached rows, filtering them first when loadAllData is
     * false.
     */
    public void upDateData(List<DetectionBean> input) {
        // Empty input returns at once, so an empty server list or an empty cache leaves the
        // current rows and empty-state view unchanged.
        if (input.isEmpty()) return;
        // Posted to the main looper because the caller can be a network callback thread, and views
        // may be changed only on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            agentAdapter.clean();
            if (loadAllData) {
                agentAdapter.addData(input);
            } else {
                // filter data
                List<DetectionBean> filterData = new ArrayList<>();
                // Keeps a row if any of its seven video URL fields is non-null and longer than 8
                // characters; for example, an 8-character value fails, a 9-character value passes,
                // and a row with all seven null is dropped.
                for (DetectionBean detectionBean : input) {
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
            // Since empty input has already returned, the empty-state layout appears only when the
            // video filter removed every row.
            if (agentAdapter.getData().size() == 0) {
                bind.layoutNullData.setVisibility(View.VISIBLE);
                bind.tvHistoryData.setVisibility(View.GONE);
            } else {
                bind.layoutNullData.setVisibility(View.GONE);
                bind.tvHistoryData.setVisibility(View.VISIBLE);
            }
        });
    }
}
