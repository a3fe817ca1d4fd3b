/*
 * Mutable holder for offset-and-limit paging of the match success list, plus a time zone.
 */
package com.lanrebex.hoya.net.request;

//获取匹配成功列表请求
public class GetMatchSuccessListRequest {
    //从第几条记录开始提取
    private int offset;
    //每页最多提取多少条
    private int limit;
    //时区
    private String timezone;

    /**
     * Arguments are stored as given with no bounds check, so a negative offset or a zero limit
     * passes through unchanged to the getters.
     */
    public GetMatchSuccessListRequest(int offset, int limit, String timezone) {
        this.offset = offset;
        this.limit = limit;
        this.timezone = timezone;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
