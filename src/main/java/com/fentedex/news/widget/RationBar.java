/*
 * Row of five stars for the in-app rating prompt. A touch or drag selects the stars up to the one
 * under the finger (at least one); the selection is drawn in gold, the rest in grey, and every
 * change is passed to the AreaSelectListener. ReviewRateClickListener reads the count through
 * getSelectNumber.
 */
package com.fentedex.news.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class RationBar extends View {

    public interface AreaSelectListener {
        void onAreaSelected(int selectNumber);
    }

    public static final int STAR_COUNT = 5;

    public int selectNumber;
    @Nullable
    public AreaSelectListener areaSelectListener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path starPath = new Path();

    public RationBar(Context context) {
        this(context, null);
    }

    public RationBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public int getSelectNumber() {
        return selectNumber;
    }

    public void setSelectNumber(int number) {
        int clamped = Math.max(0, Math.min(STAR_COUNT, number));
        if (clamped == selectNumber) {
            return;
        }
        selectNumber = clamped;
        if (areaSelectListener != null) {
            areaSelectListener.onAreaSelected(selectNumber);
        }
        post(new RationBarRefresher(this));
    }

    public void setAreaSelectListener(@Nullable AreaSelectListener listener) {
        this.areaSelectListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) (STAR_COUNT * 40 * getResources().getDisplayMetrics().density);
        }
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width / STAR_COUNT;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (float) getWidth() / STAR_COUNT;
        float radius = Math.min(cell, getHeight()) * 0.4f;
        for (int i = 0; i < STAR_COUNT; i++) {
            paint.setColor(i < selectNumber ? Color.parseColor("#FFB400") : Color.parseColor("#D8D8D8"));
            buildStar(cell * i + cell / 2, getHeight() / 2f, radius);
            canvas.drawPath(starPath, paint);
        }
    }

    public final void buildStar(float cx, float cy, float radius) {
        starPath.reset();
        float inner = radius * 0.45f;
        for (int k = 0; k < 10; k++) {
            float r = k % 2 == 0 ? radius : inner;
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float cell = (float) getWidth() / STAR_COUNT;
            if (cell > 0) {
                setSelectNumber(Math.max(1, (int) (event.getX() / cell) + 1));
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
