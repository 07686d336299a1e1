/*
 * Posted on a follow label page's collapsible header once it is laid out: makes its collapsed
 * height clear the translucent status bar (as the video channel screen does).
 */
package androidx.constraintlayout.helper.widget;

import android.view.ViewGroup;

import com.fentedex.news.follow.homepage.AbstractFollowLabelActivity;

import app.util9.StatusBarUtils;

public final class a_2 implements Runnable {
    public final AbstractFollowLabelActivity activity;

    public a_2(AbstractFollowLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewGroup toolbar = activity.collapsibleToolbar;
        toolbar.setMinimumHeight(toolbar.getMinimumHeight() + StatusBarUtils.getStatusBarHeight(activity));
    }
}
