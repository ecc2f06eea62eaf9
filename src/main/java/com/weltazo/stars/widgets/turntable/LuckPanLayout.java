package com.weltazo.stars.widgets.turntable;

/**
 * Holds only the wheel-end listener that TurntableActivity implements; the wheel itself is
 * NewLuckView.
 */
public interface LuckPanLayout {

    interface AnimationEndListener {
        void endAnimation(int position);
    }
}
