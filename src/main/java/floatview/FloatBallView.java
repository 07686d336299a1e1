/*
 * The floating download ball: its layout (ring, status icon, cover, badge), dragged by the user
 * and let go against the nearer side edge like a magnet; a tap (no drag) goes to the listener.
 */
package floatview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fentedex.news.databinding.MoreLayoutDownloadFloatBallBinding;

public class FloatBallView extends FrameLayout {
    public final MoreLayoutDownloadFloatBallBinding binding;
    private OnBallClickListener listener;
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float downTranslationX;
    private float downTranslationY;
    private boolean dragging;

    public FloatBallView(Context context) {
        super(context);
        binding = MoreLayoutDownloadFloatBallBinding.inflate(LayoutInflater.from(context), this, true);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MoreLayoutDownloadFloatBallBinding getBinding() {
        return binding;
    }

    public void setMagnetViewListener(OnBallClickListener listener) {
        this.listener = listener;
    }

    /** Shows or hides the ball itself (the view stays in place to receive later updates). */
    public void setBallVisibility(int visibility) {
        binding.clBall.setVisibility(visibility);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downTranslationX = getTranslationX();
                downTranslationY = getTranslationY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    setTranslationX(downTranslationX + dx);
                    setTranslationY(downTranslationY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    moveToEdge();
                } else if (listener != null) {
                    listener.onClick(this);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    moveToEdge();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveToEdge() {
        View parent = (View) getParent();
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        float center = getX() + getWidth() / 2f;
        // back to the laid-out side, or over to the other one
        float target = center < parent.getWidth() / 2f ? getTranslationX() - getX() : getTranslationX() + parent.getWidth() - getWidth() - getX();
        animate().translationX(target).setDuration(200).start();
    }
}
