package start;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanrebex.hoya.activity.SplashActivity;
import com.lanrebex.hoya.utils.SPUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: runs Hoya in its host, Robolectric, the way a user starts it. It starts the backend
 * stand-in, lets Robolectric create HoyaApp from the manifest, launches SplashActivity, lets its 3 s routing delay
 * pass, then launches the activity that Splash started and prints it with the texts it shows. With the argument "user" it first logs a user with a finished registration in
 * against the stand-in and stores the login as the app does; without it, no token is stored.
 */
public class StartApp {
    public static void main(String[] args) {
        if (args.length > 0 && args[0].equals("user")) {
            System.setProperty("start.user", "true");
        }
        Result result = new JUnitCore().run(Request.method(Host.class, "start"));
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Host {

        @BeforeClass
        public static void backend() {
            System.out.println("backend stand-in at " + BackendServer.start());
        }

        @Test
        public void start() throws Exception {
            if (Boolean.getBoolean("start.user")) {
                JsonObject login = BackendServer.seedUser("5550100", "Alex", "male", "1995-05-20");
                SPUtil.getInstance().setAccessToken(login.get("accessToken").getAsString());
                SPUtil.getInstance().setTokenType(login.get("tokenType").getAsString());
                SPUtil.getInstance().setCookie(login.get("webId").getAsString());
                SPUtil.getInstance().setUid(login.get("uid").getAsString());
                SPUtil.getInstance().setIsFinishedRegister(true);
            }
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            show(splash);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = null;
            for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next == null) Thread.sleep(50);
            }
            if (next == null) {
                System.out.println("Splash started no activity");
                return;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity front = Robolectric.buildActivity(type, next).setup().get();
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            show(front);
        }

        static void show(Activity activity) {
            System.out.println("in front: " + activity.getClass().getName());
            texts(activity.getWindow().getDecorView());
        }

        static void texts(View view) {
            if (view.getVisibility() != View.VISIBLE) return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i));
            }
        }
    }
}
