/*
 * Text built piece by piece for labels, input errors and comment lines: plain parts go through
 * append or appendText, and appendClickable adds a part in a colour whose taps go to an
 * ActionClickListener through a ClickSpan. A TextView needs LinkMovementMethod for those taps.
 */
package com.fentedex.news.util;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

import com.fentedex.common.utils.ClickSpans;

public class ColoredTextBuilder extends ClickSpans {

    public ColoredTextBuilder() {
    }

    public ColoredTextBuilder(CharSequence text) {
        super(text);
    }

    public ColoredTextBuilder appendClickable(String text, @ColorInt int color, ActionClickListener listener) {
        int start = length();
        append(text);
        setSpan(new ClickSpan(this, listener), start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSpan(new ForegroundColorSpan(color), start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public interface ActionClickListener {
        void onClick();
    }
}
