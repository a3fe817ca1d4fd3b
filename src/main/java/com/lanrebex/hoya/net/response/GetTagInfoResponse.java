/*
 * Carries one tag's details in TagDetails: int ids for the tag and its group, a name, an image URL
 * string, an extra string, an int hot value and two flags, under the usual return code and error
 * message. Unlike the other response classes here it imports nothing, since all its fields are
 * primitives or strings.
 */
package com.lanrebex.hoya.net.response;

public class GetTagInfoResponse {
    private String errorMessage;
    private TagDetails result;
    private String returnCode;

    public static class TagDetails {
        /**
         * Both flags default to false, so an unset add and an explicit false look the same to a
         * caller.
         */
        private boolean add;
        private int hot;
        private String imgUrl;
        /**
         * The field is named isVip while its accessors are isVip() and setVip(boolean), so the
         * accessor-based property name is vip.
         */
        private boolean isVip;
        /**
         * Kept as an opaque string; nothing here parses it.
         */
        private String tagExt;
        private int tagGroupId;
        /**
         * tagId and tagGroupId read 0 when unset.
         */
        private int tagId;
        private String tagName;

        public int getHot() {
            return this.hot;
        }

        public String getImgUrl() {
            return this.imgUrl;
        }

        public String getTagExt() {
            return this.tagExt;
        }

        public int getTagGroupId() {
            return this.tagGroupId;
        }

        public int getTagId() {
            return this.tagId;
        }

        public String getTagName() {
            return this.tagName;
        }

        public boolean isAdd() {
            return this.add;
        }

        public boolean isVip() {
            return this.isVip;
        }

        public void setAdd(boolean add) {
            this.add = add;
        }

        public void setHot(int hot) {
            this.hot = hot;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setTagExt(String tagExt) {
            this.tagExt = tagExt;
        }

        public void setTagGroupId(int tagGroupId) {
            this.tagGroupId = tagGroupId;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public void setVip(boolean isVip) {
            this.isVip = isVip;
        }
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public TagDetails getResult() {
        return this.result;
    }

    public String getReturnCode() {
        return this.returnCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResult(TagDetails tagDetails) {
        this.result = tagDetails;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
