/*
 * Shows all comments on one article and lets the user post a new comment or a reply from a single
 * input field. init reads the current user's uid, nickname and photo from SPUtil and the article
 * id and "isFocusable" flag from the extras. It then wires the send action and the list adapter
 * and loads the comments. Tapping a comment's text stores it as the reply target. For one's own
 * comment this opens a dialog through DialogLauncher backed by commentActionListener; for another
 * user's comment it puts the input into reply mode. The fields replying, replyUid, replyNickname
 * and replyCommentId carry that choice to the send action, and a successful post reloads the whole
 * list.
 */
package com.lanrebex.hoya.activity;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.adapter.CommentAdapter;
import com.lanrebex.hoya.dialog.DialogLauncher;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.bean.CommentData;
import com.lanrebex.hoya.net.bean.CommentInfo;
import com.lanrebex.hoya.net.listener.BaseListener;
import com.lanrebex.hoya.net.listener.GetCommentAllListener;
import com.lanrebex.hoya.utils.SPUtil;

import java.util.List;

import listener.ItemClickListener;

public class CommentListActivity extends BaseActivity {

    @BindView(R.id.et_comment_input)
    public EditText etCommentInput;

    @BindView(R.id.rv_comment_list)
    public RecyclerView rvCommentList;

    /**
     * The article id and the current user's data are sent with every new comment.
     */
    public String articleId;
    public String currentUid;
    public String currentNickname;
    public String currentPhoto;

    /**
     * The last tapped comment is kept here even while replying is false. The dialog's onSecondary
     * relies on that.
     */
    public String replyUid;
    public String replyNickname;
    public int replyCommentId;
    public boolean replying = false;

    public CommentAdapter commentAdapter;

    @BindView(R.id.ll_comment_list_empty)
    public LinearLayout llCommentListEmpty;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Taken from the "isFocusable" extra; true opens the keyboard on the input as soon as the
     * screen starts.
     */
    public boolean focusable;
    public Window window;
    public InputMethodManager inputMethodManager;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    public final void init() {
        currentUid = SPUtil.getInstance().getUid();
        currentPhoto = SPUtil.getInstance().getPhoto();
        currentNickname = SPUtil.getInstance().getNickname();

        Bundle bundle = getIntent().getExtras();
        articleId = bundle.getString("articleId");
        focusable = bundle.getBoolean("isFocusable", false);
        window = getWindow();
        // The screen starts with the keyboard hidden, and focusCommentInput switches the mode to
        // always visible.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // focusCommentInput uses window and inputMethodManager, so it has to run after both are
        // set above.
        if (focusable) {
            focusCommentInput();
        }

        etCommentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the send action with non-empty text is handled. Anything else returns false
                // and is left to default handling.
                if (i == EditorInfo.IME_ACTION_SEND) {
                    final String commentContent = etCommentInput.getText().toString();
                    if (!TextUtils.isEmpty(commentContent)) {

                        // A plain comment sends empty strings for the reply id, uid and nickname.
                        String replyCommentId = "";
                        String replyUid = "";
                        String replyNickname = "";
                        if (CommentListActivity.this.replying) {

                            // The int id is sent as text; 42 becomes "42".
                            replyCommentId = String.valueOf(CommentListActivity.this.replyCommentId);
                            replyUid = CommentListActivity.this.replyUid;
                            replyNickname = CommentListActivity.this.replyNickname;
                        }
                        // The reply state and input are cleared before the request. The typed text
                        // is put back if the request fails.
                        CommentListActivity.this.replying = false;
                        etCommentInput.setText("");
                        etCommentInput.setHint(R.string.string_post_detail_comment_input_hint);
                        etCommentInput.clearFocus();
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(etCommentInput.getWindowToken(), 0);
                        }
                        // The request uses the local copies taken above, so tapping another
                        // comment while it runs does not change what is sent.
                        HttpManager.getInstance().insertComment(replyCommentId, currentUid, replyUid, currentNickname, articleId, currentPhoto, commentContent, replyNickname, new BaseListener() {
                            @Override
                            public void onSuccess() {
                                // On success the full list is fetched again rather than the new
                                // comment being inserted locally.
                                loadComments();
                            }

                            @Override
                            public void onFailed(String errorCode, String errorMsg) {
                                // The text is put back only if the field is still empty, so
                                // anything typed in the meantime is kept.
                                if (etCommentInput.getText().length() == 0) {
                                    etCommentInput.setText(commentContent);
                                }
                            }
                        });

                        // Returning true consumes the send action.
                        return true;
                    }
                }
                return false;
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCommentList.setLayoutManager(linearLayoutManager);
        commentAdapter = new CommentAdapter(R.layout.layout_comment_list_item);
        rvCommentList.setAdapter(commentAdapter);

        // Only the content text is registered, so only taps on it reach the child-click listener.
        commentAdapter.addChildClickViewIds(R.id.tv_comment_item_content);
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.tv_comment_item_content) {

                    CommentInfo comment = (CommentInfo) adapter.getItem(position);
                    // The reply target is stored before branching, so onSecondary of the delete
                    // dialog can still reply to this same comment.
                    CommentListActivity.this.replyCommentId = comment.getCommentId();
                    CommentListActivity.this.replyUid = comment.getUid();
                    CommentListActivity.this.replyNickname = comment.getNickname();
                    // On one's own comment replying is cleared and the plain hint restored, which
                    // drops any pending reply before the delete dialog opens.
                    if (comment.getUid().equals(currentUid)) {
                        replying = false;
                        etCommentInput.setHint(R.string.string_post_detail_comment_input_hint);
                        DialogLauncher.showCommentDeleteDialog(CommentListActivity.this, commentActionListener);
                    } else {
                        // Example: a comment by "Ann" turns the hint into "@Ann", and the next
                        // send goes out as a reply to it.
                        replying = true;
                        etCommentInput.setHint("@" + CommentListActivity.this.replyNickname);
                        focusCommentInput();
                    }
                }
            }
        });
        commentAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, int position) {
            }
        });

        // This first load fills the list when the screen opens; later loads follow a successful
        // post.
        loadComments();
    }

    /**
     * onPrimary builds and shows a delete confirmation. onSecondary starts a reply to the stored
     * comment.
     */
    public callbacks.CommentDeleteCallback commentActionListener = new callbacks.CommentDeleteCallback() {
        @Override
        public void onPrimary() {
            // A new dialog is built on each call. It can't be cancelled by back or an outside
            // touch, so only its two buttons close it.
            final AlertDialog commentDeleteDialog = new AlertDialog.Builder(CommentListActivity.this).create();
            View root = LayoutInflater.from(CommentListActivity.this).inflate(R.layout.layout_dialog_confirm_delete_comment, null);
            commentDeleteDialog.setView(root);
            // The transparent window background lets the inflated layout's own background show.
            commentDeleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            commentDeleteDialog.setCancelable(false);
            commentDeleteDialog.setCanceledOnTouchOutside(false);
            commentDeleteDialog.show();

            TextView tvCancel = root.findViewById(R.id.tv_delete_comment_cancel);
            TextView tvConfirm = root.findViewById(R.id.tv_delete_comment_confirm);

            // Both listeners receive the activity and this dialog so they can act on it.
            tvCancel.setOnClickListener(new CommentDialogDismissListener(CommentListActivity.this, commentDeleteDialog));
            tvConfirm.setOnClickListener(new CommentDeleteClickListener(CommentListActivity.this, commentDeleteDialog));
        }

        @Override
        public void onSecondary() {
            // Uses the nickname stored when the comment was tapped.
            replying = true;
            etCommentInput.setHint("@" + replyNickname);
            focusCommentInput();
        }
    };
    public final void loadComments() {
        // Page 1 with a size of 9999 fetches the comments in one request; this screen does no
        // paging.
        HttpManager.getInstance().getCommentAll(articleId, 1, 9999, new GetCommentAllListener() {
            @Override
            public void onGetCommentAllSuccess(CommentData commentData) {
                // A null result, a null or empty list, or a failure all show the empty view. A null
                // or empty list also clears the adapter; otherwise it keeps its previous items.
                if (commentData != null) {
                    List<CommentInfo> comments = commentData.getList();

                    if (comments != null && comments.size() > 0) {
                        llCommentListEmpty.setVisibility(View.GONE);
                        commentAdapter.setList(comments);
                    } else {
                        // Passing null to setList clears the adapter.
                        commentAdapter.setList(null);
                        llCommentListEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    llCommentListEmpty.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onGetCommentAllFailed(String errorCode, String errorMsg) {
                llCommentListEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public final void finish() {
        super.finish();
        // Every finish, including those from onViewClicked, plays the activity_in and activity_out
        // animations.
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * Tapping the top area and tapping the close icon both close the screen.
     */
    @OnClick({R.id.comment_list_top, R.id.iv_comment_list_close})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.comment_list_top:
            case R.id.iv_comment_list_close:
                finish();
                break;
        }
    }

    /**
     * Makes the input focusable, focuses it, sets the window to keep the keyboard visible, and
     * asks the input method to show it.
     */
    public final void focusCommentInput() {
        etCommentInput.setFocusable(true);
        etCommentInput.setFocusableInTouchMode(true);
        etCommentInput.requestFocus();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        inputMethodManager.showSoftInput(etCommentInput, 0);
    }
}
