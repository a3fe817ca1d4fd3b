/*
 * Hides the liked-posts list's shimmer placeholders when run.
 */
package com.lanrebex.hoya.fragment;

class MineLikedScrollRunnable implements Runnable {
    public final MineLikedFragment fragment;

    public MineLikedScrollRunnable(MineLikedFragment mineLikedFragment) {
        this.fragment = mineLikedFragment;
    }

    @Override
    public final void run() {
        fragment.rvMineLikedList.hideShimmer();
    }
}
