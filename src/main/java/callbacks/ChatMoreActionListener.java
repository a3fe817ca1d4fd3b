package callbacks;

/**
 * The chat "more" sheet (DialogLauncher.showBottomSheetOptions): report and block.
 */
public interface ChatMoreActionListener {
    void onReport();

    void onBlock();
}
