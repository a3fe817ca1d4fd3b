/*
 * Bundles a user's profile numbers in GetUserInfoData: a UserInfo, counts of articles, follows,
 * followers, likes and visitors, three matching new-item counts and a followedFlag, wrapped with
 * the usual return code and error message. Every field is an independent value set through its own
 * setter, and none is derived from another.
 */
package com.lanrebex.hoya.net.response;

import com.lanrebex.hoya.net.bean.UserInfo;

public class GetUserInfoResponse {
    private String errorMessage;
    private GetUserInfoData result;
    private String returnCode;

    public static class GetUserInfoData {
        private int articleCount;
        private int followCount;
        /**
         * Defaults to false and is read through isFollowedFlag, so a response that never set it
         * reads as false.
         */
        private boolean followedFlag;
        private int followerCount;
        private int likeCount;
        /**
         * The three new counts are stored apart from their totals; nothing here keeps
         * newFollowerCount at or below followerCount, or likewise for likes and visitors.
         */
        private int newFollowerCount;
        private int newLikeCount;
        private int newVistorsCount;
        /**
         * The only object field in this holder, so it is the only one that can be null; all the
         * counters read 0 when unset.
         */
        private UserInfo userInfo;
        private int vistorsCount;

        public int getArticleCount() {
            return this.articleCount;
        }

        public int getFollowCount() {
            return this.followCount;
        }

        public int getFollowerCount() {
            return this.followerCount;
        }

        public int getLikeCount() {
            return this.likeCount;
        }

        public int getNewFollowerCount() {
            return this.newFollowerCount;
        }

        public int getNewLikeCount() {
            return this.newLikeCount;
        }

        public int getNewVistorsCount() {
            return this.newVistorsCount;
        }

        public UserInfo getUserInfo() {
            return this.userInfo;
        }

        public int getVistorsCount() {
            return this.vistorsCount;
        }

        public boolean isFollowedFlag() {
            return this.followedFlag;
        }

        public void setArticleCount(int articleCount) {
            this.articleCount = articleCount;
        }

        public void setFollowCount(int followCount) {
            this.followCount = followCount;
        }

        public void setFollowedFlag(boolean followedFlag) {
            this.followedFlag = followedFlag;
        }

        public void setFollowerCount(int followerCount) {
            this.followerCount = followerCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public void setNewFollowerCount(int newFollowerCount) {
            this.newFollowerCount = newFollowerCount;
        }

        public void setNewLikeCount(int newLikeCount) {
            this.newLikeCount = newLikeCount;
        }

        public void setNewVistorsCount(int newVistorsCount) {
            this.newVistorsCount = newVistorsCount;
        }

        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        public void setVistorsCount(int vistorsCount) {
            this.vistorsCount = vistorsCount;
        }
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public GetUserInfoData getResult() {
        return this.result;
    }

    public String getReturnCode() {
        return this.returnCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Replaces the whole data object; nothing is merged, so counts from an earlier object are
     * dropped.
     */
    public void setResult(GetUserInfoData getUserInfoData) {
        this.result = getUserInfoData;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
