/*
 * Response envelope; data stays as raw text and status starts at -1.
 */
package com.eltaza.bean;

public class ResultBean {
    public int code;
    public String msg;
    public String message;
    public  String data;//请求成功 返回的数据
    public int status = -1;//自定义状态
}
