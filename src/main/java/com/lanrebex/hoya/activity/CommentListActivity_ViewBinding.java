/*
 * Binds CommentListActivity's list, input and empty-view fields by id and sends clicks on the top
 * area and the close icon to onViewClicked through debouncing listeners. Neither clickable view is
 * kept in a field. The close icon is cast to ImageView only to check its type. unbind does
 * nothing, so the bindings are never cleared here.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lanrebex.hoya.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CommentListActivity_ViewBinding implements Unbinder {
    /**
     * The decor view covers the activity's whole layout, so every id below is looked up there.
     */
    public CommentListActivity_ViewBinding(CommentListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
        // The top area is not cast, so any View type works for it.
        View commentListTop = Utils.findRequiredView(source, R.id.comment_list_top, "field 'commentListTop' and method 'onViewClicked'");
        commentListTop.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View ivCommentListClose = Utils.findRequiredView(source, R.id.iv_comment_list_close, "field 'ivCommentListClose' and method 'onViewClicked'");
        // The result is discarded; the call only makes binding fail if the view is not an
        // ImageView.
        Utils.castView(ivCommentListClose, R.id.iv_comment_list_close, "field 'ivCommentListClose'", ImageView.class);
        ivCommentListClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // findRequiredView throws if an id is absent, and castView throws if the view has the
        // wrong class.
        target.rvCommentList = Utils.castView(Utils.findRequiredView(source, R.id.rv_comment_list, "field 'rvCommentList'"), R.id.rv_comment_list, "field 'rvCommentList'", RecyclerView.class);
        target.etCommentInput = Utils.castView(Utils.findRequiredView(source, R.id.et_comment_input, "field 'etCommentInput'"), R.id.et_comment_input, "field 'etCommentInput'", EditText.class);
        target.llCommentListEmpty = Utils.castView(Utils.findRequiredView(source, R.id.ll_comment_list_empty, "field 'llCommentListEmpty'"), R.id.ll_comment_list_empty, "field 'llCommentListEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
