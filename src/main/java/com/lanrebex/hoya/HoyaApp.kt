/*
 * Sets up process-wide services when the application starts, and keeps app-wide state that other
 * code reads through the companion object. onCreate stores the instance and registers for activity
 * lifecycle events. It then records the time zone name and country, builds the shared OkHttp
 * client for OkHttpManager, and starts the places, instant messaging, analytics, push token and
 * deep link SDKs. The lifecycle callbacks keep a list of live activities, which the finish helpers
 * walk. login needs onCreate to have run first, since it passes the stored instance to the
 * messaging SDK.
 */
package com.lanrebex.hoya

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.Handler

import analytics.AnalyticsTracker
import analytics.PerformanceMetrics
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.blankj.utilcode.util.AppUtils
import com.flurry.android.FlurryAgent
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.firebase.messaging.FirebaseMessaging
import com.lanrebex.easypermission.ActivityTracker
import com.lanrebex.hoya.activity.LoginActivity
import com.lanrebex.hoya.activity.UpdatePhoneActivity
import com.lanrebex.hoya.listener.ActionCallback
import com.lanrebex.hoya.utils.BrandUtil
import com.lanrebex.okhttp.OkHttpManager
import com.lanrebex.okhttp.https.HttpsConfig
import com.lanrebex.videocache.VideoProxyServer
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.belrorix.corekit.metrics.models.SnapKitInitType
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback

import headers.HeaderInterceptor

import io.branch.referral.Branch

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

import logging.LogInterceptor

import okhttp3.Dispatcher
import okhttp3.OkHttpClient

import style.StyleConfig

/**
 * Acts as its own lifecycle callback, so every activity created in the process lands in the shared
 * activities list.
 */
class HoyaApp : Application(), Application.ActivityLifecycleCallbacks {
    @JvmField
    var proxy: VideoProxyServer? = null
    override fun onCreate() {
        super.onCreate()
        // Stored before anything else so the static helpers, such as login, can reach the
        // application context.
        instance = this
        // The pull-to-refresh lists' header and footer: without them no refresh or load-more can start.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        registerActivityLifecycleCallbacks(this)
        val locale = Locale.getDefault()
        val timeZone = TimeZone.getTimeZone("GMT")
        val date: Date = Calendar.getInstance(timeZone, locale).getTime()
        // The GMT calendar only supplies the current instant, while the formatter keeps the
        // default time zone. So timeZoneName is the short name of the device zone at this moment,
        // for example CET, or GMT+08:00 where the locale has no abbreviation.
        timeZoneName = SimpleDateFormat("z", locale).format(date)
        // The region of the default locale, for example US for en_US.
        countryCode = locale.country
        ActivityTracker.getInstance().register(this)
        ActivityTracker.getInstance()
        StyleConfig(StyleConfig.Style.STYLE_SYSTEM)
        /** okhttp配置 */
        val version = Build.VERSION.RELEASE
        val appName = getString(R.string.app_name)
        val userAgent: String = AppUtils.getAppVersionName()
        val dispatcher = Dispatcher()
        // With these limits the dispatcher queues calls only beyond 3,000,000 running in total or
        // 1,000,000 to one host.
        dispatcher.maxRequests = 3000000
        dispatcher.maxRequestsPerHost = 1000000
        /** cookie持久化 */
        val cookieJar = PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(applicationContext)
        )
        // The socket factory and trust manager come as a pair from this one HttpsConfig result and
        // are handed to the builder together.
        val sslFactory: HttpsConfig.SSLFactory = HttpsConfig.getSslConfig()
        val builder = OkHttpClient.Builder()
        // Connect attempts give up after 15 s, and reads give up after 30 s without data.
        builder.connectTimeout(
            15000L,
            TimeUnit.MILLISECONDS
        )
        builder.readTimeout(30000L, TimeUnit.MILLISECONDS)
        val headInterceptor = HeaderInterceptor(version, appName, userAgent)
        builder.addInterceptor(headInterceptor)
        // Added after the header interceptor, so it sees each request as that interceptor passes
        // it on.
        val log = LogInterceptor("OkHttp")
        builder.addInterceptor(log)

        //cookie enabled
        builder.cookieJar(cookieJar)
        // Defers each check to the platform's default HttpsURLConnection verifier, so host names
        // are matched the same way as for plain URL connections.
        val hostnameVerifier: HostnameVerifier = object : HostnameVerifier {
            override fun verify(hostname: String, session: SSLSession): Boolean {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
            }
        }
        builder.hostnameVerifier(hostnameVerifier)
        val sslSocketFactory: SSLSocketFactory = sslFactory.sslSocketFactory
        val trustManager: X509TrustManager = sslFactory.trustManager
        builder.sslSocketFactory(sslSocketFactory, trustManager)
        builder.dispatcher(dispatcher)
        val client: OkHttpClient = builder.build()
        // Every request made through OkHttpManager uses this one client, sharing its dispatcher,
        // cookies, interceptors and TLS setup.
        OkHttpManager.setClient(client)
        TransferNetworkLossHandler.getInstance(this)
        com.belrorix.corekit.SnapKitInitializer.initialize(this, SnapKitInitType.INIT_TYPE_DEFERRED)
        // 初始化API
        Places.initialize(applicationContext, getString(R.string.google_map_key))
        // createClient needs Places.initialize to have run with the key just above, which is why
        // the two calls stay in this order.
        placesClient = Places.createClient(this)
        val config = V2TIMSDKConfig()
        config.setLogLevel(3)
        // The listener is attached before initSDK so connection events raised during
        // initialisation reach it.
        V2TIMManager.getInstance().addIMSDKListener(imSdkListener)
        V2TIMManager.getInstance().initSDK(this, 1400452307, config)
        // These settings are only copied into the Flurry builder below. continueSessionMillis is
        // not set here and keeps the Config default.
        val configTracker = AnalyticsTracker.Config()
        configTracker.sslPinningEnabled = false
        configTracker.captureExceptions = true
        configTracker.includeBackgroundSessions = true
        configTracker.performanceMetrics = PerformanceMetrics.ALL
        configTracker.logEnabled = true
        configTracker.logLevel = 2
        configTracker.reportLocation = true
        /** Flurry 初始化 */
        if (AnalyticsTracker.isSupported()) {
            // Flurry starts only when AnalyticsTracker reports support; otherwise the config above
            // has no effect.
            FlurryAgent.Builder()
                .withLogEnabled(configTracker.logEnabled)
                .withLogLevel(configTracker.logLevel)
                .withCaptureUncaughtExceptions(configTracker.captureExceptions)
                .withIncludeBackgroundSessionsInMetrics(configTracker.includeBackgroundSessions)
                .withPerformanceMetrics(configTracker.performanceMetrics)
                .withSslPinningEnabled(configTracker.sslPinningEnabled)
                .withContinueSessionMillis(configTracker.continueSessionMillis)
                .build(this, "YOUR_FLURRY_API_KEY")
        }
        // The push token is requested only where BrandUtil reports Google services, and
        // FcmTokenListener receives the completed task.
        if (BrandUtil.isGoogleServiceSupport()) {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(FcmTokenListener(this))
        }
        /* init Branch SDK */
        Branch.enableLogging()
        // Called from onCreate so the Branch instance exists before the first activity starts.
        Branch.getAutoInstance(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The list is created lazily on the first activity, so it stays null until then.
        if (activities == null) activities = ArrayList()
        activities!!.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // The finish helpers do not remove entries themselves; each activity leaves the list here
        // once it is destroyed.
        if (activities != null && !activities!!.isEmpty()) activities!!.remove(activity)
    }

    @JvmField
    var imSdkListener: V2TIMSDKListener = object : V2TIMSDKListener() {
        override fun onConnecting() {
            super.onConnecting()
        }

        override fun onConnectSuccess() {
            super.onConnectSuccess()
        }

        override fun onConnectFailed(code: Int, error: String) {
            super.onConnectFailed(code, error)
        }

        override fun onKickedOffline() {
            super.onKickedOffline()
        }

        override fun onUserSigExpired() {
            super.onUserSigExpired()
        }

        override fun onSelfInfoUpdated(info: V2TIMUserFullInfo) {
            super.onSelfInfoUpdated(info)
        }
    }

    companion object {
        @JvmField
        var instance: HoyaApp? = null

        @JvmField
        var timeZoneName: String? = null

        @JvmField
        var countryCode: String? = null

        /**
         * Holds activities from creation until destruction, in creation order, and is written only
         * by this class's lifecycle callbacks.
         */
        @JvmField
        var activities: ArrayList<Activity>? = null

        @JvmField
        var placesClient: PlacesClient? = null

        @JvmField
        val mainHandler = Handler()

        /**
         * Logs in to the messaging SDK, then, if updateProfile is set, writes nickname, avatar URL
         * and any non-null customInfo as the user's profile. callback gets exactly one result:
         * failure on a login or profile write error, success after login alone or after both steps
         * succeed. Error codes and messages are not passed on.
         */
        @JvmStatic
        fun login(
            userId: String?,
            userSig: String?,
            nickname: String?,
            faceUrl: String?,
            customInfo: HashMap<String, ByteArray>?,
            updateProfile: Boolean,
            callback: ActionCallback
        ) {
            // Must equal the app ID given to initSDK in onCreate.
            val SDKAPPID = 1400452307
            TUILogin.login(instance, SDKAPPID, userId, userSig, object : TUICallback() {
                override fun onSuccess() {
                    if (updateProfile) {
                        val info = V2TIMUserFullInfo()
                        info.setNickname(nickname)
                        info.faceUrl = faceUrl
                        // A null customInfo leaves the field unset on the update object.
                        if (customInfo != null) info.customInfo = customInfo
                        V2TIMManager.getInstance().setSelfInfo(info, object : V2TIMCallback {
                            override fun onSuccess() {
                                callback.onSuccess()
                            }

                            override fun onError(code: Int, desc: String) {
                                callback.onFailure()
                            }
                        })
                    } else {
                        callback.onSuccess()
                    }
                }

                override fun onError(code: Int, desc: String) {
                    callback.onFailure()
                }
            })
        }

        @JvmStatic
        fun logout() {
            // Both callbacks are empty, so the caller cannot tell whether logout succeeded.
            TUILogin.logout(object : TUICallback() {
                override fun onSuccess() {
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                }
            })
        }

        /**
         * 完成所有非登录页的Activity
         */
        @JvmStatic
        fun finishActivitiesExceptLogin() {
            // Throws if no activity has been created yet, because activities is still null then.
            // finish() only schedules destruction, so the list does not change during the loop;
            // entries are removed later in onActivityDestroyed. Every LoginActivity in the list is
            // kept, not just one.
            for (it: Activity in activities!!) {
                if (!(it is LoginActivity)) it.finish()
            }
        }

        /**
         * 完成绑定手机页面
         */
        @JvmStatic
        fun finishUpdatePhoneActivities() {
            // Has the same precondition as the loop above; it finishes every UpdatePhoneActivity
            // and leaves all other activities running.
            for (it: Activity in activities!!) {
                if (it is UpdatePhoneActivity) it.finish()
            }
        }
    }
}
