package com.lanrebex.hoya.customview.cardswipelayout;

/**
 * Look and listener of a card stack: how many cards show, how much smaller and lower each card
 * under the top one sits, and how far the top card tilts while dragged.
 */
public class CardSwipeConfig {
    public CardSwipeListener listener;
    public int showCount = 3;
    public float scaleGap = 0.05f;
    public float translateGapDp = 12f;
    public float maxRotation = 15f;
}
