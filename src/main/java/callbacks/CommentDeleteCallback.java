package callbacks;

/**
 * The comment action sheet (DialogLauncher.showCommentDeleteDialog): the primary row deletes the
 * comment, the secondary row replies to it.
 */
public interface CommentDeleteCallback {
    void onPrimary();

    void onSecondary();
}
