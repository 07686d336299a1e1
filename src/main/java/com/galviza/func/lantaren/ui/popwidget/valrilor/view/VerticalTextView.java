/*
 * Draws one string vertically inside a FrameLayout, reading from top to bottom. onMeasure keeps
 * the width the parent gives, sets the height to the text's width plus vertical padding, and
 * rebuilds the path the text follows. onDraw only draws the text along that path. setText
 * therefore has to request layout, because both the height and the path come from measuring the
 * text.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;

import com.galviza.britenex.R;

import app.util5.ScreenUtils;

import java.util.LinkedHashMap;

public final class VerticalTextView extends FrameLayout {
    /** @noinspection ConstantConditions*/
    public String text = (getResources().getString((R.string.pan_setting)));

    public final Paint textPaint;

    /**
     * Rebuilt on every onMeasure, so a path passed to setPath is replaced at the next layout.
     */
    public Path path;

    public final Paint getTextPaint() {
        return this.textPaint;
    }

    public final Path getPath() {
        return this.path;
    }

    public final void setPath(Path value) {
        this.path = value;
    }

    public VerticalTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        new LinkedHashMap<>();

        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setColor(-1);
        this.textPaint.setTextSize(ScreenUtils.dpToPx(context, 18));
        this.textPaint.setTypeface(ResourcesCompat.getFont(context, R.font.tajawal_bold));
        this.path = new Path();
        // A FrameLayout skips onDraw unless told otherwise, so the text shows with no background too.
        this.setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
            if (canvas != null) {
                canvas.drawTextOnPath(this.text, this.path, 0.0f, 0.0f, this.textPaint);
            }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final float measureWidth = this.textPaint.measureText(this.text);
        final float lineHeight = this.textPaint.getFontMetrics().bottom;
        final int width = this.getMeasuredWidth();
        // The text runs along the height, so its width becomes the height: a 120 px label with 8
        // px padding top and bottom gives 136 px.
        final int height = (int) (this.getPaddingTop() + this.getPaddingBottom() + measureWidth);
        this.setMeasuredDimension(width, height);
        this.path.reset();
        // The line starts at the top padding, half the font's bottom metric left of the horizontal
        // middle, and runs down for the text's full width.
        this.path.moveTo(this.getMeasuredWidth() / 2 - lineHeight / 2, this.getPaddingTop());
        this.path.lineTo(this.getMeasuredWidth() / 2 - lineHeight / 2, this.getPaddingTop() + this.textPaint.measureText(this.text));
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String value) {
        this.text = value;
        this.requestLayout();
        this.invalidate();
    }
}
