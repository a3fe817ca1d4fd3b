package com.lanrebex.hoya.net;

import com.google.gson.j_2;
import com.lanrebex.okhttp.callback.GenericsSerializator;

public class JsonGenericsSerializator implements GenericsSerializator
{
    /**
     * Created once per instance and reused for every transform call.
     */
    public j_2 mGson;

    public JsonGenericsSerializator() {
        this.mGson = new j_2();
    }

    /**
     * The cast to T is unchecked, so a type mismatch surfaces only where the caller uses the
     * result.
     */
    @Override
    public <T> T transform(String response, Class<T> classOfT) {
        return (T)this.mGson.e(classOfT, response);
    }
}
