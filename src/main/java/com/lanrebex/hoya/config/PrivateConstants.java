/*
 * Holds push-service identifiers for each vendor (string app ids, keys and a secret, each group
 * with a long business id) plus a Bugly app id, all as static final constants.
 */
package com.lanrebex.hoya.config;

public class PrivateConstants {

    // 华为推送平台id
    public static final String HW_PUSH_APPID = "";
    /**
     * As compile-time constants, these values are copied into each class that reads them, so a
     * change here needs those classes recompiled too.
     */
    public static final long HW_PUSH_BUZID = 0;

    // 谷歌推送平台id
    public static final long GOOGLE_FCM_PUSH_BUZID = 14594;
    // oppo 推送平台appId
    public static final String OPPO_PUSH_APPID = "";
    public static final String OPPO_PUSH_APPKEY = "";
    public static final String OPPO_PUSH_APPSECRET = "";
    public static final long OPPO_PUSH_BUZID = 14594;

    // 小米推送平台id
    public static final String XM_PUSH_APPID = "";
    public static final String XM_PUSH_APPKEY = "";
    public static final long XM_PUSH_BUZID = 0;
    // 魅族推送平台id
    public static final String MZ_PUSH_APPID = "";
    public static final String MZ_PUSH_APPKEY = "";
    public static final long MZ_PUSH_BUZID = 0;

    // VIVO推送平台id
    public static final String VIVO_PUSH_APPID = "";
    public static final String VIVO_PUSH_APPKEY = "";
    public static final long VIVO_PUSH_BUZID = 0;


    // bugly appid
    public static final String BUGLY_APPID = "";

}
