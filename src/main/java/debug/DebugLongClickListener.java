/*
 * Long-press handler for the two info texts on DebugActivity. Type 0 copies firstInfoText and any
 * other type copies secondInfoText, both through DebugActivity.copyText. The result tells Android
 * whether the long click was consumed. It is true only when there was text to copy, so a press on
 * an empty field passes on.
 */
package debug;

import android.text.TextUtils;
import android.view.View;

import com.fentedex.news.debug.DebugActivity;

public final class DebugLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final DebugActivity activity;

    public DebugLongClickListener(DebugActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0:
                boolean anyMatch0 = false;
                DebugActivity firstHost = this.activity;
                // TextUtils.isEmpty accepts null as well as empty, so a missing text skips the
                // copy without calling toString.
                if (!TextUtils.isEmpty(firstHost.binding.firstInfoText.getText())) {
                    DebugActivity.copyText(firstHost.binding.firstInfoText.getText().toString());
                    anyMatch0 = true;
                }

                return anyMatch0;
            default:
                DebugActivity secondHost = this.activity;
                boolean anyMatch1 = false;
                if (!TextUtils.isEmpty(secondHost.binding.secondInfoText.getText())) {
                    DebugActivity.copyText(secondHost.binding.secondInfoText.getText().toString());
                    anyMatch1 = true;
                }

                return anyMatch1;
        }
    }
}
