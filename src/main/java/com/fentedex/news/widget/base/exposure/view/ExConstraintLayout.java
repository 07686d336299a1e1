/*
 * Constraint layout that measures how long it stays visible and reports that span through
 * ExposureTracker or an ExposureReportTask. startExposure and stopExposure register and unregister
 * the focus and scroll listeners, and tell the optional visibility listener VISIBLE or GONE.
 * reportExposure sends the time since comeInTime. When ignoreDetachEvent is set, attach and detach
 * no longer start the period or report it, which leaves setReportActive to drive the cycle. In
 * that mode, spans shorter than a looked-up threshold are dropped.
 */
package com.fentedex.news.widget.base.exposure.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

import exposure.ExposureTracker;

import app.report.view.ViewReportable;

import com.fentedex.common.report.Report;

import app.util9.AppExecutors;

import app.core2.AppConfig;

import app.callback3.CallbackDispatcher2;

import report.ExposureReportTask;

public class ExConstraintLayout extends ConstraintLayout implements ViewReportable {

    /**
     * Must be a CallbackDispatcher2 instance, because every use casts it before calling
     * onVisibilityChanged.
     */
    public VisibilityChangeListener visibilityListener;

    public View exposureView = null;
    public Rect visibleRect = null;
    public boolean exposed = false;
    public ConstraintScrollListener scrollListener;
    public ViewTreeObserver.OnWindowFocusChangeListener focusListener = null;
    public long comeInTime = SystemClock.elapsedRealtime();

    @Nullable
    public Report.Builder reportBuilder = null;

    /**
     * Also passed to ExposureReportTask together with comeInTime when the report goes to the
     * background path.
     */
    public boolean ignoreDetachEvent;

    /**
     * True by default. Setting false makes the over-half check compare width instead of height.
     */
    public boolean scrollDirectionVertical = true;

    public ExConstraintLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, -1);
        exposureView = this;
        visibleRect = new Rect();
        scrollListener = new ConstraintScrollListener();
        focusListener = new ConstraintWindowFocusListener();
    }

    @Override
    public void setReportActive(boolean active) {
        if (AppConfig.IS_TEST) {
        }
        if (active) {
            comeInTime = SystemClock.elapsedRealtime();
            startExposure();
        } else {
            stopExposure();
            reportExposure();
        }
    }

    @Override
    public void setIgnoreDetachEvent(boolean ignore) {
        this.ignoreDetachEvent = ignore;
    }

    @Override
    public void onReportableAttached() {
        comeInTime = SystemClock.elapsedRealtime();
    }

    public void setScrollDirectionVertical(boolean scrollDirectionVertical) {
        this.scrollDirectionVertical = scrollDirectionVertical;
    }

    public void reportExposure() {
        if (reportBuilder != null) {
            // 需要在线程里面处理数据
            if (reportBuilder.getFuzzyUrls() != null || reportBuilder.getOriginUrls() != null) {
                // A builder that carries fuzzy or origin URLs goes to a background
                // ExposureReportTask, along with a new Builder made from it, the ignore flag and
                // the start time. The direct track calls below are then skipped.
                AppExecutors.getInstance().cachedThreadPool.execute(
                        new ExposureReportTask(
                                new Report.Builder(reportBuilder),
                                this.ignoreDetachEvent,
                                this.comeInTime));
                return;
            }
            // 上传时进行过滤操作
            if (ignoreDetachEvent) {
                // When detach events are ignored, a span shorter than the value looked up under
                // exposure_interval_mils is not sent. For example, with 1000 there, an 800 ms span
                // is dropped and a 1500 ms span is tracked with true.
                if (SystemClock.elapsedRealtime() - comeInTime
                        < com.google.firebase.remoteconfig.a_2.e().f("exposure_interval_mils")) {
                    return;
                }
                ExposureTracker.getInstance().track(
                        reportBuilder.intervalTime(SystemClock.elapsedRealtime() - comeInTime),
                        true);
            } else {
                ExposureTracker.getInstance().track(
                        reportBuilder.intervalTime(SystemClock.elapsedRealtime() - comeInTime),
                        false);
            }
        }
    }

    public final void startExposure() {
        comeInTime = SystemClock.elapsedRealtime();
        getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
        getViewTreeObserver().addOnWindowFocusChangeListener(focusListener);
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        // The visibility listener hears VISIBLE on every start, including repeated activations.
        if (visibilityListener != null) {
            ((CallbackDispatcher2) visibilityListener).onVisibilityChanged(View.VISIBLE);
        }
    }

    public final void stopExposure() {
        getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        if (visibilityListener != null) {
            ((CallbackDispatcher2) visibilityListener).onVisibilityChanged(View.GONE);
        }
    }

    public long getComeInTime() {
        return comeInTime;
    }

    @Nullable
    @Override
    public Report.Builder getViewReportBuilder() {
        return reportBuilder;
    }

    @Override
    public void setViewReportBuilder(Report.Builder builder) {
        reportBuilder = builder;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With detach events ignored, attaching leaves exposed and the listeners as they were;
        // setReportActive(true) then starts the period.
        if (ignoreDetachEvent) {
            return;
        }
        exposed = false;
        startExposure();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Listeners are always unregistered on detach, but the report is skipped when detach
        // events are ignored.
        stopExposure();

        if (ignoreDetachEvent) {
            return;
        }

        reportExposure();
    }

    public void setOnVisibilityChangeListener(VisibilityChangeListener listener) {
        this.visibilityListener = listener;
    }

    public class ConstraintScrollListener implements ViewTreeObserver.OnScrollChangedListener {

        private ConstraintScrollListener() {
        }

        @Override
        public void onScrollChanged() {

            // exposed once more than half of the view is visible along the scroll direction
            boolean rectVisible = exposureView.getGlobalVisibleRect(visibleRect);
            boolean canReport;
            // Height decides for vertical scrolling and width for horizontal. For example, a view
            // 300 wide needs more than 150 visible pixels.
            if (scrollDirectionVertical) {
                canReport = visibleRect.height() >
                        exposureView.getMeasuredHeight() * 0.5F;
            } else {
                canReport = visibleRect.width() >
                        exposureView.getMeasuredWidth() * 0.5F;
            }

            if (!exposed && exposureView != null && visibleRect != null
                    && exposureView.isShown() && exposureView.getVisibility() == 0
                    && rectVisible
                    && canReport) {
                exposed = true;
            }
        }
    }

    @RequiresApi(api = 18)
    public class ConstraintWindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
        private ConstraintWindowFocusListener() {
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            // Gaining focus tells the visibility listener VISIBLE and restarts the period. Losing
            // focus tells it GONE and reports the period.
            if (visibilityListener != null) {
                ((CallbackDispatcher2) visibilityListener).onVisibilityChanged(hasFocus ? View.VISIBLE : View.GONE);
            }
            if (hasFocus) {
                comeInTime = SystemClock.elapsedRealtime();
            } else {
                reportExposure();
            }
        }
    }

    public interface VisibilityChangeListener {
    }
}
