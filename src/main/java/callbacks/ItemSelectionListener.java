package callbacks;

/**
 * The verified-photo dialog (DialogLauncher.showVerifiedDialog) hands the picked photo's path to
 * onConfirm.
 */
public interface ItemSelectionListener {
    void onConfirm(String photoPath);
}
