package listener;

/**
 * Taps on the left or right strip of a match card page: back to the previous photo or on to the
 * next.
 */
public interface PageSwipeListener {
    void onLeftClick();

    void onRightClick();
}
