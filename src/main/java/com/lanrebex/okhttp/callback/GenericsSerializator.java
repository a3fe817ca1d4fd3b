package com.lanrebex.okhttp.callback;

/**
 * Turns a reply body into an object of the given class.
 */
public interface GenericsSerializator {
    <T> T transform(String response, Class<T> classOfT);
}
