/*
 * Click handler for one banner page. It reads the adapter's clickListener at click time, so a
 * listener set after binding still gets clicks, and passes the position and whether the type is 2.
 */
package com.lanrebex.hoya.adapter;

import android.view.View;

class BannerClickListener implements View.OnClickListener {
    public final BannerImageAdapter adapter;
    public final int position;
    public final int type;

    public BannerClickListener(BannerImageAdapter adapter, int position, int type) {
        this.adapter = adapter;
        this.position = position;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        // 获取 BannerImageAdapter 的 clickListener
        listener.OnBannerItemClickListener clickListener = adapter.clickListener;
        if (clickListener != null) {
            clickListener.onBannerClick(position, type == 2);
        }
    }
}
