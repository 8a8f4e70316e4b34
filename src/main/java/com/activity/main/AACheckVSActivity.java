/*
 * Shows the current photo of one head region next to a history of earlier photos of the same
 * region, so the two can be compared. windowInitialized reads the detection passed in the
 * launching Intent and a numeric region type, shows the matching title and photo, and then calls
 * loadInfo. loadInfo fetches the detection list from the network or from a local cache. The
 * handler parses network replies, and upDateData builds that region's history list on the main
 * thread and puts its first entry into the comparison view. Picking a history item replaces the
 * comparison photo, and tapping either photo opens it enlarged in the image window.
 */
package com.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iot.agent.R;
import com.iot.agent.databinding.ActivityAACheckVSBinding;
import com.eltaza.adapter.AAHistoryImageAdapter;
import com.eltaza.bean.DetectionBean;
import com.eltaza.bean.DetectionProductBean;
import com.eltaza.bean.ResponseBean;
import com.eltaza.data.NetUrl;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.net.LocalCacheUtil;
import com.eltaza.net.NetworkCacheUtil;
import com.eltaza.util.AnimManager;
import com.eltaza.util.HandlerController;
import com.eltaza.util.MakeBuilder;
import com.eltaza.util.ParamBuilder;
import com.eltaza.widget.BaseActivity;
import com.eltaza.window.AAShowImageWindow2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class AACheckVSActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAACheckVSBinding bind;
    private AAHistoryImageAdapter agentAdapter;
    private AAShowImageWindow2 imageWindow;
    /**
     * Detection parsed from the Intent_Data extra; its photo1Url to photo7Url fields hold the
     * current photos, one per region.
     */
    private DetectionBean dayDetection;
    /**
     * Region selector: values 1 to 6 map to photo1Url to photo6Url, and any other value maps to
     * photo7Url. It stays 1 when Intent_Param is absent or empty, and it also decides which URL
     * upDateData keeps from each history record.
     */
    private int type = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSystemTopBar(getResources().getColor(R.color.white), false);
        bind = ActivityAACheckVSBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so that upDateData, which runs later from network callbacks, sees the view is
        // gone and returns without posting UI work.
        bind = null;
    }


    @Override
    protected void initWidget() {
        // Created here because bindListener attaches its item listener to this adapter and needs
        // it to exist.
        agentAdapter = new AAHistoryImageAdapter(getActivity());
        bind.rvContent.setAdapter(agentAdapter);
        imageWindow = new AAShowImageWindow2(getActivity());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindListener() {
        bind.ivBack.setOnClickListener(this);
        bind.ivOld.setOnClickListener(this);
        bind.ivCurren.setOnClickListener(this);
        agentAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void item(Object object, int index, long flag) {
                // Only SELECT events are handled, and only for DetectionProductBean items such as
                // those upDateData puts in the adapter.
                if (flag == HandleEnum.SELECT.getType()) {
                    if (!(object instanceof DetectionProductBean)) {
                        return;
                    }
                    DetectionProductBean product = (DetectionProductBean) object;
                    // Remembered so that tapping ivOld opens this same photo enlarged.
                    oldProductBean = product;
                    Glide.with(context).load(product.photoUrl).apply(new RequestOptions().error(R.drawable.aa_ic_30)).into(bind.ivOld);
                    // The capture time is read from the photo URL: a slash, 14 digits, then an
                    // underscore. For example, .../12345678901234_a.jpg shows 1234-56-78 90:12,
                    // with the last two digits dropped; with no match the date shows a dash.
                    java.util.regex.Pattern pattern = java.util.regex.Pattern.compile("/(\\d{14})_");
                    java.util.regex.Matcher matcher = pattern.matcher(product.photoUrl);
                    String formattedTime = "-";
                    if (matcher.find()) {
                        String time = matcher.group(1);
                        formattedTime = time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6, 8) + " " + time.substring(8, 10) + ":" + time.substring(10, 12);
                    }
                    bind.tvLayout5Date.setText(formattedTime);
                }
            }
        });
    }


    @Override
    protected void windowInitialized() {
        {
            String data = this.getIntent().getStringExtra("Intent_Data");
            // Without the detection extra there is nothing to compare, so the back button's click
            // path runs, which finishes the activity once its shake animation ends.
            if (data != null) {
                dayDetection = JSON.parseObject(data, DetectionBean.class);
            } else {
                onClick(bind.ivBack);
                return;
            }
            data = this.getIntent().getStringExtra("Intent_Param");
            if (!TextUtils.isEmpty(data)) {
                // The extra must be a decimal integer string, because Integer.parseInt throws on
                // anything else.
                type = Integer.parseInt(data);
            }
            // Each type from 1 to 6 shows its own title and photoNUrl, and every other value, such
            // as 0 or 9, falls to the last branch with photo7Url. A failed image load shows the
            // aa_ic_30 drawable.
            if (type == 1) {
                bind.tvTitle.setText("前额-左");
                Glide.with(context).load(dayDetection.photo1Url).apply(new RequestOptions().error(R.drawable.aa_ic_30)).into(bind.ivCurren);
            } else if (type == 2) {
                bind.tvTitle.setText("前额-中");
                Glide.with(context).load(dayDetection.photo2Url).apply(new RequestOptions().error(R.drawable.aa_ic_30)).into(bind.ivCurren);
            } else if (type == 3) {
                bind.tvTitle.setText("前额-右");
                Glide.with(context).load(dayDetection.photo3Url).apply(new RequestOptions().error(R.drawable.aa_ic_30)).into(bind.ivCurren);
            } else if (type == 4) {
                bind.tvTitle.setText("两鬓-左");
                Glide.with(context).load(dayDetection.photo4Url).apply(new RequestOptions().error(R.drawable.aa_ic_30)).into(bind.ivCurren);
            } else if (type == 5) {
                bind.tvTitle.setText("头顶");
                Glide.with(context).load(dayDetection.photo5Url).apply(new RequestOptions().error(R.drawable.aa_ic_30)).into(bind.ivCurren);
            } else if (type == 6) {
                bind.tvTitle.setText("两鬓-右");
                Glide.with(context).load(dayDetection.photo6Url).apply(new RequestOptions().error(R.drawable.aa_ic_30)).into(bind.ivCurren);
            } else {
                bind.tvTitle.setText("后枕部");
                Glide.with(context).load(dayDetection.photo7Url).apply(new RequestOptions().error(R.drawable.aa_ic_30)).into(bind.ivCurren);
            }
            // The list is filtered by type, so it loads once type is known.
            loadInfo();
        }
    }


    @Override
    public void onClick(View v) {
        // Back waits for the shake animation to report its end before finishing, so the tap
        // feedback stays visible.
        if (v == bind.ivBack) {
            AnimManager.setShakeListener(v, new AnimManager.AnimStatusListener() {
                @Override
                public void hasPlayEnd(boolean isEnd) {
                    if (isEnd) {
                        finishActivity();
                    }
                }
            });
            return;
        }
        if (v == bind.ivOld) {
            // oldProductBean stays null until upDateData fills the history or the user picks an
            // item, so an earlier tap only gets a toast.
            if (oldProductBean == null) {
                getToast().showWindow("打开图片失败");
                return;
            }
            imageWindow.showWindow(oldProductBean.photoUrl);
            return;
        }
        if (v == bind.ivCurren) {
            if (dayDetection == null) {
                getToast().showWindow("打开图片失败");
                return;
            }
            // Uses the same type-to-URL mapping as windowInitialized, so the enlarged photo
            // matches the one shown on screen.
            if (type == 1) {
                imageWindow.showWindow(dayDetection.photo1Url);
            } else if (type == 2) {
                imageWindow.showWindow(dayDetection.photo2Url);
            } else if (type == 3) {
                imageWindow.showWindow(dayDetection.photo3Url);
            } else if (type == 4) {
                imageWindow.showWindow(dayDetection.photo4Url);
            } else if (type == 5) {
                imageWindow.showWindow(dayDetection.photo5Url);
            } else if (type == 6) {
                imageWindow.showWindow(dayDetection.photo6Url);
            } else {
                imageWindow.showWindow(dayDetection.photo7Url);
            }
            return;
        }
    }


    private final int Flag_SystemUpdate = 0;
    private final HandlerController handler = new HandlerController() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The loading indicator is dismissed before any check, so it is cleared for errors,
            // late replies and successes alike.
            getLoading().dismiss();
            if (hasDestroy()) {
                return;
            }
            if (msg.arg1 != Arg1Success) {
                // 请求服务器数据失败时，显示错误提示
                getToast().showWindow(msg.obj);
                return;
            }
            System.out.println("Agent Response Type:" + msg.what + " Body: " + msg.obj.toString());
            if (msg.what == Flag_SystemUpdate) { // 检测记录列表返回 JSON
                // A reply counts as success only with code 200 and non-empty data. The untyped
                // data is serialized with Gson and parsed back so it becomes a
                // List<DetectionBean>.
                ResponseBean response = ResponseBean.fromJson(msg.obj.toString());
                if (response.getCode() == 200 && response.getData() != null && response.getData().toString().length() > 0) {
                    Gson gson = new Gson();
                    List<DetectionBean> pagedata = gson.fromJson(gson.toJson(response.getData()), new TypeToken<List<DetectionBean>>() {
                    }.getType());
                    upDateData(pagedata);
                } else {
                    getToast().showWindow(0L, response.getMessage());
                }
            }
        }
    };

    void loadInfo() {
        // The previous history is cleared before the request, so the old list is not shown while
        // the new one loads.
        agentAdapter.clean();
        JSONObject object = new JSONObject();
        ParamBuilder builder = new ParamBuilder();
        // deviceType 0 is the only query parameter, and the bare endpoint URL is also the key used
        // when reading the local cache.
        builder.put("deviceType", 0);
        final Request.Builder requestBuilder = MakeBuilder.make().get(builder.getFullUrl(NetUrl.URL0DetectionList));
        NetworkCacheUtil.requestDataWithNetworkCheck(context, requestBuilder.build(), object, new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // 请求服务器数据在网络不正常或服务器返回数据异常，显示错误提示
                handler.sendEmptyMessageDelayed(Flag_SystemUpdate, 1000);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 无网络时从本地缓存读取
                if (response == null) {
                    List<DetectionBean> pagedata = LocalCacheUtil.loadList(context, NetUrl.URL0DetectionList, new TypeToken<List<DetectionBean>>() {
                    }.getType());
                    upDateData(pagedata);
                    return;
                }
                // A non-2xx status or empty body closes the response and sends the same message as
                // the failure path, so the loading indicator is dismissed on this path.
                if (!response.isSuccessful() || response.body() == null) {
                    response.close();
                    handler.sendEmptyMessageDelayed(Flag_SystemUpdate, 1000);
                    return;
                }
                // The body is read once into a String on the callback thread and handed to the
                // handler for parsing.
                String body = response.body().string();
                try {
                    final Message msg = handler.obtainMessage();
                    msg.what = Flag_SystemUpdate;
                    msg.obj = body;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    DetectionProductBean oldProductBean;

    void sendMessageWithType(Response response, int type) throws IOException {
        Message message = new Message();
        ResponseBody body = response.body();
        if (body != null) {
            message.obj = body.string();
        }
        message.what = type;
        handler.sendMessage(message);
    }

    /**
     * Wraps one history photo for the adapter, using the record's updateTime as its title. A null
     * URL returns null, so records without this region's photo are left out of the list.
     */
    private DetectionProductBean checkUrl(String photoUrl,String name) {
        if (photoUrl != null) {
            DetectionProductBean product = new DetectionProductBean();
            product.photoUrl = photoUrl;
            product.title = name;
            return product;
        }
        return null;
    }

    /**
     * Called both from the handler and directly from the OkHttp callback on the cache path, so all
     * view work is posted to the main looper. It returns without posting when the list is empty or
     * when the binding or context is gone.
     */
    public void upDateData(final List<DetectionBean> pagedata) {
        if (pagedata.isEmpty() || bind==null || context==null) {
            return;
        }
        // 【1. 获取依附于主线程的 Handler】
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // 【2. 将所有 UI 逻辑封装在 Runnable 中】
        mainHandler.post(() -> {
            // A. 清空适配器（必须在主线程执行）
            agentAdapter.clean();
            // 准备要添加的产品列表
            if(pagedata.isEmpty())return;
            // Only the current region's URL is taken from each record. With type 3, for example,
            // five records of which two have a null photo3Url give three entries.
            List<DetectionProductBean> productBeans = new ArrayList<>();
            for (DetectionBean bean : pagedata) {
                if(type == 1) {
                    DetectionProductBean product1 = checkUrl(bean.photo1Url,bean.updateTime);
                    if (product1 != null) productBeans.add(product1);
                }else if(type == 2){
                    DetectionProductBean product2 = checkUrl(bean.photo2Url,bean.updateTime);
                    if (product2 != null) productBeans.add(product2);
                }else if(type == 3){
                    DetectionProductBean product3 = checkUrl(bean.photo3Url,bean.updateTime);
                    if (product3 != null) productBeans.add(product3);
                }else if(type == 4){
                    DetectionProductBean product4 = checkUrl(bean.photo4Url,bean.updateTime);
                    if (product4 != null) productBeans.add(product4);
                }else if(type == 5){
                    DetectionProductBean product5 = checkUrl(bean.photo5Url,bean.updateTime);
                    if (product5 != null) productBeans.add(product5);
                }else if(type == 6){
                    DetectionProductBean product6 = checkUrl(bean.photo6Url,bean.updateTime);
                    if (product6 != null) productBeans.add(product6);
                }else{
                    DetectionProductBean product7 = checkUrl(bean.photo7Url,bean.updateTime);
                    if (product7 != null) productBeans.add(product7);
                }
            }
            // B. 压入新数据（必须在主线程执行）
            agentAdapter.addData(productBeans);
            if (!productBeans.isEmpty()) {
                // The first history entry becomes the default comparison photo until the user
                // picks another one.
                oldProductBean = productBeans.get(0);
                String url = productBeans.get(0).photoUrl;
                // Activity 已结束时不再加载图片
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // C. 更新对比图 (ivOld) - 加载第一张图
                    Glide.with(activity)
                            .load(url)
                            .apply(new RequestOptions().error(R.drawable.aa_ic_30))
                            .into(bind.ivOld);
                }
                // D. 更新日期文本 (tvLayout5Date) - 默认解析第一个 URL 的时间戳
                String timestampPart = "-";
                // Uses the same 14-digit timestamp parsing as the item click in bindListener,
                // shown in yyyy-MM-dd HH:mm form.
                java.util.regex.Pattern pattern = java.util.regex.Pattern.compile("/(\\d{14})_");
                java.util.regex.Matcher matcher = pattern.matcher(url);
                if (matcher.find()) {
                    String time = matcher.group(1);
                    timestampPart = time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6, 8) + " " + time.substring(8, 10) + ":" + time.substring(10, 12);
                }
                bind.tvLayout5Date.setText(timestampPart);
            }
        });
    }
}
