/*
 * The short name that the code gives SmartRefreshLayout's RefreshKernel, which a header or footer
 * is handed when it is set up. of(kernel) gives the layout's kernel this type, acting on the same
 * layout.
 */
package rh;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshContent;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface h_2 extends RefreshKernel {

    static h_2 of(RefreshKernel kernel) {
        if (kernel == null || kernel instanceof h_2) {
            return (h_2) kernel;
        }
        return new h_2() {
            @Override
            public RefreshLayout getRefreshLayout() {
                return kernel.getRefreshLayout();
            }

            @Override
            public RefreshContent getRefreshContent() {
                return kernel.getRefreshContent();
            }

            @Override
            public RefreshKernel setState(RefreshState state) {
                return kernel.setState(state);
            }

            @Override
            public RefreshKernel startTwoLevel(boolean open) {
                return kernel.startTwoLevel(open);
            }

            @Override
            public RefreshKernel finishTwoLevel() {
                return kernel.finishTwoLevel();
            }

            @Override
            public RefreshKernel moveSpinner(int spinner, boolean isDragging) {
                return kernel.moveSpinner(spinner, isDragging);
            }

            @Override
            public ValueAnimator animSpinner(int endSpinner) {
                return kernel.animSpinner(endSpinner);
            }

            @Override
            public RefreshKernel requestDrawBackgroundFor(@NonNull RefreshComponent internal, int backgroundColor) {
                return kernel.requestDrawBackgroundFor(internal, backgroundColor);
            }

            @Override
            public RefreshKernel requestNeedTouchEventFor(@NonNull RefreshComponent internal, boolean request) {
                return kernel.requestNeedTouchEventFor(internal, request);
            }

            @Override
            public RefreshKernel requestDefaultTranslationContentFor(@NonNull RefreshComponent internal, boolean translation) {
                return kernel.requestDefaultTranslationContentFor(internal, translation);
            }

            @Override
            public RefreshKernel requestRemeasureHeightFor(@NonNull RefreshComponent internal) {
                return kernel.requestRemeasureHeightFor(internal);
            }

            @Override
            public RefreshKernel requestFloorDuration(int duration) {
                return kernel.requestFloorDuration(duration);
            }

            @Override
            public RefreshKernel requestFloorBottomPullUpToCloseRate(float rate) {
                return kernel.requestFloorBottomPullUpToCloseRate(rate);
            }
        };
    }
}
