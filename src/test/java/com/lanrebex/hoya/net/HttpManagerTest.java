/*
 * Robolectric tests call HttpManager against BackendServer and check the result codes it hands to
 * listeners. Each listener writes its outcome into an AtomicReference: "1000" for success, or the
 * server's code on failure. await then runs idleUntil until that reference is set. The calls act
 * as whichever account's access token and token type are stored in SPUtil, so those must be set
 * before the calls that need them.
 */
package com.lanrebex.hoya.net;

import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.lanrebex.hoya.net.bean.LoginData;
import com.lanrebex.hoya.net.bean.UserInfo;
import com.lanrebex.hoya.net.listener.AddLikeListener;
import com.lanrebex.hoya.net.listener.BaseListener;
import com.lanrebex.hoya.net.listener.GetRandomUserListener;
import com.lanrebex.hoya.net.listener.GetUserInfoListener;
import com.lanrebex.hoya.net.listener.LoginListener;
import com.lanrebex.hoya.net.response.GetUserInfoResponse;
import com.lanrebex.hoya.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/** The backend rules the jobs rest on, through HttpManager and the app's own OkHttp client. */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {

    /**
     * Returns the first non-null value. A listener that never sets its reference, like the empty
     * onGetUserInfoFailed below, leaves it null, so await does not return that value.
     */
    static <T> T await(AtomicReference<T> ref) {
        idleUntil(() -> ref.get() != null);
        return ref.get();
    }

    /**
     * Folds BaseListener's two outcomes into one string. "1000" stands for success, so a single
     * assertEquals covers both paths.
     */
    static BaseListener into(AtomicReference<String> ref) {
        return new BaseListener() {
            public void onSuccess() { ref.set("1000"); }
            public void onFailed(String code, String message) { ref.set(code); }
        };
    }

    @Test
    public void wrongCodeFailsWithTheServersCodeAndAnUnknownTokenIs1003() {
        BackendServer.start();
        AtomicReference<String> sent = new AtomicReference<>();
        // Only after a code has been sent does login with the wrong code "0000x" fail with the
        // server's 1002.
        HttpManager.getInstance().sendVerificationCode("5551234", "1", "GMT", 1, into(sent));
        assertEquals("1000", await(sent));
        AtomicReference<String> login = new AtomicReference<>();
        HttpManager.getInstance().loginByPhone("5551234", "1", "0000x", "GMT", new LoginListener() {
            public void onLoginSuccess(LoginData d) { login.set("1000"); }
            public void onLoginFailed(String code, String message) { login.set(code); }
        });
        assertEquals("1002", await(login));
        // The token "bogus" is unknown to the server, so the credentials request fails with 1003.
        SPUtil.getInstance().setAccessToken("bogus");
        SPUtil.getInstance().setTokenType("Bearer");
        AtomicReference<String> sts = new AtomicReference<>();
        HttpManager.getInstance().getAwsSts(into(sts));
        assertEquals("1003", await(sts));
    }

    @Test
    public void followAndMutualLikeChangeWhatLaterCallsReturnAndTheRandomUserQuotaIs1010() {
        JsonObject other = BackendServer.seedUser("5559001", "Zoe", "female", "1996-02-02");
        String otherUid = other.get("uid").getAsString();
        JsonObject me = BackendServer.seedUser("5559002", "Max", "male", "1994-03-03");
        // Storing Max's token and type makes the HttpManager calls below act as Max.
        SPUtil.getInstance().setAccessToken(me.get("accessToken").getAsString());
        SPUtil.getInstance().setTokenType(me.get("tokenType").getAsString());
        AtomicReference<String> follow = new AtomicReference<>();
        HttpManager.getInstance().addFollow(otherUid, into(follow));
        assertEquals("1000", await(follow));
        // Zoe likes Max on the server first. Max's like back then reports likeType 2, and
        // getUserInfo afterwards shows both the follow and likeType 2.
        BackendServer.call(other.get("accessToken").getAsString(), "/api/v2/like/addLike/" + me.get("uid").getAsString() + "/0", new JsonObject());
        AtomicReference<Integer> like = new AtomicReference<>();
        HttpManager.getInstance().addLike(otherUid, new AddLikeListener() {
            public void onAddLikeSuccess(int likeType) { like.set(likeType); }
            public void onAddLikeFailed(String code, String message, long time) { like.set(-100); }
        });
        assertEquals(2, (int) await(like));
        AtomicReference<GetUserInfoResponse.GetUserInfoData> info = new AtomicReference<>();
        HttpManager.getInstance().getUserInfo(otherUid, new GetUserInfoListener() {
            public void onGetUserInfoSuccess(GetUserInfoResponse.GetUserInfoData d) { info.set(d); }
            public void onGetUserInfoFailed(String code, String message) { }
        });
        assertTrue(await(info).isFollowedFlag());
        assertEquals(2, info.get().getUserInfo().getLikeType());
        AtomicReference<String> first = new AtomicReference<>();
        AtomicReference<String> second = new AtomicReference<>();
        // The two random-user calls run one at a time, each awaited before the next. The first
        // yields a uid. The second fails with 1010, and appending the boolean (resetAt > 0)
        // records it as "1010true".
        for (AtomicReference<String> ref : List.of(first, second)) {
            HttpManager.getInstance().getRandomUser(new GetRandomUserListener() {
                public void onGetRandomUserSuccess(List<UserInfo> users) { ref.set(users.get(0).getMemberUid()); }
                public void onGetRandomUserFailed(String code, String message, long resetAt) { ref.set(code + (resetAt > 0)); }
            });
            await(ref);
        }
        assertTrue(first.get().length() > 0 && !first.get().startsWith("1010"));
        assertEquals("1010true", second.get());
    }
}
