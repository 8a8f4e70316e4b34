/*
 * Shows a centered 300 dp dialog with an account field, a password field and an open/closed choice
 * where exactly one option is selected. Confirm checks both fields are non-empty, shows a prompt
 * that the Handler clears 1.5 s later, and passes an AccountEditBean to the listener with SURE.
 * Cancel reports CANCEL without closing the dialog, leaving that to the listener. Dismissing
 * empties both fields and drops any pending prompt-clear message.
 */
package com.eltaza.window;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.iot.agent.R;
import com.iot.agent.databinding.LayoutWindowGetTwoTextBinding;
import com.eltaza.bean.AccountBean;
import com.eltaza.bean.AccountEditBean;
import com.eltaza.data.Preferences;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.util.ViewReset;
import com.eltaza.widget.BaseActivity;
import com.eltaza.widget.BaseDialog;

public class GetTwoTextWindow extends BaseDialog implements View.OnClickListener {

    private LayoutWindowGetTwoTextBinding bind;

    private ItemClickListener mItemClickListener;

    /**
     * The message id that the handler treats as "clear the prompt".
     */
    private final int Flag_HideRemind=0;
    /**
     * Created with the no-argument constructor, so it runs on the thread that built the dialog. It
     * casts context to BaseActivity and skips work once that activity reports it is destroyed.
     */
    private final Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(((BaseActivity)context).hasDestroy()){
                return;
            }
            if(msg.what==Flag_HideRemind){
                bind.tvRemind.setText("");
            }
        }
    };

    public GetTwoTextWindow(Context context) {
        super(context, R.style.Dialog_Common_Trans);
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        bind= LayoutWindowGetTwoTextBinding.bind(contentView);
    }

    @Override
    protected void initWidget() {
        setContentView(getViewByLayout(R.layout.layout_window_get_two_text));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = new ViewReset().dp2px(300f);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.Window_AnimCenter);
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // These two views act as a pair whose selected state is toggled in onClick.
        bind.layoutClose.setOnClickListener(this);
        bind.layoutOpen.setOnClickListener(this);

        bind.tvSure.setOnClickListener(this);
        bind.tvCancel.setOnClickListener(this);
        bind.tvSure.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        bind.layoutClose.setSelected(false);
        // The dialog starts with "open" selected.
        bind.layoutOpen.setSelected(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Emptying the fields after dismissal makes the next showWindow start blank. Removing the
        // message stops a queued clear from firing after closing.
        bind.etS0.setText("");
        handler.removeMessages(Flag_HideRemind);
        bind.etS1.setText("");
    }

    @Override
    public void onClick(View v) {
        if(v==bind.layoutClose){
            // Each branch sets one option selected and the other unselected, so exactly one stays
            // selected.
            bind.layoutClose.setSelected(true);
            bind.layoutOpen.setSelected(false);
        }else if(v==bind.layoutOpen){
            bind.layoutClose.setSelected(false);
            bind.layoutOpen.setSelected(true);
        }else if(v==bind.tvCancel){
            if(mItemClickListener!=null){
                // The dialog stays open; the listener decides whether to dismiss.
                mItemClickListener.item(null,0, HandleEnum.CANCEL.getType());
            }
        }else if(v==bind.tvSure){
            //获取本地账号数据
            AccountBean accountBean=Preferences.getInstance(context).read("Local_Account",AccountBean.class);
            String accountPass=accountBean.password;
            // The account is checked before the password. Each failure shows its prompt, queues a
            // clear 1500 ms later and returns before the listener is called.
            if(bind.etS0.getText().toString().length()==0){
                bind.tvRemind.setText("请输入账号");
                handler.sendEmptyMessageDelayed(Flag_HideRemind,1500);
                return;
            }
            if(bind.etS1.getText().toString().length()==0){
                bind.tvRemind.setText("请输入密码");
                handler.sendEmptyMessageDelayed(Flag_HideRemind,1500);
                return;
            }
            if(mItemClickListener!=null){
                // Arguments are the account text, the password text, and "1" if "open" is
                // selected, otherwise "0". They are reported at position 1.
                AccountEditBean accountEditBean = new AccountEditBean(
                        bind.etS0.getText().toString(),
                        bind.etS1.getText().toString(),
                        bind.layoutOpen.isSelected()?"1":"0"
                );
                mItemClickListener.item(accountEditBean,1,HandleEnum.SURE.getType());
            }
        }
    }

    public void setItemClickListener(ItemClickListener listener){
        // Receives both CANCEL and SURE events from onClick.
        this.mItemClickListener=listener;
    }

    public void showWindow(String title){
        // Only the title changes; fields keep whatever they hold, which is empty after a dismiss.
        bind.tvTitle.setText(title);
        show();
    }

    public void showWindowWithText(String account,String password,String status) {
        bind.etS0.setText(account);
        bind.etS1.setText(password);
        // Only "1" selects "open"; any other status selects "closed". The toggle reuses the
        // onClick branches, and the title keeps its last value.
        if(status.equals("1")){
            onClick(bind.layoutOpen);
        }else{
            onClick(bind.layoutClose);
        }
       show();
    }
}
