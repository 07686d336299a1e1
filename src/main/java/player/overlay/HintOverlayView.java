/*
 * Inflates one hint layout that holds replay, error, loading and star-time panels plus back and
 * more buttons, then hides the four panels. Each visibility setter changes both this overlay and
 * one panel, and when showing it also hides the competing panels, so a single message sits in
 * front. The three error entry points all go through setErrorVisiblity and then fill in the
 * message and action texts. The starTimes flag decides which of the replay or star-time panels
 * setReplayVisiblity drives, so it has to be set before that call.
 */
package player.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.galviza.britenex.R;

import styles.StyleAttrs;

public class HintOverlayView extends FrameLayout {

    public View replayHintLayout;
    public View errorHintLayout;
    public View loadingHintLayout;
    public View backHintButton;
    public View starTimeHintLayout;
    public View moreHintButton;

    public TextView errorText;
    public TextView errorRetryText;

    public boolean starTimes = false;


    public HintOverlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int replayHintLayoutId = R.layout.hint_replay_layout_default;

        TypedArray typedArray = null;
        try {
            // No default style is given, so values come only from the XML attrs or the theme.
            typedArray = context.getTheme().obtainStyledAttributes(
                    attrs, StyleAttrs.hintOverlay, 0, 0);

            // Index 0 of StyleAttrs.hintOverlay names a replacement layout; without it the default
            // replay layout is used.
            replayHintLayoutId = typedArray.getResourceId(0,
                    R.layout.hint_replay_layout_default);
        }finally {
            typedArray.recycle();
        }

        // Inflating with this as root attaches the layout's views directly, so the findViewById
        // calls below search this overlay.
        LayoutInflater.from(context).inflate(replayHintLayoutId, this);

            replayHintLayout = findViewById(R.id.exo_replay_hint_layout);

                errorHintLayout = findViewById(R.id.exo_error_hint_layout);

                loadingHintLayout = findViewById(R.id.exo_loading_hint_layout);

                backHintButton = findViewById(R.id.exo_hint_back);

                starTimeHintLayout = findViewById(R.id.exo_star_time_hint_layout);

                moreHintButton = findViewById(R.id.exo_hint_more);

                // These four panels are dereferenced at once, so any replacement layout must
                // define all four ids or construction throws; the back and more buttons keep
                // whatever visibility the layout gives them.
                replayHintLayout.setVisibility(GONE);

                loadingHintLayout.setVisibility(GONE);

                starTimeHintLayout.setVisibility(GONE);

                errorHintLayout.setVisibility(GONE);

                AppCompatTextView replayTextView = replayHintLayout.findViewById(R.id.exo_replay_txt);

                // Both texts are looked up inside the error panel, so a replacement layout must
                // nest them there.
                errorText = errorHintLayout.findViewById(R.id.exo_error_hint);
                errorRetryText = errorHintLayout.findViewById(R.id.exo_error_continue_retry);
    }

    /**
     * 設置loading可見性,顯示時隱藏其他
     */
    public void setPlaybackVisibility(int visibility){
        // This changes the whole overlay too: setPlaybackVisibility(GONE) while an error is
        // showing hides everything, even though the error panel itself stays VISIBLE inside it.
        setVisibility(visibility);
        loadingHintLayout.setVisibility(visibility);
        if(visibility == VISIBLE){
            replayHintLayout.setVisibility(GONE);
            starTimeHintLayout.setVisibility(GONE);
            errorHintLayout.setVisibility(GONE);
        }
    }


    /**
     * 顯示具體請求錯誤消息
     */
    public void showErrorMessage(String errorMessage){

        setErrorVisiblity(VISIBLE);

        // TextUtils.isEmpty is true for both null and "", and either one falls back to the
        // connection-check string.
        if(!TextUtils.isEmpty(errorMessage)){
            errorText.setText(errorMessage);
        }else{
            errorText.setText(getContext().getString(R.string.exo_check_connect));
        }

        // The action text is always reset, because showNetworkHint may have changed it to the
        // continue-playing label.
        errorRetryText.setText(getContext().getString(R.string.exo_retry));
    }

    /**
     * 视频加载异常，统一显示
     */
    public void showLoadError(){
        setErrorVisiblity(VISIBLE);
        errorText.setText(getContext().getString(R.string.exo_load_video_error));
        errorRetryText.setText(getContext().getString(R.string.exo_retry));
    }

    public void showNetworkHint(boolean wifiDisconnected) {
        setErrorVisiblity(VISIBLE);
        // true selects the Wi-Fi-disconnected message, and false selects the not-on-Wi-Fi message.
        if (wifiDisconnected) {
            errorText.setText(getContext().getString(R.string.exo_wifi_disconnected_hint));
        } else {
            errorText.setText(getContext().getString(R.string.exo_not_wifi_hint));
        }
        // Unlike the other error paths, the action here reads as continue playing rather than
        // retry.
        errorRetryText.setText(getContext().getString(R.string.exo_continue_playing));
    }

    /**
     * Showing the error panel hides replay, star-time and loading; hiding it hides the whole
     * overlay.
     */
    public void setErrorVisiblity(int visibility){
        setVisibility(visibility);
        errorHintLayout.setVisibility(visibility);
        if(visibility == VISIBLE){
            replayHintLayout.setVisibility(GONE);
            starTimeHintLayout.setVisibility(GONE);
            loadingHintLayout.setVisibility(GONE);
        }
    }

    public void setReplayVisiblity(int visibility){
        setVisibility(visibility);

        // Only the panel chosen by the current starTimes value is touched. If the flag changes
        // between a show and a hide, the panel shown earlier keeps its own VISIBLE state.
        if(starTimes){
            starTimeHintLayout.setVisibility(visibility);
        }else{
            replayHintLayout.setVisibility(visibility);
        }

        if(visibility == VISIBLE){
            errorHintLayout.setVisibility(GONE);
            // The other panel of the replay/star-time pair is not hidden here.
            loadingHintLayout.setVisibility(GONE);
        }
    }

    public void setStarTimes(boolean starTimes) {
        // Only stores the flag; it takes effect at the next setReplayVisiblity call.
        this.starTimes = starTimes;
    }
}
