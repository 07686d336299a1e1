/*
 * Shows the newbie float ball hint after a delay. When invoked, it runs only while the helper is
 * active. It then goes from the shared FloatingViewManager instance to its floating view and binds
 * the cl_base child. Finally it posts FloatBallDelayedTask on the bound root layout to run 2000 ms
 * later.
 */
package app.newbie;

import android.view.View;
import android.view.ViewGroup;

import com.galviza.func.lantaren.databinding.FloatBallLayoutNewbieBinding;

import app.floatball.FloatBallDelayedTask;
import app.overlay.FloatingView;
import app.overlay.FloatingViewManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FloatBallShowAction extends Lambda<Unit> implements Function0<Unit> {
    public final NewbieTaskViewHelper host;

    public FloatBallShowAction(NewbieTaskViewHelper newbieTaskViewHelper) {
        super(0);
        this.host = newbieTaskViewHelper;
    }

    @Override
    public Unit invoke() {
        if (this.host.isActive) {
            FloatingViewManager.FloatingViewBuilder floatingViewBuilder = FloatingViewManager.instance;
            FloatBallLayoutNewbieBinding bind = null;
            FloatingView floatingView;
            // A missing manager instance means no float ball, and nothing is scheduled. A manager
            // whose floatingView is still unset throws UninitializedPropertyAccessException.
            if (floatingViewBuilder == null) {
                floatingView = null;
            } else {
                floatingView = floatingViewBuilder.floatingView;
                if (floatingView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("floatingView");
                    throw null;
                }
            }
            if (floatingView != null) {
                View view = floatingView.getView();
                if (view != null) {
                    View baseView = view.findViewById(com.galviza.britenex.R.id.cl_base);
                    if (baseView != null) {
                        bind = FloatBallLayoutNewbieBinding.bind(baseView);
                    }
                }
            }
            if (bind != null) {
                ViewGroup rootLayout = bind.rootLayout;
                if (rootLayout != null) {
                    // Posting on the root layout ties the delayed task to that view's message
                    // queue.
                    rootLayout.postDelayed(new FloatBallDelayedTask(this.host, bind), 2000L);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
