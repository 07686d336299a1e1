/*
 * The short name that the code gives SmartRefreshLayout's RefreshHeader, with the short names of
 * the methods that the code's headers write: b onHorizontalDrag, c isSupportHorizontalDrag, d
 * onMoving, e onReleased, f onInitialized, g onStartAnimator, h onStateChanged, i onFinish. The
 * layout's calls reach them, with the layout, kernel and states under the code's names.
 */
package rh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import sh.b_2;

public interface f_2 extends RefreshHeader {

    void b(float percentX, int offsetX, int offsetMax);

    boolean c();

    void d(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void e(@NonNull i_2 refreshLayout, int height, int maxDragHeight);

    void f(@NonNull h_2 kernel, int height, int maxDragHeight);

    void g(@NonNull i_2 refreshLayout, int height, int maxDragHeight);

    void h(@NonNull i_2 refreshLayout, @NonNull b_2 oldState, @NonNull b_2 newState);

    int i(@NonNull i_2 refreshLayout, boolean success);

    @Override
    default void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        b(percentX, offsetX, offsetMax);
    }

    @Override
    default boolean isSupportHorizontalDrag() {
        return c();
    }

    @Override
    default void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        d(isDragging, percent, offset, height, maxDragHeight);
    }

    @Override
    default void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        e(i_2.of(refreshLayout), height, maxDragHeight);
    }

    @Override
    default void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        f(h_2.of(kernel), height, maxDragHeight);
    }

    @Override
    default void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        g(i_2.of(refreshLayout), height, maxDragHeight);
    }

    @Override
    default void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
            @NonNull RefreshState newState) {
        h(i_2.of(refreshLayout), b_2.of(oldState), b_2.of(newState));
    }

    @Override
    default int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        return i(i_2.of(refreshLayout), success);
    }
}
