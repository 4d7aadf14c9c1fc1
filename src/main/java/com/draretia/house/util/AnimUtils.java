/*
 * Plays a short "bounce" on a view: the view scales up and back on both axes at the same time,
 * shaped by an interpolator that overshoots and settles.
 */
package com.draretia.house.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

public class AnimUtils {
	/**
	 *  控件Q弹动画
     */
	public static void bounceView(View view) {

		//X轴放大
		ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.5f, 1f);

		//Y轴放大
		ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.5f, 1f);

		//动画集合
		AnimatorSet animatorSet = new AnimatorSet();
		//把x，y轴，同时添加到集合中
		animatorSet.playTogether(animatorX, animatorY);
		//设置动画效果
		animatorSet.setInterpolator(new ElasticInterpolator(0.4f));
		//设置动画时间
		animatorSet.setDuration(1000);
		//开始
		animatorSet.start();
	}

	/**
	 * 动画效果
	 */
	public static class ElasticInterpolator implements Interpolator {

		/**
		 * Sets the oscillation period in input units. At 0.4, the sine completes one cycle for
		 * every 0.4 of animation progress.
		 */
		private float factor;

		public ElasticInterpolator(float factor) {
			this.factor = factor;
		}

		@Override
		public float getInterpolation(float input) {
			// A decaying sine shifted so that input 0 gives 0. With factor 0.4, sin(-π/2) is -1,
			// so 1·(-1)+1 = 0. At input 1 the sine is sin(4.5π) = 1, giving 1 + 2^-10 ≈ 1.001.
			// Between those points the value swings past 1 and shrinks toward it.
			return (float) (Math.pow(2, -10 * input) * Math.sin((input - factor / 4) * (2 * Math.PI) / factor) + 1);
		}
	}
}
