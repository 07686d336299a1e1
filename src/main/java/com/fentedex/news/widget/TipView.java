/*
 * Draws a bitmap that slides vertically along the view's center line, with a gradient white line
 * trailing up to it from the bottom of its track. onSizeChanged records the size and builds the
 * bitmap's rectangle, the paints and a repeating animator. onDraw places the bitmap by progress,
 * and onDetachedFromWindow stops and drops the animator.
 */
package com.fentedex.news.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.galviza.britenex.R;

import app.ui.anim.AnimatorUpdateHandler;

public class TipView extends View {

    public static final int DEFAULT_VALUE = 0;
    public ValueAnimator animator;
    public Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Bitmap pathBitmap;

    public RectF rect;
    public float progress;
    public int viewWidth;
    public int viewHeight;

    public TipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null){
            animator.cancel();
            animator.removeAllUpdateListeners();
            animator = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Fixed bitmap height in pixels. The track length is the view height minus this, so the
        // bitmap never passes the bottom edge. Example: viewHeight 1000 gives layOutHeight 854,
        // and progress 0.5 puts the bitmap from 427 to 573, with the line running from 854 up to
        // 427.
        int height = 146;

        int layOutHeight = viewHeight - height;

        rect.top = (layOutHeight) * progress;
        rect.bottom = (layOutHeight) * progress + height;

        canvas.drawBitmap(pathBitmap, null, rect, bitmapPaint);
        canvas.drawLine(viewWidth / 2, layOutHeight, viewWidth / 2, layOutHeight * progress, linePaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        int width = 184;

        // The left edge sits at the horizontal center and the rectangle is 184 pixels wide. Top
        // and bottom stay 0 until onDraw sets them.
        rect = new RectF(w / 2 , 0, w/2 + width, 0);

        pathBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.path);
        linePaint.setStrokeWidth(30);
        linePaint.setColor(Color.WHITE);
        linePaint.setShader(new LinearGradient(0, viewHeight - 100, 0, 0,
                Color.parseColor("#00ffffff"), Color.parseColor("#ffffff"),
                Shader.TileMode.CLAMP));


        // Created only once and runs from 1 to 0 over 1200 ms, repeating forever. Later size
        // changes just restart it.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(1, 0)
                    .setDuration(1200);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(new AnimatorUpdateHandler(this));
        }
        animator.start();
    }

}
