/*
 * Footer view for loading more items: it inflates a title and a loading image, grows and fades the
 * image as the user drags, spins it while loading and switches the title between loading and
 * no-more-data texts. The refresh layout drives it through the RefreshFooter callbacks.
 * setNoMoreData sets the shared noMoreData flag, and the drag, start, state and finish callbacks
 * check that flag first, so while it is true the image stays hidden and idle.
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
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;


public class LoadMoreFooter extends FrameLayout implements RefreshFooter {

    /**
     * Set only by setExpanded; while true, drag, start and state callbacks leave the image and
     * title alone.
     */
    public boolean noMoreData = false;
    /**
     * Defaults come from string resources in the constructor; the setters replace them for the
     * next time the title is set.
     */
    public String loadingText;
    public String noMoreDataText;
    public TextView titleView;
    public CommonPullRefreshLoadingImage loadingImage;

    public LoadMoreFooter(@NonNull Context context) {
        super(context, null, 0);
        FrameLayout.inflate(context, R.layout.more_common_general_news_footer, this);
        this.loadingText = getContext().getString(R.string.loading_more);
        this.noMoreDataText = getContext().getString(R.string.no_more_info);
        this.titleView = (TextView) this.findViewById(R.id.header_title);
        this.loadingImage = (CommonPullRefreshLoadingImage) this.findViewById(R.id.header_img);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean setNoMoreData(boolean expanded) {
        // The expanded argument becomes the no-more-data flag. True stops and hides the spinner
        // and shows the no-more-data text; false makes the image visible again with the pull-down
        // text. Always returns true.
        this.noMoreData = expanded;
        if (expanded) {
            this.titleView.setText(this.noMoreDataText);
            this.loadingImage.stopAnimation();
            this.loadingImage.setVisibility(GONE);
        } else {
            this.titleView.setText(R.string.pull_down_to_refresh);
            this.loadingImage.setVisibility(VISIBLE);
        }
        return true;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // With no more data the image must stay hidden, so dragging cannot bring it back.
        if (this.noMoreData) return;
        if (this.loadingImage.getVisibility() != VISIBLE) {
            this.loadingImage.setVisibility(VISIBLE);
        }
        // Alpha reaches full four times sooner than scale: at percent 0.1 alpha is 0.4 and scale
        // 0.1; from 0.25 alpha stays 1, and scale reaches 1 only at 1.0.
        this.loadingImage.setAlpha(MathUtils.clamp(percent * 4f, 0f, 1f));
        this.loadingImage.setScaleX(MathUtils.clamp(percent, 0f, 1f));
        this.loadingImage.setScaleY(MathUtils.clamp(percent, 0f, 1f));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.loadingImage.clearAnimation();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (!this.noMoreData) {
            this.loadingImage.startAnimation();
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Release switches to the loading text even when no more data is flagged.
        this.titleView.setText(this.loadingText);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Guarding on the flag keeps the no-more-data text from being overwritten.
        if (this.noMoreData) return;
        // states are matched by their ordinal in RefreshState
        if (newState.ordinal() == 12) {
            this.titleView.setText(this.loadingText);
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean isSuccess) {
        // Returns 10 while more data may come and 0 once none is left, stopping the spinner in
        // both cases.
        if (!this.noMoreData) {
            this.loadingImage.stopAnimation();
            return 10;
        } else {
            this.loadingImage.stopAnimation();
            return 0;
        }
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
        this.loadingText = loadingText;
    }

    public void setNoMoreDataText(String noMoreDataText) {
        this.noMoreDataText = noMoreDataText;
    }
}
