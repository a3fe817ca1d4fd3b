/*
 * Swaps between a built-in placeholder adapter and the adapter the screen sets. setAdapter always
 * records the real adapter but attaches it only while the shimmer is off. showShimmer attaches ten
 * shimmering grey placeholder rows, and hideShimmer attaches the recorded adapter again.
 * getAdapter returns the recorded adapter even while the placeholders show. The bind plugin gets
 * each placeholder's ShimmerLayout when it is bound, and each real row's view when it is attached
 * while the shimmer is off.
 */
package com.lanrebex.hoya.customview.shimmer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * RecyclerView that shows shimmering placeholder rows in place of its adapter until hideShimmer.
 * The bind plugin sees every placeholder row and every real row as it is attached.
 */
public class ShimmerRecyclerView extends RecyclerView {
    /**
     * The fixed number of rows that the placeholder adapter reports.
     */
    private static final int PLACEHOLDER_COUNT = 10;

    /**
     * The latest adapter passed to setAdapter; hideShimmer attaches it.
     */
    private Adapter actualAdapter;
    private final ShimmerAdapter shimmerAdapter = new ShimmerAdapter();
    /**
     * Selects between the two adapters: setAdapter defers attaching while this is true, and the
     * attach listener skips placeholder rows.
     */
    private boolean isShimmerShowing;
    private ShimmerBindCallback bindViewHolderPlugin;

    public ShimmerRecyclerView(Context context) {
        this(context, null);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Placeholder rows are attached children too; checking the flag keeps them away
                // from hookToOnBindViewHolder, so only real rows reach it.
                if (!isShimmerShowing && bindViewHolderPlugin != null) {
                    bindViewHolderPlugin.hookToOnBindViewHolder(view);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    public void setBindViewHolderPlugin(ShimmerBindCallback plugin) {
        this.bindViewHolderPlugin = plugin;
    }

    public void showShimmer() {
        isShimmerShowing = true;
        // Calls super.setAdapter, bypassing the override, so actualAdapter still holds the real
        // adapter.
        super.setAdapter(shimmerAdapter);
    }

    public void hideShimmer() {
        // The guard means that calling hideShimmer twice, or without showShimmer, doesn't attach
        // the adapter again.
        if (isShimmerShowing) {
            isShimmerShowing = false;
            super.setAdapter(actualAdapter);
        }
    }

    /**
     * While the shimmer shows, the adapter is kept and attached by hideShimmer.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        actualAdapter = adapter;
        if (!isShimmerShowing) {
            super.setAdapter(adapter);
        }
    }

    @Override
    public Adapter getAdapter() {
        // Returns the recorded adapter rather than the attached one, so callers see their own
        // adapter while the placeholders show.
        return actualAdapter;
    }

    private class ShimmerAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ShimmerLayout layout = new ShimmerLayout(parent.getContext());
            layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            View block = new View(parent.getContext());
            block.setBackgroundColor(Color.LTGRAY);
            // Each placeholder is a grey block 120dp tall, which is 360px at density 3.
            int height = (int) (120 * parent.getResources().getDisplayMetrics().density);
            block.setLayoutParams(new ShimmerLayout.LayoutParams(ShimmerLayout.LayoutParams.MATCH_PARENT, height));
            layout.addView(block);
            // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new ViewHolder(layout) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Every holder from onCreateViewHolder wraps a ShimmerLayout, so the cast holds.
            ShimmerLayout layout = (ShimmerLayout) holder.itemView;
            if (bindViewHolderPlugin != null) {
                bindViewHolderPlugin.hookShimmerLayout(layout);
            }
            // The shimmer starts at bind, after the plugin has adjusted the layout.
            layout.startShimmerAnimation();
        }

        @Override
        public int getItemCount() {
            return PLACEHOLDER_COUNT;
        }
    }
}
