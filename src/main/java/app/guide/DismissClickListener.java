/*
 * Click listener for overlay views that closes its GuideMaskView through dismiss, whatever the
 * page's dismissOnTouch setting.
 */
package app.guide;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final GuideMaskView mScrim;

    public DismissClickListener(GuideMaskView scrim) {
        this.mScrim = scrim;
    }

    @Override
    public void onClick(View v) {
        this.mScrim.dismiss();
    }
}
