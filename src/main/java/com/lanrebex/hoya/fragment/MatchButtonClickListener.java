/*
 * Click listener for a button on the match screen; each click asks MatchFragment to rewind the
 * last card.
 */
package com.lanrebex.hoya.fragment;

import android.view.View;

public final class MatchButtonClickListener implements View.OnClickListener {
    public final MatchFragment fragment;

    public MatchButtonClickListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.rewindLastCard();
    }
}
