package callbacks;

/**
 * The single confirm button of the match-success and simple prompt dialogs.
 */
public interface ChatStartListener {
    void onChatStart();
}
