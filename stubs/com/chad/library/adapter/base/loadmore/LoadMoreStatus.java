// Stands in for BaseRecyclerViewAdapterHelper 3.x (JitPack only, not served): state of the load-more row.
package com.chad.library.adapter.base.loadmore;

public enum LoadMoreStatus {
    Complete, Loading, Fail, End
}
