/*
 * Lets the user change their password by typing the old password, a new one and a confirmation
 * into three fields. A shared TextWatcher re-checks all three after every edit and enables the
 * submit button only when the form is complete. Each eye icon switches its field between masked
 * and plain text. Submitting sends the old and new passwords over OkHttp. Both callbacks post a
 * message tagged Flag_UserInfoUpdate to the handler, which dismisses the loading view and shows a
 * toast based on the transport result and the response code.
 */
package com.activity.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.iot.agent.R;
import com.iot.agent.databinding.ActivityAAPasswordBinding;
import com.eltaza.bean.ResponseBean;
import com.eltaza.data.NetUrl;
import com.eltaza.net.HttpClient;
import com.eltaza.util.AnimManager;
import com.eltaza.util.HandlerController;
import com.eltaza.util.MakeBuilder;
import com.eltaza.util.ParamBuilder;
import com.eltaza.widget.BaseActivity;
import com.eltaza.window.AATipWindow0;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AAPasswordActivity extends BaseActivity implements View.OnClickListener {

    private final int Flag_SystemUpdate = 0;
    /**
     * Value of Message.what that marks replies to the password update request; both OkHttp
     * callbacks set it and handleMessage checks for it.
     */
    private final int Flag_UserInfoUpdate = 6;

    private ActivityAAPasswordBinding bind;
    private AATipWindow0 dialogUpdate;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSystemTopBar(getResources().getColor(R.color.white), false);
        bind = ActivityAAPasswordBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding is released here, so anything that runs after destruction must not reach
        // through bind.
        bind = null;
    }

    @Override
    protected void initWidget() {
        dialogUpdate = new AATipWindow0(getActivity());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindListener() {
        bind.ivBack.setOnClickListener(this);
        bind.tvLogout.setOnClickListener(this);

        // One watcher serves all three fields, so an edit in any of them re-evaluates the whole
        // form rather than just that field.
        bind.etPassword0.addTextChangedListener(inputListener);
        bind.etPassword1.addTextChangedListener(inputListener);
        bind.etPassword2.addTextChangedListener(inputListener);

        // setText fires the watcher that was just attached, so the submit button gets its disabled
        // styling before the user types anything.
        bind.etPassword0.setText("");

        bind.ivPassword0.setOnClickListener(this);
        bind.ivPassword1.setOnClickListener(this);
        bind.ivPassword2.setOnClickListener(this);
    }

    @Override
    protected void windowInitialized() {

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
        else if (v == bind.ivPassword0) {
            // The icon's selected flag is the only record of visibility; it is flipped first and
            // then drives both the icon image and the input type below.
            bind.ivPassword0.setSelected(!bind.ivPassword0.isSelected());
            bind.ivPassword0.setImageResource(bind.ivPassword0.isSelected() ? R.drawable.aa_ic_28 : R.drawable.aa_ic_29);
            // Selected means the password is shown as plain text; unselected restores masking by
            // adding the password variation to the text class.
            if (bind.ivPassword0.isSelected()) {
                bind.etPassword0.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                bind.etPassword0.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            }
        }
        else if (v == bind.ivPassword1) {
            bind.ivPassword1.setSelected(!bind.ivPassword1.isSelected());
            bind.ivPassword1.setImageResource(bind.ivPassword1.isSelected() ? R.drawable.aa_ic_28 : R.drawable.aa_ic_29);

            if (bind.ivPassword1.isSelected()) {
                bind.etPassword1.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                bind.etPassword1.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            }
        }
        else if (v == bind.ivPassword2) {
            bind.ivPassword2.setSelected(!bind.ivPassword2.isSelected());
            bind.ivPassword2.setImageResource(bind.ivPassword2.isSelected() ? R.drawable.aa_ic_28 : R.drawable.aa_ic_29);

            if (bind.ivPassword2.isSelected()) {
                bind.etPassword2.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                bind.etPassword2.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            }
        }
        else if (v == bind.tvLogout) {
            // The soft keyboard is hidden from every field, because any one of the three may hold
            // focus when the button is pressed.
            hideKeyboard(bind.etPassword0);
            hideKeyboard(bind.etPassword1);
            hideKeyboard(bind.etPassword2);
            updateInfo();
        }
    }

    private final TextWatcher inputListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Values are trimmed, so a field holding only spaces counts as empty and leading or
            // trailing spaces never affect the match.
            String password0 = bind.etPassword0.getText().toString().trim();
            String password1 = bind.etPassword1.getText().toString().trim();
            String password2 = bind.etPassword2.getText().toString().trim();

            // Enabled only when the old and new passwords are non-empty and the confirmation
            // equals the new one: old "abc", new "x1", confirm "x1" enables; confirm "x2"
            // disables, and an empty new password disables even if the confirmation is also empty.
            if (!TextUtils.isEmpty(password0) && !TextUtils.isEmpty(password1) && password1.equals(password2)) {
                bind.tvLogout.setEnabled(true);
                bind.tvLogout.setBackgroundColor(Color.parseColor("#5783E2"));
            } else {
                bind.tvLogout.setEnabled(false);
                bind.tvLogout.setBackgroundColor(Color.parseColor("#AAC1F1"));
            }
        }
    };


    @SuppressLint("HandlerLeak")
    private final HandlerController handler = new HandlerController() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);

            // The loading view is dismissed for every message, before the destroyed check, so it
            // never stays up after a reply arrives.
            getLoading().dismiss();

            if(hasDestroy()){
                return;
            }

            // A non-success arg1 means the request did not succeed, and message.obj is shown
            // directly as the toast text.
            if(message.arg1 != Arg1Success){
                getToast().showWindow(0L, message.obj);
                return;
            }

            System.out.println("Agent Response Type:"+message.what+" Body: "+message.obj.toString());

            // The body is parsed as a ResponseBean, and only a response code of 200 counts as a
            // successful password change; any other code shows the failure toast.
            if (message.what == Flag_UserInfoUpdate) {
                ResponseBean responseBean = ResponseBean.fromJson(message.obj.toString());
                if(responseBean.getCode() == 200){
                    getToast().showWindow("密码修改成功");
                } else {
                    getToast().showWindow("密码修改失败");
                }
            }
        }
    };

    /**
     * Only the old and new passwords are sent; the confirmation field is never transmitted,
     * because the watcher already requires it to equal the new one.
     */
    void updateInfo() {

        ParamBuilder builder = new ParamBuilder();
        builder.put("newPassword", bind.etPassword1.getText().toString().trim());
        builder.put("oldPassword", bind.etPassword0.getText().toString().trim());

        // The parameters are attached through ParamBuilder.getFullUrl on the update URL, and the
        // request is sent as a GET.
        Request.Builder builder1 = MakeBuilder.make().get(builder.getFullUrl(NetUrl.URL0UpdatePwd));

        HttpClient.getDefault().newCall(builder1.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure an empty message with the same what value is posted after
                // one second, so the handler still runs with no body.
                handler.sendEmptyMessageDelayed(Flag_UserInfoUpdate, 1000);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any HTTP response, including an error status, is forwarded, and the handler
                // judges the outcome from the parsed code.
                sendMessageWithType(response, Flag_UserInfoUpdate);
            }
        });
    }


    /**
     * Reads the whole body into a string on the calling thread, because an OkHttp body can be
     * consumed only once; with no body, obj stays null.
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
