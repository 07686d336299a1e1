/*
 * Pairs a LayoutInflater with a single LinearLayout.LayoutParams for list items. The params use
 * full parent width (-1 is MATCH_PARENT) and content height (-2 is WRAP_CONTENT), with 16 and 3
 * margins passed through AppUtils.dipToPx.
 */
package app.user2;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.util6.AppUtils;

public final class ItemLayoutParamsHolder {
    public final LayoutInflater inflater;
    public final LinearLayout.LayoutParams itemParams;

    public ItemLayoutParamsHolder(LayoutInflater layoutInflater) {
        this.inflater = layoutInflater;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.setMarginEnd(AppUtils.dipToPx(16));
        layoutParams.setMarginStart(AppUtils.dipToPx(16));
        layoutParams.topMargin = AppUtils.dipToPx(3);
        layoutParams.bottomMargin = AppUtils.dipToPx(3);
        // One object is stored, so a later change to it is seen by every view given it.
        this.itemParams = layoutParams;
    }
}
