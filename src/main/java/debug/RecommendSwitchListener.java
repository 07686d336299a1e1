/*
 * Stateless listener that passes the "recommend_debug" key and the switch's new checked state to
 * i_2.a on every change.
 */
package debug;

import android.widget.CompoundButton;

import androidx.constraintlayout.core.state.i_2;

public final class RecommendSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * One shared instance is enough because the listener holds no fields.
     */
    public static final RecommendSwitchListener instance = new RecommendSwitchListener();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        i_2.a("recommend_debug", b);
    }

}
