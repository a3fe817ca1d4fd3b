/*
 * Draws section headers into a RecyclerView from the section name that each position returns.
 * getItemOffsets reserves headerHeight pixels above every row whose section differs from the row
 * before it, and onDraw paints a header into that gap. onDrawOver paints the first visible child's
 * section at the top, over the rows. All three use isFirstInSection, so a section is a run of
 * equal names in adapter order, and a name that comes back after another section gets a new
 * header.
 */
package com.lanrebex.hoya.customdecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a section header above the first row of each section of a vertical list, and keeps the
 * current section's header pinned at the top. Subclasses name the section of each position.
 */
public abstract class SectionHeaderDecoration extends RecyclerView.ItemDecoration {

    public interface HeaderInterface {
        void onClicked();
    }

    public int headerHeight;
    public int headerBgColor;
    public int headerTextSize;
    public int headerTextColor;
    public int textPaddingIndent;
    public final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public HeaderInterface headerClickListener;

    public abstract String getSectionName(int position);

    /**
     * Position 0 always starts a section; TextUtils.equals treats two null names as equal, so a
     * run of nulls forms one section.
     */
    private boolean isFirstInSection(int position) {
        return position == 0 || !TextUtils.equals(getSectionName(position), getSectionName(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInSection(position)) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && isFirstInSection(position)) {
                drawHeader(c, parent, child.getTop() - headerHeight, getSectionName(position));
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int top = 0;
        // The pinned header is pushed up by the next section's header.
        int next = position + 1;
        // Example: with headerHeight 40, the first visible child's bottom at 25 and the next row
        // starting a section, top = 25 - 40 = -15, so the pinned header slides up ahead of the
        // incoming one.
        if (next < parent.getAdapter().getItemCount() && isFirstInSection(next) && first.getBottom() < headerHeight) {
            top = first.getBottom() - headerHeight;
        }
        drawHeader(c, parent, top, getSectionName(position));
    }

    private void drawHeader(Canvas c, RecyclerView parent, int top, String name) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + headerHeight, bgPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Centres the text vertically: ascent is negative, so subtracting half of ascent + descent
        // puts the glyphs' middle on the header's midline.
        float baseline = top + headerHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        c.drawText(name == null ? "" : name, parent.getPaddingLeft() + textPaddingIndent, baseline, textPaint);
    }
}
