/*
 * Builds three overlay panels (progress, brightness and volume) from layout resources, stacks them
 * as children of this frame and starts all three hidden. Each layout id has a default that a theme
 * style can replace when attributes are supplied. Callers reach the panels through the public
 * fields or getters and switch their visibility themselves. setProgressPosition is the one path
 * here that reveals a panel: it shows the progress panel and writes its text.
 */
package player.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.galviza.britenex.R;

import styles.StyleAttrs;

public class GestureOverlayView extends FrameLayout{
    //gesture進度
    public View progressLayout;
    //gesture亮度
    public View brightnessLayout;
    //gesture音量
    public View volumeLayout;

    public TextView progressPosition;

    public GestureOverlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int progressLayoutId = R.layout.gesture_progress_layout_default;
        int brightnessLayoutId = R.layout.gesture_brightness_layout_default;
        int volumeLayoutId = R.layout.gesture_volume_layout_defualt;

        if(attrs != null){
            // Values come from the XML attrs, falling back to the style referenced by the theme
            // attribute defStyleAttr.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleAttrs.gestureOverlay, defStyleAttr, 0);
            try {
                // Indices are positions in StyleAttrs.gestureOverlay: 1 picks the progress layout,
                // 0 brightness and 2 volume, and a missing entry keeps the default id.
                progressLayoutId = typedArray.getResourceId(1,
                        R.layout.gesture_progress_layout_default);

                brightnessLayoutId = typedArray.getResourceId(0,
                        R.layout.gesture_brightness_layout_default);

                volumeLayoutId = typedArray.getResourceId(2,
                        R.layout.gesture_volume_layout_defualt);

            } finally {
                // Recycling in finally returns the array even if one of the reads throws.
                typedArray.recycle();
            }
        }


        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        // With a null root, the root element's layout_* attributes are not applied, so addView
        // gives each panel FrameLayout's default match_parent params.
        progressLayout = layoutInflater.inflate(progressLayoutId,null,false);

        brightnessLayout = layoutInflater.inflate(brightnessLayoutId,null,false);

        volumeLayout = layoutInflater.inflate(volumeLayoutId,null,false);


        // Passing getChildCount() appends, so volume is drawn over brightness, which is drawn over
        // progress.
        addView(progressLayout,getChildCount());

        addView(brightnessLayout,getChildCount());

        addView(volumeLayout,getChildCount());



        AppCompatImageView upVolumeImage = volumeLayout.findViewById(R.id.volume_img);

        ProgressBar volumeProgressBar = volumeLayout.findViewById(R.id.volume_progress);

        ProgressBar brightnessProgressBar = brightnessLayout.findViewById(R.id.brightness_progress);

        // A replacement progress layout must contain R.id.progress_position, or
        // setProgressPosition will dereference null.
        progressPosition = progressLayout.findViewById(R.id.progress_position);

        // Starting every panel GONE keeps the overlay empty until a caller reveals one.
        if(progressLayout != null){
            progressLayout.setVisibility(GONE);
        }

        if(brightnessLayout != null){
            brightnessLayout.setVisibility(GONE);
        }

        if(volumeLayout != null){
            volumeLayout.setVisibility(GONE);
        }
    }

    public View getBrightnessLayout(){
        return brightnessLayout;
    }

    public View getProgressLayout(){
        return progressLayout;
    }

    public View getVolumeLayout(){
        return volumeLayout;
    }

    /**
     * Only shows the panel and sets the text; hiding it again is left to the caller through
     * getProgressLayout.
     */
    public void setProgressPosition(SpannableString spannableString){
        if(progressLayout != null){
            progressLayout.setVisibility(VISIBLE);
            progressPosition.setText(spannableString);
        }

    }
}
