package com.lanrebex.hoya.customview.cardswipelayout;

/**
 * Events of a swipeable card stack. Directions are ItemTouchHelper.LEFT (4) and RIGHT (8); 0
 * means the top card is back in the centre.
 */
public interface CardSwipeListener<T> {
    void onSwiping(int swipeDirection);

    /**
     * The top card left the stack; itemCount is the number of cards still in it.
     */
    void onSwipedOut(T info, int swipeDirection, int itemCount);

    void onSwipedAll();
}
