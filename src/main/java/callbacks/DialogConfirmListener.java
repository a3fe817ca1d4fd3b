package callbacks;

/**
 * The two buttons of the confirm dialogs (DialogLauncher.showConfirmDialog and the prompts built
 * like it): the right one confirms, the left one cancels.
 */
public interface DialogConfirmListener {
    void onConfirm();

    void onCancel();
}
