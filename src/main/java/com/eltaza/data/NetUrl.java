/*
 * Gathers fixed endpoints and identifiers: the device and server hosts come from JVM system
 * properties with built-in defaults, and the login, business and page URLs are formed by appending
 * a path to one of those hosts. The static finals are evaluated once, when the class is first
 * loaded, so the agent.* properties must be set before any member is touched; changing them later
 * has no effect.
 */
package com.eltaza.data;

public class NetUrl {

    //默认
    public static String AP_START_CODE = "HG-";

    /**
     * Same initial value as AP_START_CODE, but final, so it keeps that value if the mutable field
     * is reassigned.
     */
    public static final String AP_START_CODE_PRI = "HG-";

    /**
     * Mutable, and starts equal to searchType_AP, while the three mode codes below are 1, 2 and 3.
     */
    public static int searchType = 1;
    public static int searchType_AP = 1;
    public static int searchType_LAN = 2;
    public static int searchType_APLAN = 3;

    //设备USB
    public static final String SERVER_PREUSB = "SERVER_PREUSB";
    //设备地址 (setting agent.device, this value by default)
    public static final String SERVER_IP = System.getProperty("agent.device", "192.168.1.1");
    /**
     * The port is written into this string literally, so changing SERVER_PORT does not change the
     * preview address.
     */
    public static final String PREVIEW_ADDRESS = "rtsp://" + SERVER_IP + ":7070/webcam";
    //预览端口号
    public static final int SERVER_PORT = 7070;
    //预览大小
    public static int SCALE = 2;
    public static final String MainDeviceHost = "devhost-2306A";
    // App server (setting agent.server, this value by default)
    private static final String MainHost = System.getProperty("agent.server", "https://api.vendor.example");
    // Static pages (setting agent.pages, this value by default)
    private static final String PageHost = System.getProperty("agent.pages", "https://dist.vendor.example");
    //接口地址
    public static final String URL0Login = MainHost + "/app/appuser/login";
    public static final String URL0Register = MainHost + "/app/appuser/register";
    public static final String URL0Update = MainHost + "/app/biz/update";
    public static final String URL0GetOrderNO = MainHost + "/app/biz/getOrderNO";
    public static final String URL0IntroduceList = MainHost + "/app/biz/getIntroduceList";
    public static final String URL0DetectionList = MainHost + "/app/biz/getDetectionList";
    public static final String URL0Banner = MainHost + "/app/biz/getBannerList";
    /**
     * Ends at the /app/biz prefix that the other business endpoints share, rather than naming a
     * specific endpoint.
     */
    public static final String URL0File = MainHost + "/app/biz";
    public static final String URL0UserInfo = MainHost + "/app/appuser/userInfo";
    public static final String URL0ZhuXiao = MainHost + "/app/biz/logOut";
    public static final String URL0UpdatePwd = MainHost + "/app/biz/updatePwd";
    public static final String URL0UpdateNewPwd = MainHost + "/app/biz/updateNewPwd";
    //用户协议
    public static final String PDFFileUserAgreement = PageHost + "/privacyPolicy/privacyPolicy.html";
    public static final String PDFFileUserAgreement2 = PageHost + "/privacyPolicy/userAgreement.pdf";
    public static final String URLRedBook = PageHost + "/privacyPolicy/redBook.jpg";
    public static final String WXAppID = "YOUR_WX_APP_ID";
    //小程序ID
    public static final String UZAppID = "YOUR_MINI_PROGRAM_ID";
    //优惠券
    public static final String UZCoupon1 = "https://j.youzan.com/d0bprO";
    public static final String UZCoupon2 = "https://j.youzan.com/sdSprO";

}
