/*
 * Card view that times how long it stays on screen and sends that duration to ExposureTracker.
 * comeInTime marks the start of a visible period. It is reset on attach, on activation, in
 * onReportableAttached and when the window gains focus. reportExposure sends the elapsed time on
 * detach, on deactivation and when focus is lost. Separately, a scroll listener sets exposed once
 * more than half of the card is visible, and each attach clears it again. Nothing is sent until
 * setViewReportBuilder supplies a builder.
 */
package com.fentedex.news.widget.base.exposure.view;

import exposure.ExposureTracker;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.report.view.ViewReportable;

import com.fentedex.common.report.Report;

import skin.support.widget.SkinCompatCardView;

public class ExCardView extends SkinCompatCardView implements ViewReportable {

    public View exposureView = null;
    public Rect visibleRect = null;
    public boolean exposed = false;
    public CardScrollListener scrollListener;
    public ViewTreeObserver.OnWindowFocusChangeListener focusListener = null;
    /**
     * Start of the current visible period, in elapsedRealtime milliseconds. This clock keeps
     * counting during deep sleep and does not move when the wall clock is changed.
     */
    public long comeInTime = SystemClock.elapsedRealtime();
    public Report.Builder reportBuilder = null;

    public ExCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, -1);
        exposureView = this;
        visibleRect = new Rect();
        exposed = false;
        scrollListener = new CardScrollListener();
        focusListener = new CardWindowFocusListener();
    }

    @Override
    public void setReportActive(boolean active) {
        // Removing each listener before adding it keeps at most one registration when the card is
        // activated several times.
        if (active) {
            comeInTime = SystemClock.elapsedRealtime();
            comeInTime = SystemClock.elapsedRealtime();
            getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
            getViewTreeObserver().addOnWindowFocusChangeListener(focusListener);
            getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        } else {
            // Deactivation unregisters both listeners and reports the time since comeInTime.
            getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
            getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            reportExposure();
        }
    }

    /**
     * The flag is ignored: this card always reports on detach.
     */
    @Override
    public void setIgnoreDetachEvent(boolean ignore) {
    }

    @Override
    public void onReportableAttached() {
        comeInTime = SystemClock.elapsedRealtime();
    }

    public void reportExposure() {
        // Without a builder nothing is sent. Otherwise intervalTime is the elapsed span, tracked
        // with false; for example, a start of 1000 and a current time of 4500 give 3500 ms.
        if (reportBuilder != null)
            ExposureTracker.getInstance().track(
                    reportBuilder.intervalTime(SystemClock.elapsedRealtime() - comeInTime),
                    false);
    }

    public long getComeInTime() {
        return comeInTime;
    }

    @Override
    public Report.Builder getViewReportBuilder() {
        return reportBuilder;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // exposed is cleared so that each attach can count as a new exposure once the scroll
        // listener sees enough of the card.
        exposed = false;
        comeInTime = SystemClock.elapsedRealtime();
        getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
        getViewTreeObserver().addOnWindowFocusChangeListener(focusListener);
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        reportExposure();
    }

    @Override
    public void setViewReportBuilder(Report.Builder builder) {
        reportBuilder = builder;
    }

    public class CardScrollListener implements ViewTreeObserver.OnScrollChangedListener {

        private CardScrollListener() {
        }

        @Override
        public void onScrollChanged() {
            // exposed once more than half of the view height is visible
            if (!ExCardView.this.exposed && ExCardView.this.exposureView != null && ExCardView.this.visibleRect != null
                    && ExCardView.this.exposureView.isShown()
                    && ExCardView.this.exposureView.getVisibility() == 0
                    && ExCardView.this.exposureView.getGlobalVisibleRect(ExCardView.this.visibleRect)
                    && ExCardView.this.visibleRect.height() > ExCardView.this.exposureView.getMeasuredHeight() * 0.5F) {
                // With a measured height of 400, a visible rectangle 201 high sets exposed and one
                // 200 high does not. getGlobalVisibleRect must also return true, so a card that is
                // fully off screen never qualifies.
                ExCardView.this.exposed = true;
            }
        }

    }

    @RequiresApi(api = 18)
    public class CardWindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
        private CardWindowFocusListener() {
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            // Gaining focus starts a new period. Losing focus reports the period so far without
            // resetting comeInTime.
            if (hasFocus) {
                ExCardView.this.comeInTime = SystemClock.elapsedRealtime();
            } else {
                ExCardView.this.reportExposure();
            }
        }
    }
}
