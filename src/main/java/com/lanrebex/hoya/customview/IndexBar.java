/*
 * Draws a list of index strings in equal cells down the view's height, centred across, and turns
 * touches into the string of the cell under the finger. On down or move it maps y to a cell and
 * keeps that cell's text in touchedText. It reports the text only when the cell changes, and any
 * other action clears it. After each handled touch it invalidates the parent, so an enclosing
 * layout can redraw its overlay from touchedText.
 */
package com.lanrebex.hoya.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical strip of section letters; touching or dragging over it reports the letter under the
 * finger.
 */
public class IndexBar extends View {

    public interface IndexChangeListener {
        void onIndexChanged(String str);
    }

    private final List<String> indexsList = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IndexChangeListener indexChangeListener;
    /**
     * -1 means no cell is touched, so the first touch after a release is always reported, even on
     * the same letter as before.
     */
    private int touchedIndex = -1;
    /**
     * Letter under the finger while touched, null otherwise; IndexLayout draws it in the circle.
     */
    public String touchedText;

    public IndexBar(Context context) {
        super(context);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIndexsList(List<String> list) {
        indexsList.clear();
        indexsList.addAll(list);
        invalidate();
    }

    public void setIndexChangeListener(IndexChangeListener listener) {
        this.indexChangeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexsList.isEmpty()) {
            return;
        }
        float cellHeight = (float) getHeight() / indexsList.size();
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        for (int i = 0; i < indexsList.size(); i++) {
            float baseline = cellHeight * i + cellHeight / 2 - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(indexsList.get(i), getWidth() / 2f, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexsList.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: with height 260 and 26 letters, y 135 gives 135 / 260 * 26 = 13.5, so
                // cell 13; a y above or below the view is clamped to the first or last cell.
                int index = (int) (event.getY() / getHeight() * indexsList.size());
                index = Math.max(0, Math.min(indexsList.size() - 1, index));
                if (index != touchedIndex) {
                    touchedIndex = index;
                    touchedText = indexsList.get(index);
                    if (indexChangeListener != null) {
                        indexChangeListener.onIndexChanged(touchedText);
                    }
                }
                break;
            default:
                touchedIndex = -1;
                touchedText = null;
                break;
        }
        ((View) getParent()).invalidate();
        return true;
    }
}
