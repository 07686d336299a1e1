/*
 * Relative layout that times a visible period from comeInTime and reports it through ExposureTracker
 * or an ExposureReportTask. Attaching, or setReportActive(true), starts the period and registers
 * the focus and scroll listeners. setReportActive(false), loss of window focus and detach (unless
 * ignoreDetachEvent is set) report the elapsed time. The scroll listener marks exposed once more
 * than half of the height is on screen.
 */
package com.fentedex.news.widget.base.exposure.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import exposure.ExposureTracker;

import app.report.view.ViewReportable;

import com.fentedex.common.report.Report;

import app.util9.AppExecutors;

import app.core2.AppConfig;

import report.ExposureReportTask;

public class ExRelativeLayout extends RelativeLayout implements ViewReportable {

    public View exposureView = null;
    public Rect visibleRect = null;
    public boolean exposed = false;
    public RelativeScrollListener scrollListener;
    public ViewTreeObserver.OnWindowFocusChangeListener focusListener = null;
    public long comeInTime = SystemClock.elapsedRealtime();
    @Nullable
    public Report.Builder reportBuilder = null;
    /**
     * Set through setIgnoreDetachEvent. Besides changing how detach is handled, it sends
     * reportExposure down the threshold-filtered path and is passed to ExposureReportTask.
     */
    public boolean ignoreDetachEvent;

    public ExRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, -1);
        exposureView = this;
        visibleRect = new Rect();
        exposed = false;
        scrollListener = new RelativeScrollListener();
        focusListener = new RelativeWindowFocusListener();
    }

    @Override
    public void setReportActive(boolean active) {
        if (AppConfig.IS_TEST) {
        }
        if (active) {
            comeInTime = SystemClock.elapsedRealtime();
            startExposure();
        } else {
            // Unregisters both listeners so that focus and scroll changes stop affecting this
            // view, then reports the span since comeInTime.
            getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
            getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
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

    public void reportExposure() {
        if (reportBuilder != null) {
            // 需要在线程里面处理数据
            if (reportBuilder.getFuzzyUrls() != null || reportBuilder.getOriginUrls() != null) {
                // A builder that carries URLs is reported on the cached thread pool through
                // ExposureReportTask, and the direct track calls below are skipped.
                AppExecutors.getInstance().cachedThreadPool.execute(
                        new ExposureReportTask(
                                new Report.Builder(reportBuilder),
                                this.ignoreDetachEvent,
                                this.comeInTime));
                return;
            }
            // 上传时进行过滤操作
            if (ignoreDetachEvent) {
                // When detach events are ignored, spans shorter than the value looked up under
                // exposure_interval_mils are dropped. For example, with 1000 there, a 600 ms span
                // is dropped and a 2000 ms span is tracked with true.
                if (SystemClock.elapsedRealtime() - comeInTime
                        < com.google.firebase.remoteconfig.a_2.e().f("exposure_interval_mils")) {
                    return;
                }
                ExposureTracker.getInstance().track(
                        reportBuilder.intervalTime(SystemClock.elapsedRealtime() - comeInTime),
                        true);
            } else {
                // Without ignoreDetachEvent every span is tracked with false, however short it is.
                ExposureTracker.getInstance().track(
                        reportBuilder.intervalTime(SystemClock.elapsedRealtime() - comeInTime),
                        false);
            }
        }
    }

    public final void startExposure() {
        comeInTime = SystemClock.elapsedRealtime();
        // Removing before adding keeps one registration per listener, since start runs both on
        // attach and on activation.
        getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
        getViewTreeObserver().addOnWindowFocusChangeListener(focusListener);
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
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
        // Unlike ExConstraintLayout, attaching restarts exposure even when detach events are
        // ignored.
        exposed = false;
        startExposure();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A normal detach removes the listeners, reports and returns at this point. When
        // ignoreDetachEvent is set the listeners are removed and no report is sent.
        if (!ignoreDetachEvent) {
            getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
            getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            reportExposure();
            return;
        }
        getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    }

    public class RelativeScrollListener implements ViewTreeObserver.OnScrollChangedListener {

        private RelativeScrollListener() {
        }

        @Override
        public void onScrollChanged() {
            // exposed once more than half of the view height is visible
            if (!ExRelativeLayout.this.exposed && ExRelativeLayout.this.exposureView != null && ExRelativeLayout.this.visibleRect != null
                    && ExRelativeLayout.this.exposureView.isShown()
                    && ExRelativeLayout.this.exposureView.getVisibility() == 0
                    && ExRelativeLayout.this.exposureView.getGlobalVisibleRect(ExRelativeLayout.this.visibleRect)
                    && ExRelativeLayout.this.visibleRect.height() > ExRelativeLayout.this.exposureView.getMeasuredHeight() * 0.5F) {
                // A view 300 high becomes exposed once more than 150 pixels of it are inside the
                // global visible rectangle.
                ExRelativeLayout.this.exposed = true;
            }
        }

    }

    @RequiresApi(api = 18)
    public class RelativeWindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {

        private RelativeWindowFocusListener() {
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            // Gaining focus starts a new period. Losing focus reports the span so far, and a later
            // focus gain restarts it.
            if (hasFocus) {
                ExRelativeLayout.this.comeInTime = SystemClock.elapsedRealtime();
            } else {
                ExRelativeLayout.this.reportExposure();
            }
        }
    }
}
