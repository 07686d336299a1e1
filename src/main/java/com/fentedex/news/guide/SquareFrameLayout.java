/*
 * Forces the view to an exact square whose side is one third of the screen width after 72dp is
 * removed, whatever the parent's measure specs say. Example: a 1080px screen at density 3 loses
 * 216px, giving (1080 - 216) / 3 = 288px.
 */
package com.fentedex.news.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedex.common.BaseApp;
import com.fentedex.news.App;

import display.DensityUtils;

public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int flag = App.defaultFlag;
        int padding = DensityUtils.dpToPx(BaseApp.getAppContext2(), 72);
        float screenWidth = (BaseApp.getAppContext2().getResources().getDisplayMetrics().widthPixels - padding) * 1.0f;
        // The cast drops any fraction, so three cells never exceed the reduced width.
        int size = (int) (screenWidth / 3);
        super.onMeasure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }
}
