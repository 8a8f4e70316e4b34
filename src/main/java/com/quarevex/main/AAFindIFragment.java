/*
 * Shows the introduce-list videos in a RecyclerView and keeps a local copy for when the request
 * callback receives a null response. loadInfo goes through
 * NetworkCacheUtil.requestDataWithNetworkCheck. On a null response it reads the cached list and
 * refills the adapter on the main looper; a successful body is posted to the handler instead. The
 * handler first checks that the binding, context and activity still exist. It then decodes the
 * body into AAVideoBean items, saves them under the request URL key and replaces the adapter
 * contents. agentAdapter is created in initWidget and used by bindListener, the handler and the
 * cache branch, so initWidget must run before them.
 */
package com.quarevex.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.main.AAPlayVideoActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iot.agent.databinding.FragmentAAFindIBinding;
import com.eltaza.adapter.AAVideoAdapter4;
import com.eltaza.bean.AAVideoBean;
import com.eltaza.bean.EventBean;
import com.eltaza.bean.ResponseBean;
import com.eltaza.bean.UserBean;
import com.eltaza.data.Keys;
import com.eltaza.data.NetUrl;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.net.LocalCacheUtil;
import com.eltaza.net.NetworkCacheUtil;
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
import org.json.JSONObject;

public class AAFindIFragment extends BaseFragment implements View.OnClickListener {

    private FragmentAAFindIBinding bind;
    private UserBean mUser;
    /**
     * Null until initWidget runs. The list shown here is always replaced wholesale, never merged.
     */
    private AAVideoAdapter4 agentAdapter;

    private final int Flag_SystemUpdate = 1;

    private final HandlerController handler = new HandlerController() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply can arrive after the view is gone or the fragment is detached. Returning
            // here avoids touching a released binding or using a null context.
            if (bind == null || getContext() == null || getActivity() == null) {
                return;
            }
            getLoading().dismiss();
            // A failed message is dropped without a toast, unlike the other find fragments.
            if (msg.arg1 != Arg1Success) {//失败操作
                return;
            }
            if (msg.what == Flag_SystemUpdate) {
                ResponseBean resp = ResponseBean.fromJson(msg.obj.toString());
                if (resp.getCode() == 200 && resp.getData() != null && resp.getData().toString().length() > 0) {
                    List<AAVideoBean> videos = new Gson().fromJson(new Gson().toJson(resp.getData()), new TypeToken<List<AAVideoBean>>() {
                    }.getType());

                    // The list is cached under the same URL constant that loadInfo's null-response
                    // branch reads back. The cache therefore always holds the last list that
                    // parsed successfully.
                    LocalCacheUtil.saveList(getContext(), NetUrl.URL0IntroduceList, videos);

                    // Clearing before adding replaces the rows, so repeated resumes and reloads
                    // never duplicate items.
                    agentAdapter.clean();
                    agentAdapter.addData(videos);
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
        bind = FragmentAAFindIBinding.inflate(inflater);
        setEnableEventBus(true);
        return resetView(bind.getRoot());
    }

    @Override
    public void onResume() {
        super.onResume();
        loadInfo();
    }

    @Override
    public void loadData(boolean isRefresh) {
        super.loadData(isRefresh);
        loadInfo();
    }

    @Override
    protected void initWidget() {
        agentAdapter = new AAVideoAdapter4(getActivity());
        bind.rvContent.setAdapter(agentAdapter);
    }

    @Override
    protected void bindListener() {
        agentAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void item(Object obj, int position, long type) {
                // Only SELECT events open the player, with the tapped bean as JSON.
                if (type == HandleEnum.SELECT.getType()) {
                    // Ignores SELECT events whose payload is not a video bean, so the cast below
                    // cannot fail.
                    if (!(obj instanceof AAVideoBean)) return;
                    AAVideoBean videoBean = (AAVideoBean) obj;
                    Intent intent = new Intent(getActivity(), AAPlayVideoActivity.class);
                    // The tapped bean travels to the player as a JSON string under
                    // Keys.Intent_Data.
                    intent.putExtra(Keys.Intent_Data, new Gson().toJson(videoBean));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean msg) {
    }

    /**
     * Same flow as loadInfo, except it takes the context as a parameter and builds the request
     * with OkHttp's own Request.Builder instead of MakeBuilder. A null, unsuccessful or bodyless
     * response posts no message at all.
     */
    void loadInfo2(Context context) {
        String finalUrl = new ParamBuilder().getFullUrl(NetUrl.URL0IntroduceList);
        JSONObject jsonObject = new JSONObject();
        Request request = new Request.Builder().url(finalUrl).get().build();
        NetworkCacheUtil.requestDataWithNetworkCheck(context, request, jsonObject, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessageDelayed(Flag_SystemUpdate, 1000);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null && response.isSuccessful() && response.body() != null) {
                    String temResult = response.body().string();
                    try {
                        // obtainMessage takes a pooled Message already targeted at this handler.
                        Message message = handler.obtainMessage();
                        message.what = Flag_SystemUpdate;
                        message.obj = temResult;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    void loadInfo() {
        ParamBuilder builder = new ParamBuilder();
        String finalUrl = builder.getFullUrl(NetUrl.URL0IntroduceList);

        JSONObject jsonObject = new JSONObject();

        Request.Builder okRequest = MakeBuilder.make().get(finalUrl);
        // getContext() is read when the request starts, and the cache branch reads it again later
        // on a background thread.
        NetworkCacheUtil.requestDataWithNetworkCheck(getContext(), okRequest.build(), jsonObject, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessageDelayed(Flag_SystemUpdate, 1000);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A null response is treated as "no network result". The list comes from the copy
                // the handler saved at the same URL key.
                if (response == null) {
                    // 获取本地缓存
                    List<AAVideoBean> localData = LocalCacheUtil.loadList(getContext(), NetUrl.URL0IntroduceList, new TypeToken<List<AAVideoBean>>() {
                    }.getType());
                    // 在主线程中刷新列表
                    new Handler(Looper.getMainLooper()).post(()->{
                        // Posted to the main looper because this callback runs on a background
                        // thread and adapter changes must happen on the UI thread.
                        agentAdapter.clean();
                        agentAdapter.addData(localData);
                    });
                } else if (response.isSuccessful() && response.body() != null) {
                    // Body text is read here on the background thread, since string() blocks and
                    // consumes the stream.
                    String temResult = response.body().string();
                    try {
                        Message message = handler.obtainMessage();
                        message.what = Flag_SystemUpdate;
                        message.obj = temResult;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-2xx or bodyless reply is handled like a network error: an empty
                    // message arrives after 1000 ms with obj null.
                    handler.sendEmptyMessageDelayed(Flag_SystemUpdate, 1000);
                }
            }
        });
    }

    void sendMessageWithType(Response response, int type) throws IOException {
        Message msg = new Message();
        // With no body, obj stays null; with a body, its text is consumed once.
        if (response.body() != null) msg.obj = response.body().string();
        msg.what = type;
        handler.sendMessage(msg);
    }
}
