/*
 * Animates an image flying from its start point onto the floating ball. Run measures where the
 * container sits on screen and derives the distance from the stored origin. It then moves the
 * image along both axes at once, handing the ball layout and the image to a BallFlyListener for
 * the animation's events.
 */
package app.download.floatball;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.ViewGroup;
import android.view.animation.AnticipateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import floatview.BallFlyListener;
import app.util9.DensityUtils;

public final class BallAnimationRunnable implements Runnable {

	public final ConstraintLayout childView;

	public final int[] intArray;

	public final FloatBallManager controller;

	public final float originX;

	public final float originY;

	public final AppCompatImageView imageView;

	public BallAnimationRunnable(ConstraintLayout constraintLayout, int[] nArray, FloatBallManager manager, float f, float f2, AppCompatImageView appCompatImageView) {
		this.childView = constraintLayout;
		this.intArray = nArray;
		this.controller = manager;
		this.originX = f;
		this.originY = f2;
		this.imageView = appCompatImageView;
	}

	@Override
	public final void run() {
		ViewGroup childView = this.childView;
		int[] intArray = this.intArray;
		FloatBallManager controller = this.controller;
		float originX = this.originX;
		float originY = this.originY;
		AppCompatImageView imageView = this.imageView;
		// The shared array is filled in place with the container's screen x and y, read at the
		// moment run executes.
		childView.getLocationOnScreen(intArray);
		// An offset of 15dp is turned into pixels to aim inside the ball. At density 3 that is
		// 45px, so location (100, 400) with origin (20, 900) gives a move of (125, -455).
		int offset = DensityUtils.dpToPx(controller.getActivity(), 15);
		// distance from the image's start position to the ball
		float translationX = intArray[0] + offset - originX;
		float translationY = intArray[1] + offset - originY;
		ConstraintLayout clBall = controller.getFloatView().getBinding().clBall;
		ObjectAnimator animatorX = ObjectAnimator.ofFloat(imageView, "translationX", new float[]{0.0F, translationX});
		ObjectAnimator animatorY = ObjectAnimator.ofFloat(imageView, "translationY", new float[]{0.0F, translationY});
		AnimatorSet set = new AnimatorSet();
		set.play(animatorX).with(animatorY);
		set.setDuration(800L);
		// The image dips backwards slightly before it flies, over 800 ms, with both axes kept in
		// step by the set.
		set.setInterpolator(new AnticipateInterpolator());
		set.addListener(new BallFlyListener(clBall, imageView));
		set.start();
	}
}
