/*
 * The delayed step of showing the newbie float ball hint: if the newbie helper is still active
 * when it runs, the guide card of the float ball becomes visible.
 */
package app.floatball;

import android.view.View;

import com.galviza.func.lantaren.databinding.FloatBallLayoutNewbieBinding;

import app.newbie.NewbieTaskViewHelper;

public final class FloatBallDelayedTask implements Runnable {
    public final NewbieTaskViewHelper host;
    public final FloatBallLayoutNewbieBinding binding;

    public FloatBallDelayedTask(NewbieTaskViewHelper host, FloatBallLayoutNewbieBinding binding) {
        this.host = host;
        this.binding = binding;
    }

    @Override
    public void run() {
        if (host.isActive && binding.newbieGuide != null) {
            binding.newbieGuide.setVisibility(View.VISIBLE);
        }
    }
}
