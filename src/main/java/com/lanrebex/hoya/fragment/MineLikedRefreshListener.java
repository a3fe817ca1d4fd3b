package com.lanrebex.hoya.fragment;

class MineLikedRefreshListener implements g6.g_2 {
    public final MineLikedFragment fragment;

    public MineLikedRefreshListener(MineLikedFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * a() loads with the current pageNum; b() first resets it to 1, so the list starts again from
     * the first page.
     */
    @Override
    public final void a() {
        this.fragment.loadLikedList(false);
    }

    @Override
    public final void b() {
        this.fragment.pageNum = 1;
        this.fragment.loadLikedList(false);
    }
}
