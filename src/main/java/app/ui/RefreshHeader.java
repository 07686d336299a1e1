/*
 * Header view for pull-to-refresh: it inflates a title and a loading image, scales and fades the
 * image with the drag, spins it during refresh and steps the title through pull, release and
 * refreshing texts as the layout reports state changes. The refresh layout calls the RefreshHeader
 * methods; onStartAnimator starts the spin and onFinish stops it and shows the finished text.
 * Unlike the footer it keeps no flag, so every callback acts unconditionally.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.math.MathUtils;

import com.fentedex.common.widget.CommonPullRefreshLoadingImage;
import com.galviza.britenex.R;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;


public class RefreshHeader extends FrameLayout implements com.scwang.smart.refresh.layout.api.RefreshHeader {

    public String loadingText;
    public TextView titleView;

    public CommonPullRefreshLoadingImage loadingImage;

    public RefreshHeader(@NonNull Context context) {
        super(context, null, 0);
        FrameLayout.inflate(context, R.layout.more_common_general_news_header, this);
        this.loadingText = getContext().getString(R.string.refresh);
        this.titleView = (TextView) this.findViewById(R.id.header_title);
        this.loadingImage = (CommonPullRefreshLoadingImage) this.findViewById(R.id.header_img);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Math.abs makes a negative percent behave like a positive one: -0.1 gives alpha 0.4 and
        // scale 0.1, and from 0.25 alpha stays at 1.
        float abs = Math.abs(percent);
        this.loadingImage.setAlpha(MathUtils.clamp(abs * 4f, 0f, 1f));
        this.loadingImage.setScaleX(MathUtils.clamp(abs, 0f, 1f));
        this.loadingImage.setScaleY(MathUtils.clamp(abs, 0f, 1f));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears any view animation still attached when the header leaves the window.
        this.loadingImage.clearAnimation();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        this.loadingImage.startAnimation();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        this.titleView.setText(this.loadingText);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // states are matched by their ordinal in RefreshState
        int ordinal = newState.ordinal();
        // Ordinals 0 and 1 show the pull text, 5 the release text, and 9, 11 and 12 the loading
        // text; any other state leaves the title unchanged.
        if (ordinal == 0 || ordinal == 1) {
            this.titleView.setText(getContext().getString(R.string.pull_down_to_refresh));
        } else if (ordinal == 5) {
            this.titleView.setText(getContext().getString(R.string.release_to_refresh));
        } else if (ordinal == 9 || ordinal == 11 || ordinal == 12) {
            this.titleView.setText(this.loadingText);
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean isSuccess) {
        // Shows the finished text and returns 0 whatever isSuccess is.
        this.titleView.setText(R.string.loading_finish);
        this.loadingImage.stopAnimation();
        return 0;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setPrimaryColors(int... colors) {
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    public void setLoadingText(String loadingText) {
        // The new text is used on the next release or loading state.
        this.loadingText = loadingText;
    }
}
