package com.lanrebex.hoya.net.request;

/**
 * Whose follow (or follower) list, and which part of it.
 */
public class GetFollowListRequest {
    private String timezone;
    private String uid;
    private int offset;
    private int limit;

    public GetFollowListRequest(String timezone, String uid, int offset, int limit) {
        this.timezone = timezone;
        this.uid = uid;
        this.offset = offset;
        this.limit = limit;
    }
}
