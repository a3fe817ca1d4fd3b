package com.lanrebex.videocache;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Remembers the content type the origin gave for each source URL, so partial requests answered
 * later carry it too.
 */
public class SourceInfoStorage {
    private final ConcurrentHashMap<String, String> mimes = new ConcurrentHashMap<>();

    public String getMime(String url) {
        return mimes.get(url);
    }

    public void putMime(String url, String mime) {
        if (mime != null) {
            mimes.put(url, mime);
        }
    }
}
