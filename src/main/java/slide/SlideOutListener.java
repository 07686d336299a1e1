/*
 * Ends the clear-messages widget's slide out: once the animation is over the widget's root is gone.
 */
package slide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.galviza.func.lantaren.widget.ClearMsgWidget;

public class SlideOutListener extends AnimatorListenerAdapter {
    public final ClearMsgWidget widget;

    public SlideOutListener(ClearMsgWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        widget.getBinding().getRoot().setVisibility(View.GONE);
    }
}
