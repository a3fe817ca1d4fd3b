/*
 * Mutable holder for limit-and-offset paging of the visitors list, plus a time zone.
 */
package com.lanrebex.hoya.net.request;

public class GetVisitorsListRequest {
    //分页大小
    private int limit;
    //抽取下界开始位置
    private int offset;
    //时区
    private String timezone;

    /**
     * Argument order is limit then offset, the reverse of GetMatchSuccessListRequest, so a swapped
     * call still compiles; for example (20, 0) means limit 20, offset 0.
     */
    public GetVisitorsListRequest(int limit, int offset, String timezone) {
        this.limit = limit;
        this.offset = offset;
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
