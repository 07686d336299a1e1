/*
 * End of an image's flight onto the floating ball: the flying copy is taken off the screen and
 * the ball gives a short pulse to show that it took the item.
 */
package floatview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class BallFlyListener extends AnimatorListenerAdapter {
    public final View ball;
    public final View image;

    public BallFlyListener(View ball, View image) {
        this.ball = ball;
        this.image = image;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (image.getParent() instanceof ViewGroup) {
            ((ViewGroup) image.getParent()).removeView(image);
        }
        ball.animate().scaleX(1.2f).scaleY(1.2f).setDuration(120)
                .withEndAction(() -> ball.animate().scaleX(1f).scaleY(1f).setDuration(120).start())
                .start();
    }
}
