package com.lanrebex.okhttp;

import com.lanrebex.okhttp.callback.GenericsCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A built request, sent with execute(). The callback hears on the main thread either onResponse
 * with the parsed body or onError for a transport failure, an HTTP error status or a body that
 * does not parse.
 */
public class RequestCall {
    private final Request request;
    private final int id = 0;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final GenericsCallback<T> callback) {
        OkHttpManager.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                OkHttpManager.runOnMainThread(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("request failed, response code is: " + response.code());
                    }
                    T result = callback.parseNetworkResponse(body.string());
                    OkHttpManager.runOnMainThread(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    OkHttpManager.runOnMainThread(() -> callback.onError(call, e, id));
                }
            }
        });
    }
}
