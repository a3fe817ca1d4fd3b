package com.lanrebex.hoya.net.bean;

import java.util.List;

/**
 * The comments of a post.
 */
public class CommentData {
    private List<CommentInfo> list;

    public List<CommentInfo> getList() {
        return list;
    }
}
