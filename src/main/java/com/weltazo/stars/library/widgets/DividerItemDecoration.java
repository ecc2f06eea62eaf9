/*
 * Draws a divider in a one-pixel gap reserved under every RecyclerView item.
 */
package com.weltazo.stars.library.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A 1px line below each item.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context) {
        this(context, Color.parseColor("#D8D8D8"));
    }

    public DividerItemDecoration(Context context, int color) {
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reserves one pixel below every item, the last one included, and onDraw then fills that
        // pixel.
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            int bottom = parent.getChildAt(i).getBottom();
            // Fills from the child's bottom edge to one pixel below it, across the list's width
            // inside its horizontal padding. For example, a width of 1080 with 16px padding on
            // each side spans x from 16 to 1064.
            c.drawRect(parent.getPaddingLeft(), bottom, parent.getWidth() - parent.getPaddingRight(), bottom + 1, paint);
        }
    }
}
