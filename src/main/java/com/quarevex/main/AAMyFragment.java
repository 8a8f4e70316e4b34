/*
 * Shows the "my" tab: the user's avatar and nickname, the app version code and entries that open
 * info, detection records, web documents, about and contact screens. On creation it renders the
 * user cached under "Local_User", then each onResume requests the user profile over HTTP. The
 * OkHttp callback reads the body on its own thread and posts it as a Message to the handler. The
 * handler parses the body on the main thread, replaces userInfo and re-renders. Responses that
 * arrive after onDestroy has cleared bind are dropped.
 */
package com.quarevex.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.account.AALoginActivity;
import com.activity.base.KWebviewActivity;
import com.activity.base.WebActivity;
import com.activity.main.AAAboutActivity;
import com.activity.main.AADetectionRecordActivity;
import com.activity.main.AAInfoActivity;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.iot.agent.R;
import com.iot.agent.databinding.FragmentAAMyBinding;
import com.eltaza.bean.AccountBean;
import com.eltaza.bean.EventBean;
import com.eltaza.bean.ResponseBean;
import com.eltaza.bean.SystemSettingBean;
import com.eltaza.bean.UserBean;
import com.eltaza.bean.UserDetailBean;
import com.eltaza.data.NetUrl;
import com.eltaza.enums.HandleEnum;
import com.eltaza.enums.RoundEnum;
import com.eltaza.net.HttpClient;
import com.eltaza.util.ActivityManager;
import com.eltaza.util.BaseUtils;
import com.eltaza.util.HandlerController;
import com.eltaza.util.MakeBuilder;
import com.eltaza.util.ParamBuilder;
import com.eltaza.util.RoundGlide;
import com.eltaza.widget.BaseFragment;
import com.eltaza.window.AACallWindow;
import com.eltaza.window.AAShowPrivacyWindow;
import com.eltaza.window.ConfirmWindow;
import com.eltaza.window.ImagesWindow;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AAMyFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Math.random() is in [0, 1), so the value is 1000 + a truncated fraction of 1000, giving a
     * number from 1000 to 1999 chosen anew for each instance.
     */
    public final int LOCATION_PERMISSION_REQUEST_CODE = (int) ((Math.random() * 1000.0) + 1000);
    private FragmentAAMyBinding bind;

    private SystemSettingBean mSetting;
    private UserBean mUser;
    private UserDetailBean mUserDetail;

    private AAShowPrivacyWindow showPrivacyWindow;
    private ImagesWindow windowImages;
    private ConfirmWindow windowConfirm;

    private Call callUser;

    private UserBean userInfo;
    private long timestamp;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering with the event bus is what lets onMessageEvent receive EventBean posts.
        bind = FragmentAAMyBinding.inflate(inflater);
        setEnableEventBus(true);
        return resetView(bind.getRoot());
    }

    @Override
    protected void initWidget() {

    }

    @Override
    public void loadData(boolean isReload) {
        super.loadData(isReload);
        // getData runs only while callUser is null.
        if (callUser == null) {
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the handler can tell a late network response arrived after the view was torn
        // down.
        bind = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserInfoData();
    }

    @Override
    protected void initData() {
        // Both fields start from the same stored user; only userInfo is later replaced by fresh
        // profile data and drawn.
        mUser = preferences.read("Local_User", UserBean.class);
        userInfo = preferences.read("Local_User", UserBean.class);
        updateUserInfo();

        BaseUtils utils = new BaseUtils();
        int verCode = utils.getVersionCode(getActivity());
        // The version code comes from the running package and is shown as plain digits.
        bind.ivVersion.setText("" + verCode);

        showPrivacyWindow = new AAShowPrivacyWindow(getContext());
        // On confirmation the loading window is shown and the click is replayed through onClick:
        // param 1 opens the privacy page, any other value opens the user agreement.
        showPrivacyWindow.setItemClickListener((obj, param, type) -> {
            if (type == HandleEnum.SURE.getType()) {
                getLoading().showWindow(null);
                if (param == 1) {
                    onClick(bind.layoutUserPrivacy);
                } else {
                    onClick(bind.layoutUserPrivacy2);
                }
            }
        });
    }

    @Override
    protected void bindListener() {
        bind.layoutDetail.setOnClickListener(this);
        bind.ivHead.setOnClickListener(this);
        bind.layoutMyDetection.setOnClickListener(this);
        bind.layoutMyDevice.setOnClickListener(this);
        bind.layoutUserPrivacy.setOnClickListener(this);
        bind.layoutUserPrivacy2.setOnClickListener(this);
        bind.layoutAbout.setOnClickListener(this);
        bind.layoutCall.setOnClickListener(this);
        bind.layoutVersion.setOnClickListener(this);
        bind.layoutFuWu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch compares the clicked view by identity with the bound views; registered views
        // with no branch here do nothing when tapped.
        if (v == bind.layoutDetail) {
            Intent it = new Intent(getActivity(), AAInfoActivity.class);
            startActivity(it);

        } else if (v == bind.ivHead) {

        } else if (v == bind.layoutUserPrivacy) {
            Intent it = new Intent(getActivity(), WebActivity.class);
            // The title "隐私政策" goes under Intent_Param and the document URL under Intent_Data; the
            // user agreement branch below passes its title and URL under the same keys.
            it.putExtra("Intent_Param", "隐私政策");
            it.putExtra("Intent_Data", NetUrl.PDFFileUserAgreement);
            startActivity(it);

        } else if (v == bind.layoutUserPrivacy2) {
            Intent it = new Intent(getActivity(), KWebviewActivity.class);
            it.putExtra("Intent_Param", "用户协议");
            it.putExtra("Intent_Data", NetUrl.PDFFileUserAgreement2);
            startActivity(it);

        } else if (v == bind.layoutAbout) {
            Intent it = new Intent(getActivity(), AAAboutActivity.class);
            startActivity(it);
        } else if (v == bind.layoutMyDetection) {
            Intent it = new Intent(getActivity(), AADetectionRecordActivity.class);
            startActivity(it);
        } else if (v == bind.layoutCall) {
            AACallWindow callWindow = new AACallWindow(getActivity());
            callWindow.showWindow();
        } else if (v == bind.layoutFuWu) {
            showPrivacyWindow.showWindow();
        }
    }

    /**
     * 查看个人信息
     */
    public void updateUserInfo() {
        // Without a user, whatever the views already show is kept.
        if (userInfo == null)
            return;

        // Memory and disk caches are both skipped, so each call fetches the avatar again; on a
        // load error the app logo is shown, cropped to the user-head shape by RoundGlide.
        Glide.with(getActivity())
                .load(userInfo.avatar)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(new RequestOptions().transform(new RoundGlide(RoundEnum.UserHead)))
                .error(R.drawable.aa_logo_1024)
                .into(bind.ivHead);
        bind.tvName.setText(userInfo.nickname);
    }


    private void getData() {
        ParamBuilder param = new ParamBuilder();
    }

    /**
     * 清理数据
     */
    private void cleanMessage() {
        // Writing null under each key clears the stored user, both tokens and the device history
        // before the login screen opens.
        preferences.write("Local_User", null);
        preferences.write("Local_Token_Agent", null);
        preferences.write("Local_Token", null);
        preferences.write("Local_HistoryDevice", null);

        AccountBean accountBean = preferences.read("Local_Account", AccountBean.class);
        // Auto-login is switched off so the login screen does not sign the user straight back in.
        accountBean.isAutoLogin = false;
        preferences.write("Local_Account", accountBean);

        Activity activity = ActivityManager.finishWithoutLastActivity();
        // The intent is built from this fragment's activity and started before the activity
        // returned by ActivityManager is finished.
        Intent it = new Intent(getActivity(), AALoginActivity.class);
        startActivity(it);
        activity.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        // Delivered on the main thread; no cmd value has a case, so every event passes through
        // with no effect.
        switch (event.cmd) {
        }
    }

    void getUserInfoData() {
        ParamBuilder param = new ParamBuilder();
        // GET request for the user-info URL built by ParamBuilder, sent through the shared default
        // HttpClient.
        Request.Builder builder = MakeBuilder.make()
                .get(param.getFullUrl(NetUrl.URL0UserInfo));

        Call call = HttpClient.getDefault().newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request posts an empty Flag_GetUserInfo message after 1000 ms; it
                // carries no body.
                handler.sendEmptyMessageDelayed(Flag_GetUserInfo, 1000);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // onResponse runs on OkHttp's worker thread, so the body is read there and only
                // the resulting string crosses to the main thread.
                sendMessageWithType(response, Flag_GetUserInfo);
            }
        });
    }

    void sendMessageWithType(Response response, int type) throws IOException {
        Message msg = new Message();
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            // string() reads the whole body; with no body, obj stays null.
            msg.obj = responseBody.string();
        }
        // arg1 is not set here; handleMessage continues past its check only when arg1 equals
        // Arg1Success after the base class has handled the message.
        msg.what = type;
        handler.sendMessage(msg);
    }


    final HandlerController handler = new HandlerController() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Network replies can arrive after onDestroy, so without this check the view updates
            // below would use a null binding.
            if (bind == null) return;
            // Any message that reaches this point dismisses the loading window, including the
            // empty failure message.
            getLoading().dismiss();
            if (msg.arg1 != Arg1Success) {
                return;
            }
            switch (msg.what) {
                case Flag_GetUserInfo:
                    ResponseBean response = ResponseBean.fromJson(msg.obj.toString());
                    if (response.getCode() == 200) {
                        Gson gson = new Gson();
                        // The data payload is serialized with Gson and then parsed with fastjson
                        // into a UserBean, turning whatever object ResponseBean holds into the
                        // typed bean.
                        UserBean userInfo = JSON.parseObject(gson.toJson(response.getData()), UserBean.class);
                        // A null parse result keeps the previous userInfo on screen.
                        if (userInfo != null) {
                            AAMyFragment.this.userInfo = userInfo;
                            updateUserInfo();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * A private final int with a constant initializer is a constant, so it can label the case
     * above even though it is declared after the handler.
     */
    private final int Flag_GetUserInfo = 3;

}
