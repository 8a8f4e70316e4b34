/*
 * Presents introduce-list videos in a two-column grid beneath a banner of three bundled images.
 * initWidget builds the adapter, the grid layout and the fixed banner list. It also installs an
 * image loader that lets Glide take either a drawable resource id or a URL string. loadInfo
 * enqueues an OkHttp GET on every resume or reload; its callback posts the body text through
 * sendMessageWithType to the handler. The handler decodes the text into AAVideoBean items and
 * replaces the grid contents. A SELECT tap on a video opens the player activity without passing
 * the tapped bean.
 */
package com.quarevex.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.activity.main.AAPlayVideoActivity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iot.agent.R;
import com.iot.agent.databinding.FragmentAAFindLBinding;
import com.eltaza.adapter.AAVideoAdapter;
import com.eltaza.bean.AAVideoBean;
import com.eltaza.bean.BannerInfoBean;
import com.eltaza.bean.EventBean;
import com.eltaza.bean.ResponseBean;
import com.eltaza.bean.UserBean;
import com.eltaza.data.NetUrl;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.net.HttpClient;
import com.eltaza.util.HandlerController;
import com.eltaza.util.MakeBuilder;
import com.eltaza.util.ParamBuilder;
import com.eltaza.widget.BaseFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AAFindLFragment extends BaseFragment implements View.OnClickListener {

    private FragmentAAFindLBinding bind;
    private UserBean mUser;
    /**
     * Created in initWidget; bindListener and the handler both call it, so initWidget must run
     * first.
     */
    private AAVideoAdapter agentAdapter;

    private final int Flag_SystemUpdate = 1;

    private final HandlerController handler = new HandlerController() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getLoading().dismiss();
            if (msg.arg1 != Arg1Success) {//失败操作
                // A failed message shows its obj as a toast. For the delayed failure message obj
                // is null; otherwise it is the body text.
                getToast().showWindow(0L, msg.obj);
                return;
            }
            if (msg.what == Flag_SystemUpdate) {
                // The body text is parsed into the shared ResponseBean envelope before its code
                // and data are checked.
                ResponseBean resp = ResponseBean.fromJson(msg.obj.toString());
                if (resp.getCode() == 200 && resp.getData() != null && resp.getData().toString().length() > 0) {
                    List<AAVideoBean> videos = new Gson().fromJson(new Gson().toJson(resp.getData()), new TypeToken<List<AAVideoBean>>() {
                    }.getType());

                    // Clearing first makes each reply replace the grid, so reloads do not stack
                    // duplicate rows.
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
        bind = FragmentAAFindLBinding.inflate(inflater);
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
        agentAdapter = new AAVideoAdapter(getActivity());
        bind.rvContent.setAdapter(agentAdapter);
        // A span count of 2 lays items out two per row, in the order the adapter holds them.
        bind.rvContent.setLayoutManager(new GridLayoutManager(getContext(), 2)); // 2列

        // 固定的本地轮播图数据
        List<BannerInfoBean> bannerList = new ArrayList<>();

        BannerInfoBean bannerInfoBean1 = new BannerInfoBean();
        // Each banner entry carries only a bundled drawable id and a label. No remote address is
        // set here.
        bannerInfoBean1.resId = R.drawable.aa_ic_m_1;
        bannerInfoBean1.name = "Image 1";
        bannerList.add(bannerInfoBean1);

        BannerInfoBean bannerInfoBean2 = new BannerInfoBean();
        bannerInfoBean2.resId = R.drawable.aa_ic_m_2;
        bannerInfoBean2.name = "Image 2";
        bannerList.add(bannerInfoBean2);

        BannerInfoBean bannerInfoBean3 = new BannerInfoBean();
        bannerInfoBean3.resId = R.drawable.aa_ic_m_3;
        bannerInfoBean3.name = "Image 3";
        bannerList.add(bannerInfoBean3);

        // banner
        bind.bvContent.setBannerData(bannerList);
        // The loader dispatches on the runtime type of the value returned by getXBannerUrl:
        // Integer goes to Glide as a resource id and String as a URL. Any other type, including
        // null, leaves the ImageView unloaded.
        bind.bvContent.loadImage((banner, model, view, position) -> {
            // 加载图片
            Object obj = ((BannerInfoBean)model).getXBannerUrl();
            if (obj instanceof Integer){
                // Casting to int makes the call resolve to Glide's Integer resource-id overload
                // rather than load(Object).
                Glide.with(view.getContext()).load((int)obj).into((ImageView) view);
            } else if (obj instanceof String){
                Glide.with(view.getContext()).load((String) obj).into((ImageView) view);
            }
        });
        // Banner taps are accepted but do nothing.
        bind.bvContent.setOnItemClickListener((banner, model, view, position) -> {
        });
    }

    @Override
    protected void bindListener() {
        agentAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void item(Object obj, int position, long type) {
                if (type == HandleEnum.SELECT.getType()) {
                    if (!(obj instanceof AAVideoBean)) return;
                    AAVideoBean videoBean = (AAVideoBean) obj;
                    // The intent carries no extras, so the player receives nothing about which
                    // video was tapped.
                    Intent intent = new Intent(getActivity(), AAPlayVideoActivity.class);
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

    void loadInfo() {
        ParamBuilder builder = new ParamBuilder();
        String finalUrl = builder.getFullUrl(NetUrl.URL0IntroduceList);
        Request.Builder okRequest = MakeBuilder.make().get(finalUrl);
        Call call = HttpClient.getDefault().newCall(okRequest.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network error, an empty message of the same type is posted after 1000 ms
                // with obj null.
                handler.sendEmptyMessageDelayed(Flag_SystemUpdate, 1000);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The callback thread forwards the response unread, and sendMessageWithType
                // consumes its body.
                sendMessageWithType(response, Flag_SystemUpdate);
            }
        });
    }

    void sendMessageWithType(Response response, int type) throws IOException {
        Message msg = new Message();
        // string() consumes the body, so it is read only here. Without a body, obj stays null.
        if (response.body() != null) msg.obj = response.body().string();
        msg.what = type;
        handler.sendMessage(msg);
    }
}
