/*
 * Stand-in for the XBanner library (com.stx.xhb.androidx, not served): one banner page's data.
 */
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    /** What the page's image is loaded from (a resource id, a link ...). */
    Object getXBannerUrl();

    String getXBannerTitle();
}
