package player.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.galviza.britenex.R;

import styles.StyleAttrs;

/**
 * Inflates a preview layout into itself, either the default or one named by index 0 of
 * StyleAttrs.preview, and keeps the container, image, title, play button and duration views. The
 * title and duration setters skip views the layout lacks. Changing the view's visibility also
 * changes the play button's.
 */
public class VideoPreviewView extends FrameLayout {

    public FrameLayout previewContainer;
    public AppCompatImageView previewImage;
    public TextView titleText;
    public AppCompatImageView playButton;
    public TextView durationText;

    public VideoPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int previewViewId = R.layout.exo_player_preview;

        if(attrs != null){
            // Only XML attrs are read, with no default style attribute or style resource.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleAttrs.preview,0,0);
            try {

                previewViewId = typedArray.getResourceId(0,
                        R.layout.exo_player_preview);

            }finally {

                typedArray.recycle();
            }
        }

        // Inflating with this as root lets the lookups below find the ids directly in this view.
        LayoutInflater.from(context).inflate(previewViewId, this);

        previewContainer = findViewById(R.id.exo_preview_container_id);

        previewImage = findViewById(R.id.exo_preview_img);

        titleText = findViewById(R.id.exo_video_preview_title);

        playButton = findViewById(R.id.exo_preview_play);

        durationText = findViewById(R.id.exo_preview_duration);

    }

    public AppCompatImageView getPreView(){
        return previewImage;
    }

    public void setPreviewDuration(String duration){
        // This null check lets a replacement layout leave out the duration view.
        if(durationText != null){
            durationText.setText(duration);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // playButton is not null-checked, so any replacement layout must contain exo_preview_play
        // or this throws.
        playButton.setVisibility(visibility);
    }

    public void setTitle(String title){
        // A layout without a title view simply ignores titles.
        if(titleText != null){
            titleText.setText(title);
        }
    }

}
