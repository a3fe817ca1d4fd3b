package headers;

import android.text.TextUtils;

import com.lanrebex.hoya.utils.SPUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the client headers to every request: the device OS version, the app name, the user agent
 * and, once logged in, "Authorization: <tokenType> <accessToken>" from what login stored in
 * SPUtil. That token is how the server knows the user.
 */
public class HeaderInterceptor implements Interceptor {
    private final String osVersion;
    private final String appName;
    private final String userAgent;

    public HeaderInterceptor(String osVersion, String appName, String userAgent) {
        this.osVersion = osVersion;
        this.appName = appName;
        this.userAgent = userAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder()
                .header("osVersion", String.valueOf(osVersion))
                .header("appName", String.valueOf(appName))
                .header("User-Agent", String.valueOf(userAgent));
        String accessToken = SPUtil.getInstance().getAccessToken();
        if (!TextUtils.isEmpty(accessToken)) {
            builder.header("Authorization", SPUtil.getInstance().getTokenType() + " " + accessToken);
        }
        return chain.proceed(builder.build());
    }
}
