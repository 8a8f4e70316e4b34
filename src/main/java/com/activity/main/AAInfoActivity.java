/*
 * Shows the signed-in user's avatar and phone number and offers password change, the zhuXiao
 * account action and logout. Cached user data from preferences is shown first, then a GET request
 * refreshes it; the zhuXiao action sends its own GET request. Each OkHttp callback passes its
 * outcome to one handler as a Message whose what field is Flag_GetUserInfo or
 * Flag_GetZhuXiaoAccount; the handler parses the body and updates views or session state. A
 * successful zhuXiao response and a confirmed logout both clear the stored user and token, turn
 * off auto login on the remembered account and open AALoginActivity.
 */
package com.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.activity.account.AALoginActivity;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.iot.agent.R;
import com.iot.agent.databinding.ActivityAAInfoBinding;
import com.eltaza.bean.AccountBean;
import com.eltaza.bean.ResponseBean;
import com.eltaza.bean.UserBean;
import com.eltaza.data.NetUrl;
import com.eltaza.enums.HandleEnum;
import com.eltaza.enums.RoundEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.net.HttpClient;
import com.eltaza.util.ActivityManager;
import com.eltaza.util.AnimManager;
import com.eltaza.util.HandlerController;
import com.eltaza.util.MakeBuilder;
import com.eltaza.util.ParamBuilder;
import com.eltaza.util.RoundGlide;
import com.eltaza.widget.BaseActivity;
import com.eltaza.window.AATipWindow0;
import com.eltaza.window.ConfirmWindow;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AAInfoActivity extends BaseActivity implements View.OnClickListener {
    private ActivityAAInfoBinding bind;
    private AATipWindow0 dialogUpdate;
    private UserBean userInfo;
    private ConfirmWindow windowConfirm;
    /**
     * Message what codes that tell the handler which request a result belongs to.
     */
    private final int Flag_GetUserInfo = 0, Flag_GetZhuXiaoAccount = 1;
    private final HandlerController handler = new HandlerController() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The loading window is dismissed for every message, success or failure, before any
            // parsing.
            getLoading().dismiss();

            // A message whose arg1 is not Arg1Success is shown as a toast with its obj and goes no
            // further.
            if (msg.arg1 != Arg1Success) {
                getToast().showWindow(0, msg.obj);
                return;
            }
            System.out.println("Response Type:" + msg.what + " Body: " + msg.obj.toString());

            if (msg.what == Flag_GetUserInfo) {
                ResponseBean responseBean = ResponseBean.fromJson(msg.obj.toString());
                if (responseBean.getCode() == 200) {
                    // The data is turned back into JSON with Gson and then parsed with fastjson,
                    // so the keys in the data decide which UserBean fields get filled.
                    UserBean info = JSON.parseObject(new Gson().toJson(responseBean.getData()), UserBean.class);
                    if (info != null) {
                        // A null parse leaves userInfo and the views unchanged. A successful one
                        // replaces userInfo in memory only; Local_User is not rewritten here.
                        userInfo = info;
                        updateUserInfo();
                    }
                }
            }
            //注销
            else if (msg.what == Flag_GetZhuXiaoAccount) {
                ResponseBean responseBean = ResponseBean.fromJson(msg.obj.toString());
                if (responseBean.getCode() == 200) {
                    // Clearing user and token ends the session. The remembered account is kept but
                    // saved with isAutoLogin false.
                    preferences.write("Local_User", null);
                    preferences.write("Local_Token", null);

                    //记住账户
                    AccountBean bean = preferences.read("Local_Account", AccountBean.class);
                    bean.isAutoLogin = false;
                    preferences.write("Local_Account", bean);

                    // The activity returned by finishWithoutLastActivity is finished only after
                    // the login screen has been started.
                    Activity activity = ActivityManager.finishWithoutLastActivity();
                    startActivity(new Intent(getActivity(), AALoginActivity.class));
                    activity.finish();
                }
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
        setSystemTopBar(getResources().getColor(com.iot.agent.R.color.white), false);

        bind = ActivityAAInfoBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind = null;
    }

    @Override
    protected void initData() {
        //缓存的用户数据
        userInfo = preferences.read("Local_User", UserBean.class);
    }

    @Override
    protected void initWidget() {
        dialogUpdate = new AATipWindow0(getActivity());
    }

    @Override
    protected void bindListener() {
        bind.ivBack.setOnClickListener(this);
        bind.layout3.setOnClickListener(this);
        bind.layout4.setOnClickListener(this);

        bind.tvLogout.setOnClickListener(this);
    }

    @Override
    protected void windowInitialized() {
        // Cached data is drawn first so the screen is filled while the fresh request is still
        // running.
        updateUserInfo();
        getUserInfoData();
    }

    @Override
    public void onClick(View v) {
        //返回键
        if (v == bind.ivBack) {
            AnimManager.setShakeListener(v, new AnimManager.AnimStatusListener() {
                @Override
                public void hasPlayEnd(boolean bol) {
                    if (bol) {
                        finishActivity();
                    }
                }
            });
        }
        //修改密码
        else if (v == bind.layout3) {
            startActivity(new Intent(getActivity(), AAPasswordActivity.class));
        }
        //注销
        else if (v == bind.layout4) {
            if (windowConfirm == null) {
                windowConfirm = new ConfirmWindow(getActivity());
            }

            // The confirm window is shared with logout, so its listener is replaced on every open.
            // That way it runs the action for whichever button opened it.
            windowConfirm.setItemClickListener(new ItemClickListener() {
                @Override
                public void item(Object extra, int pos, long flag) {
                    windowConfirm.dismiss();

                    if (flag == HandleEnum.SURE.getType()) {
                        getLoading().showWindow(null);
                        //注销
                        zhuXiaoAccount();
                    }
                }
            });

            windowConfirm.showCommonWindow(null, "确定注销吗?（注销后数据将彻底删除）");
        }
        //退出
        else if (v == bind.tvLogout) {
            if (windowConfirm == null) {
                windowConfirm = new ConfirmWindow(getActivity());
            }

            windowConfirm.setItemClickListener(new ItemClickListener() {
                @Override
                public void item(Object extra, int pos, long flag) {
                    windowConfirm.dismiss();

                    if (flag == HandleEnum.SURE.getType()) {
                        getLoading().showWindow(null);

                        // Logout is local only: no request is made, and the same preference
                        // changes as a successful zhuXiao response are applied directly.
                        preferences.write("Local_User", null);
                        preferences.write("Local_Token", null);

                        //记住账户
                        AccountBean bean = preferences.read("Local_Account", AccountBean.class);
                        bean.isAutoLogin = false;
                        preferences.write("Local_Account", bean);

                        Activity activity = ActivityManager.finishWithoutLastActivity();
                        startActivity(new Intent(getActivity(), AALoginActivity.class));
                        activity.finish();
                    }
                }
            });

            windowConfirm.showCommonWindow(null, "确定退出登录吗?");
        }
    }

    public void updateUserInfo() {
        // bind is null after onDestroy, so a late network result cannot reach released views.
        if(userInfo == null || bind == null) return;
        // With both Glide caches off, the avatar is fetched again on every call, so a changed
        // picture at the same URL shows up; a load failure shows the app logo.
        Glide.with(getActivity()).load(userInfo.avatar)
                .skipMemoryCache(true)//不使用"内存缓存";
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不使用"磁盘缓存"
                .apply(new RequestOptions().transform(new RoundGlide(RoundEnum.UserHead)))
                .error(R.drawable.aa_logo_1024).into(bind.ivHead);
        bind.tvPhone.setText(userInfo.phonenumber);
    }

    void getUserInfoData() {
        ParamBuilder builder = new ParamBuilder();
        Request.Builder request = MakeBuilder.make().get(builder
                .getFullUrl(NetUrl.URL0UserInfo));

        // enqueue runs asynchronously and its callbacks arrive on an OkHttp worker thread, so
        // results go through handler rather than touching views.
        HttpClient.getDefault().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On network failure an empty message of the same type is sent after one second,
                // so handleMessage still runs and dismisses the loading window.
                handler.sendEmptyMessageDelayed(Flag_GetUserInfo, 1000);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                sendMessageWithType(response, Flag_GetUserInfo);
            }
        });
    }

    void zhuXiaoAccount() {
        ParamBuilder builder = new ParamBuilder();
        Request.Builder request = MakeBuilder.make().get(builder
                .getFullUrl(NetUrl.URL0ZhuXiao));

        HttpClient.getDefault().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessageDelayed(Flag_GetZhuXiaoAccount, 1000);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                sendMessageWithType(response, Flag_GetZhuXiaoAccount);
            }
        });
    }

    /**
     * The body is read once with string(), which consumes and closes it. A null body leaves obj
     * null, arg1 keeps its default 0, and what still tags the request type.
     */
    void sendMessageWithType(Response result, int what) throws IOException {
        Message msg = new Message();

        ResponseBody result_body = result.body();
        if (result_body != null) {
            msg.obj = result_body.string();
        }

        msg.what = what;
        handler.sendMessage(msg);
    }
}
