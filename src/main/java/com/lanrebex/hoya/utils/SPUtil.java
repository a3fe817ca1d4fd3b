/*
 * Keeps the app's per-install state in one private SharedPreferences file, hoya_config, through a
 * lazily created singleton. The state covers login credentials, profile fields, match filters,
 * membership flags, hint flags, cloud storage settings and cached JSON objects. Every setter
 * writes through one shared Editor and calls commit(), so the value is on disk before the setter
 * returns. Every getter reads straight from the preferences with a fixed default. Lists and beans
 * are kept as Gson JSON strings and parsed on each read, and doubles are kept as text. Three
 * counters use keys suffixed with the current uid, so the value saved by setUid decides which
 * user's counts later calls touch.
 */
package com.lanrebex.hoya.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanrebex.hoya.HoyaApp;
import com.lanrebex.hoya.config.GenderEnum;
import com.lanrebex.hoya.net.bean.MatchConfigBean;
import com.lanrebex.hoya.net.bean.PostInfo;
import com.lanrebex.hoya.net.bean.TagBean;
import com.lanrebex.hoya.net.bean.TagData;
import com.lanrebex.hoya.net.bean.UserInfo;
import com.lanrebex.hoya.net.response.GetUserInfoResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * shared key 存储工具类
 */
public class SPUtil {
    /**
     * SharedPreferences配置文件名
 */
    private static final String CONFIG = "hoya_config";
    /**
     * Single Gson with default settings, shared by every JSON getter and setter; each read parses
     * the stored text again, so callers get new objects on each call.
     */
    private Gson mGson;
    /**
     * volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed instance, with its preferences, editor and Gson already assigned.
     */
    private static volatile SPUtil mSPUtil;
    /**
     * Set once in the constructor; every getter reads from it.
     */
    private SharedPreferences mPreferences;
    /**
     * One Editor shared by all writers; every method that puts values ends with commit(), so no
     * edit is left pending between calls.
     */
    private SharedPreferences.Editor mEditor;

    /**
     * AccessToken
     */
    private static final String SHARED_KEY_ACCESS_TOKEN = "shared_key_access_token";
    /**
     * TokenType
     */
    private static final String SHARED_KEY_TOKEN_TYPE = "shared_key_token_type";
    /**
     * cookie
     */
    private static final String SHARED_KEY_COOKIE = "shared_key_cookie";
    /**
     * uid
     */
    private static final String SHARED_KEY_UID = "shared_key_uid";


    /**
     * FCM_Token
     */
    private static final String SHARED_KEY_FCM_TOKEN = "shared_key_fcm_token";

    /**
     * 是否是会员用户及到期时间
     */
    private static final String SHARED_KEY_IS_PLUS_VIP_USER  = "shared_key_is_plus_vip_user";
    /**
     * Expiry longs read back as 0 when unset, the same value clearLoginInfo writes.
     */
    private static final String SHARED_KEY_PLUS_VIP_EXPIRE   = "shared_key_plus_vip_expire";

    /**
     * Gold membership mirrors the plus pair above: a boolean flag plus a long expiry, both reset
     * by clearLoginInfo.
     */
    private static final String SHARED_KEY_IS_GOLD_VIP_USER  = "shared_key_is_gold_vip_user";
    private static final String SHARED_KEY_GOLD_VIP_EXPIRE   = "shared_key_gold_vip_expire";

    /**
     * Stored as an int, not a boolean; 0 is both the getter default and the value written on
     * logout.
     */
    private static final String SHARED_KEY_IS_VERIFIED       = "shared_key_is_verified";

    /**
     * Read as false until setIsFinishedRegister stores true; clearLoginInfo sets it back to false.
     */
    private static final String SHARED_KEY_IS_FINISHED_REGISTER = "shared_key_is_finished_register";

    /**
     * Read with a default of 1 when nothing is stored, and left untouched by clearLoginInfo.
     */
    private static final String SHARED_KEY_APP_START_COUNT = "shared_key_app_start_count";

    /**
     * Revoke 次数（按 uid 区分）
     */
    private static final String SHARED_KEY_REVOKE_COUNT = "shared_key_revoke_count_";

    /**
     * DirectChat 次数（按 uid 区分）
     */
    private static final String SHARED_KEY_DIRECT_CHAT_COUNT = "shared_key_direct_chat_count_";

    /**
     * Snapchat 次数（按 uid 区分） & 累计 Swipe 次数
     */
    private static final String SHARED_KEY_SNAPCHAT_COUNT = "shared_key_snapchat_count_";
    /**
     * Unlike the three counters above, this key has no uid suffix, so one swipe count is shared by
     * every account on the device and survives clearLoginInfo.
     */
    private static final String SHARED_KEY_SWIPED_COUNT   = "shared_key_swiped_count";

    /**
     * 用户资料
     */
    private static final String SHARED_KEY_USER_GENDER         = "shared_key_user_gender";
    /**
     * Birthday is a long with 0 as default and reset value; the other profile fields here are
     * strings reset to empty.
     */
    private static final String SHARED_KEY_USER_BIRTHDAY       = "shared_key_user_birthday";
    private static final String SHARED_KEY_USER_SIGNATURE      = "shared_key_user_signature";
    private static final String SHARED_KEY_NICKNAME            = "shared_key_nickname";
    private static final String SHARED_KEY_PHOTO               = "shared_key_photo";
    private static final String SHARED_KEY_USER_LOCATION       = "shared_key_user_location";
    /**
     * Latitude and longitude are kept as text and parsed to double on read.
     */
    private static final String SHARED_KEY_USER_LATITUDE       = "shared_key_user_latitude";
    private static final String SHARED_KEY_USER_LONGITUDE      = "shared_key_user_longitude";
    private static final String SHARED_KEY_SNAPCHAT_ACCOUNT    = "shared_key_snapchat_account";
    /**
     * Holds a GetUserInfoData as JSON; clearLoginInfo does not touch this key.
     */
    private static final String SHARED_KEY_USER_INFO_DATA      = "shared_key_user_info_data";

    /**
     * Int with default 0, not reset on logout.
     */
    private static final String SHARED_KEY_LAST_INFORMATION_COMPLETENESS = "shared_key_last_information_completeness";

    /**
     * 隐藏列表
     */
    private static final String SHARED_KEY_HIDDEN_EXPLORE_LIST = "shared_key_hidden_explore_list";
    /**
     * Both lists are JSON arrays of strings; an empty string stands for an empty list.
     */
    private static final String SHARED_KEY_BLOCKED_EXPLORE_LIST = "shared_key_blocked_explore_list";

    /**
     * 匹配配置信息
     */
    private static final String SHARED_KEY_MATCH_CONFIG_DISTANCE    = "shared_key_match_config_distance";
    /**
     * Age bounds default to 18 and 60 and distance to 25000, both in the getters and in
     * clearLoginInfo, so logout restores the same filter values a new install reads.
     */
    private static final String SHARED_KEY_MATCH_CONFIG_AGE_MIN     = "shared_key_match_config_age_min";
    private static final String SHARED_KEY_MATCH_CONFIG_AGE_MAX     = "shared_key_match_config_age_max";
    private static final String SHARED_KEY_MATCH_CONFIG_GENDER      = "shared_key_match_config_gender";
    private static final String SHARED_KEY_MATCH_CONFIG_TAGS        = "shared_key_match_config_tags";
    /**
     * Match location, lon and lat are strings; lon and lat are parsed to double by their getters.
     */
    private static final String SHARED_KEY_MATCH_CONFIG_LOCATION    = "shared_key_match_config_location";
    private static final String SHARED_KEY_MATCH_CONFIG_LON         = "shared_key_match_config_lon";
    private static final String SHARED_KEY_MATCH_CONFIG_LAT         = "shared_key_match_config_lat";
    /**
     * Whole MatchConfigBean as JSON, written as a raw string by setMatchConfigData, kept apart
     * from the individual filter keys above.
     */
    private static final String SHARED_KEY_MATCH_CONFIG_DATA        = "shared_key_match_config_data";

    /**
     * Defaults to true and survives logout.
     */
    private static final String SHARED_KEY_MATCH_CARD_IS_OPEN_VOLUME = "shared_key_match_card_is_open_volume";
    /**
     * Read as 10 until setMatchVCount stores a value; not reset on logout.
     */
    private static final String SHARED_KEY_MATCH_VCOUNT              = "shared_key_match_vcount";

    /**
     * 本地用户、动态、标签数据
     */
    private static final String SHARED_KEY_LOCAL_USER_DATA = "shared_key_local_user_data";
    /**
     * Post entry is reset on logout along with the user entry above.
     */
    private static final String SHARED_KEY_LOCAL_POST_DATA = "shared_key_local_post_data";
    /**
     * Tag entry is not reset by clearLoginInfo, unlike the user and post entries above it.
     */
    private static final String SHARED_KEY_LOCAL_TAG_DATA  = "shared_key_local_tag_data";

    /**
     * 是否显示点击引导
     */
    private static final String SHARED_KEY_IS_SHOW_CLICK_GUIDE = "shared_key_is_show_click_guide";

    /**
     * 是否显示滑动引导
     */
    private static final String SHARED_KEY_IS_SHOW_SWIPE_GUIDE = "shared_key_is_show_swipe_guide";

    /**
     * 是否显示弹框
     */
    private static final String SHARED_KEY_IS_SHOW_HMU_DIALOG = "shared_key_is_show_hmu_dialog";

    /**
     * Defaults to true in isShowSetPhotoNotice, like the other hint flags.
     */
    private static final String SHARED_KEY_SHOW_SET_PHOTO_NOTICE = "shared_key_show_set_photo_notice";

    /**
     * Cloud storage settings, all strings read back with an empty default; clearLoginInfo leaves
     * them, and only clearAllPreferences removes them.
     */
    private static final String SHARED_KEY_AWS_STATUS_CODE        = "shared_key_aws_status_code";
    private static final String SHARED_KEY_AWS_ACCESS_KEY_ID      = "shared_key_aws_access_key_id";
    private static final String SHARED_KEY_AWS_SECRET_ACCESS_KEY  = "shared_key_aws_secret_access_key";
    private static final String SHARED_KEY_AWS_SESSION_TOKEN      = "shared_key_aws_session_token";
    private static final String SHARED_KEY_AWS_REGION             = "shared_key_aws_region";
    private static final String SHARED_KEY_AWS_BUCKET_NAME        = "shared_key_aws_bucket_name";

    /**
     * The three provider flags and the one declared further down are ints defaulting to 1, while
     * the general flag below is a String defaulting to "1".
     */
    private static final String SHARED_KEY_FACEBOOK_LOGIN_FIRST_TIME  = "shared_key_facebook_login_first_time";
    private static final String SHARED_KEY_GOOGLE_LOGIN_FIRST_TIME    = "shared_key_google_login_first_time";
    private static final String SHARED_KEY_PHONE_LOGIN_FIRST_TIME     = "shared_key_phone_login_first_time";
    private static final String SHARED_KEY_LOGIN_FIRST_TIME           = "shared_key_login_first_time";

    /**
     * 是否显示上传更多照片提示
     */
    private static final String SHARED_KEY_IS_SHOW_UPLOAD_MORE_PHOTO_TIPS = "shared_key_is_show_upload_more_photo_tips";

    /**
     * 存储 对应 Key 的 VIP Price
     */
    private static final String SHARED_KEY_VIP_PRICE = "shared_key_vip_price_";
    /**
     * 存储 对应 Key 的 VIP Price String
     */
    private static final String SHARED_KEY_VIP_PRICE_STRING = "shared_key_vip_price_string_";

    /**
     * Int flag defaulting to 1, kept through logout like the other first-time flags.
     */
    private static final String SHARED_KEY_SNAPCHAT_LOGIN_FIRST_TIME = "shared_key_snapchat_login_first_time";

    /**
     * Called only from getInstance. HoyaApp.instance must be non-null by then, or
     * getSharedPreferences throws NullPointerException. MODE_PRIVATE limits the file to this app.
     */
    private SPUtil() {
        if (mPreferences == null) {
            mPreferences = HoyaApp.instance.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
            mEditor = mPreferences.edit();
            mGson = new Gson();
        }
    }

    /**
     * Double-checked locking. The outer check skips the lock once the instance exists. The inner
     * check, inside the class lock, stops two threads that both saw null from each building an
     * instance with its own Editor.
     */
    public static SPUtil getInstance() {
        if (mSPUtil == null) {
            synchronized (SPUtil.class) {
                if (mSPUtil == null) {
                    mSPUtil = new SPUtil();
                }
            }
        }
        return mSPUtil;
    }

    /**
     * Removes every key in hoya_config, including the uid-suffixed counters, swipe count, FCM
     * token, cloud settings, VIP prices and hint flags that clearLoginInfo keeps.
     */
    public void clearAllPreferences() {
        mEditor.clear().commit();
    }

    /**
     * Logs out by writing defaults in one commit rather than removing keys. Numbers match the
     * getter defaults: distance 25000, ages 18 and 60, expiries 0. String keys get an empty string
     * instead, so afterwards getMatchConfigGender returns "" rather than its opposite-gender
     * default, because the key now exists. Per-uid counters, swipe count, tag data, user info
     * data, FCM token, cloud settings, VIP prices, volume, hint and first-time flags stay as they
     * are.
     */
    public void clearLoginInfo() {
        mEditor.putBoolean(SHARED_KEY_IS_FINISHED_REGISTER, false)
                .putString(SHARED_KEY_ACCESS_TOKEN, "")
                .putString(SHARED_KEY_TOKEN_TYPE, "")
                .putString(SHARED_KEY_COOKIE, "")
                .putString(SHARED_KEY_UID, "")
                .putBoolean(SHARED_KEY_IS_PLUS_VIP_USER, false)
                .putLong(SHARED_KEY_PLUS_VIP_EXPIRE, 0)
                .putBoolean(SHARED_KEY_IS_GOLD_VIP_USER, false)
                .putLong(SHARED_KEY_GOLD_VIP_EXPIRE, 0)
                .putInt(SHARED_KEY_IS_VERIFIED, 0)
                .putString(SHARED_KEY_USER_GENDER, "")
                .putLong(SHARED_KEY_USER_BIRTHDAY, 0)
                .putString(SHARED_KEY_USER_SIGNATURE, "")
                .putString(SHARED_KEY_NICKNAME, "")
                .putString(SHARED_KEY_PHOTO, "")
                .putString(SHARED_KEY_USER_LOCATION, "")
                .putString(SHARED_KEY_USER_LATITUDE, "")
                .putString(SHARED_KEY_USER_LONGITUDE, "")
                .putString(SHARED_KEY_SNAPCHAT_ACCOUNT, "")
                .putString(SHARED_KEY_HIDDEN_EXPLORE_LIST, "")
                .putString(SHARED_KEY_BLOCKED_EXPLORE_LIST, "")
                .putInt(SHARED_KEY_MATCH_CONFIG_DISTANCE, 25000)
                .putInt(SHARED_KEY_MATCH_CONFIG_AGE_MIN, 18)
                .putInt(SHARED_KEY_MATCH_CONFIG_AGE_MAX, 60)
                .putString(SHARED_KEY_MATCH_CONFIG_GENDER, "")
                .putString(SHARED_KEY_MATCH_CONFIG_TAGS, "")
                .putString(SHARED_KEY_MATCH_CONFIG_LOCATION, "")
                .putString(SHARED_KEY_MATCH_CONFIG_LON, "")
                .putString(SHARED_KEY_MATCH_CONFIG_LAT, "")
                .putString(SHARED_KEY_LOCAL_USER_DATA, "")
                .putString(SHARED_KEY_LOCAL_POST_DATA, "")
                .putString(SHARED_KEY_MATCH_CONFIG_DATA, "")
                .commit();
    }

    public String getAccessToken() {
        // Returns "" when no token is stored or after clearLoginInfo.
        return mPreferences.getString(SHARED_KEY_ACCESS_TOKEN, "");
    }

    public int getAppStartCount() {
        // 1 when never set, so a first launch reads as count 1.
        return mPreferences.getInt(SHARED_KEY_APP_START_COUNT, 1);
    }

    public String getAwsAccessKeyId() {
        return mPreferences.getString(SHARED_KEY_AWS_ACCESS_KEY_ID, "");
    }

    public String getAwsBucketName() {
        return mPreferences.getString(SHARED_KEY_AWS_BUCKET_NAME, "");
    }

    public String getAwsRegion() {
        return mPreferences.getString(SHARED_KEY_AWS_REGION, "");
    }

    public String getAwsSecretAccessKey() {
        return mPreferences.getString(SHARED_KEY_AWS_SECRET_ACCESS_KEY, "");
    }

    public String getAwsSessionToken() {
        return mPreferences.getString(SHARED_KEY_AWS_SESSION_TOKEN, "");
    }

    public String getAwsStatusCode() {
        return mPreferences.getString(SHARED_KEY_AWS_STATUS_CODE, "");
    }

    public long getBirthday() {
        return mPreferences.getLong(SHARED_KEY_USER_BIRTHDAY, 0L);
    }

    public String getCookie() {
        return mPreferences.getString(SHARED_KEY_COOKIE, "");
    }

    public int getDirectChatCount() {
        // The key depends on getUid(): for uid "42" it reads shared_key_direct_chat_count_42. With
        // no uid stored, the key is the bare prefix, so every count kept before login shares one
        // entry.
        return mPreferences.getInt(SHARED_KEY_DIRECT_CHAT_COUNT + getUid(), 0);
    }

    public int getFacebookFirstTime() {
        return mPreferences.getInt(SHARED_KEY_FACEBOOK_LOGIN_FIRST_TIME, 1);
    }

    public String getFcmToken() {
        return mPreferences.getString(SHARED_KEY_FCM_TOKEN, "");
    }

    public long getGoldVipExpire() {
        return mPreferences.getLong(SHARED_KEY_GOLD_VIP_EXPIRE, 0L);
    }

    public int getGoogleFirstTime() {
        return mPreferences.getInt(SHARED_KEY_GOOGLE_LOGIN_FIRST_TIME, 1);
    }

    /**
     * An empty or missing string gives a new empty ArrayList rather than null, so callers can add
     * to the result and pass it to setHiddenExploreList.
     */
    public List<String> getHiddenExploreList() {
        String hiddenExploreListStr = mPreferences.getString(SHARED_KEY_HIDDEN_EXPLORE_LIST, "");
        return TextUtils.isEmpty(hiddenExploreListStr)
                ? new ArrayList<>()
                : mGson.fromJson(hiddenExploreListStr, new TypeToken<List<String>>() {
                }.getType());
    }

    /**
     * The uids of authors blocked from post detail, kept like getHiddenExploreList.
     */
    public List<String> getBlockedExploreList() {
        String blockedExploreListStr = mPreferences.getString(SHARED_KEY_BLOCKED_EXPLORE_LIST, "");
        return TextUtils.isEmpty(blockedExploreListStr)
                ? new ArrayList<>()
                : mGson.fromJson(blockedExploreListStr, new TypeToken<List<String>>() {
                }.getType());
    }

    public boolean getIsGoldVipUser() {
        return mPreferences.getBoolean(SHARED_KEY_IS_GOLD_VIP_USER, false);
    }

    public boolean getIsPlusVipUser() {
        return mPreferences.getBoolean(SHARED_KEY_IS_PLUS_VIP_USER, false);
    }

    public int getLastInformationCompleteness() {
        return mPreferences.getInt(SHARED_KEY_LAST_INFORMATION_COMPLETENESS, 0);
    }

    /**
     * Returns null when nothing is stored, and also after clearLoginInfo, which writes "".
     */
    public PostInfo getLocalPostData() {
        String dataStr = mPreferences.getString(SHARED_KEY_LOCAL_POST_DATA, "");
        return TextUtils.isEmpty(dataStr)
                ? null
                : mGson.fromJson(dataStr, PostInfo.class);
    }

    /**
     * Unlike getHiddenExploreList, an empty entry yields null rather than an empty list, so
     * callers must handle null.
     */
    public List<TagData> getLocalTagData() {
        String dataStr = mPreferences.getString(SHARED_KEY_LOCAL_TAG_DATA, "");
        return TextUtils.isEmpty(dataStr)
                ? null
                : mGson.fromJson(dataStr, new TypeToken<List<TagData>>() {
                }.getType());
    }

    /**
     * Parses the text saved by setLocalUserData, after its field renaming, into UserInfo; null
     * when empty, including after logout.
     */
    public UserInfo getLocalUserData() {
        String dataStr = mPreferences.getString(SHARED_KEY_LOCAL_USER_DATA, "");
        return TextUtils.isEmpty(dataStr)
                ? null
                : mGson.fromJson(dataStr, UserInfo.class);
    }

    public String getLoginFirstTime() {
        // String flag defaulting to "1", unlike the int provider flags.
        return mPreferences.getString(SHARED_KEY_LOGIN_FIRST_TIME, "1");
    }

    public boolean getMatchCardIsOpenVolume() {
        return mPreferences.getBoolean(SHARED_KEY_MATCH_CARD_IS_OPEN_VOLUME, true);
    }

    public int getMatchConfigAgeMax() {
        return mPreferences.getInt(SHARED_KEY_MATCH_CONFIG_AGE_MAX, 60);
    }

    public int getMatchConfigAgeMin() {
        return mPreferences.getInt(SHARED_KEY_MATCH_CONFIG_AGE_MIN, 18);
    }

    /**
     * null when empty. Any other text is parsed as MatchConfigBean, so setMatchConfigData must
     * have been given JSON of that shape.
     */
    public MatchConfigBean getMatchConfigData() {
        String dataStr = mPreferences.getString(SHARED_KEY_MATCH_CONFIG_DATA, "");
        return TextUtils.isEmpty(dataStr)
                ? null
                : mGson.fromJson(dataStr, MatchConfigBean.class);
    }

    public int getMatchConfigDistance() {
        return mPreferences.getInt(SHARED_KEY_MATCH_CONFIG_DISTANCE, 25000);
    }

    /**
     * The default is worked out on every call. If the stored user gender, lowercased, equals
     * GENDER_MALE's value, the default is GENDER_FEMALE's value. Any other gender, including ""
     * before one is saved, gives GENDER_MALE's. A value saved by setMatchConfigGender always wins
     * over this default, an empty one included.
     */
    public String getMatchConfigGender() {
        // 默认匹配与自身相反的性别
        String defaultGender = GenderEnum.GENDER_MALE.getGender().equals(getUserGender().toLowerCase()) ?
                GenderEnum.GENDER_FEMALE.getGender() :
                GenderEnum.GENDER_MALE.getGender();
        return mPreferences.getString(SHARED_KEY_MATCH_CONFIG_GENDER, defaultGender);
    }

    /**
     * Reads the text saved by setMatchConfigLat. An empty string, as after clearLoginInfo, gives
     * 0. Text that is not a number makes parseDouble throw NumberFormatException.
     */
    public double getMatchConfigLat() {
        String latStr =  mPreferences.getString(SHARED_KEY_MATCH_CONFIG_LAT, "");
        return TextUtils.isEmpty(latStr) ? 0 : Double.parseDouble(latStr);
    }

    public String getMatchConfigLocation() {
        return mPreferences.getString(SHARED_KEY_MATCH_CONFIG_LOCATION, "");
    }

    /**
     * Same parsing and empty-to-0 rule as getMatchConfigLat.
     */
    public double getMatchConfigLon() {
        String lonStr =  mPreferences.getString(SHARED_KEY_MATCH_CONFIG_LON, "");
        return TextUtils.isEmpty(lonStr) ? 0 : Double.parseDouble(lonStr);
    }

    /**
     * An empty string gives an empty list. A list saved as null comes back as null, because Gson
     * writes null as the text null and parses it back to null.
     */
    public List<TagBean> getMatchConfigTags() {
        String tagsStr = mPreferences.getString(SHARED_KEY_MATCH_CONFIG_TAGS, "");
        return TextUtils.isEmpty(tagsStr)
                ? new ArrayList<>()
                : mGson.fromJson(tagsStr, new TypeToken<List<TagBean>>() {
                }.getType());
    }

    public int getMatchVCount() {
        return mPreferences.getInt(SHARED_KEY_MATCH_VCOUNT, 10);
    }

    public String getNickname() {
        return mPreferences.getString(SHARED_KEY_NICKNAME, "");
    }

    public int getPhoneLoginFirstTime() {
        return mPreferences.getInt(SHARED_KEY_PHONE_LOGIN_FIRST_TIME, 1);
    }

    public String getPhoto() {
        return mPreferences.getString(SHARED_KEY_PHOTO, "");
    }

    public long getPlusVipExpire() {
        return mPreferences.getLong(SHARED_KEY_PLUS_VIP_EXPIRE, 0L);
    }

    /**
     * Same uid-suffixed key scheme as getDirectChatCount, so calling setUid changes which revoke
     * count is seen.
     */
    public int getRevokeCount() {
        return mPreferences.getInt(SHARED_KEY_REVOKE_COUNT + getUid(), 0);
    }

    public String getSignature() {
        return mPreferences.getString(SHARED_KEY_USER_SIGNATURE, "");
    }

    public String getSnapchatAccount() {
        return mPreferences.getString(SHARED_KEY_SNAPCHAT_ACCOUNT, "");
    }

    public int getSnapchatCount() {
        // Keyed by the current uid like the revoke and direct chat counts.
        return mPreferences.getInt(SHARED_KEY_SNAPCHAT_COUNT + getUid(), 0);
    }

    public int getSnapchatFirstTime() {
        return mPreferences.getInt(SHARED_KEY_SNAPCHAT_LOGIN_FIRST_TIME, 1);
    }

    public int getSwipedCount() {
        // One device-wide count, not tied to any uid.
        return mPreferences.getInt(SHARED_KEY_SWIPED_COUNT, 0);
    }

    public String getTokenType() {
        return mPreferences.getString(SHARED_KEY_TOKEN_TYPE, "");
    }

    public String getUid() {
        // Also forms the suffix of the three per-user counter keys, so "" here means those
        // counters use the bare prefixes.
        return mPreferences.getString(SHARED_KEY_UID, "");
    }

    public String getUserGender() {
        return mPreferences.getString(SHARED_KEY_USER_GENDER, "");
    }

    /**
     * Not reset by clearLoginInfo, so after logout this still returns the earlier account's data
     * until setUserInfoData or clearAllPreferences changes it.
     */
    public GetUserInfoResponse.GetUserInfoData getUserInfoData() {
        String dataStr = mPreferences.getString(SHARED_KEY_USER_INFO_DATA, "");
        return TextUtils.isEmpty(dataStr)
                ? null
                : mGson.fromJson(dataStr, GetUserInfoResponse.GetUserInfoData.class);
    }

    /**
     * setUserLatitude stores any string, so only numeric text parses. Empty gives 0, and other
     * non-numeric text makes parseDouble throw NumberFormatException.
     */
    public double getUserLatitude() {
        String latitudeStr = mPreferences.getString(SHARED_KEY_USER_LATITUDE, "");
        return TextUtils.isEmpty(latitudeStr) ? 0 : Double.parseDouble(latitudeStr);
    }

    public String getUserLocation() {
        return mPreferences.getString(SHARED_KEY_USER_LOCATION, "");
    }

    /**
     * Same parsing rules as getUserLatitude.
     */
    public double getUserLongitude() {
        String longitudeStr = mPreferences.getString(SHARED_KEY_USER_LONGITUDE, "");
        return TextUtils.isEmpty(longitudeStr) ? 0 : Double.parseDouble(longitudeStr);
    }

    public int getUserVerified() {
        return mPreferences.getInt(SHARED_KEY_IS_VERIFIED, 0);
    }

    public long getVipPrice(String key) {
        // -1 marks a key with no stored price, since 0 could be a real value.
        return mPreferences.getLong(SHARED_KEY_VIP_PRICE + key, -1);
    }

    public String getVipPriceString(String key) {
        // Text form kept under its own prefix, so a key can have a numeric price without a string
        // one; "" when absent.
        return mPreferences.getString(SHARED_KEY_VIP_PRICE_STRING + key, "");
    }

    public boolean isFinishedRegister() {
        return mPreferences.getBoolean(SHARED_KEY_IS_FINISHED_REGISTER, false);
    }

    public boolean isShowClickGuide() {
        // The hint and dialog flags default to true, so each shows until its setter stores false;
        // none is reset on logout.
        return mPreferences.getBoolean(SHARED_KEY_IS_SHOW_CLICK_GUIDE, true);
    }

    public boolean isShowHmuDialog() {
        return mPreferences.getBoolean(SHARED_KEY_IS_SHOW_HMU_DIALOG, true);
    }

    public boolean isShowSetPhotoNotice() {
        return mPreferences.getBoolean(SHARED_KEY_SHOW_SET_PHOTO_NOTICE, true);
    }

    public boolean isShowSwipeGuide() {
        return mPreferences.getBoolean(SHARED_KEY_IS_SHOW_SWIPE_GUIDE, true);
    }

    public boolean isShowUploadMorePhotoTips() {
        return mPreferences.getBoolean(SHARED_KEY_IS_SHOW_UPLOAD_MORE_PHOTO_TIPS, true);
    }

    public void setAccessToken(String accessToken) {
        // Like every setter here, commit() writes synchronously on the calling thread before
        // returning.
        mEditor.putString(SHARED_KEY_ACCESS_TOKEN, accessToken).commit();
    }

    public void setAppStartCount(int count) {
        mEditor.putInt(SHARED_KEY_APP_START_COUNT, count).commit();
    }

    public void setAwsAccessKeyId(String awsAccessKeyId) {
        mEditor.putString(SHARED_KEY_AWS_ACCESS_KEY_ID, awsAccessKeyId).commit();
    }

    public void setAwsBucketName(String awsBucketName) {
        mEditor.putString(SHARED_KEY_AWS_BUCKET_NAME, awsBucketName).commit();
    }

    public void setAwsRegion(String awsRegion) {
        mEditor.putString(SHARED_KEY_AWS_REGION, awsRegion).commit();
    }

    public void setAwsSecretAccessKey(String awsSecretAccessKey) {
        mEditor.putString(SHARED_KEY_AWS_SECRET_ACCESS_KEY, awsSecretAccessKey).commit();
    }

    public void setAwsSessionToken(String awsSessionToken) {
        mEditor.putString(SHARED_KEY_AWS_SESSION_TOKEN, awsSessionToken).commit();
    }

    public void setAwsStatusCode(String awsStatusCode) {
        mEditor.putString(SHARED_KEY_AWS_STATUS_CODE, awsStatusCode).commit();
    }

    public void setBirthday(long birthday) {
        mEditor.putLong(SHARED_KEY_USER_BIRTHDAY, birthday).commit();
    }

    public void setCookie(String cookie) {
        mEditor.putString(SHARED_KEY_COOKIE, cookie).commit();
    }

    public void setDirectChatCount(int count) {
        // Writes under the key for the uid stored at call time. setUid must run first after login,
        // or the count lands under the bare prefix.
        mEditor.putInt(SHARED_KEY_DIRECT_CHAT_COUNT + getUid(), count).commit();
    }

    public void setFacebookFirstTime(int facebookFirstTime) {
        mEditor.putInt(SHARED_KEY_FACEBOOK_LOGIN_FIRST_TIME, facebookFirstTime).commit();
    }

    public void setFcmToken(String fcmToken) {
        mEditor.putString(SHARED_KEY_FCM_TOKEN, fcmToken).commit();
    }

    public void setGoldVipExpire(long goldVipExpire) {
        mEditor.putLong(SHARED_KEY_GOLD_VIP_EXPIRE, goldVipExpire).commit();
    }

    public void setGoogleFirstTime(int googleFirstTime) {
        mEditor.putInt(SHARED_KEY_GOOGLE_LOGIN_FIRST_TIME, googleFirstTime).commit();
    }

    public void setBlockedExploreList(List<String> blockedExploreList) {
        // null is stored as an empty string, which getBlockedExploreList reads back as an empty
        // list.
        String jsonStr = blockedExploreList == null ? "" : mGson.toJson(blockedExploreList);
        mEditor.putString(SHARED_KEY_BLOCKED_EXPLORE_LIST, jsonStr).commit();
    }

    public void setHiddenExploreList(List<String> hiddenExploreList) {
        // Same null-to-empty rule as setBlockedExploreList; the whole list is rewritten each call.
        String jsonStr = hiddenExploreList == null ? "" : mGson.toJson(hiddenExploreList);
        mEditor.putString(SHARED_KEY_HIDDEN_EXPLORE_LIST, jsonStr).commit();
    }

    public void setIsFinishedRegister(boolean isFinishedRegister) {
        mEditor.putBoolean(SHARED_KEY_IS_FINISHED_REGISTER, isFinishedRegister).commit();
    }

    public void setIsGoldVipUser(boolean isGoldVipUser) {
        mEditor.putBoolean(SHARED_KEY_IS_GOLD_VIP_USER, isGoldVipUser).commit();
    }

    public void setIsPlusVipUser(boolean isPlusVipUser) {
        mEditor.putBoolean(SHARED_KEY_IS_PLUS_VIP_USER, isPlusVipUser).commit();
    }

    public void setIsShowClickGuide(boolean isShowGuide) {
        mEditor.putBoolean(SHARED_KEY_IS_SHOW_CLICK_GUIDE, isShowGuide).commit();
    }

    public void setIsShowHmuDialog(boolean isShowHmuDialog) {
        mEditor.putBoolean(SHARED_KEY_IS_SHOW_HMU_DIALOG, isShowHmuDialog).commit();
    }

    public void setIsShowSwipeGuide(boolean isShowGuide) {
        mEditor.putBoolean(SHARED_KEY_IS_SHOW_SWIPE_GUIDE, isShowGuide).commit();
    }

    public void setIsShowUploadMorePhotoTips(boolean isShowAgain) {
        mEditor.putBoolean(SHARED_KEY_IS_SHOW_UPLOAD_MORE_PHOTO_TIPS, isShowAgain).commit();
    }

    public void setLastInformationCompleteness(int lastCompleteness) {
        mEditor.putInt(SHARED_KEY_LAST_INFORMATION_COMPLETENESS, lastCompleteness).commit();
    }

    public void setLocalPostData(PostInfo postInfo) {
        // Gson turns a null postInfo into the text null, which getLocalPostData parses back to
        // null.
        String dataStr = mGson.toJson(postInfo);
        mEditor.putString(SHARED_KEY_LOCAL_POST_DATA, dataStr).commit();
    }

    public void setLocalTagData(List<TagData> tagDataList) {
        // Serializes the whole list each time, replacing what was stored; a null list reads back
        // as null.
        String listStr = mGson.toJson(tagDataList);
        mEditor.putString(SHARED_KEY_LOCAL_TAG_DATA, listStr).commit();
    }

    /**
     * Renames JSON names by plain substring replacement before storing, so getLocalUserData can
     * parse the text into UserInfo. With dataType 3, {"imgs":["a.jpg"]} becomes
     * {"postImgs":["a.jpg"]}. With dataType 1, imgs becomes imgList and videos becomes videoList.
     * Any other dataType stores the text unchanged. String.replace changes every occurrence, in
     * values as well as names. A null userData with types 1 to 3 throws NullPointerException.
     */
    public void setLocalUserData(String userData, int dataType) {
        // 按数据类型把 JSON 中的字段名改为对应实体的字段名
        switch (dataType) {
            case 1:
                userData = userData.replace("imgs", "imgList").replace("videos", "videoList");
                break;
            case 2:
                userData = userData.replace("imgs", "noticeImgs");
                break;
            case 3:
                userData = userData.replace("imgs", "postImgs");
                break;
        }
        mEditor.putString(SHARED_KEY_LOCAL_USER_DATA, userData).commit();
    }

    public void setLoginFirstTime(String loginFirstTime) {
        mEditor.putString(SHARED_KEY_LOGIN_FIRST_TIME, loginFirstTime).commit();
    }

    public void setMatchCardIsOpenVolume(boolean isOpen) {
        mEditor.putBoolean(SHARED_KEY_MATCH_CARD_IS_OPEN_VOLUME, isOpen).commit();
    }

    public void setMatchConfigAgeMax(int ageMax) {
        mEditor.putInt(SHARED_KEY_MATCH_CONFIG_AGE_MAX, ageMax).commit();
    }

    public void setMatchConfigAgeMin(int ageMin) {
        mEditor.putInt(SHARED_KEY_MATCH_CONFIG_AGE_MIN, ageMin).commit();
    }

    public void setMatchConfigData(String userData) {
        // Stores the caller's string as is, with no Gson step, so it must already be JSON that
        // getMatchConfigData can parse into MatchConfigBean.
        mEditor.putString(SHARED_KEY_MATCH_CONFIG_DATA, userData).commit();
    }

    public void setMatchConfigDistance(int distance) {
        mEditor.putInt(SHARED_KEY_MATCH_CONFIG_DISTANCE, distance).commit();
    }

    public void setMatchConfigGender(String gender) {
        mEditor.putString(SHARED_KEY_MATCH_CONFIG_GENDER, gender).commit();
    }

    public void setMatchConfigLat(double lat) {
        // Saved through String.valueOf, so 31.2304 becomes "31.2304", which getMatchConfigLat
        // parses back to the same double.
        mEditor.putString(SHARED_KEY_MATCH_CONFIG_LAT, String.valueOf(lat)).commit();
    }

    public void setMatchConfigLocation(String location) {
        mEditor.putString(SHARED_KEY_MATCH_CONFIG_LOCATION, location).commit();
    }

    public void setMatchConfigLon(double lon) {
        // Same text storage as setMatchConfigLat.
        mEditor.putString(SHARED_KEY_MATCH_CONFIG_LON, String.valueOf(lon)).commit();
    }

    public void setMatchConfigTags(List<TagBean> tagsList) {
        // Replaces the stored list; a null tagsList is written as the text null rather than as an
        // empty string.
        String jsonStr = mGson.toJson(tagsList);
        mEditor.putString(SHARED_KEY_MATCH_CONFIG_TAGS, jsonStr).commit();
    }

    public void setMatchVCount(int userMatchVCount) {
        mEditor.putInt(SHARED_KEY_MATCH_VCOUNT, userMatchVCount).commit();
    }

    public void setNickname(String nickname) {
        mEditor.putString(SHARED_KEY_NICKNAME, nickname).commit();
    }

    public void setPhoneLoginFirstTime(int phoneFirstTime) {
        mEditor.putInt(SHARED_KEY_PHONE_LOGIN_FIRST_TIME, phoneFirstTime).commit();
    }

    public void setPhoto(String photo) {
        mEditor.putString(SHARED_KEY_PHOTO, photo).commit();
    }

    public void setPlusVipExpire(long plusVipExpire) {
        mEditor.putLong(SHARED_KEY_PLUS_VIP_EXPIRE, plusVipExpire).commit();
    }

    public void setRevokeCount(int count) {
        // Uses the uid stored at call time, like setDirectChatCount.
        mEditor.putInt(SHARED_KEY_REVOKE_COUNT + getUid(), count).commit();
    }

    public void setShowSetPhotoNotice(boolean isFirst) {
        mEditor.putBoolean(SHARED_KEY_SHOW_SET_PHOTO_NOTICE, isFirst).commit();
    }

    public void setSignature(String signature) {
        mEditor.putString(SHARED_KEY_USER_SIGNATURE, signature).commit();
    }

    public void setSnapchatAccount(String snapchatAccount) {
        mEditor.putString(SHARED_KEY_SNAPCHAT_ACCOUNT, snapchatAccount).commit();
    }

    public void setSnapchatCount(int count) {
        // Keyed by the current uid; a count set before login lands under the bare prefix.
        mEditor.putInt(SHARED_KEY_SNAPCHAT_COUNT + getUid(), count).commit();
    }

    public void setSnapchatFirstTime(int snapchatFirstTime) {
        mEditor.putInt(SHARED_KEY_SNAPCHAT_LOGIN_FIRST_TIME, snapchatFirstTime).commit();
    }

    public void setSwipedCount(int count) {
        // Device-wide count, kept through logout.
        mEditor.putInt(SHARED_KEY_SWIPED_COUNT, count).commit();
    }

    public void setTokenType(String tokenType) {
        mEditor.putString(SHARED_KEY_TOKEN_TYPE, tokenType).commit();
    }

    public void setUid(String uid) {
        // Changing the uid also changes which revoke, direct chat and Snapchat counters the other
        // methods read and write; old counts stay under their old keys.
        mEditor.putString(SHARED_KEY_UID, uid).commit();
    }

    public void setUserGender(String gender) {
        mEditor.putString(SHARED_KEY_USER_GENDER, gender).commit();
    }

    public void setUserInfoData(GetUserInfoResponse.GetUserInfoData userData) {
        // A null userData is stored as the text null, which getUserInfoData parses back to null.
        String dataStr = mGson.toJson(userData);
        mEditor.putString(SHARED_KEY_USER_INFO_DATA, dataStr).commit();
    }

    public void setUserLatitude(String latitude) {
        // Takes text rather than a double, unlike setMatchConfigLat; getUserLatitude parses it on
        // read.
        mEditor.putString(SHARED_KEY_USER_LATITUDE, latitude).commit();
    }

    public void setUserLocation(String location) {
        mEditor.putString(SHARED_KEY_USER_LOCATION, location).commit();
    }

    public void setUserLongitude(String longitude) {
        mEditor.putString(SHARED_KEY_USER_LONGITUDE, longitude).commit();
    }

    public void setUserVerified(int isVerified) {
        mEditor.putInt(SHARED_KEY_IS_VERIFIED, isVerified).commit();
    }

    public void setVipPrice(String key, long vipPrice) {
        // The key is appended to the prefix, so key "yearly" writes shared_key_vip_price_yearly;
        // getVipPrice needs the same key to read it back.
        mEditor.putLong(SHARED_KEY_VIP_PRICE + key, vipPrice).commit();
    }

    public void setVipPriceString(String key, String vipPriceString) {
        // Kept under its own prefix, separate from the numeric price for the same key.
        mEditor.putString(SHARED_KEY_VIP_PRICE_STRING + key, vipPriceString).commit();
    }
}
