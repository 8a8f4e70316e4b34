/*
 * Banner entry that supplies the banner library with an image source and a title.
 */
package com.eltaza.bean;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

public class BannerInfoBean implements BaseBannerInfo {

    public int resId;
    public String imgUrl;
    public String url;
    public String fileUrl;
    public String name;
    public boolean enable;
    public int sort;

    @Override
    public Object getXBannerUrl() {
        // A nonzero resId wins; otherwise imgUrl is used, or fileUrl when imgUrl is null.
        return resId == 0 ? (imgUrl == null ? fileUrl : imgUrl) : resId;
    }

    @Override
    public String getXBannerTitle() {
        return name;
    }
}
