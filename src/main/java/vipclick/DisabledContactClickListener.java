/*
 * The "contact now" button of a VIP right the user does not hold: it is drawn disabled, and a tap
 * on it does nothing.
 */
package vipclick;

import android.view.View;

public final class DisabledContactClickListener implements View.OnClickListener {
    public static final DisabledContactClickListener INSTANCE = new DisabledContactClickListener();

    @Override
    public void onClick(View view) {
    }
}
