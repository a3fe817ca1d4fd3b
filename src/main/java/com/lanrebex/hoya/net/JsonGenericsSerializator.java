/*
 * Turns a response string into an object of the requested class by passing it to the one Gson
 * instance that each serializator creates.
 */
package com.lanrebex.hoya.net;

import com.google.gson.Gson;
import com.lanrebex.okhttp.callback.GenericsSerializator;

public class JsonGenericsSerializator implements GenericsSerializator
{
    public Gson mGson;

    public JsonGenericsSerializator() {
        this.mGson = new Gson();
    }

    @Override
    public <T> T transform(String response, Class<T> classOfT) {
        // Gson's parse errors are not caught here and reach the caller.
        return (T)this.mGson.fromJson(response, classOfT);
    }
}
