package com.lanrebex.videocache;

import java.util.Map;

/**
 * Extra request headers for fetching a source URL from its origin.
 */
public interface HeaderInjector {
    Map<String, String> addHeaders(String url);
}
