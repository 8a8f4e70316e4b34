/*
 * Builds a send intent addressed to one recipient, with an optional subject and a JSON body of
 * device details. It then opens a chooser that is limited, where possible, to apps that handle
 * mailto links. setActivity must supply the context first, and every failure is logged rather than
 * thrown.
 */
package com.eltaza.baseutil;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;
import java.util.Stack;

import org.json.JSONObject;

//邮件操作类
public class MailUtil {

    private static Context mContext;

    public static void setActivity(Context context) {
        mContext = context;
    }

    /**
     * 发送邮件
     *
     * @param email        地址
     * @param subject      主题
     * @param mobileName   手机型号
     * @param uuid         手机唯一标记
     * @param sysVersion   手机系统版本
     */
    public static void sendEmail(String email, String subject, String mobileName, String uuid, String sysVersion) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            String[] address = {email};
            intent.putExtra(Intent.EXTRA_EMAIL, address);// 收件人邮箱
            intent.setType("*/*");// 类型
            if (!TextUtils.isEmpty(subject)) {
                intent.putExtra(Intent.EXTRA_SUBJECT, subject); // 主题
            }
            // The body is the JSON text, e.g. {"mobileName":"A","uuid":"u","sysVersion":"9"}; a
            // failure here leaves the intent without a body, but the email is still offered.
            JSONObject object = new JSONObject();
            try {
                object.put("mobileName", mobileName);
                object.put("uuid", uuid);
                object.put("sysVersion", sysVersion);
                intent.putExtra(Intent.EXTRA_TEXT, object.toString());
            } catch (Exception e) {
                Log.e("BaseUtil", "邮件参数数据");
            }
            mContext.startActivity(createEmailOnlyChooserIntent(intent, email, "请选择邮件类应用"));
        } catch (Exception e) {
            Log.e("sendEmail", e.toString());
        }
    }

    /**
     * Queries the apps that answer a mailto link and clones the source intent once per app, pinned
     * to that app's package.
     */
    private static Intent createEmailOnlyChooserIntent(Intent source, String address, String title) {
        Stack<Intent> intents = new Stack<Intent>();
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        List<ResolveInfo> activities = mContext.getPackageManager().queryIntentActivities(emailIntent, 0);
        for (ResolveInfo info : activities) {
            Intent target = new Intent(source);
            target.setPackage(info.activityInfo.packageName);
            intents.add(target);
        }

        if (!intents.isEmpty()) {
            // The first cloned intent becomes the chooser's main target and the rest go in as
            // extra choices; with three mail apps, one is main and two are initial intents.
            Intent chooserIntent = Intent.createChooser(intents.remove(0), title);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[]{}));
            return chooserIntent;
        } else {
            // With no mail app found, falls back to the plain send intent with no package filter.
            return Intent.createChooser(source, title);
        }
    }
}
