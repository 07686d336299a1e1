/*
 * Turns the checked debug video level radio button into a number and passes it to d_2.a with the
 * "debug_video_level" key. The auto button gives 0, and the other buttons give 144, 240, 360 or
 * 480. A single shared instance is used because the listener holds no state.
 */
package debug;

import android.widget.RadioGroup;

import com.galviza.britenex.R;

public final class VideoLevelRadioListener implements RadioGroup.OnCheckedChangeListener {
    public static final VideoLevelRadioListener instance = new VideoLevelRadioListener();

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.radio_auto:
                androidx.fragment.app.d_2.a("debug_video_level", 0);
                break;
            case R.id.radio_144:
                androidx.fragment.app.d_2.a("debug_video_level", 144);
                break;
            case R.id.radio_240:
                androidx.fragment.app.d_2.a("debug_video_level", 240);
                break;
            case R.id.radio_360:
                androidx.fragment.app.d_2.a("debug_video_level", 360);
                break;
            case R.id.radio_480:
                androidx.fragment.app.d_2.a("debug_video_level", 480);
                break;
            // Other ids, including the -1 that RadioGroup reports when the check is cleared, pass
            // nothing on.
            default:
                break;
        }

    }
}
