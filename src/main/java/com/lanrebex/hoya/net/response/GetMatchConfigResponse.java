/*
 * Wraps a match configuration: MatchConfigResult holds a MatchConfigBean together with its numeric
 * id, an int version and a long gmtCreate value, and sits under the usual return code and error
 * message. Each field is written only by its own setter.
 */
package com.lanrebex.hoya.net.response;

import com.lanrebex.hoya.net.bean.MatchConfigBean;

public class GetMatchConfigResponse {
    private String errorMessage;
    private MatchConfigResult result;
    private String returnCode;

    public static class MatchConfigResult {
        private MatchConfigBean config;
        /**
         * Stored as a long with no unit or conversion applied here; it is 0 when never set.
         */
        private long gmtCreate;
        private int matchConfigId;
        /**
         * version and matchConfigId are plain ints; nothing here compares versions or rejects 0,
         * which is also what an unset field reads as.
         */
        private int version;

        public MatchConfigBean getConfig() {
            return this.config;
        }

        public long getGmtCreate() {
            return this.gmtCreate;
        }

        public int getMatchConfigId() {
            return this.matchConfigId;
        }

        public int getVersion() {
            return this.version;
        }

        public void setConfig(MatchConfigBean matchConfigBean) {
            this.config = matchConfigBean;
        }

        public void setGmtCreate(long gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setMatchConfigId(int matchConfigId) {
            this.matchConfigId = matchConfigId;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public MatchConfigResult getResult() {
        return this.result;
    }

    public String getReturnCode() {
        return this.returnCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResult(MatchConfigResult matchConfigResult) {
        this.result = matchConfigResult;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
