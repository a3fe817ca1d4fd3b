/*
 * Carries a list of HmuInfo entries inside HmuListResult along with a raw sortValues list and an
 * int totalelements count, all under the usual return code and error message.
 */
package com.lanrebex.hoya.net.response;

import com.lanrebex.hoya.net.bean.HmuInfo;

import java.util.List;

public class GetHmuListResponse {
    private String errorMessage;
    private HmuListResult result;
    private String returnCode;

    public static class HmuListResult {
        private List<HmuInfo> content;
        /**
         * Typed as List<Object>, so elements come back untyped and a caller must cast them itself.
         */
        private List<Object> sortValues;
        /**
         * Set separately from content, so totalelements need not equal the number of entries held;
         * it is 0 until setTotalelements runs.
         */
        private int totalelements;

        public List<HmuInfo> getContent() {
            return this.content;
        }

        public List<Object> getSortValues() {
            return this.sortValues;
        }

        public int getTotalelements() {
            return this.totalelements;
        }

        public void setContent(List<HmuInfo> content) {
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

    public HmuListResult getResult() {
        return this.result;
    }

    public String getReturnCode() {
        return this.returnCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResult(HmuListResult hmuListResult) {
        this.result = hmuListResult;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
