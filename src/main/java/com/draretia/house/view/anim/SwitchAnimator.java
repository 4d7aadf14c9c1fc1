package com.draretia.house.view.anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

public class SwitchAnimator {

    /**
     * A pulse that draws the eye to the view: it grows a little and shrinks back, over and over
     * until cancelled. Not started.
     */
    public static AnimatorSet create(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1F, 1.15F, 1F);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1F, 1.15F, 1F);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setDuration(1200);
        return set;
    }
}
