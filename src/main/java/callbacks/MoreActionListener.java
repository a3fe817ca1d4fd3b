package callbacks;

/**
 * The profile "more" sheet (DialogLauncher.showMoreDialog): onConfirm is the share row, onCancel
 * the unmatch row, then report and block.
 */
public interface MoreActionListener {
    void onConfirm();

    void onCancel();

    void onReport();

    void onBlock();
}
