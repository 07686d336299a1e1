/*
 * Pull-up listener of the push news detail list. The footer invites the reader to "pull up for
 * more"; letting go ends the pull and opens the app's news feed, closing this sheet.
 */
package app.pushdetail.listeners;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.fentedex.news.activity.MainActivity;
import com.fentedex.news.newsdetail.push.PushNewsDetailActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class PushDetailRefreshListener implements OnLoadMoreListener {
    public final PushNewsDetailActivity activity;

    public PushDetailRefreshListener(PushNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
