/*
 * Draws the same rounded-background text as RoundBackgroundSpan, with an optional fixed text size.
 * When textSize is nonzero, getSize and draw both set it on the paint they get before measuring,
 * so the width cached in getSize matches the text drawn later. Zero, which the three-argument
 * constructor leaves in place, keeps the paint's own size.
 */
package com.fentedex.news.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public class SizedRoundBackgroundSpan extends ReplacementSpan {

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
     * Cached by getSize for draw: text bounds width plus twice paddingX, e.g. 100 + 2 × -6 = 88.
     */
    public int width;

    //指定字体大小
    public float textSize;
    public SizedRoundBackgroundSpan(@ColorInt int backgroundColor,
                               float cornerRadius, @ColorInt int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;
    }


    public SizedRoundBackgroundSpan(@ColorInt int backgroundColor,
                                    float cornerRadius, @ColorInt int textColor, float textSize) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;
        this.textSize = textSize;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {

        Rect bounds = new Rect();
        // This writes into the paint object passed in, not into a copy.
        if (textSize != 0){
            //设置文字的大小
            paint.setTextSize(textSize);
        }
        paint.getTextBounds(text.toString(), start, end, bounds);

        RectF rectF = new RectF(x, top, x + width, y + ((y - top) >> 2));

        // Text is centered in the box: a 100 px bounds width in an 88 px box starts 6 px left of
        // x.
        float contentWidth = (rectF.width() - bounds.width()) / 2 + rectF.left;
        float contentHeight = rectF.bottom - (rectF.height() - bounds.height()) / 2;
        RectF textRectF = new RectF(contentWidth, contentHeight - bounds.height(), contentWidth + bounds.width(), contentHeight);

        RectF roundRectF = new RectF(textRectF);
        // Inset by the negated padding, 6 on each side by default, moves the rounded rect's edges
        // inward from the text bounds.
        roundRectF.inset(-paddingX, -paddingY);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(roundRectF, cornerRadius, cornerRadius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, textRectF.left, textRectF.bottom, paint);
    }


    @Override
    public int getSize(@NonNull Paint paint, CharSequence text,
                       int start, int end, @NonNull Paint.FontMetricsInt fm) {
        if (textSize != 0){
            //设置文字的大小
            paint.setTextSize(textSize);
        }
        Rect bounds = new Rect();
        paint.getTextBounds(text.toString(), start, end, bounds);
        width = (int) (bounds.width() + paddingX * 2);
        return width;
    }


}
