/*
 * Click handler for the music player fragment, with mode choosing the button. Mode 0 opens a
 * volume popup next to the sound icon, and every other mode skips to the next track. Both paths
 * send a report event referring to the fragment's tag.
 */
package app.observer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.PopupWindowCompat;

import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.func.lantaren.ui.room.fragment.MusicPlayerFragment;

import app.util6.AppUtils;
import app.input.click.SoundPopupWindow;
import kotlin.jvm.internal.Intrinsics;

public final class MusicPlayerClickListener implements View.OnClickListener {

    public final int mode;
    public final MusicPlayerFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                MusicPlayerFragment musicPlayerFragment = this.fragment;
                MusicPlayerFragment.Companion companion = MusicPlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(musicPlayerFragment, "this$0");
                Context context = musicPlayerFragment.getContext();
                // Without a context no popup opens, but the sound event is still reported below.
                if (context != null) {
                    Integer volume = (Integer) musicPlayerFragment.getViewModel().volumeLiveData.getValue();
                    // The popup starts at the view model's current volume, or at 100 when the
                    // LiveData has no value yet; a MusicSeekLambda built on the fragment is its
                    // third argument.
                    SoundPopupWindow soundPopupWindow = new SoundPopupWindow(context, (volume == null ? Integer.valueOf(100) : volume).intValue(), new MusicSeekLambda(musicPlayerFragment));
                    ImageView imageView = musicPlayerFragment.getBinding().sound;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.sound");
                    // Anchored to binding.sound with no horizontal offset and a vertical offset of
                    // minus 114 dp, converted by AppUtils.dipToPx, which moves the popup upward
                    // from its usual place below the anchor.
                    PopupWindowCompat.showAsDropDown(soundPopupWindow, imageView, 0, -AppUtils.dipToPx(114), 8388611);
                }
                new ReportBuilder().eventName("sound").refer(musicPlayerFragment.tag).send();
                return;
            }
            default: {
                MusicPlayerFragment musicPlayerFragment2 = this.fragment;
                MusicPlayerFragment.Companion companion2 = MusicPlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(musicPlayerFragment2, "this$0");
                // Skips to the next track before reporting, so the report is sent even if the call
                // changes nothing.
                musicPlayerFragment2.getViewModel().playNext();
                new ReportBuilder().eventName("next").refer(musicPlayerFragment2.tag).send();
                return;
            }
        }
    }

    public MusicPlayerClickListener(MusicPlayerFragment musicPlayerFragment, int i) {
        mode = i;
        fragment = musicPlayerFragment;
    }
}
