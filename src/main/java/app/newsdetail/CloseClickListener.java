/*
 * Click listener holding a NewsDetailActivity; any click on the view it is attached to finishes
 * that activity.
 */
package app.newsdetail;

import android.view.View;

import com.fentedex.news.newsdetail.NewsDetailActivity;

public class CloseClickListener implements View.OnClickListener {

    public final NewsDetailActivity activity;

    public CloseClickListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
