/*
 * Pre-processes messages before handleMessage. Messages flagged for retry in arg2, and those whose
 * what is at or above What_Transfer, pass straight through. All other messages are treated as JSON
 * responses carried in obj and parsed into a ResultBean. arg1 and obj are then rewritten to a
 * status code and either the original JSON or an error text, so handlers read arg1 first.
 */
package com.eltaza.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.activity.account.AALoginActivity;
import com.alibaba.fastjson.JSON;
import com.eltaza.bean.ResultBean;

public class HandlerController extends Handler{
    public static int What_Normal = 0;
    public static int What_Result = 160;
    public static int What_Transfer = 240;
    public static int Arg1Success = 0;
    public static int Arg1DataError = -1;
    public static int Arg1NetError = -2;
    public static int Arg2Retry = -100;

    @Override
    public void dispatchMessage(Message msg) {
        if(msg.arg2 == Arg2Retry) {
            super.dispatchMessage(msg);
        }else if(msg.what >= What_Transfer) {
            super.dispatchMessage(msg);
        }else{
            // An absent or empty obj is reported as a network error with a timeout message.
            if(msg.obj != null && msg.obj.toString().length() != 0) {
                try{
                    String json = msg.obj.toString();
                    System.out.println("Root Response Type:"+msg.what+" Body: "+json);
                    ResultBean result = JSON.parseObject(json, ResultBean.class);
                    if(result == null) {
                        msg.arg1 = Arg1DataError;
                        msg.obj = "数据异常,请联系管理员";
                    }else if(result.code <= 0 || result.code == 401 || result.code == 404) {//非法返回
                        // For 401 and 404, the login screen is started from the activity returned
                        // by ActivityManager.finishWithoutLastActivity, that activity is finished,
                        // and the method returns without dispatching, so handleMessage never
                        // receives this message.
                        if(result.code == 401 || result.code == 404) {
                            Activity currentActivity = ActivityManager.finishWithoutLastActivity();
                            currentActivity.startActivity(new Intent(currentActivity, AALoginActivity.class));
                            currentActivity.finish();
                            return;//直接回到登录
                        }
                        msg.arg1 = Arg1DataError;
                        msg.obj = result.msg;
                    }else{
                        msg.arg1 = Arg1Success;
                        msg.obj = json;
                    }
                }catch (Exception e) {
                    msg.arg1 = Arg1DataError;
                    msg.obj = "数据错误,请联系管理员";
                }
                super.dispatchMessage(msg);
            }else{
                msg.arg1 = Arg1NetError;
                msg.obj = "网络超时,请检查网络";
                super.dispatchMessage(msg);
            }
        }
    }
}
