/*
 * Wraps the app's backend HTTP API as one shared object: each public method builds a request,
 * sends it asynchronously and reports the outcome to a caller-supplied listener. A method either
 * serializes a request bean to a JSON body with the shared Gson and posts it through
 * PostStringBuilder, or fills query parameters on a GetBuilder; most add HoyaApp.timeZoneName. The
 * reply is parsed into a typed response by GenericsCallback. Return code "1000" means success, any
 * other code is passed on with the server's message, and a transport error or null reply becomes
 * code "-1" with the localized network-error string. A few methods also store results in SPUtil or
 * chain to another request.
 */
package com.lanrebex.hoya.net;

import builder.GetBuilder;
import builder.PostStringBuilder;

import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.google.gson.Gson;
import com.lanrebex.hoya.HoyaApp;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.config.Constants;
import com.lanrebex.hoya.net.bean.AddLikeData;
import com.lanrebex.hoya.net.bean.AwsStsData;
import com.lanrebex.hoya.net.bean.LoginData;
import com.lanrebex.hoya.net.bean.MediaBean;
import com.lanrebex.hoya.net.bean.TagBean;
import com.lanrebex.hoya.net.bean.UserInfo;
import com.lanrebex.hoya.net.listener.AddLikeListener;
import com.lanrebex.hoya.net.listener.AddVipChatCountListener;
import com.lanrebex.hoya.net.listener.BaseListener;
import com.lanrebex.hoya.net.listener.GetArticleInfoListener;
import com.lanrebex.hoya.net.listener.GetBlacklistListener;
import com.lanrebex.hoya.net.listener.GetCommentAllListener;
import com.lanrebex.hoya.net.listener.GetFollowListListener;
import com.lanrebex.hoya.net.listener.GetHmuListListener;
import com.lanrebex.hoya.net.listener.GetLikeMeFirst3AndCountListener;
import com.lanrebex.hoya.net.listener.GetLikeMeListListener;
import com.lanrebex.hoya.net.listener.GetMatchConfigListener;
import com.lanrebex.hoya.net.listener.GetMatchSuccessListListener;
import com.lanrebex.hoya.net.listener.GetMatchUserListListener;
import com.lanrebex.hoya.net.listener.GetNoticeListListener;
import com.lanrebex.hoya.net.listener.GetNotificationSettingsListener;
import com.lanrebex.hoya.net.listener.GetPostListListener;
import com.lanrebex.hoya.net.listener.GetRandomUserListener;
import com.lanrebex.hoya.net.listener.GetStartConfigListener;
import com.lanrebex.hoya.net.listener.GetTagAggregationListListener;
import com.lanrebex.hoya.net.listener.GetTagConfigListener;
import com.lanrebex.hoya.net.listener.GetTagInfoListener;
import com.lanrebex.hoya.net.listener.GetUnreadNumListener;
import com.lanrebex.hoya.net.listener.GetUserAuthListener;
import com.lanrebex.hoya.net.listener.GetUserInfoListener;
import com.lanrebex.hoya.net.listener.GetUserSignListener;
import com.lanrebex.hoya.net.listener.GetVisitorsListListener;
import com.lanrebex.hoya.net.listener.LocationDecoderListener;
import com.lanrebex.hoya.net.listener.LoginListener;
import com.lanrebex.hoya.net.listener.ModifyTagListener;
import com.lanrebex.hoya.net.request.AddLikeRequest;
import com.lanrebex.hoya.net.request.AddSnapchatCountRequest;
import com.lanrebex.hoya.net.request.AddTagRequest;
import com.lanrebex.hoya.net.request.ApplyVerifyRequest;
import com.lanrebex.hoya.net.request.BaseRequest;
import com.lanrebex.hoya.net.request.BindingGoogleRequest;
import com.lanrebex.hoya.net.request.GetFollowListRequest;
import com.lanrebex.hoya.net.request.GetHmuListRequest;
import com.lanrebex.hoya.net.request.GetMatchSuccessListRequest;
import com.lanrebex.hoya.net.request.GetMatchUserListRequest;
import com.lanrebex.hoya.net.request.GetTagAggregationListRequest;
import com.lanrebex.hoya.net.request.GetTagInfoRequest;
import com.lanrebex.hoya.net.request.GetVisitorsListRequest;
import com.lanrebex.hoya.net.request.InsertArticleRequest;
import com.lanrebex.hoya.net.request.InsertCommentRequest;
import com.lanrebex.hoya.net.request.LoginByFacebookRequest;
import com.lanrebex.hoya.net.request.LoginByGoogleRequest;
import com.lanrebex.hoya.net.request.LoginByPhoneRequest;
import com.lanrebex.hoya.net.request.LoginBySnapchatRequest;
import com.lanrebex.hoya.net.request.LogoffRequest;
import com.lanrebex.hoya.net.request.PaymentRequest;
import com.lanrebex.hoya.net.request.RemoveAccountRequest;
import com.lanrebex.hoya.net.request.RemoveTagRequest;
import com.lanrebex.hoya.net.request.ReportRequest;
import com.lanrebex.hoya.net.request.SendVerificationCodeRequest;
import com.lanrebex.hoya.net.request.SetSnapchatRequest;
import com.lanrebex.hoya.net.request.SetUserInfoRequest;
import com.lanrebex.hoya.net.request.UpdateLocationRequest;
import com.lanrebex.hoya.net.request.UpdateNotificationSettingsRequest;
import com.lanrebex.hoya.net.request.UpdateProfileRequest;
import com.lanrebex.hoya.net.request.UpdateSexualRequest;
import com.lanrebex.hoya.net.request.UploadVideoRequest;
import com.lanrebex.hoya.net.request.UserClientRequest;
import com.lanrebex.hoya.net.response.AddLikeResponse;
import com.lanrebex.hoya.net.response.AddVipChatCountResponse;
import com.lanrebex.hoya.net.response.AwsStsResponse;
import com.lanrebex.hoya.net.response.BaseResponse;
import com.lanrebex.hoya.net.response.GetArticleInfoResponse;
import com.lanrebex.hoya.net.response.GetBlacklistResponse;
import com.lanrebex.hoya.net.response.GetCommentAllResponse;
import com.lanrebex.hoya.net.response.GetFollowListResponse;
import com.lanrebex.hoya.net.response.GetHmuListResponse;
import com.lanrebex.hoya.net.response.GetLikeMeFirst3AndCountResponse;
import com.lanrebex.hoya.net.response.GetLikeMeListResponse;
import com.lanrebex.hoya.net.response.GetMatchConfigResponse;
import com.lanrebex.hoya.net.response.GetMatchSuccessListResponse;
import com.lanrebex.hoya.net.response.GetMatchUserListResponse;
import com.lanrebex.hoya.net.response.GetNoticeListResponse;
import com.lanrebex.hoya.net.response.GetPostListResponse;
import com.lanrebex.hoya.net.response.GetRandomUserResponse;
import com.lanrebex.hoya.net.response.GetStartConfigResponse;
import com.lanrebex.hoya.net.response.GetTagConfigResponse;
import com.lanrebex.hoya.net.response.GetTagInfoResponse;
import com.lanrebex.hoya.net.response.GetUnreadNumResponse;
import com.lanrebex.hoya.net.response.GetUserAuthResponse;
import com.lanrebex.hoya.net.response.GetUserInfoResponse;
import com.lanrebex.hoya.net.response.GetUserNotificationSettingsResponse;
import com.lanrebex.hoya.net.response.GetUserSignResponse;
import com.lanrebex.hoya.net.response.GetVisitorsListResponse;
import com.lanrebex.hoya.net.response.LocationDecoderResponse;
import com.lanrebex.hoya.net.response.LoginResponse;
import com.lanrebex.hoya.net.response.ModifyTagResponse;
import com.lanrebex.hoya.net.response.SetUserInfoResponse;
import com.lanrebex.hoya.net.response.UpdateLocationResponse;
import com.lanrebex.hoya.net.response.UpdateNotificationSettingsResponse;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.okhttp.callback.GenericsCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import reflect.TypeReference;

/**
 * Callers reach the shared object through getInstance(). No constructor is declared, so the
 * default public constructor still exists, and an instance made with it would hold its own Gson
 * instead of the shared one.
 */
public class HttpManager {
    /**
     * The code the server answers for a post (or user) that is deleted or does not exist.
     */
    public static final String ERROR_CODE_DATA_UNAVAILABLE = "1004";
    /**
     * Marked volatile so that the unlocked null check in getInstance cannot see a reference to an
     * object whose construction another thread has not yet finished, which the Java memory model
     * otherwise allows.
     */
    private static volatile HttpManager mHttpManager;
    /**
     * One serializer is shared by every method. It turns request beans into JSON bodies, and
     * inside the addLike and getRandomUser callbacks it also re-serializes and re-parses loosely
     * typed results.
     */
    private Gson mGson = new Gson();

    /**
     * Double-checked lazy initialisation. After creation, callers take the first branch without
     * locking; only the first concurrent callers pay for the synchronized block.
     */
    public static HttpManager getInstance() {
        if (mHttpManager == null) {
            synchronized (HttpManager.class) {
                // Re-checked under the lock because two threads can both pass the outer null test;
                // without this, the second thread to get the lock would replace the instance the
                // first one had already handed out.
                if (mHttpManager == null) {
                    mHttpManager = new HttpManager();
                }
            }
        }
        return mHttpManager;
    }

    // 上报客户端设备信息
    public void userClient(String registrationId) {
        // Reports this install's device and app details to the server as a fire-and-forget call.
        // The caller gets no result or error, because both callbacks below are empty.
        String model = Build.MODEL;
        // 设备名: 厂商 + 去除空白的型号
        String device = Build.MANUFACTURER + " " + (model != null ? model.trim().replaceAll("\\s*", "") : "");
        // The Android ID fills both of the first two fields. The FCM token is read from SPUtil at
        // call time, so a token saved later is not sent until this is called again. Channel
        // "google Store" and platform "android" are literals, and registrationId is passed through
        // unchanged.
        UserClientRequest data = new UserClientRequest(DeviceUtils.getAndroidID(), DeviceUtils.getAndroidID(),
                SPUtil.getInstance().getFcmToken(), AppUtils.getAppVersionCode(), AppUtils.getAppVersionName(), "google Store", device, "android",
                Build.VERSION.RELEASE, registrationId, HoyaApp.timeZoneName);
        String json = mGson.toJson(data);
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_USER_CLIENT;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        // The reply is parsed as a plain BaseResponse only to complete the call. Both callbacks
        // ignore their arguments, so a failed report leaves no trace here.
        mRequestCall.build().execute(new GenericsCallback<BaseResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResponse response, int id) {

            }
        });
    }

    // #region 登录注册

    // 手机登录
    public void loginByPhone(String countryCode, String areaCode, String mobile, String code, LoginListener listener) {
        // Phone login with a verification code. The four arguments go into the body in the order
        // received, and on success the listener gets the server's LoginData. Unlike most requests
        // here, the body carries no time zone.
        String json = mGson.toJson(new LoginByPhoneRequest(countryCode, areaCode, mobile, code));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_LOGIN_BY_PHONE;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        // The same Login callback shape is used by all four login methods and by updatePhoneNum,
        // so a change to how LoginResponse is judged belongs in all five.
        mRequestCall.build().execute(new GenericsCallback<LoginResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Any transport-level failure, including a reply that cannot be parsed into
                // LoginResponse, reaches onLoginFailed with the synthetic code "-1" and the string
                // resource text instead of a server message.
                listener.onLoginFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(LoginResponse response, int id) {
                // A null response is treated exactly like a network error, so the listener cannot
                // tell an empty reply from a connection failure.
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    // The result is read before the code is checked but is only handed on in the
                    // success branch; on any other code the listener gets just the code and the
                    // server's message.
                    LoginData loginData = response.getResult();
                    // Calling equals on the literal means a null return code takes the failure
                    // branch and is passed to onLoginFailed as null instead of throwing.
                    if ("1000".equals(returnCode)) {
                        listener.onLoginSuccess(loginData);
                    } else {
                        listener.onLoginFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onLoginFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 谷歌登录
    public void loginByGoogle(String token, String r, String s, String username, LoginListener listener) {
        // Google sign-in. The body takes the token, then the device time zone, then r, s and
        // username, which are passed through untouched. Success and failure follow loginByPhone.
        String json = mGson.toJson(new LoginByGoogleRequest(token, HoyaApp.timeZoneName, r, s, username));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_LOGIN_BY_GOOGLE;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<LoginResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onLoginFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(LoginResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    LoginData loginData = response.getResult();
                    if ("1000".equals(returnCode)) {
                        listener.onLoginSuccess(loginData);
                    } else {
                        listener.onLoginFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onLoginFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // facebook登录
    public void loginByFacebook(String r, String data, String token, LoginListener listener) {
        // Facebook sign-in. r, data and token are sent in that order, with no time zone in the
        // body, and the reply is handled like the other login calls.
        String json = mGson.toJson(new LoginByFacebookRequest(r, data, token));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_LOGIN_BY_FACEBOOK;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<LoginResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onLoginFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(LoginResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    LoginData loginData = response.getResult();
                    if ("1000".equals(returnCode)) {
                        listener.onLoginSuccess(loginData);
                    } else {
                        listener.onLoginFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onLoginFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // Snapchat登录
    public void loginBySnapchat(String token, String username, LoginListener listener) {
        // Snapchat sign-in. The body holds the token, the username and the device time zone, in
        // that order. The reply handling matches loginByPhone.
        String json = mGson.toJson(new LoginBySnapchatRequest(token, username, HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_LOGIN_BY_SNAPCHAT;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<LoginResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onLoginFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(LoginResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    LoginData loginData = response.getResult();
                    if ("1000".equals(returnCode)) {
                        listener.onLoginSuccess(loginData);
                    } else {
                        listener.onLoginFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onLoginFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 发送验证码
    public void sendVerificationCode(String countryCode,String areaCode,String mobile, int isRegister, BaseListener listener) {
        // The fourth body field is the fixed string "2" whatever isRegister holds; isRegister only
        // picks which URL receives the request. The body carries no time zone.
        String json = mGson.toJson(new SendVerificationCodeRequest(countryCode, areaCode, mobile, "2"));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        // Only the exact value 1 selects the first-send URL. For example, 0, 2 or -1 all post to
        // the resend URL.
        mRequestCall.url = isRegister == 1 ? Constants.API_SEND_VERIFICATION_CODE : Constants.API_RESEND_VERIFICATION_CODE;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<BaseResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(BaseResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // oauth绑定手机
    public void bindingPhone(String nationCode, String areaCode, String mobile, BaseListener listener) {
        // Links a phone number to the signed-in account. This reuses LoginByPhoneRequest with
        // HoyaApp.timeZoneName in its fourth argument, where loginByPhone passes the verification
        // code. Only success or failure reaches the BaseListener; no LoginData is returned.
        String json = mGson.toJson(new LoginByPhoneRequest(nationCode, areaCode, mobile, HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_BINDING_PHONE;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<BaseResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(BaseResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // oauth绑定谷歌
    public void bindingGoogle(String token, String r, BaseListener listener) {
        // Links a Google account. The body holds token, r and the device time zone. The outcome is
        // reported through BaseListener alone.
        String json = mGson.toJson(new BindingGoogleRequest(token, r, HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_BINDING_GOOGLE;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<BaseResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(BaseResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // oauth绑定Facebook
    public void bindingFacebook(String r, String data, BaseListener listener) {
        // Links a Facebook account. This reuses LoginByFacebookRequest, putting the time zone in
        // the third slot where loginByFacebook puts the token.
        String json = mGson.toJson(new LoginByFacebookRequest(r, data, HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_BINDING_FACEBOOK;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<BaseResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(BaseResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // oauth绑定Snapchat
    public void bindingSnapchat(String eventType, String token, BaseListener listener) {
        // Links a Snapchat account. This reuses LoginBySnapchatRequest with eventType first and
        // token second, the slots loginBySnapchat fills with token and username; the time zone
        // goes last.
        String json = mGson.toJson(new LoginBySnapchatRequest(eventType, token, HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_BINDING_SNAPCHAT;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<BaseResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(BaseResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 更换手机号
    public void updatePhoneNum(String countryCode, String areaCode, String phoneNumber, String code, LoginListener listener) {
        // Changes the account's phone number. It sends the same four-field body as loginByPhone to
        // a different URL, and on success hands the listener the LoginData the server returns.
        String json = mGson.toJson(new LoginByPhoneRequest(countryCode, areaCode, phoneNumber, code));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_UPDATE_PHONE_NUM;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<LoginResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onLoginFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(LoginResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    LoginData loginData = response.getResult();
                    if ("1000".equals(returnCode)) {
                        listener.onLoginSuccess(loginData);
                    } else {
                        listener.onLoginFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onLoginFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 退出登录
    public void logout(BaseListener listener) {
        // Signs out on the server with a body holding only the time zone. This method changes no
        // local state such as SPUtil; any local sign-out work is left to the listener's onSuccess.
        String json = mGson.toJson(new BaseRequest(HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_LOGOUT;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<BaseResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(BaseResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 注销账号
    public void logOff(String countryCode, BaseListener listener) {
        // Deletes the account, sending only the given country code with no time zone. Compare
        // removeAccount further down, which sends a contact-way id to a different URL.
        String json = mGson.toJson(new LogoffRequest(countryCode));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_LOGOFF;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<BaseResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(BaseResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // #endregion

    // #region 设置

    // 设置用户信息
    public void setUserInfo(String retention30DaysCount, String devices, String sessionIds,
                            List<TagBean> profileTags, String gender, String orientation, BaseListener listener) {
        // The location fields come from values stored in SPUtil, which locationDecoder writes. If
        // setUserInfo runs before any successful decode, whatever SPUtil holds by default is sent
        // instead.
        String location = SPUtil.getInstance().getUserLocation();
        double longitude = SPUtil.getInstance().getUserLongitude();
        double latitude = SPUtil.getInstance().getUserLatitude();
        // Stored location, longitude and latitude come first, then the caller's retention, device,
        // session, tag, gender and orientation values, in the constructor's order.
        String json = mGson.toJson(new SetUserInfoRequest(location, longitude, latitude, retention30DaysCount, devices, sessionIds, profileTags, gender, orientation));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_SET_USER_INFO;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<SetUserInfoResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(SetUserInfoResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        // The registration-finished flag is written before onSuccess runs, so code
                        // started from the listener already sees registration as complete. On
                        // failure the flag is not touched.
                        SPUtil.getInstance().setIsFinishedRegister(true);
                        listener.onSuccess();
                    } else {
                        listener.onFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 设置snapchat
    public void setSnapchat(String userId, GetUserInfoListener listener) {
        // Sends the given user id to the Snapchat setting URL. On success the listener receives
        // the refreshed user info the server returns, through the same callback getUserInfo uses.
        String json = mGson.toJson(new SetSnapchatRequest(userId));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_SET_SNAPCHAT;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<GetUserInfoResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetUserInfoFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetUserInfoResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onGetUserInfoSuccess(response.getResult());
                    } else {
                        listener.onGetUserInfoFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetUserInfoFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 获取AWS STS
    public void getAwsSts(BaseListener listener) {
        // Fetches temporary storage credentials with a GET request whose only query parameter is
        // the time zone.
        GetBuilder mRequestCall = new GetBuilder();
        mRequestCall.url = Constants.API_GET_STS;
        mRequestCall.addParams("timezone", HoyaApp.timeZoneName);
        mRequestCall.build().execute(new GenericsCallback<AwsStsResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(AwsStsResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        // On success the six credential and location fields are copied out of the
                        // result one by one.
                        AwsStsData awsStsData = response.getResult();

                        String accessKeyId = awsStsData.getAccessKeyId();
                        String bucketName = awsStsData.getBucketName();
                        String region = awsStsData.getRegion();
                        String secretAccessKey = awsStsData.getSecretAccessKey();
                        String sessionToken = awsStsData.getSessionToken();
                        String statusCode = awsStsData.getStatusCode();

                        // All six values are written to SPUtil before onSuccess runs, and the
                        // listener is given no data. Code that needs the credentials should read
                        // them from SPUtil after onSuccess; a failed call leaves the previous
                        // values in place.
                        SPUtil.getInstance().setAwsAccessKeyId(accessKeyId);
                        SPUtil.getInstance().setAwsBucketName(bucketName);
                        SPUtil.getInstance().setAwsRegion(region);
                        SPUtil.getInstance().setAwsSecretAccessKey(secretAccessKey);
                        SPUtil.getInstance().setAwsSessionToken(sessionToken);
                        SPUtil.getInstance().setAwsStatusCode(statusCode);

                        listener.onSuccess();
                    } else {
                        listener.onFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 更新地理位置
    public void updateLocation(double latitude, double longitude, String address) {
        // Pushes a position to the server with HoyaApp.countryCode and the time zone added. It is
        // fire-and-forget: both callbacks below are empty, so neither success nor failure reaches
        // anyone.
        String json = mGson.toJson(new UpdateLocationRequest(HoyaApp.countryCode, latitude, longitude, address, HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_UPDATE_LOCATION_AND_GEO;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<UpdateLocationResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(UpdateLocationResponse response, int id) {
            }
        });
    }

    // 逆编码地理位置
    public void locationDecoder(LocationDecoderListener listener) {
        // The URL comes from Constants.getLocationDecoderUrl() rather than a fixed constant. Only
        // the source and platform query parameters are sent; no coordinates go from the device.
        GetBuilder mRequestCall = new GetBuilder();
        mRequestCall.url = Constants.getLocationDecoderUrl();
        mRequestCall.addParams("source", "hoya");
        mRequestCall.addParams("platform", "android");

        mRequestCall.build().execute(new GenericsCallback<LocationDecoderResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed lookup still signals completion, so a caller waiting on this listener
                // goes on with whatever location SPUtil already holds.
                listener.onLocationDecoderFinished();
            }

            @Override
            public void onResponse(LocationDecoderResponse response, int id) {
                // A null response or a null result skips the storage and server update, but the
                // method still falls through to onLocationDecoderFinished below.
                if (response != null) {
                    LocationDecoderResponse.LocationDecoder locationDecoder = response.getResult();
                    if (locationDecoder != null) {
                        locationDecoder.getCountry_code2();

                        String cityName = locationDecoder.getCity();
                        String latitude = locationDecoder.getLatitude();
                        String longitude = locationDecoder.getLongitude();

                        // City, latitude and longitude are stored as returned strings before any
                        // number parsing. Values that fail to parse below are therefore still kept
                        // in SPUtil.
                        SPUtil.getInstance().setUserLocation(cityName);
                        SPUtil.getInstance().setUserLatitude(latitude);
                        SPUtil.getInstance().setUserLongitude(longitude);

                        try {
                            // Chains the decoded position to updateLocation. For example, latitude
                            // "31.2" and longitude "121.5" are sent as 31.2 and 121.5 with the
                            // city name. A null value raises NullPointerException and a
                            // non-numeric one NumberFormatException; the catch swallows both.
                            HttpManager.this.updateLocation(Double.parseDouble(latitude), Double.parseDouble(longitude), cityName);
                        } catch (NumberFormatException | NullPointerException e) {
                            // Coordinates are missing or not numeric; no server update is sent.
                        }
                    }
                }
                // This line is reached on every path through onResponse, so together with onError
                // the listener is notified once per call.
                listener.onLocationDecoderFinished();
            }
        });
    }

    // #endregion

    // #region 用户

    // 获取访问记录
    public void getVisitorsList(int pageNum, int pageSize, GetVisitorsListListener listener) {
        // Requests one page of the users who visited the current user; pageNum and pageSize go
        // into the JSON body with the time zone.
        String json = mGson.toJson(new GetVisitorsListRequest(pageNum, pageSize, HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_VISITOR_ME_LIST;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<GetVisitorsListResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetVisitorsListFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetVisitorsListResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        // Only the page info inside the result reaches the listener; any other
                        // fields of the result are dropped here.
                        listener.onGetVisitorsListSuccess(response.getResult().getPageInfo());
                    } else {
                        listener.onGetVisitorsListFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetVisitorsListFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 获取未读数
    public void getUnReadNum(GetUnreadNumListener listener) {
        // Fetches unread counts with a GET request that carries only the time zone, and passes the
        // whole result to the listener on success.
        GetBuilder mRequestCall = new GetBuilder();
        mRequestCall.url = Constants.API_GET_UNREAD_NUM;
        mRequestCall.addParams("timezone", HoyaApp.timeZoneName);
        mRequestCall.build().execute(new GenericsCallback<GetUnreadNumResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetUnreadNumFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetUnreadNumResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onGetUnreadNumSuccess(response.getResult());
                    } else {
                        listener.onGetUnreadNumFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetUnreadNumFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 获取用户身份
    public void getUserAuth(GetUserAuthListener listener) {
        // Fetches the current user's auth state with a GET request whose only parameter is the
        // time zone; the result object is handed over unchanged.
        GetBuilder mRequestCall = new GetBuilder();
        mRequestCall.url = Constants.API_GET_USER_AUTH;
        mRequestCall.addParams("timezone", HoyaApp.timeZoneName);
        mRequestCall.build().execute(new GenericsCallback<GetUserAuthResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetUserAuthFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetUserAuthResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onGetUserAuthSuccess(response.getResult());
                    } else {
                        listener.onGetUserAuthFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetUserAuthFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 获取用户信息
    public void getUserInfo(String userId, GetUserInfoListener listener) {
        // Fetches the profile of the given user. The id is appended straight to the URL constant,
        // so "123" posts to the constant followed by "123", while the body holds only the time
        // zone.
        String json = mGson.toJson(new BaseRequest(HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        String url = Constants.API_GET_USER_INFO + userId;
        mRequestCall.url = url;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<GetUserInfoResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetUserInfoFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetUserInfoResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onGetUserInfoSuccess(response.getResult());
                    } else {
                        listener.onGetUserInfoFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetUserInfoFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 获取启动配置
    public void getStartConfig(GetStartConfigListener listener) {
        // Fetches the start-up configuration with a time-zone-only body and hands the raw result
        // to the listener.
        String json = mGson.toJson(new BaseRequest(HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_GET_START_CONFIG;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<GetStartConfigResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetStartConfigFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetStartConfigResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onGetStartConfigSuccess(response.getResult());
                    } else {
                        listener.onGetStartConfigFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetStartConfigFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 提交申请身份验证
    public void applyVerify(String imgUrl, BaseListener listener) {
        // Submits an identity-verification request. The body carries the uploaded image URL and
        // the time zone; the outcome is reported as plain success or failure.
        String json = mGson.toJson(new ApplyVerifyRequest(imgUrl, HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_APPLY_VERIFY;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<BaseResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(BaseResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 获取用户历史匹配
    public void getMatchSuccessList(int pageNum, int pageSize, GetMatchSuccessListListener listener) {
        // Requests one page of past successful matches; on success the listener receives only the
        // page info from the result.
        String json = mGson.toJson(new GetMatchSuccessListRequest(pageNum, pageSize, HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_GET_MATCH_SUCCESS_LIST;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<GetMatchSuccessListResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetMatchSuccessListFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetMatchSuccessListResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onGetMatchSuccessListSuccess(response.getResult().getPageInfo());
                    } else {
                        listener.onGetMatchSuccessListFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetMatchSuccessListFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 获取用户点赞列表
    public void getLikedList(int pageNum, int pageSize, String userId, GetPostListListener listener) {
        // Lists posts liked by the given user through GET query parameters. Integer arguments
        // become strings by concatenation, so pageNum 2 is sent as "2".
        GetBuilder mRequestCall = new GetBuilder();
        mRequestCall.url = Constants.API_GET_I_LIKED_LIST;
        mRequestCall.addParams("pageNum", pageNum + "");
        mRequestCall.addParams("pageSize", pageSize + "");
        mRequestCall.addParams("timezone", HoyaApp.timeZoneName);
        mRequestCall.addParams("uid", userId);

        mRequestCall.build().execute(new GenericsCallback<GetPostListResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetPostListFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetPostListResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onGetPostListSuccess(response.getResult().getPageInfo());
                    } else {
                        listener.onGetPostListFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetPostListFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 获取用户已关注列表
    public void getFollowList(String userId, GetFollowListListener listener) {
        // Fetches whom the given user follows, with 0 and 9999 in the constructor's paging
        // positions instead of caller-supplied paging, so every call asks for the same fixed
        // range.
        String json = mGson.toJson(new GetFollowListRequest(HoyaApp.timeZoneName, userId, 0, 9999));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_GET_FOLLOW_LIST;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<GetFollowListResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetFollowListFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetFollowListResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onGetFollowListSuccess(response.getResult().getPageInfo());
                    } else {
                        listener.onGetFollowListFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetFollowListFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 获取用户粉丝列表
    public void getFollowerList(String userId, GetFollowListListener listener) {
        // Same request shape and listener type as getFollowList(String, ...) above, sent to the
        // follower URL; a caller that shares one listener between the two cannot tell the replies
        // apart by callback.
        String json = mGson.toJson(new GetFollowListRequest(HoyaApp.timeZoneName, userId, 0, 9999));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_GET_FOLLOWER_LIST;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<GetFollowListResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetFollowListFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetFollowListResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onGetFollowListSuccess(response.getResult().getPageInfo());
                    } else {
                        listener.onGetFollowListFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetFollowListFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 设置用户点赞
    public void updateLike(String articleId, int type, String userId, BaseListener listener) {
        // Sets or clears a like on a post with a GET request. The type argument becomes the islike
        // parameter as text, for example 1 becomes "1", and the given user id goes as uid.
        GetBuilder mRequestCall = new GetBuilder();
        mRequestCall.url = Constants.API_UPDATE_LIKE;
        mRequestCall.addParams("articleId", articleId);
        mRequestCall.addParams("islike", type + "");
        mRequestCall.addParams("timezone", HoyaApp.timeZoneName);
        mRequestCall.addParams("uid", userId);

        mRequestCall.build().execute(new GenericsCallback<BaseResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(BaseResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 获取用户的公开帖子列表
    public void getListByUid(int pageNum, int pageSize, String userId, GetPostListListener listener) {
        // Lists the given user's public posts with the same GET parameters and result handling as
        // getLikedList, but at a different URL.
        GetBuilder mRequestCall = new GetBuilder();
        mRequestCall.url = Constants.API_GET_LIST_BY_UID;
        mRequestCall.addParams("pageNum", pageNum + "");
        mRequestCall.addParams("pageSize", pageSize + "");
        mRequestCall.addParams("timezone", HoyaApp.timeZoneName);
        mRequestCall.addParams("uid", userId);

        mRequestCall.build().execute(new GenericsCallback<GetPostListResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetPostListFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetPostListResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onGetPostListSuccess(response.getResult().getPageInfo());
                    } else {
                        listener.onGetPostListFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetPostListFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 经过条件筛选后在指定区域内显示用户摘要列表
    public void getMatchUserList(String fullName, int heightMin, int heightMax, String purpose, List<TagBean> userTags,
                                 String waistCode, double weightMin, double weightMax, int ageParentsVisible, long yodDescending, int pageNum,
                                 List<Object> sortValues, GetMatchUserListListener listener) {
        // The caller's filters are copied into the request in order, with HoyaApp.countryCode and
        // HoyaApp.timeZoneName placed between weightMax and the visibility flag. sortValues and
        // pageNum carry the caller's paging position.
        GetMatchUserListRequest data = new GetMatchUserListRequest(
                fullName,
                heightMin,
                heightMax,
                purpose,
                userTags,
                waistCode,
                weightMin,
                weightMax,
                HoyaApp.countryCode,
                HoyaApp.timeZoneName,
                ageParentsVisible,
                yodDescending,
                pageNum,
                sortValues);


        String json = mGson.toJson(data);
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_GET_MATCH_USER_LIST;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<GetMatchUserListResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetMatchUserListFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetMatchUserListResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        // The listener gets both the page content and the sortValues from the
                        // reply, so a caller can pass those sortValues back on its next call to
                        // continue from where this page ended.
                        listener.onGetMatchUserListSuccess(response.getResult().getContent(), response.getResult().getSortValues());

                    } else {
                        listener.onGetMatchUserListFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetMatchUserListFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 获取匹配配置
    public void getMatchConfig( GetMatchConfigListener listener) {
        // Fetches matching configuration with a time-zone-only body; on success only the config
        // object inside the result is passed on.
        String json = mGson.toJson(new BaseRequest( HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_GET_MATCH_CONFIG;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<GetMatchConfigResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetMatchConfigFailed("-1", HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetMatchConfigResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onGetMatchConfigSuccess(response.getResult().getConfig());
                    } else {
                        listener.onGetMatchConfigFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetMatchConfigFailed("-1", HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 喜欢我的用户列表
    public void getLikeMeList(int pageNum, int pageSize, GetLikeMeListListener listener) {
        // Lists users who liked the current user. It reuses GetVisitorsListRequest for the paging
        // body and passes only the page info to the listener.
        String json = mGson.toJson(new GetVisitorsListRequest(pageNum, pageSize, HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_LIKE_ME_LIST;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<GetLikeMeListResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetLikeMeListFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }
    
            @Override
            public void onResponse(GetLikeMeListResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onGetLikeMeListSuccess(response.getResult().getPageInfo());
                    } else {
                        listener.onGetLikeMeListFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetLikeMeListFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 谁喜欢我前3个  + 总数
    public void getLikeMeFirst3AndCount(GetLikeMeFirst3AndCountListener listener) {
        // Fetches the first three users who liked the current user together with a total count;
        // the listener receives the whole result object.
        String json = mGson.toJson(new BaseRequest(HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_LIKE_ME_FIRST_3_AND_COUNT;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<GetLikeMeFirst3AndCountResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetLikeMeFirst3AndCountFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetLikeMeFirst3AndCountResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onGetLikeMeFirst3AndCountSuccess(response.getResult());
                    } else {
                        listener.onGetLikeMeFirst3AndCountFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetLikeMeFirst3AndCountFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 获取用户的屏蔽列表
    public void getBlacklist(int pageNum, GetBlacklistListener listener) {
            // The page goes as pageNum and pageSize, as on the other paged lists. The listener
            // receives only the page info inside the result.
            String json = mGson.toJson(new BaseRequest(HoyaApp.timeZoneName));
            PostStringBuilder mRequestCall = new PostStringBuilder();
            // Paging is appended to the URL as a query string while the body holds only the time
            // zone. pageNum 2 gives the constant followed by "?pageNum=2&pageSize=20", and the
            // page size is fixed at 20.
            mRequestCall.url = Constants.API_GET_BLACKLIST + "?pageNum=" + pageNum + "&pageSize=20";
            MediaType parse = MediaType.parse("application/json; charset=utf-8");
            mRequestCall.mediaType = parse;
            mRequestCall.content = json;
            mRequestCall.build().execute(new GenericsCallback<GetBlacklistResponse>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    listener.onGetBlacklistFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }

                @Override
                public void onResponse(GetBlacklistResponse response, int id) {
                    if (response != null) {
                        String returnCode = response.getReturnCode();
                        String errorMessage = response.getErrorMessage();
                        if ("1000".equals(returnCode)) {
                            listener.onGetBlacklistSuccess(response.getResult().getPageInfo());
                        } else {
                            listener.onGetBlacklistFailed(returnCode, errorMessage);
                        }
                    } else {
                        listener.onGetBlacklistFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                    }
                }
            });

    }

    // 添加用户屏蔽
    public void addBlackList(String userId, BaseListener listener) {
        // Blocks the given user. The id is appended to the URL constant and the body carries only
        // the time zone.
        String json = mGson.toJson(new BaseRequest(HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        String url = Constants.API_ADD_BLACK_LIST + userId;
        mRequestCall.url = url;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<BaseResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(BaseResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 获取用户通知设置
    public void getUserNotificationSettings(String userId, GetNotificationSettingsListener listener) {
        // Fetches notification settings for the given user, whose id is appended to the URL; on
        // success the whole result is handed to the listener.
        String json = mGson.toJson(new BaseRequest(HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        String url = Constants.API_GET_USER_NOTIFICATION_SETTINGS + userId;
        mRequestCall.url = url;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<GetUserNotificationSettingsResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetNotificationSettingsFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetUserNotificationSettingsResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onGetNotificationSettingsSuccess(response.getResult());
                    } else {
                        listener.onGetNotificationSettingsFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetNotificationSettingsFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 更新用户通知设置
    public void updateNotificationSettings(int app,String like,String match,
                                           int message,int news,int notice,int system
            , GetNotificationSettingsListener listener) {
        // The values are placed after the time zone in the order app, like, match, message, news,
        // notice, system; like and match are strings while the other five are integers, so
        // swapping arguments of the same type compiles without any warning.
        String json = mGson.toJson(new
                UpdateNotificationSettingsRequest(HoyaApp.timeZoneName,app,like,match,message,news,notice,
                system));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_UPDATE_NOTIFICATION_SETTINGS;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<UpdateNotificationSettingsResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetNotificationSettingsFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(UpdateNotificationSettingsResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        // A successful update reports the nested settings through the same success
                        // callback getUserNotificationSettings uses, so one listener can refresh
                        // its view from either call.
                        listener.onGetNotificationSettingsSuccess(response.getResult().getUserNotificationSettings());
                    } else {
                        listener.onGetNotificationSettingsFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetNotificationSettingsFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });

    }

    // 删除用户屏蔽
    public void delBlacklist(String userId, BaseListener listener) {
        // Removes a block on the given user, with the id appended to the URL and a time-zone-only
        // body.
        String json = mGson.toJson(new BaseRequest(HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        String url = Constants.API_DEL_BLACK_LIST + userId;
        mRequestCall.url = url;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<BaseResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(BaseResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 添加用户点赞
    public void addLike(String userId, AddLikeListener listener) {
        // Likes the given user. The current user's id is read from SPUtil at call time and sent in
        // the body together with the time zone.
        String uid = SPUtil.getInstance().getUid();
        // HoyaApp.timeZoneName is passed for both the second and third constructor arguments.
        String json = mGson.toJson(new AddLikeRequest(uid, HoyaApp.timeZoneName, HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        // The target user id is a path segment followed by a fixed "/0": id "42" gives the
        // constant followed by "42/0".
        String url = Constants.API_ADD_LIKE + userId + "/0";
        mRequestCall.url = url;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<AddLikeResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport failure reports 0 as the count, the same value used for failure
                // codes that carry no count.
                listener.onAddLikeFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error), 0);
            }

            @Override
            public void onResponse(AddLikeResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    // currentTimes defaults to 0 and changes only for code 1010 below.
                    long currentTimes = 0;
                    Object result = response.getResult();
                    // The result is declared as a plain Object, so it is written back to JSON here
                    // and re-parsed below into the shape the return code calls for: AddLikeData on
                    // success, a Long for code 1010.
                    String resultStr = mGson.toJson(result);
                    if ("1000".equals(returnCode)) {
                        // Only the like type from the parsed data reaches the listener.
                        AddLikeData addLikeData = (AddLikeData) mGson.fromJson(resultStr, AddLikeData.class);
                        listener.onAddLikeSuccess(addLikeData.getLikeType());
                    } else {
                        // 1010: 结果为次数
                        if ("1010".equals(returnCode)) {
                            // For code 1010 the result is read as a number: a result of 3 gives
                            // currentTimes 3. The unboxing assumes the result is present; a JSON
                            // null would yield a null Long here.
                            currentTimes = ((Long) mGson.fromJson(resultStr, Long.class)).longValue();
                        }

                        // Every code other than 1000 ends here; codes other than 1010 report
                        // currentTimes as 0.
                        listener.onAddLikeFailed(returnCode, errorMessage, currentTimes);
                    }
                } else {
                    listener.onAddLikeFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error), 0);
                }
            }
        });
    }

    // 删除用户点赞
    public void delLike(String userId, BaseListener listener) {
        // Withdraws a like on the given user, appending the id to the URL with a time-zone-only
        // body; unlike addLike, no "/0" suffix or uid is sent.
        String json = mGson.toJson(new BaseRequest(HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        String url = Constants.API_DEL_LIKE + userId;
        mRequestCall.url = url;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<BaseResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(BaseResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 添加用户关注
    public void addFollow(String userId, BaseListener listener) {
        // Follows the given user, whose id is appended to the URL, and reports plain success or
        // failure.
        String json = mGson.toJson(new BaseRequest(HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        String url = Constants.API_ADD_FOLLOW + userId;
        mRequestCall.url = url;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<BaseResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(BaseResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 删除用户关注
    public void delFollow(String userId, BaseListener listener) {
        // Unfollows the given user, with the id appended to the URL; the reply handling matches
        // addFollow.
        String json = mGson.toJson(new BaseRequest(HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        String url = Constants.API_DEL_FOLLOW + userId;
        mRequestCall.url = url;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<BaseResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(BaseResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 添加访客记录
    public void addVisitor(String userId) {
        // Records a profile visit to the given user as fire-and-forget: the id goes in the URL and
        // both callbacks ignore the result.
        String json = mGson.toJson(new BaseRequest(HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        String url = Constants.API_ADD_VISITOR + userId;
        mRequestCall.url = url;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<BaseResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseResponse response, int id) {
            }
        });
    }

    /**
     * 更新用户昵称
     */
    public void updateNickname(String fullName, GetUserInfoListener listener) {
        // Updates only the nickname. The other two profile fields are sent as empty strings, and
        // on success the listener gets the refreshed user info.
        String json = mGson.toJson(new UpdateProfileRequest(HoyaApp.timeZoneName, fullName, "", ""));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_UPDATE_NICKNAME;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<GetUserInfoResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetUserInfoFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetUserInfoResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onGetUserInfoSuccess(response.getResult());
                    } else {
                        listener.onGetUserInfoFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetUserInfoFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    /**
     * 更新用户生日
     */
    public void updateBirthday(String birthday, GetUserInfoListener listener) {
        // Updates only the birthday, in the last of the three profile slots, with the name and
        // signature slots sent as empty strings.
        String json = mGson.toJson(new UpdateProfileRequest(HoyaApp.timeZoneName,"", "", birthday));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_UPDATE_BIRTHDAY;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<GetUserInfoResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetUserInfoFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetUserInfoResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onGetUserInfoSuccess(response.getResult());
                    } else {
                        listener.onGetUserInfoFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetUserInfoFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    /**
     * 更新用户签名
     */
    public void updateSignature(String signature, GetUserInfoListener listener) {
        // Updates only the signature, in the middle slot; name and birthday go as empty strings.
        String json = mGson.toJson(new UpdateProfileRequest(HoyaApp.timeZoneName,"", signature, ""));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_UPDATE_SIGNATURE;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<GetUserInfoResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetUserInfoFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetUserInfoResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onGetUserInfoSuccess(response.getResult());
                    } else {
                        listener.onGetUserInfoFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetUserInfoFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    /**
     * 更新用户标签
     */
    public void updateTags(List<TagBean> tags, GetUserInfoListener listener) {
        // Uses the three-argument UpdateProfileRequest, with null in the image slot and the tag
        // list last, so the body carries only the tags beside the time zone.
        String json = mGson.toJson(new UpdateProfileRequest(HoyaApp.timeZoneName, null, tags));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_UPDATE_TAGS;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<GetUserInfoResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetUserInfoFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetUserInfoResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onGetUserInfoSuccess(response.getResult());
                    } else {
                        listener.onGetUserInfoFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetUserInfoFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    /**
     * 更新用户图片
     */
    public void updateImgs(List<String> imgs, GetUserInfoListener listener) {
        // The mirror of updateTags: images go in the second slot and null in the tag slot.
        String json = mGson.toJson(new UpdateProfileRequest(HoyaApp.timeZoneName, imgs, null));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_UPDATE_IMGS;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<GetUserInfoResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetUserInfoFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetUserInfoResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onGetUserInfoSuccess(response.getResult());
                    } else {
                        listener.onGetUserInfoFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetUserInfoFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    /**
     * 更新用户性别取向
     */
    public void updateSexual(String sexual, GetUserInfoListener listener) {
        // Updates sexual orientation, sending the string as given with the time zone, and returns
        // the refreshed user info on success.
        String json = mGson.toJson(new UpdateSexualRequest(sexual, HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_UPDATE_SEXUAL;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<GetUserInfoResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetUserInfoFailed("-1", HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetUserInfoResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onGetUserInfoSuccess(response.getResult());
                    } else {
                        listener.onGetUserInfoFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetUserInfoFailed("-1", HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    /**
     * 删除帖子
     */
    public void deleteArticle(String articleId, BaseListener listener) {
        // Deletes a post through a GET request with the post id and time zone as query parameters.
        GetBuilder mRequestCall = new GetBuilder();
        mRequestCall.url = Constants.API_DELETE_ARTICLE;
        mRequestCall.addParams("articleId", articleId);
        mRequestCall.addParams("timezone", HoyaApp.timeZoneName);


        mRequestCall.build().execute(new GenericsCallback<BaseResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(BaseResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 上传视频
    public void uploadVideo(String videoId, BaseListener listener) {
        // Reports an uploaded video by its id. The body holds only the id, with no time zone.
        String json = mGson.toJson(new UploadVideoRequest(videoId));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_UPLOAD_VIDEO;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<BaseResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(BaseResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 删除视频
    public void deleteVideo(BaseListener listener) {
        // Deletes the current user's video. Only the time zone is sent, so the server must work
        // out which video from the session.
        String json = mGson.toJson(new BaseRequest(HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_DELETE_VIDEO;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<BaseResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(BaseResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // #endregion

    // #region 聊天相关

    // 增加聊天次数
    public void addChatCount(AddVipChatCountListener listener) {
        // Asks the server for an extra chat allowance with a time-zone-only body.
        String json = mGson.toJson(new BaseRequest(HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_ADD_VIP_CHAT_COUNT;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<AddVipChatCountResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onAddVipChatCountFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error), 0);
            }

            @Override
            public void onResponse(AddVipChatCountResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onAddVipChatCountSuccess();
                    } else {
                        // On a failure code the response's result is handed on as the third
                        // listener argument; transport failures and null replies pass 0 there
                        // instead.
                        listener.onAddVipChatCountFailed(returnCode, errorMessage, response.getResult());
                    }
                } else {
                    listener.onAddVipChatCountFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error), 0);
                }
            }
        });
    }

    // 增加snapchat次数
    public void addSnapChatCount(AddVipChatCountListener listener) {
        // Asks for an extra Snapchat allowance. The body includes the current device time in
        // milliseconds, so a wrong device clock changes the timestamp the server sees.
        String json = mGson.toJson(new AddSnapchatCountRequest(System.currentTimeMillis(), HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_ADD_SNAPCHAT_COUNT;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<AddVipChatCountResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onAddVipChatCountFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error), 0);
            }

            @Override
            public void onResponse(AddVipChatCountResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onAddVipChatCountSuccess();
                    } else {
                        listener.onAddVipChatCountFailed(returnCode, errorMessage, response.getResult());
                    }
                } else {
                    listener.onAddVipChatCountFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error), 0);
                }
            }
        });
    }

    // 获取用户签名
    public void getUserSign(GetUserSignListener listener) {
        // Fetches the messaging sign-in info; on success only the IM user info inside the result
        // is passed to the listener.
        String json = mGson.toJson(new BaseRequest(HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_GET_USER_SIGN;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<GetUserSignResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetUserSignFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetUserSignResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onGetUserSignSuccess(response.getResult().getImUserInfo());
                    } else {
                        listener.onGetUserSignFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetUserSignFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // #endregion

    // 随机推荐用户
    public void getRandomUser(GetRandomUserListener listener) {
        // Requests random recommended users. Like addLike, the result is read as a plain Object
        // and re-parsed according to the return code.
        String json = mGson.toJson(new BaseRequest(HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_GET_RANDOM_USER;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<GetRandomUserResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetRandomUserFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error), 0);
            }

            @Override
            public void onResponse(GetRandomUserResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    long currentTimes = 0;
                    Object result = response.getResult();
                    String resultStr = mGson.toJson(result);
                    if ("1000".equals(returnCode)) {
                        // The anonymous TypeReference subclass keeps the List<UserInfo> element
                        // type, and its getType() is what the parser receives, so the list holds
                        // UserInfo objects rather than generic maps.
                        List<UserInfo> randomUserList = (List<UserInfo>) mGson.fromJson(resultStr, new TypeReference<List<UserInfo>>(){}.getType());
                        listener.onGetRandomUserSuccess(randomUserList);
                    } else {
                        // 1010: 结果为次数
                        if ("1010".equals(returnCode)) {
                            // Code 1010 carries a number instead of a list: a result of 5 reports
                            // currentTimes 5, while other failure codes report 0.
                            currentTimes = ((Long) mGson.fromJson(resultStr, Long.class)).longValue();
                        }

                        listener.onGetRandomUserFailed(returnCode, errorMessage, currentTimes);
                    }
                } else {
                    listener.onGetRandomUserFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error), 0);
                }
            }
        });
    }

    // #region 通知

    // 获取通知列表
    public void getNoticeList(int pageNum, GetNoticeListListener listener) {
        // Fetches one page of notices through GET with the page size fixed at "20"; only pageNum
        // comes from the caller.
        GetBuilder mRequestCall = new GetBuilder();
        mRequestCall.url = Constants.API_GET_NOTICE_LIST;
        mRequestCall.addParams("pageNum", pageNum + "");
        mRequestCall.addParams("pageSize", "20");
        mRequestCall.addParams("timezone", HoyaApp.timeZoneName);

        mRequestCall.build().execute(new GenericsCallback<GetNoticeListResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetNoticeListFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetNoticeListResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onGetNoticeListSuccess(response.getResult().getPageInfo());
                    } else {
                        listener.onGetNoticeListFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetNoticeListFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // #endregion

    // #region 评论管理

    // 发布帖子评论
    public void insertComment(String articleId, String commentContent, String rootCommentId, String replyUserId, String diamond, String repliesUrl, String type, String status, BaseListener listener) {
        // Posts a comment. The body takes article, content, root comment, reply target, then the
        // time zone, then diamond, replies URL, type and status, all passed through as given.
        String json = mGson.toJson(new InsertCommentRequest(articleId, commentContent, rootCommentId, replyUserId, HoyaApp.timeZoneName, diamond, repliesUrl, type, status));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_INSERT_COMMENT;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<BaseResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(BaseResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 删除帖子评论
    public void deleteComment(int commentId, BaseListener listener) {
        // Deletes a comment via GET; the integer id becomes text, so 7 is sent as "7".
        GetBuilder mRequestCall = new GetBuilder();
        mRequestCall.url = Constants.API_DELETE_COMMENT;
        mRequestCall.addParams("commentId", commentId + "");
        mRequestCall.addParams("timezone", HoyaApp.timeZoneName);

        mRequestCall.build().execute(new GenericsCallback<BaseResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(BaseResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 获取评论列表
    public void getCommentAll(String articleId, int pageNum, int pageSize, GetCommentAllListener listener) {
        // Fetches one page of comments for a post, with caller-chosen page number and size, and
        // hands the page info to the listener.
        GetBuilder mRequestCall = new GetBuilder();
        mRequestCall.url = Constants.API_GET_COMMENT_ALL;
        mRequestCall.addParams("articleId", articleId);
        mRequestCall.addParams("pageNum", pageNum + "");
        mRequestCall.addParams("pageSize", pageSize + "");
        mRequestCall.addParams("timezone", HoyaApp.timeZoneName);

        mRequestCall.build().execute(new GenericsCallback<GetCommentAllResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // This handler also prints the stack trace before reporting the generic network
                // error.
                e.printStackTrace();
                listener.onGetCommentAllFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetCommentAllResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onGetCommentAllSuccess(response.getResult().getPageInfo());
                    } else {
                        listener.onGetCommentAllFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetCommentAllFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    /**
     * 获取标签配置
     */
    public void getTagConfig(GetTagConfigListener listener) {
        // Fetches the tag configuration with a time-zone-only body; the result is passed on whole.
        String json = mGson.toJson(new BaseRequest(HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        String url = Constants.API_GET_TAG_CONFIG;
        mRequestCall.url = url;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<GetTagConfigResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetTagConfigFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetTagConfigResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onGetTagConfigSuccess(response.getResult());
                    } else {
                        listener.onGetTagConfigFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetTagConfigFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });

    }

    // 标签管理 获取标签信息
    public void getTagInfo(int tagId, GetTagInfoListener listener) {
        // The integer tag id is sent as text, so 12 becomes "12", together with the time zone.
        String json = mGson.toJson(new GetTagInfoRequest(tagId + "", HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        String url = Constants.API_GET_TAG_INFO;
        mRequestCall.url = url;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<GetTagInfoResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetTagInfoFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetTagInfoResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onGetTagInfoSuccess(response.getResult());
                    } else {
                        listener.onGetTagInfoFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetTagInfoFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 标签管理 按标签获取用户列表
    public void getTagAggregationList(String fullName, int heightMin, int heightMax, String purpose, List<TagBean> userTags,
                                      String waistCode, double weightMin, double weightMax, int ageParentsVisible, long yodDescending, int pageNum,
                                      List<Object> sortValues, TagBean tag, GetTagAggregationListListener listener) {

        // Builds the same filter set as getMatchUserList, in the same order, with one extra tag
        // argument appended last.
        GetTagAggregationListRequest data = new GetTagAggregationListRequest(
                fullName,
                heightMin,
                heightMax,
                purpose,
                userTags,
                waistCode,
                weightMin,
                weightMax,
                HoyaApp.countryCode,
                HoyaApp.timeZoneName,
                ageParentsVisible,
                yodDescending,
                pageNum,
                sortValues,
                tag);


        String json = mGson.toJson(data);
        PostStringBuilder mRequestCall = new PostStringBuilder();
        // Posts to the same URL constant as getMatchUserList and parses the same response type.
        // The extra tag field in the body is the only difference from that request.
        mRequestCall.url = Constants.API_GET_MATCH_USER_LIST;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<GetMatchUserListResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetTagAggregationListFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetMatchUserListResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        // Besides content and sortValues for the next page, the listener gets the
                        // total element count from the result, which getMatchUserList does not
                        // pass on.
                        listener.onGetTagAggregationListSuccess(response.getResult().getContent(), response.getResult().getSortValues(), response.getResult().getTotalelements());
                    } else {
                        listener.onGetTagAggregationListFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetTagAggregationListFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 标签管理 添加标签
    public void addTag(int id, String name, String date, String duration, ModifyTagListener listener) {
        // Adds a tag, sending the id as text with its name, date, duration and the time zone.
        // Inside the callback below, the name id refers to the callback's own parameter and hides
        // this method's id.
        String json = mGson.toJson(new AddTagRequest(id + "", name, date, duration, HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        String url = Constants.API_ADD_TAG;
        mRequestCall.url = url;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<ModifyTagResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onModifyTagFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(ModifyTagResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onModifyTagSuccess();
                    } else {
                        listener.onModifyTagFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onModifyTagFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 标签管理 移除标签
    public void removeTag(int id, ModifyTagListener listener) {
        // Removes a tag by its id, sent as text with the time zone; the reply is reported through
        // the same ModifyTagListener callbacks as addTag.
        String json = mGson.toJson(new RemoveTagRequest(id + "", HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        String url = Constants.API_REMOVE_TAG;
        mRequestCall.url = url;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<ModifyTagResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onModifyTagFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(ModifyTagResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onModifyTagSuccess();
                    } else {
                        listener.onModifyTagFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onModifyTagFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // #endregion

    // #region 文章评论

    // 获取文章详情
    public void getArticleInfo(String articleId, GetArticleInfoListener listener) {
        // Fetches one post's details via GET, with the post id and time zone as query parameters.
        GetBuilder mRequestCall = new GetBuilder();
        mRequestCall.url = Constants.API_GET_ARTICLE_INFO;
        mRequestCall.addParams("articleId", articleId);
        mRequestCall.addParams("timezone", HoyaApp.timeZoneName);

        mRequestCall.build().execute(new GenericsCallback<GetArticleInfoResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetArticleInfoFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetArticleInfoResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onGetArticleInfoSuccess(response.getResult());
                    } else {
                        listener.onGetArticleInfoFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetArticleInfoFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // #endregion

    // #region 发布/编辑帖子

    // 热门文章列表
    public void getTrendList(int pageNum, GetPostListListener listener) {
        // Fetches one page of trending posts via GET with the page size fixed at 20; on failure
        // the stack trace is printed before the listener is told.
        GetBuilder mRequestCall = new GetBuilder();
        mRequestCall.url = Constants.API_GET_TREND_LIST;
        mRequestCall.addParams("pageNum", pageNum + "");
        mRequestCall.addParams("pageSize", "20");
        mRequestCall.addParams("timezone", HoyaApp.timeZoneName);

        mRequestCall.build().execute(new GenericsCallback<GetPostListResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                listener.onGetPostListFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetPostListResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onGetPostListSuccess(response.getResult().getPageInfo());
                    } else {
                        listener.onGetPostListFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetPostListFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 最新文章列表
    public void getLatestList(int pageNum, GetPostListListener listener) {
        // Fetches one page of the newest posts; apart from the URL and the absence of stack-trace
        // printing, it matches getTrendList.
        GetBuilder mRequestCall = new GetBuilder();
        mRequestCall.url = Constants.API_GET_NEW_ARTICLE_LIST;
        mRequestCall.addParams("pageNum", pageNum + "");
        mRequestCall.addParams("pageSize", "20");
        mRequestCall.addParams("timezone", HoyaApp.timeZoneName);

        mRequestCall.build().execute(new GenericsCallback<GetPostListResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetPostListFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetPostListResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onGetPostListSuccess(response.getResult().getPageInfo());
                    } else {
                        listener.onGetPostListFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetPostListFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });

    }

    // 关注用户的文章列表
    public void getFollowList(int pageNum, GetPostListListener listener) {
        // Overload of getFollowList taking an int. It lists posts from followed users, and the
        // current uid is read from SPUtil at call time. A call with an int argument selects this
        // overload; a String argument selects the follow-list overload above.
        GetBuilder mRequestCall = new GetBuilder();
        mRequestCall.url = Constants.API_GET_FOLLOW_ARTICLE_LIST;
        mRequestCall.addParams("pageNum", pageNum + "");
        mRequestCall.addParams("pageSize", "20");
        mRequestCall.addParams("timezone", HoyaApp.timeZoneName);
        // If no uid has been stored yet, whatever SPUtil returns is sent as the uid parameter.
        mRequestCall.addParams("uid", SPUtil.getInstance().getUid());

        mRequestCall.build().execute(new GenericsCallback<GetPostListResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetPostListFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetPostListResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onGetPostListSuccess(response.getResult().getPageInfo());
                    } else {
                        listener.onGetPostListFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetPostListFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 关联文章列表
    public void getRelatedArticleList( GetPostListListener listener) {
        // Fetches related posts with only the time zone as a parameter, so there is no paging and
        // each call asks for the same list.
        GetBuilder mRequestCall = new GetBuilder();
        mRequestCall.url = Constants.API_GET_RELATED_ARTICLE_LIST;
        mRequestCall.addParams("timezone", HoyaApp.timeZoneName);

        mRequestCall.build().execute(new GenericsCallback<GetPostListResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetPostListFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetPostListResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onGetPostListSuccess(response.getResult().getPageInfo());
                    } else {
                        listener.onGetPostListFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetPostListFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 平台推荐的用户
    public void getHmuList(List<Object> sortValues, String countryCode, String origin, double latitude, double longitude, GetHmuListListener listener) {
        // The page size is fixed at 20 and the current device time is added. The caller's
        // sortValues, country code, origin and coordinates are passed through for cursor-style
        // paging.
        String json = mGson.toJson(new GetHmuListRequest(sortValues, countryCode, origin, 20, latitude, longitude, HoyaApp.timeZoneName, System.currentTimeMillis()));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_GET_HMU_LIST;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<GetHmuListResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onGetHmuListFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(GetHmuListResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        // As in getMatchUserList, the returned sortValues let the caller request
                        // the next page.
                        listener.onGetHmuListSuccess(response.getResult().getContent(), response.getResult().getSortValues());
                    } else {
                        listener.onGetHmuListFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onGetHmuListFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 插入文章
    public void insertArticle(String articleDes, String media, String sceneId, int maturity, MediaBean cover, List<MediaBean> assets, String type, BaseListener listener) {
        // Publishes a post. The body takes time zone, description, media, scene id, maturity,
        // cover, asset list and type, with the media beans serialized as nested JSON.
        String json = mGson.toJson(new InsertArticleRequest(HoyaApp.timeZoneName, articleDes, media, sceneId, maturity, cover, assets, type));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_INSERT_ARTICLE;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<BaseResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(BaseResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // #endregion

    // #region 支付

    // Android支付
    public void payment(String iapProductId,String iapTransactionId,String type, BaseListener listener) {
        // Reports a completed store purchase to the server with product id, transaction id, type
        // and time zone; the listener only learns whether the server accepted it.
        String json = mGson.toJson(new PaymentRequest(iapProductId,iapTransactionId,type,HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_ANDROID_PAY;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<BaseResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(BaseResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // 举报请求
    public void report(String reportId, String type, String reportTitle,
            String reportContent,int targetType,int isCp,BaseListener listener) {
        // Files a report. The body holds the reported id, type, title, content, target type and
        // the isCp flag, followed by the time zone.
        String json = mGson.toJson(new ReportRequest(reportId,type,reportTitle,reportContent,targetType,isCp,HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_REPORT;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<BaseResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(BaseResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }

    // #endregion

    // 账号注销
    public void removeAccount(int contactWayId, BaseListener listener) {
        // Requests account removal by contact-way id with the time zone, reported as plain success
        // or failure. This differs from logOff, which sends a country code to another URL.
        String json = mGson.toJson(new RemoveAccountRequest(contactWayId, HoyaApp.timeZoneName));
        PostStringBuilder mRequestCall = new PostStringBuilder();
        mRequestCall.url = Constants.API_REMOVE_ACCOUNT;
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        mRequestCall.mediaType = parse;
        mRequestCall.content = json;
        mRequestCall.build().execute(new GenericsCallback<BaseResponse>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailed("-1",  HoyaApp.instance.getString(R.string.string_network_error));
            }

            @Override
            public void onResponse(BaseResponse response, int id) {
                if (response != null) {
                    String returnCode = response.getReturnCode();
                    String errorMessage = response.getErrorMessage();
                    if ("1000".equals(returnCode)) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(returnCode, errorMessage);
                    }
                } else {
                    listener.onFailed("-1", HoyaApp.instance.getString(R.string.string_network_error));
                }
            }
        });
    }
}
