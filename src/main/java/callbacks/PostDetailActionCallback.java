package callbacks;

/**
 * The post-detail "more" sheet (DialogLauncher.showToggleDialog): delete, report and block, in
 * that order.
 */
public interface PostDetailActionCallback {
    void onFirstAction();

    void onSecondAction();

    void onThirdAction();
}
