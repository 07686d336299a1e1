/*
 * Shows up to five videos from item.videos in a nested RecyclerView. The LannetroFeedAdapter is
 * created on the first bind and reused for the life of the holder. Later binds swap in the new
 * list and refresh everything, while payload binds only ask the existing rows to update.
 */
package com.fentedex.news.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.lannetro.adapter.LannetroFeedAdapter;
import com.galviza.britenex.R;

import java.util.List;

import app.callback3.ArticleListView;

public class LannetroFeedViewHolder extends BaseViewHolder<ListArticle> {
    public RecyclerView recyclerView;
    public LannetroFeedAdapter feedAdapter;

    public LannetroFeedViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void bindData() {
        List<ListVideo> videoList = item.videos;
        if (videoList != null && videoList.size() > 5) {
            // subList returns a view over the first five entries of the item's own list, not a
            // copy.
            videoList = videoList.subList(0, 5);
        }
        if (feedAdapter == null) {
            feedAdapter = new LannetroFeedAdapter(fragment, channelId);
            recyclerView.setAdapter(feedAdapter);
        }
        feedAdapter.videoList = videoList;
        feedAdapter.notifyDataSetChanged();
    }

    @Override
    public void bindPayloads(int position, ArticleListView view, List<Object> payloads) {
        // The payload contents are ignored, and the rows are notified with the fixed payload
        // "update".
        if (feedAdapter != null) {
            feedAdapter.notifyItemRangeChanged(0, feedAdapter.getItemCount() - 1, "update");
        }
    }

    @Override
    public void initViews(@NonNull View v) {
        recyclerView = v.findViewById(R.id.ry);
        // Each holder gets its own view pool, so nested rows are never shared with other video
        // strips.
        recyclerView.setItemViewCacheSize(10);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(pool);
    }
}
