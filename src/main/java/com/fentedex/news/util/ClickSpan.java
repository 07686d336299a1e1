/*
 * Clickable text span that forwards taps to a ColoredTextBuilder listener and draws its text
 * without an underline.
 */
package com.fentedex.news.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class ClickSpan extends ClickableSpan {

    public final ColoredTextBuilder.ActionClickListener callback;

    public ClickSpan(ColoredTextBuilder thiz, ColoredTextBuilder.ActionClickListener callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View widget) {
        // With a null callback the span does nothing on tap.
        if(callback!=null) callback.onClick();
    }

    /**
     * Super is not called, so the default link color is not applied either; the text keeps its
     * normal paint apart from the underline.
     */
    @Override
    public void updateDrawState(@NonNull TextPaint textPaint) {
        textPaint.setUnderlineText(false);    //设置下划线
    }
}
