/*
 * Text built piece by piece with styled parts: appendColor adds text in a colour, appendText adds
 * plain text. Subclasses add clickable parts, whose clicks go to a ClickAction.
 */
package com.fentedex.common.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

public class ClickSpans extends SpannableStringBuilder {

    public ClickSpans() {
    }

    public ClickSpans(CharSequence text) {
        super(text);
    }

    public ClickSpans appendColor(String text, @ColorInt int color) {
        int start = length();
        append(text);
        setSpan(new ForegroundColorSpan(color), start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public ClickSpans appendText(String text) {
        append(text);
        return this;
    }

    public interface ClickAction {
        void onClick();
    }
}
