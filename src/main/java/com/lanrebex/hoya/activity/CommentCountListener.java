/*
 * Sets the post detail screen's comment count label to the number of comments in the fetched list.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.net.bean.CommentData;
import com.lanrebex.hoya.net.bean.CommentInfo;
import com.lanrebex.hoya.net.listener.GetCommentAllListener;

import java.util.List;

class CommentCountListener
    implements GetCommentAllListener {
    public final PostDetailActivity activity;

    public CommentCountListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGetCommentAllSuccess(CommentData data) {
        // A null result or null list leaves the label unchanged, as does a failed request; an
        // empty list shows 0.
        if (data != null) {
            List<CommentInfo> commentInfos = data.getList();
            if (commentInfos != null)
                activity.tvPostDetailCommentCount.setText(String.valueOf(commentInfos.size()));
        }
    }

    @Override
    public final void onGetCommentAllFailed(String errorCode, String errorMsg) {}
}
