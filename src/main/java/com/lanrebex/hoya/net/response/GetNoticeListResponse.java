/*
 * Reply that carries one page of notices. The result wraps a page info holding the notice list,
 * the page number and whether another page follows, next to errorMessage and returnCode. No class
 * here has setters, so values reach the fields only from outside, such as when a body is parsed
 * into this type.
 */
package com.lanrebex.hoya.net.response;

import com.lanrebex.hoya.net.bean.NoticeInfo;

import java.util.List;

/**
 * The reply with one page of notices.
 */
public class GetNoticeListResponse {
    private String errorMessage;
    private NoticeListResult result;
    private String returnCode;

    /**
     * One page of notices.
     */
    public static class NoticeListPageInfo {
        private List<NoticeInfo> list;
        /**
         * Callers can use this flag to decide whether to request the page after pageNum.
         */
        private boolean hasNextPage;
        private int pageNum;

        public List<NoticeInfo> getList() {
            return list;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    /**
     * The payload: the page.
     */
    public static class NoticeListResult {
        private NoticeListPageInfo pageInfo;

        public NoticeListPageInfo getPageInfo() {
            return pageInfo;
        }
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public NoticeListResult getResult() {
        return result;
    }

    public String getReturnCode() {
        return returnCode;
    }
}
