package com.weltazo.stars.widgets.luckpan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.List;

/**
 * Prize wheel of six slots, drawn on the canvas: each slot is a sector with its prize name and
 * picture, and the centre holds the start button with the pointer above it. A tap on the button
 * calls onStart; startRolling turns the wheel until setStop brings slot i under the pointer and
 * then calls onStop(i).
 */
public class NewLuckView extends View {

    private static final int COUNT = 6;
    private static final float SWEEP = 360f / COUNT;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path pointer = new Path();
    private LuckBean luckBean;
    private List<Bitmap> bitmaps;
    private LuckViewListener listener;
    private ValueAnimator animator;
    // The wheel's turn in degrees, clockwise; slot i is under the pointer at -i * SWEEP (mod 360).
    private float angle;
    private boolean rolling;

    public interface LuckViewListener {
        void onStart();

        void onStop(int index);
    }

    public NewLuckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Slot j shows luckBean.details.get(j).prize_name and bitmaps.get(j); both need six entries.
     */
    public void loadData(LuckBean luckBean, List<Bitmap> bitmaps) {
        this.luckBean = luckBean;
        this.bitmaps = bitmaps;
        invalidate();
    }

    public void setLuckViewListener(LuckViewListener listener) {
        this.listener = listener;
    }

    public void startRolling() {
        rolling = true;
        final float from = angle;
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (from + (float) animation.getAnimatedValue()) % 360;
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * Slows the wheel down over one more turn to rest with slot index under the pointer, then
     * calls onStop(index).
     */
    public void setStop(final int index) {
        if (animator != null) {
            animator.cancel();
        }
        float target = angle + 360 + ((360 - index * SWEEP - angle) % 360 + 360) % 360;
        animator = ValueAnimator.ofFloat(angle, target);
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (float) animation.getAnimatedValue() % 360;
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rolling = false;
                if (listener != null) {
                    listener.onStop(index);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A closed screen neither keeps turning nor gets an onStop.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    private float startRadius() {
        return Math.min(getWidth(), getHeight()) * 0.11f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        paint.setTextAlign(Paint.Align.CENTER);
        if (luckBean != null) {
            paint.setTextSize(r / 10);
            for (int i = 0; i < COUNT; i++) {
                canvas.save();
                // Each slot is drawn at the top, then turned into its place.
                canvas.rotate(angle + i * SWEEP, cx, cy);
                paint.setColor(i % 2 == 0 ? 0xFFFFD54F : 0xFFFF8A65);
                rect.set(cx - r, cy - r, cx + r, cy + r);
                canvas.drawArc(rect, -90 - SWEEP / 2, SWEEP, true, paint);
                paint.setColor(0xFF333333);
                canvas.drawText(luckBean.details.get(i).prize_name, cx, cy - r * 0.75f, paint);
                float size = r * 0.25f;
                rect.set(cx - size / 2, cy - r * 0.68f, cx + size / 2, cy - r * 0.68f + size);
                canvas.drawBitmap(bitmaps.get(i), null, rect, paint);
                canvas.restore();
            }
        }

        float br = startRadius();
        paint.setColor(0xFFE53935);
        pointer.reset();
        pointer.moveTo(cx - br * 0.4f, cy - br * 0.8f);
        pointer.lineTo(cx + br * 0.4f, cy - br * 0.8f);
        pointer.lineTo(cx, cy - br * 1.6f);
        pointer.close();
        canvas.drawPath(pointer, paint);
        canvas.drawCircle(cx, cy, br, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(br * 0.6f);
        canvas.drawText("开始", cx, cy + br * 0.2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && !rolling && listener != null
                && Math.hypot(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f) <= startRadius()) {
            listener.onStart();
        }
        return true;
    }
}
