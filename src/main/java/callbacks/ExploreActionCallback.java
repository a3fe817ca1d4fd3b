package callbacks;

/**
 * The explore post sheet (DialogLauncher.showOptionsDialog): the first action hides the author,
 * the second reports the content, and "not interested" hides the post.
 */
public interface ExploreActionCallback {
    void onFirstAction();

    void onSecondAction();

    void onNotInterested();
}
