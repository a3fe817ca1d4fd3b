/*
 * Carries a page of MatchUserInfo entries in GetMatchUserListData, next to a sortValues list and a
 * totalelements count, under the usual return code and error message; its layout matches
 * HmuListResult but with a different element type.
 */
package com.lanrebex.hoya.net.response;

import com.lanrebex.hoya.net.bean.MatchUserInfo;

import java.util.List;

public class GetMatchUserListResponse {
    private String errorMessage;
    private GetMatchUserListData result;
    private String returnCode;

    public static class GetMatchUserListData {
        private List<MatchUserInfo> content;
        /**
         * Elements are plain Objects, so any use needs a cast by the caller.
         */
        private List<Object> sortValues;
        /**
         * An int set on its own, so it can differ from content's size; 0 when unset.
         */
        private int totalelements;

        public List<MatchUserInfo> getContent() {
            return this.content;
        }

        public List<Object> getSortValues() {
            return this.sortValues;
        }

        public int getTotalelements() {
            return this.totalelements;
        }

        public void setContent(List<MatchUserInfo> content) {
            this.content = content;
        }

        public void setSortValues(List<Object> sortValues) {
            this.sortValues = sortValues;
        }

        public void setTotalelements(int totalelements) {
            this.totalelements = totalelements;
        }
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public GetMatchUserListData getResult() {
        return this.result;
    }

    public String getReturnCode() {
        return this.returnCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResult(GetMatchUserListData getMatchUserListData) {
        this.result = getMatchUserListData;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
