/*
 * Runs one-shot ValueAnimator animations on a view, for alpha or a layout size, and each frame
 * writes the animated value back to the view. Both methods share start, which sets the duration,
 * adds the listener and starts the animation.
 */
package com.jh.amapcomponent.supermap.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/** Small view animations; the listener hears start and end. */
public class AnimationUtil {
    public static void doAlphaAnim(View view, float from, float to, long ms, Animator.AnimatorListener listener) {
        ValueAnimator anim = ValueAnimator.ofFloat(from, to);
        anim.addUpdateListener(a -> view.setAlpha((float) a.getAnimatedValue()));
        start(anim, ms, listener);
    }

    /** Animates the layout params' "width" or "height" from the view's size to target px. */
    public static void doWidthHeightAnim(View view, String type, int target, long ms, Animator.AnimatorListener listener) {
        // Any type other than "width" animates the height.
        boolean width = "width".equals(type);
        // The animation starts from the laid-out size, which is 0 before the first layout; for
        // example, 200 px to 0 over 300 ms shrinks the view to nothing.
        ValueAnimator anim = ValueAnimator.ofInt(width ? view.getWidth() : view.getHeight(), target);
        anim.addUpdateListener(a -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (width) {
                params.width = (int) a.getAnimatedValue();
            } else {
                params.height = (int) a.getAnimatedValue();
            }
            view.setLayoutParams(params);
        });
        start(anim, ms, listener);
    }

    private static void start(ValueAnimator anim, long ms, Animator.AnimatorListener listener) {
        anim.setDuration(ms);
        anim.addListener(listener);
        anim.start();
    }
}
