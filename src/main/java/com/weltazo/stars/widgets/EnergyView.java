/*
 * Shows one clickable round bubble for each energy entry, placed by the entry's index at one of
 * eight fixed relative positions. setWaters rebuilds the children, and each child's tag holds its
 * index. onLayout reads that tag to pick a slot from X and Y and scales it to the free space.
 * Tapping a bubble removes it and then reports its bean to the listener.
 */
package com.weltazo.stars.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.weltazo.stars.model.bean.EnergyItemBean;

import java.util.List;

/**
 * 能量气泡：每条能量一个气泡，按序号放在固定的相对位置上；点击气泡后移除它并回调。
 */
public class EnergyView extends FrameLayout {

    /**
     * Bubble positions as fractions of the free width and height, by index.
     */
    private static final float[] X = {0.1f, 0.5f, 0.9f, 0.3f, 0.7f, 0f, 1f, 0.5f};
    /**
     * Y pairs with X by index, and both arrays must keep the same length because the slot comes
     * from X.length.
     */
    private static final float[] Y = {0.2f, 0f, 0.2f, 0.6f, 0.6f, 0.9f, 0.9f, 1f};

    /**
     * This may stay null, in which case clicks only remove the bubble.
     */
    private EnergyClickListenerInterface listener;

    public EnergyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces every bubble. The list is read here only, so the caller may change it afterwards.
     */
    public void setWaters(List<EnergyItemBean.ListsBean> waters) {
        removeAllViews();
        // Converts 48dp to pixels, so a density of 3 gives 144 px per bubble.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        // A null list throws here, and an empty list just leaves the view empty.
        for (int i = 0; i < waters.size(); i++) {
            final EnergyItemBean.ListsBean bean = waters.get(i);
            // The bean carries only its id, so the bubble is a plain coloured circle, green against the blue panel.
            View bubble = new View(getContext());
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            bg.setColor(Color.parseColor("#4cd964"));
            bubble.setBackground(bg);
            // The tag is the position in the given list, not the child index, so removing one
            // bubble does not move the others to new slots.
            bubble.setTag(i);
            bubble.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bubble is removed before the callback runs, so the listener sees it
                    // already gone.
                    removeView(v);
                    if (listener != null) {
                        listener.itemClick(bean);
                    }
                }
            });
            addView(bubble, new LayoutParams(size, size));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The modulo wraps extra bubbles, so index 8 reuses slot 0 and overlaps the first
            // bubble.
            int slot = (Integer) child.getTag() % X.length;
            // The fraction scales the width left after the bubble. With a width of 1000 and a
            // child of 144, X of 0.5 gives x = 428, and X of 1 puts the bubble flush right.
            int x = (int) (X[slot] * (getWidth() - child.getMeasuredWidth()));
            int y = (int) (Y[slot] * (getHeight() - child.getMeasuredHeight()));
            // Uses the sizes FrameLayout measured from the 48dp layout params.
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    public void setListener(EnergyClickListenerInterface listener) {
        this.listener = listener;
    }

    public interface EnergyClickListenerInterface {
        void itemClick(EnergyItemBean.ListsBean bean);
    }
}
