package com.weltazo.stars.widgets;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * 帧动画：按固定间隔把各帧设为 ImageView 的背景，创建后立即开始播放。
 */
public class FrameAnimation {

    private final ImageView view;
    private final int[] frameRes;
    private final int duration;
    private final boolean repeat;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AnimationListener listener;
    private int index;

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            // Start is reported at the beginning of each pass (the first pass runs in the
            // constructor, before a listener can be set).
            if (index == 0 && listener != null) {
                listener.onAnimationStart();
            }
            view.setBackgroundResource(frameRes[index]);
            index++;
            if (index < frameRes.length) {
                handler.postDelayed(this, duration);
            } else if (repeat) {
                index = 0;
                if (listener != null) {
                    listener.onAnimationRepeat();
                }
                handler.postDelayed(this, duration);
            } else if (listener != null) {
                listener.onAnimationEnd();
            }
        }
    };

    public FrameAnimation(ImageView view, int[] frameRes, int duration, boolean repeat) {
        this.view = view;
        this.frameRes = frameRes;
        this.duration = duration;
        this.repeat = repeat;
        // The first frame shows at once; the listener can only be set afterwards.
        nextFrame.run();
    }

    public void pauseAnimation() {
        handler.removeCallbacks(nextFrame);
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationRepeat();
    }
}
