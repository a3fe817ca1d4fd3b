/*
 * Bundles a like-and-visitor summary: LikeMeFirst3AndCountResult holds a list of LikeMeInfo
 * entries, one UserInfo for top1UserVisitor, a gender string and four int counters, and the outer
 * class adds the return code and error message. Every value is written by a setter and read back
 * unchanged, with no checks between fields.
 */
package com.lanrebex.hoya.net.response;

import com.lanrebex.hoya.net.bean.LikeMeInfo;
import com.lanrebex.hoya.net.bean.UserInfo;

import java.util.List;

public class GetLikeMeFirst3AndCountResponse {
    private String errorMessage;
    private LikeMeFirst3AndCountResult result;
    private String returnCode;

    public static class LikeMeFirst3AndCountResult {
        /**
         * Held as a free-form string; no set of allowed values is enforced.
         */
        private String gender;
        /**
         * Nothing here caps the list's length; it holds whatever list setLikeMeFirst3List was
         * given, by reference.
         */
        private List<LikeMeInfo> likeMeFirst3List;
        /**
         * The new counters are independent ints; nothing keeps newUserLikeCount at or below
         * userLikeCount, and all four counters start at 0.
         */
        private int newUserLikeCount;
        private int newUserVisitorCount;
        /**
         * A single UserInfo, or null when setTop1UserVisitor was never called.
         */
        private UserInfo top1UserVisitor;
        private int userLikeCount;
        private int userVisitorCount;

        public String getGender() {
            return this.gender;
        }

        public List<LikeMeInfo> getLikeMeFirst3List() {
            return this.likeMeFirst3List;
        }

        public int getNewUserLikeCount() {
            return this.newUserLikeCount;
        }

        public int getNewUserVisitorCount() {
            return this.newUserVisitorCount;
        }

        public UserInfo getTop1UserVisitor() {
            return this.top1UserVisitor;
        }

        public int getUserLikeCount() {
            return this.userLikeCount;
        }

        public int getUserVisitorCount() {
            return this.userVisitorCount;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setLikeMeFirst3List(List<LikeMeInfo> likeMeFirst3List) {
            this.likeMeFirst3List = likeMeFirst3List;
        }

        public void setNewUserLikeCount(int newUserLikeCount) {
            this.newUserLikeCount = newUserLikeCount;
        }

        public void setNewUserVisitorCount(int newUserVisitorCount) {
            this.newUserVisitorCount = newUserVisitorCount;
        }

        public void setTop1UserVisitor(UserInfo userInfo) {
            this.top1UserVisitor = userInfo;
        }

        public void setUserLikeCount(int userLikeCount) {
            this.userLikeCount = userLikeCount;
        }

        public void setUserVisitorCount(int userVisitorCount) {
            this.userVisitorCount = userVisitorCount;
        }
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public LikeMeFirst3AndCountResult getResult() {
        return this.result;
    }

    public String getReturnCode() {
        return this.returnCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResult(LikeMeFirst3AndCountResult likeMeFirst3AndCountResult) {
        this.result = likeMeFirst3AndCountResult;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
