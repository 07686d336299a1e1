/*
 * Runnable that schedules a redraw of the held RationBar through postInvalidate.
 */
package com.fentedex.news.widget;

public class RationBarRefresher implements Runnable {
    public final RationBar bar;

    public RationBarRefresher(RationBar ratingBar) { this.bar = ratingBar; }

    public void run() { this.bar.postInvalidate(); }
}
