/*
 * Shows release notes for a new version and drives downloading and installing its APK. The confirm
 * button's label serves as the state: onClick reads it to choose between downloading, requesting
 * the unknown-sources permission, or installing, and handler messages rewrite it. downloadApk
 * streams the file with OkHttp on a worker thread and posts progress and completion messages. The
 * handler updates views on its own thread and, on completion, launches the system installer. Once
 * a download starts the cancel button is hidden, and dismiss then exits the application.
 */
package com.eltaza.window;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.iot.agent.R;
import com.iot.agent.databinding.LayoutDialogupdateBinding;
import com.eltaza.bean.VersionBean;
import com.eltaza.util.ActivityManager;
import com.eltaza.util.LogSwitch;
import com.eltaza.util.ViewReset;
import com.eltaza.widget.BaseActivity;
import com.eltaza.widget.BaseDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 作用：更新
 */
@SuppressWarnings("all")
public class UpdateDialog extends BaseDialog implements View.OnClickListener
{
    private LayoutDialogupdateBinding bind;
    private final String Status_Install = "安装";
    private final String Status_Auth = "去授权";
    private final String Status_Downloading = "下载中";
    private final String Status_Retry = "重试";
    /**
     * Message codes shared by the download callback, onClick and the handler; a Flag_Downloading
     * message with no progress value marks a failed download.
     */
    private final int Flag_Downloading = 0x03;//正在下载
    private final int Flag_Downloaded = 0x04;//下载完成
    /**
     * Set by showWindow and read by downloadApk for the URL, so showWindow must run before any
     * download.
     */
    private VersionBean mVersion;
    /**
     * Created on the dialog's constructing thread's Looper; the OkHttp callback thread reaches the
     * views only by posting here.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (activity == null || activity.getSupportFragmentManager().isDestroyed()){
                LogSwitch.e(TAG, "页面已销毁!");
                return;
            }

            switch (msg.what){
                //正在下载
                case Flag_Downloading:
                    {
                        if (bind.ivClose.getVisibility() == View.VISIBLE)
                        bind.ivClose.setVisibility(View.GONE);

                        //下载进度
                        if (msg.obj != null && msg.obj.toString().length() != 0) {
                            int progress = Integer.parseInt(msg.obj.toString());
                            String status = Status_Downloading + "(" + progress + "%)";
                            bind.pbDownload.setVisibility(View.VISIBLE);
                            bind.pbDownload.setProgress(progress);
                            bind.tvSure.setText(status);
                        }else {
                            bind.tvSure.setEnabled(true);
                            bind.tvSure.setText(Status_Retry);
                        }
                    }
                    break;

               //下载完成,进行安装
                case Flag_Downloaded:{
                    bind.pbDownload.setVisibility(View.INVISIBLE);
                    bind.tvSure.setEnabled(true);
                    bind.tvSure.setText(Status_Install);
                    // Stores the APK path on the button so a later Install click can resend this
                    // message without downloading again.
                    bind.tvSure.setTag(msg.obj.toString());

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (activity != null) {
                            // From Android 8.0 the app needs permission to install unknown apps;
                            // without it the button switches to Status_Auth and installing stops
                            // here.
                            if (!activity.getPackageManager().canRequestPackageInstalls()){
                                bind.tvLogs.setText("需要您的授权才能安装更新!");
                                bind.tvSure.setText(Status_Auth);
                                return;
                            }
                        }
                    }

                    Intent intentInstall = new Intent(Intent.ACTION_VIEW);
                    File file = new File(msg.obj.toString());
                    try{
                        Uri uri;
                        // From Android 7.0 file URIs cannot be passed to other apps, so a
                        // FileProvider content URI is used with read access granted to the
                        // installer.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                            uri = FileProvider.getUriForFile(context, "com.iot.agent.fileProvider", file);
                            intentInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }else {
                            uri = Uri.fromFile(file);
                        }

                        intentInstall.setDataAndType(uri, "application/vnd.android.package-archive");
                        // Failures to build the URI or start the installer are only logged, and
                        // the button stays on Status_Install for another attempt.
                        activity.startActivity(intentInstall);
                    }catch (Exception e){
                        LogSwitch.e(TAG, e);
                    }
                }

             break;
            }
        }
    };

    public UpdateDialog(Context context) {
        super(context, R.style.Dialog_Common_Trans);
    }
    @Override
    protected void initWidget() {
        setContentView(getViewByLayout(R.layout.layout_dialogupdate));
        // Order matters: setCanceledOnTouchOutside(true) also turns cancelable on and the next
        // call turns it off again, so nothing cancels the dialog until showWindow allows it.
        setCanceledOnTouchOutside(true);
        setCancelable(false);

        bind.tvCancel.setOnClickListener(this);
        bind.tvSure.setOnClickListener(this);
        bind.ivClose.setOnClickListener(this);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.DialogAnimations);//添加动画
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = new ViewReset().dp2px(300);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        bind = LayoutDialogupdateBinding.bind(contentView);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        //没有取消按钮时退出应用
        if (bind.tvCancel.getVisibility() == View.GONE)
            ActivityManager.exitApplication();
    }

    /**
     * 同意授权后设置状态
     * @param isAllow 是否同意
     */
    public void setInstallPermission(boolean isAllow){
        // Switches only from Status_Auth to Status_Install; any other label, such as a download in
        // progress, is left unchanged.
        String str = bind.tvSure.getText().toString();
        if (isAllow && str.equals(Status_Auth))
            bind.tvSure.setText(Status_Install);
    }

    /**
     * 显示更新日志
     * @param version 版本信息
     */
    public void showWindow(VersionBean version){
        this.mVersion = version;
        setCancelable(true);
        show();
        bind.tvLogs.setMovementMethod(ScrollingMovementMethod.getInstance());
        bind.tvLogs.setText("v:" + mVersion.version + "\n" + mVersion.notes);
    }

    @Override
    public void onClick(View view) {
        if(view == bind.ivClose || view == bind.tvCancel){
            dismiss();
        }else if(view == bind.tvSure){
            String status = bind.tvSure.getText().toString();
            if(status.equals(Status_Install)){
                //直接安装
                Message msg = new Message();
                msg.what = Flag_Downloaded;
                // The Install label is only reached after the Flag_Downloaded branch set this tag,
                // so the tag holds the APK path.
                msg.obj = bind.tvSure.getTag().toString();
                handler.sendMessage(msg);
            }
            else if (status.equals(Status_Auth)){
                //安装未知应用授权
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Uri packageURI = Uri.parse("package:"+ activity.getPackageName());
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                    activity.startActivityForResult(intent, 10086);
                }
            }
            else {
                //直接下载
                bind.tvCancel.setVisibility(View.GONE);
                bind.tvSure.setText(Status_Downloading);
                bind.tvSure.setEnabled(false);
                setCancelable(false);//禁止手动取消
                downloadApk();
            }
        }
    }

    /**
     * 下载APK
     */
    private void downloadApk(){
        // The activity must be a BaseActivity; every download writes the same file name in its
        // cache path, replacing the previous one.
        String cachePath = ((BaseActivity)activity).getCachePath();
        File fileAPK = new File(cachePath, "CraftsMan.APK");
        if (fileAPK.exists()) {
            if(fileAPK.delete())
                LogSwitch.d(TAG, "删除缓存成功");
        }else {
            try {
                if (fileAPK.createNewFile())
                    LogSwitch.d(TAG, "创建文件成功");
            } catch (IOException e) {
                LogSwitch.e(TAG, e);
            }
        }

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(mVersion.url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                handler.sendEmptyMessage(Flag_Downloading);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException
            {
                ResponseBody body = response.body();
                if (body==null) {
                    handler.sendEmptyMessage(Flag_Downloading);
                    return;
                }

                InputStream is = body.byteStream();
                FileOutputStream fos = new FileOutputStream(fileAPK);
                //得到文件字节总长度
                long total = body.contentLength();
                // contentLength is 0 for an empty body and -1 when unknown; 0 is handled as a
                // failure, while -1 proceeds with progress held at 0.
                if (total == 0){
                    handler.sendEmptyMessage(Flag_Downloading);
                    return;
                }

                byte[] buf = new byte[1024*8];
                long sum = 0;
                try{
                        int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        // Pauses 5 ms per chunk, so every read adds at least that much to the
                        // total download time.
                        Thread.sleep(5);
                        //获取进度
                        sum += len;
                        Message message = new Message();
                        message.what = Flag_Downloading;
                        // Example: total 2,000,000 and sum 500,000 give 100 * 500000 / 2000000 =
                        // 25, shown as Status_Downloading followed by (25%).
                        long progress = total > 0 ? 100 * sum / total : 0;
                        if (progress < 0)
                            progress = -progress;
                        message.obj = progress;
                        handler.sendMessage(message);
                        // A read that fills the buffer grows it by half: 8192 bytes, then 12288,
                        // then 18432.
                        if (len == buf.length) {
                            buf = new byte[(int) (buf.length * 1.5)];
                        }
                    }

                    fos.flush();
                    fos.close();
                    is.close();

                    Message message = new Message();
                    message.what = Flag_Downloaded;
                    message.obj = fileAPK.toString();
                    handler.sendMessage(message);
                }catch (Exception e){
                    LogSwitch.e(TAG, "downloadApk", e);
                    // Any exception mid-stream leaves a partial file and shows the retry state.
                    handler.sendEmptyMessage(Flag_Downloading);
                }
            }
        });
    }
}
