/*
 * Builds a GET call: the query parameters collected through addParams are appended to url in
 * insertion order, and build wraps the resulting okhttp Request in a RequestCall.
 */
package builder;

import com.lanrebex.okhttp.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * A GET request: the url plus query parameters added in order.
 */
public class GetBuilder {
    public String url;
    /**
     * A repeated key replaces the earlier value but keeps its first position.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    public GetBuilder addParams(String key, String value) {
        params.put(key, value);
        return this;
    }

    public RequestCall build() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return new RequestCall(new Request.Builder().url(urlBuilder.build()).get().build());
    }
}
