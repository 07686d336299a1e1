/*
 * Starts the clear-messages widget's slide in: the widget's root is shown as the animation begins.
 */
package slide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.galviza.func.lantaren.widget.ClearMsgWidget;

public class SlideInListener extends AnimatorListenerAdapter {
    public final ClearMsgWidget widget;

    public SlideInListener(ClearMsgWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        widget.getBinding().getRoot().setVisibility(View.VISIBLE);
    }
}
