/*
 * The heart of a double-tap like: a liked-heart image appears where the finger tapped, grows and
 * rises while it fades, and is then taken off the screen. lastDownTime keeps the time of the last
 * tap, for the screens that detect the double tap themselves.
 */
package likeanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galviza.britenex.R;

public final class HeartAnimator {
    public static long lastDownTime;

    private HeartAnimator() {
    }

    public static void play(MotionEvent event, ViewGroup container) {
        ImageView heart = new ImageView(container.getContext());
        heart.setImageResource(R.drawable.icon_fullvideo_like);
        int size = (int) (96 * container.getResources().getDisplayMetrics().density);
        heart.setLayoutParams(new FrameLayout.LayoutParams(size, size));
        heart.setX(event.getX() - size / 2f);
        heart.setY(event.getY() - size / 2f);
        container.addView(heart);
        heart.animate().scaleX(1.4f).scaleY(1.4f).alpha(0f).translationYBy(-size).setDuration(600)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        container.removeView(heart);
                    }
                }).start();
    }
}
