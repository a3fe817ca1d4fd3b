/*
 * Gathers app-wide settings: banner timing values, the test and production server roots,
 * share-link prefixes, a default match location, subscription product ids, Android request codes,
 * server result codes, the JSON content type and the full URLs of the server endpoints. The four
 * getters read JVM system properties and fall back to built-in defaults. getBaseUrl is read once
 * for each API_ field while the class initializes, whereas the other three getters are read again
 * on each call. Everything else is a plain constant.
 */
package com.lanrebex.hoya.config;

public class Constants {

    public static final int SERVICE_TYPE = 1;

    /**
     * The loop value, 3000, is six times the scroll value, 500, and both are in whatever time unit
     * the banner code uses.
     */
    public static final int BANNER_LOOP_TIME = 3000;
    public static final int BANNER_SCROLL_TIME = 500;

    /**
     * To point the API_ fields at the test server, set hoya.baseUrl to this value before the class
     * loads, since getBaseUrl falls back only to PRODUCE_BASE_URL.
     */
    public static final String TEST_BASE_URL = "https://test.chatapp.example";
    public static final String PRODUCE_BASE_URL = "https://app.chatapp.example";

    /**
     * Both share prefixes end in '?id=', so the id is appended straight after as a query value; an
     * id holding characters such as '&' or '#' has to be URL-encoded first, or it would cut the
     * query short.
     */
    public static final String SHARED_POST_BASE_URL = "https://share.chatapp.example/share/feed?id=";
    public static final String SHARED_USER_BASE_URL = "https://share.chatapp.example/share/user?id=";

    /**
     * These are coordinates in decimal degrees, paired with the label 'New York'; the negative
     * longitude, -73.863677, lies west of Greenwich, and all three values have to change together
     * to stay consistent.
     */
    public static final double MATCH_CONFIG_DEFAULT_LATITUDE = 40.842599;
    public static final double MATCH_CONFIG_DEFAULT_LONGITUDE = -73.863677;
    public static final String MATCH_CONFIG_DEFAULT_LOCATION = "New York";


    /**
     * The API_ fields below call this while the class initializes, so each URL is fixed once and a
     * later change to what this returns does not reach them. PRODUCE_BASE_URL is a constant
     * variable, so it is already set when those fields read it. The system property
     * "hoya.baseUrl" (set before this class loads) points the app at another server, such as the
     * local stand-in.
     */
    public static String getBaseUrl() {
        return System.getProperty("hoya.baseUrl", PRODUCE_BASE_URL);
    }

    /**
     * The IP location decoder; the system property "hoya.geoUrl" points it elsewhere.
     */
    public static String getLocationDecoderUrl() {
        // Unlike getBaseUrl, this is read on every call, so setting hoya.geoUrl at any time takes
        // effect on the next call.
        return System.getProperty("hoya.geoUrl", "https://api.geo-service.example/api/location/decoder");
    }


    /*OSS related*/
    public static final String UPLOAD_BASE_URL = "https://static.chatapp.example/";

    /**
     * The public URL prefix of uploaded photos and videos (followed by the object key); the system
     * property "hoya.mediaBaseUrl" points it elsewhere.
     */
    public static String getMediaBaseUrl() {
        // The default ends in '/', so a key such as 'a/b.jpg' yields '<prefix>a/b.jpg'; an
        // override should end in '/' as well, and a key starting with '/' would give a double
        // slash.
        return System.getProperty("hoya.mediaBaseUrl", "https://static.media.example/");
    }

    /**
     * The public URL prefix of uploaded report photos; the system property "hoya.cdnBaseUrl" points
     * it elsewhere.
     */
    public static String getCdnBaseUrl() {
        // Read on each call like getMediaBaseUrl, with the same trailing-slash rule for
        // hoya.cdnBaseUrl values.
        return System.getProperty("hoya.cdnBaseUrl", "https://static.cdn.example/");
    }

    /*snapchat related*/
    public static final String SNAPCHAT_BASE_URL = "https://www.snapchat.com/add/";

    /*product id related*/
    public static final String PRODUCT_ID_HOYA_PLUS_1_MONTH = "1_month_hoyaplus_subscription";
    /**
     * Subscription ids for two tiers in 1-, 3- and 12-month terms; code that maps a purchase back
     * to a tier or term has to match these exact strings.
     */
    public static final String PRODUCT_ID_HOYA_PLUS_3_MONTH = "3_months_hoyaplus_subscription";
    public static final String PRODUCT_ID_HOYA_PLUS_12_MONTH = "12_months_hoyaplus_subscription";
    public static final String PRODUCT_ID_HOYA_GOLD_1_MONTH = "1_month_hoyagold_subscription";
    public static final String PRODUCT_ID_HOYA_GOLD_3_MONTH = "3_months_hoyagold_subscription";
    public static final String PRODUCT_ID_HOYA_GOLD_12_MONTH = "12_months_hoyagold_subscription";

    /**
     * Android Result Code
     **/
    public static final int REQUEST_CODE_GOOGLE_LOGIN = 10333;

    /**
     * 10111 is a request code and 10222 is the result code paired with it. Together with 10333,
     * the three values are distinct, so a result handler can tell them apart, and each is below
     * 65536, the limit on request codes started from fragments.
     */
    public static final int SELECT_AREA_CODE_REQUEST_CODE = 10111;

    public static final int SELECT_AREA_CODE_RESULT_CODE = 10222;

    /**
     * Result Code
     **/
    public static final String RESULT_SUCCESS = "1000";

    /**
     * Result codes are strings, so they must be compared with equals on a String; '1000' never
     * equals the integer 1000.
     */
    public static final String RESULT_TOKEN_ERROR = "1003";

    public static final String RESULT_GET_RANDOM_USER_MAX_TIMES = "1010";

    /*json header*/
    public static final String CONTENT_TYPE_JSON = "application/json; charset=utf-8";

    /**
     * Login and match related
     **/
    public static final String API_LOGIN_BY_GOOGLE = getBaseUrl() + "/api/google/signin";
    public static final String API_LOGIN_BY_SNAPCHAT = getBaseUrl() + "/api/snapchat/signin";
    public static final String API_LOGIN_BY_FACEBOOK = getBaseUrl() + "/api/facebook/signin";
    public static final String API_SEND_VERIFICATION_CODE = getBaseUrl() + "/api/account/sendCode";
    public static final String API_RESEND_VERIFICATION_CODE = getBaseUrl() + "/api/account/resendCode";
    public static final String API_LOGIN_BY_PHONE = getBaseUrl() + "/api/account/login";
    public static final String API_SET_USER_INFO = getBaseUrl() + "/api/userinfo/setUserInfo";
    public static final String API_SET_SNAPCHAT = getBaseUrl() + "/api/v4/userinfo/setSnapchat";
    public static final String API_GET_STS = getBaseUrl() + "/api/awssts/getSts";
    public static final String API_GET_TAG_CONFIG = getBaseUrl() + "/api/config/getTagConfig";
    /**
     * This URL ends in '/', so the value the caller appends becomes the final path segment; for
     * example, an id 42 gives '.../api/v2/userinfo/getUserInfo/42'. The like, follow, visitor,
     * blacklist and notification-settings URLs that end in '/' follow the same rule.
     */
    public static final String API_GET_USER_INFO = getBaseUrl() + "/api/v2/userinfo/getUserInfo/";
    /**
     * Versioned paths (/v2/, /v4/) sit beside unversioned ones, and each constant carries its own
     * version, so changing one endpoint's version never affects another.
     */
    public static final String API_GET_MATCH_USER_LIST = getBaseUrl() + "/api/v4/match/getmatchuserList";
    public static final String API_ADD_LIKE = getBaseUrl() + "/api/v2/like/addLike/";
    public static final String API_DEL_LIKE = getBaseUrl() + "/api/like/delLike/";
    public static final String API_GET_MATCH_CONFIG = getBaseUrl() + "/api/config/getMatchConfig";
    /*Hoya aws related - trend/latest/notification etc.*/
    public static final String API_GET_UNREAD_NUM = getBaseUrl() + "/api/sns/getUnReadNum";
    public static final String API_GET_TREND_LIST = getBaseUrl() + "/api/sns/getTrendList";
    public static final String API_GET_FOLLOW_ARTICLE_LIST = getBaseUrl() + "/api/sns/getFollowArticleList";
    public static final String API_GET_NEW_ARTICLE_LIST = getBaseUrl() + "/api/sns/getNewArticleList";
    public static final String API_UPDATE_LIKE = getBaseUrl() + "/api/sns/updateLike";
    public static final String API_GET_NOTICE_LIST = getBaseUrl() + "/api/sns/getNoticeList";
    public static final String API_ADD_VISITOR = getBaseUrl() + "/api/visitor/addVisitor/";
    public static final String API_GET_LIST_BY_UID = getBaseUrl() + "/api/sns/getListByUid";
    public static final String API_GET_ARTICLE_INFO = getBaseUrl() + "/api/sns/getArticleInfo";
    public static final String API_GET_COMMENT_ALL = getBaseUrl() + "/api/sns/getCommentAll";
    public static final String API_GET_RELATED_ARTICLE_LIST = getBaseUrl() + "/api/sns/getRelatedArticleList";
    public static final String API_INSERT_COMMENT = getBaseUrl() + "/api/sns/insertComment";
    public static final String API_DELETE_COMMENT = getBaseUrl() + "/api/sns/deleteComment";
    public static final String API_ADD_FOLLOW = getBaseUrl() + "/api/follow/addFollow/";
    public static final String API_DEL_FOLLOW = getBaseUrl() + "/api/follow/delFollow/";
    public static final String API_INSERT_ARTICLE = getBaseUrl() + "/api/sns/insertArticle";
    public static final String API_GET_FOLLOW_LIST = getBaseUrl() + "/api/follow/list";
    public static final String API_GET_FOLLOWER_LIST = getBaseUrl() + "/api/follower/list";
    public static final String API_ADD_BLACK_LIST = getBaseUrl() + "/api/blacklist/addBlacklist/";
    public static final String API_REPORT = getBaseUrl() + "/api/sns/reprotArticle";
    public static final String API_DELETE_ARTICLE = getBaseUrl() + "/api/sns/deleteArticle";
    public static final String API_GET_HMU_LIST = getBaseUrl() + "/api/hmu/gethmuList";
    public static final String API_GET_I_LIKED_LIST = getBaseUrl() + "/api/sns/getILikedList";

    /*Hoya aws related - visitor/like me/user info etc.*/
    public static final String API_VISITOR_ME_LIST = getBaseUrl() + "/api/visitor/visitorMeList";
    public static final String API_LIKE_ME_LIST = getBaseUrl() + "/api/like/likeMeList";
    public static final String API_UPDATE_IMGS = getBaseUrl() + "/api/userinfo/updateImgs";
    public static final String API_UPDATE_NICKNAME = getBaseUrl() + "/api/userinfo/updateNickname";
    public static final String API_UPDATE_SIGNATURE = getBaseUrl() + "/api/userinfo/updateSignature";
    public static final String API_UPDATE_TAGS = getBaseUrl() + "/api/userinfo/updateTags";
    public static final String API_UPDATE_BIRTHDAY = getBaseUrl() + "/api/userinfo/updateBirthday";

    public static final String API_GET_USER_AUTH = getBaseUrl() + "/api/bingding/getUserAuth";
    public static final String API_GET_USER_NOTIFICATION_SETTINGS = getBaseUrl() + "/api/usernotificationsettings/getUserNotificationSettings/";
    public static final String API_UPDATE_NOTIFICATION_SETTINGS = getBaseUrl() + "/api/usernotificationsettings/saveOrUpdate";
    public static final String API_GET_BLACKLIST = getBaseUrl() + "/api/blacklist/list";
    public static final String API_DEL_BLACK_LIST = getBaseUrl() + "/api/blacklist/delBlacklist/";

    public static final String API_LOGOFF = getBaseUrl() + "/api/account/logoff";
    public static final String API_LOGOUT = getBaseUrl() + "/api/account/logOut";
    public static final String API_UPDATE_PHONE_NUM = getBaseUrl() + "/api/accountauth/updatePhoneNo";


    public static final String API_UPLOAD_VIDEO = getBaseUrl() + "/api/v4/userinfo/uploadVideo";

    public static final String API_APPLY_VERIFY = getBaseUrl() + "/api/userverify/apply";

    public static final String API_UPDATE_LOCATION_AND_GEO = getBaseUrl() + "/api/userinfo/updateLocationAndGeo";

    public static final String API_ANDROID_PAY = getBaseUrl() + "/api/pay/androidPay";

    public static final String API_BINDING_PHONE = getBaseUrl() + "/api/bingding/phone";
    public static final String API_BINDING_GOOGLE = getBaseUrl() + "/api/bingding/google";
    public static final String API_BINDING_FACEBOOK = getBaseUrl() + "/api/bingding/facebook";
    public static final String API_BINDING_SNAPCHAT = getBaseUrl() + "/api/bingding/snapchat";


    public static final String API_GET_MATCH_SUCCESS_LIST = getBaseUrl() + "/api/match/getmatchSuccessList";

    public static final String API_LIKE_ME_FIRST_3_AND_COUNT = getBaseUrl() + "/api/like/likemyfirst3andCount";

    public static final String API_GET_USER_SIGN = getBaseUrl() + "/api/im/getUserSign";

    /**
     * getUserSign, getUserSignNew and getUserSignNew1 are three separate endpoints; nothing in
     * this class links them or picks between them.
     */
    public static final String API_GET_USER_SIGN_NEW = getBaseUrl() + "/api/im/getUserSignNew";

    public static final String API_GET_USER_SIGN_NEW_1 = getBaseUrl() + "/api/im/getUserSignNew1";

    public static final String API_GET_RANDOM_USER = getBaseUrl() + "/api/match/getRandomUser";

    public static final String API_ADD_VIP_CHAT_COUNT = getBaseUrl() + "/api/match/addVipChatCount";

    public static final String API_ADD_SNAPCHAT_COUNT = getBaseUrl() + "/api/hmu/addSnapChatCount";

    public static final String API_GET_START_CONFIG = getBaseUrl() + "/api/config/getStartConfig";

    public static final String API_REMOVE_ACCOUNT = getBaseUrl() + "/api/bingding/remove";

    public static final String API_USER_CLIENT = getBaseUrl() + "/api/system/userClient";


    /**
     * API_DELETE_VIDEO and API_UPLOAD_VIDEO both live under /api/v4/userinfo/.
     */
    public static final String API_DELETE_VIDEO = getBaseUrl() + "/api/v4/userinfo/delVideo";

    public static final String API_UPDATE_SEXUAL = getBaseUrl() + "/api/v4/userinfo/updateSexual";


    /**
     * The three tag endpoints have no trailing slash, unlike API_GET_USER_INFO, so anything
     * appended runs directly onto the last word instead of forming a new path segment.
     */
    public static final String API_GET_TAG_INFO = getBaseUrl() + "/api/userinfo/getTag";

    public static final String API_REMOVE_TAG = getBaseUrl() + "/api/userinfo/removeTag";

    public static final String API_ADD_TAG = getBaseUrl() + "/api/userinfo/addTag";

}
