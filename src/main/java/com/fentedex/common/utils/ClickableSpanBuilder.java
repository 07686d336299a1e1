/*
 * Adds a clickable, non-underlined span and a matching text color over one range of the text, then
 * returns the builder so calls can be chained. A null action gives a span that is colored and
 * takes clicks but does nothing.
 */
package com.fentedex.common.utils;

import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ClickableSpanBuilder extends ClickSpans {


    public ClickableSpanBuilder(CharSequence text) {
        super(text);
    }

    public ClickableSpanBuilder addClickableSpan(int start, int length, @ColorInt int textColor, @Nullable final ClickAction action) {
        ClickableSpan item = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (action != null) {
                    action.onClick();
                }
            }

            @Override
            public void updateDrawState(TextPaint drawState) {
                // Turns off the default underline a ClickableSpan draws. The color comes from the
                // separate ForegroundColorSpan.
                drawState.setUnderlineText(false);
            }
        };


        // An out-of-range start or length throws, and that error is swallowed here, so the text is
        // left without the span. If only the second call fails, the range is clickable but not
        // colored.
        try {
            // INCLUSIVE_EXCLUSIVE makes the span grow when text is inserted at its start but not
            // at its end.
            setSpan(item, start, start + length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            setSpan(new ForegroundColorSpan(textColor), start, start + length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception ignore) {

        }
        return this;
    }
}
