package com.lanrebex.okhttp.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * A callback whose reply type is its own type argument: an anonymous subclass such as
 * {@code new GenericsCallback<LoginResponse>(serializator) {...}} gets the body parsed into a
 * LoginResponse by the serializator.
 */
public abstract class GenericsCallback<T> {
    private final GenericsSerializator mGenericsSerializator;

    public GenericsCallback(GenericsSerializator serializator) {
        mGenericsSerializator = serializator;
    }

    @SuppressWarnings("unchecked")
    public T parseNetworkResponse(String body) {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        Class<T> entityClass = (Class<T>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (entityClass == String.class) {
            return (T) body;
        }
        return mGenericsSerializator.transform(body, entityClass);
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
