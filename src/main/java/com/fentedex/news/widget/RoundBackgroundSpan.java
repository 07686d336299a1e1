/*
 * Span that replaces its text with the same text drawn over a rounded, filled rectangle in its own
 * colors. getSize measures the text and caches the span width, and draw later reads that cached
 * width to size the box, so draw depends on getSize having run for the span first.
 */
package com.fentedex.news.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public class RoundBackgroundSpan extends ReplacementSpan {

    //背景颜色
    public int backgroundColor;
    //字体颜色
    public int textColor;
    //内边距-左右
    public int paddingX = -6;
    //内边距-上下
    public int paddingY = -6;
    //圆角
    public float cornerRadius;

    /**
     * Set by getSize and read by draw: text bounds width plus twice paddingX, e.g. 100 + 2 × -6 =
     * 88 with the default padding.
     */
    public int width;

    public RoundBackgroundSpan(@ColorInt int backgroundColor,
                               float cornerRadius, @ColorInt int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {

        Rect bounds = new Rect();
        paint.getTextBounds(text.toString(), start, end, bounds);

        // The box runs from top to a quarter of the top-to-baseline height below the baseline,
        // e.g. top 0 and y 40 give a bottom of 50.
        RectF rectF = new RectF(x, top, x + width, y + ((y - top) >> 2));

        float contentWidth = (rectF.width() - bounds.width()) / 2 + rectF.left;
        float contentHeight = rectF.bottom - (rectF.height() - bounds.height()) / 2;
        RectF textRectF = new RectF(contentWidth, contentHeight - bounds.height(), contentWidth + bounds.width(), contentHeight);

        RectF roundRectF = new RectF(textRectF);
        roundRectF.inset(-paddingX, -paddingY);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(roundRectF, cornerRadius, cornerRadius, paint);
        // Both colors go on the one paint passed in, so the text color is set only after the
        // background has been drawn.
        paint.setColor(textColor);
        canvas.drawText(text, start, end, textRectF.left, textRectF.bottom, paint);
    }


    @Override
    public int getSize(@NonNull Paint paint, CharSequence text,
                       int start, int end, @NonNull Paint.FontMetricsInt fm) {
        Rect bounds = new Rect();
        paint.getTextBounds(text.toString(), start, end, bounds);
        width = (int) (bounds.width() + paddingX * 2);
        return width;
    }

}
