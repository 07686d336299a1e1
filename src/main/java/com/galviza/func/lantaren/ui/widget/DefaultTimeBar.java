/*
 * The music player's seek bar: a track, the played part up to the position, and a round scrubber
 * that the user drags. Listeners hear onDragStarted when a drag begins, onPositionChanged with
 * dragging true while it moves, and, when the drag ends, onPositionChanged with dragging false
 * (the position to seek to) followed by onDragEnded. While dragging is true the player's own
 * position updates are not shown, so they don't fight the finger.
 */
package com.galviza.func.lantaren.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ui.action.ViewActionRunnable;

import java.util.concurrent.CopyOnWriteArraySet;

public class DefaultTimeBar extends View implements Positionable {
    public final CopyOnWriteArraySet<Positionable.Listener> listeners = new CopyOnWriteArraySet<>();
    public boolean dragging;

    private long position;
    private long duration;
    private long scrubPosition;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scrubberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private final float scrubberRadius;

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        barHeight = 3 * density;
        scrubberRadius = 6 * density;
        trackPaint.setColor(0x33FFFFFF);
        playedPaint.setColor(Color.WHITE);
        scrubberPaint.setColor(Color.WHITE);
    }

    @Override
    public void setPosition(long position) {
        this.position = position;
        invalidate();
    }

    public void setDuration(long duration) {
        this.duration = duration;
        invalidate();
    }

    /**
     * Ends a drag. A canceled drag seeks nowhere; otherwise listeners get the dragged position.
     */
    public void stopScrubbing(boolean canceled) {
        if (!dragging) {
            return;
        }
        dragging = false;
        getParent().requestDisallowInterceptTouchEvent(false);
        if (!canceled) {
            for (Positionable.Listener listener : listeners) {
                listener.onPositionChanged(this, scrubPosition, false);
            }
        }
        for (Positionable.Listener listener : listeners) {
            listener.onDragEnded(this, scrubPosition);
        }
        invalidate();
    }

    private long positionAt(float x) {
        float start = getPaddingLeft() + scrubberRadius;
        float width = getWidth() - getPaddingRight() - scrubberRadius - start;
        if (width <= 0 || duration <= 0) {
            return 0;
        }
        float fraction = Math.max(0f, Math.min(1f, (x - start) / width));
        return (long) (fraction * duration);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || duration <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                scrubPosition = positionAt(event.getX());
                for (Positionable.Listener listener : listeners) {
                    listener.onDragStarted(this, scrubPosition);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    scrubPosition = positionAt(event.getX());
                    for (Positionable.Listener listener : listeners) {
                        listener.onPositionChanged(this, scrubPosition, true);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    scrubPosition = positionAt(event.getX());
                    stopScrubbing(false);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A touch the parent takes over ends the drag on the next frame, at the last dragged
                // position.
                if (dragging) {
                    post(new ViewActionRunnable(this));
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float start = getPaddingLeft() + scrubberRadius;
        float end = getWidth() - getPaddingRight() - scrubberRadius;
        float centerY = getHeight() / 2f;
        canvas.drawRect(start, centerY - barHeight / 2, end, centerY + barHeight / 2, trackPaint);
        long shown = dragging ? scrubPosition : position;
        float fraction = duration > 0 ? Math.max(0f, Math.min(1f, shown / (float) duration)) : 0f;
        float x = start + (end - start) * fraction;
        canvas.drawRect(start, centerY - barHeight / 2, x, centerY + barHeight / 2, playedPaint);
        canvas.drawCircle(x, centerY, dragging ? scrubberRadius * 1.5f : scrubberRadius, scrubberPaint);
    }
}
