// Stands in for BaseRecyclerViewAdapterHelper 3.x (JitPack only, not served): marks an adapter that gets a load-more module.
package com.chad.library.adapter.base.module;

public interface LoadMoreModule {
}
