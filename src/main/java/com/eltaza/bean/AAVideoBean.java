/*
 * Video entry with its address, title, title page, audit fields and display order.
 */
package com.eltaza.bean;

public class AAVideoBean {
    public String delFlag;
    public String videoUrl;
    public String updateBy;
    public String introduceId;
    public String createBy;
    public String titlePage;
    public String remark;
    public String updateTime;
    public String createTime;
    public String birthday;
    public String title;
    /**
     * play is the only numeric field; showOrder stays as text.
     */
    public int play;
    public String showOrder;
}
