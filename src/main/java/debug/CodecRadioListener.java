/*
 * Saves the chosen video codec option under "debug_h265_h264" through PrefUtils.saveString each
 * time a radio button in the group becomes checked.
 */
package debug;

import android.widget.RadioGroup;

import app.core2.PrefUtils;
import com.galviza.britenex.R;

public final class CodecRadioListener implements RadioGroup.OnCheckedChangeListener {
    public static final CodecRadioListener instance = new CodecRadioListener();

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.radio_h265:
                PrefUtils.saveString("debug_h265_h264", "h265");
                break;
            case R.id.radio_h264:
                PrefUtils.saveString("debug_h265_h264", "h264");
                break;
            case R.id.radio_h_auto:
                PrefUtils.saveString("debug_h265_h264", "");
                break;
            // Any id other than the three codec buttons falls here and saves nothing.
            default:
                break;
        }

    }
}
