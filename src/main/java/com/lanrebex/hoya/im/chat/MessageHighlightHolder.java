/*
 * Base view holder for message rows that can flash to show a located message. The constructor
 * inflates the subclass's layout resource into the item view when getVariableLayout is non-zero.
 * messageContentView names the view whose background is tinted; it is the whole item unless a
 * subclass points it elsewhere. startHighlight animates the tint and clears it at the end.
 */
package com.lanrebex.hoya.im.chat;

import android.animation.AnimatorListenerAdapter;
import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;

/**
 * Base of every row of the message list. The holder's variable layout, if it has one, is inflated
 * into the item view; messageContentView is what flashes when the message is located.
 */
public abstract class MessageHighlightHolder extends RecyclerView.ViewHolder {
    /**
     * A translucent color with alpha 0x66, about 40 percent opacity.
     */
    private static final int HIGHLIGHT_COLOR = 0x66FFC107;

    public OnItemClickListener onItemClickListener;
    public View messageContentView;

    public MessageHighlightHolder(View itemView) {
        super(itemView);
        messageContentView = itemView;
        // Called from the base constructor, before subclass fields are assigned, so
        // getVariableLayout has to return without relying on them; 0 skips inflation.
        if (getVariableLayout() != 0) {
            LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), (ViewGroup) itemView, true);
        }
    }

    public abstract void layoutViews(TUIMessageBean msg, int position);

    public abstract int getVariableLayout();

    /**
     * Tints the content's background; null clears the tint.
     */
    public void setHighLightBackground(Integer color) {
        Drawable background = messageContentView.getBackground();
        if (background == null) {
            // With no background a plain color is set; null becomes 0, fully transparent.
            messageContentView.setBackgroundColor(color == null ? 0 : color);
        } else if (color == null) {
            background.clearColorFilter();
        } else {
            // SRC_ATOP tints the existing drawable within its own shape rather than replacing it.
            background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public void startHighlight() {
        // Keyframes transparent, color, transparent, color, transparent give two flashes; over
        // 1500 ms each of the four steps lasts about 375 ms.
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), 0, HIGHLIGHT_COLOR, 0, HIGHLIGHT_COLOR, 0);
        animator.setDuration(1500);
        animator.addUpdateListener(new HighlightAnimatorListener(this));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears the tint so the row is not left with the last animated value.
                setHighLightBackground(null);
            }
        });
        animator.start();
    }
}
