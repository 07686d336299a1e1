/*
 * Shows a focusable popup holding a SoundView, sized 36 by 114 dip, and forwards volume changes
 * while the user drags. The constructor inflates the pop_sound layout, enables outside-touch and
 * split-touch handling, measures the content, then attaches a scrub listener. That listener's move
 * events pass the current value to onVolumeChange, while start and release events do nothing.
 * Last, it posts a TaskRunnable built from the SoundView and this popup to the SoundView, so that
 * work runs later rather than inside the constructor.
 */
package app.input.click;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.galviza.func.lantaren.ui.widget.SoundView;
import com.galviza.britenex.R;

import app.dispatch5.TaskRunnable;
import app.util6.AppUtils;
import ps.q_2;

import kotlin.jvm.functions.Function1;

public final class SoundPopupWindow extends PopupWindow {
    public static final int DEFAULT_STYLE;
    public final Function1<Integer, q_2> onVolumeChange;
    public final int volume;

    static {
        DEFAULT_STYLE = 0;
    }

    public SoundPopupWindow(Context context, int volume, Function1<? super Integer, q_2> onVolumeChange) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_sound, null), AppUtils.dipToPx(Integer.valueOf(36)), AppUtils.dipToPx(Integer.valueOf(114)), true);
        this.volume = volume;
        this.onVolumeChange = (Function1<Integer, q_2>) onVolumeChange;
        setOutsideTouchable(true);
        setSplitTouchEnabled(true);
        // Measure the content up front so its size is known before the popup is shown.
        View contentView = getContentView();
        int width = getWidth();
        // A popup width of -2 selects measure mode 0 and any other value selects the other mode;
        // the height follows the same rule, and getSize takes the size bits of the raw value.
        int widthMode = width == -2 ? 0 : 1073741824;
        int size = View.MeasureSpec.getSize(width);
        int height = getHeight();
        contentView.measure(View.MeasureSpec.makeMeasureSpec(size, widthMode), View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(height), height == -2 ? 0 : 1073741824));
        SoundView soundView = (SoundView) getContentView().findViewById(R.id.sound_view);
        if (soundView != null) {
            soundView.setOnScrubListener(new SoundView.OnScrubListener() {
                @Override
                public void onScrubMove(SoundView view, int value) {
                    SoundPopupWindow.this.onVolumeChange.invoke(Integer.valueOf(value));
                }

                @Override
                public void onScrubRelease(SoundView view, int value, boolean fromUser) {
                }

                @Override
                public void onScrubStart(SoundView view, int value) {
                }
            });
        }
        soundView.post(new TaskRunnable(soundView, this));
    }
}
