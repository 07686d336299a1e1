/*
 * Shows a flat list of saved offline articles and opens the chosen one in offline reading mode.
 * onBindViewHolder puts the title on screen, dims articles already marked as read, and stores the
 * article as the title's tag. The holder's click handler reads that tag back, marks the article
 * read, starts the detail screen and redraws the row. It also sets a flag on the hosting activity
 * so that activity knows the list was touched. Exposure and click events go to AnalyticsReporter
 * under the "offline_all" source.
 */
package com.fentedex.news.offline;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.db.entity.OfflineArticleList;
import com.fentedex.news.newsdetail.NewsDetailActivity;
import com.galviza.britenex.R;

import app.callback3.LayoutInflaterUtils;

import app.util4.LruMap;

import java.util.List;

/**
 * The adapter keeps the list it is given and reads it on every bind, so changes to that list only
 * appear after the adapter is notified.
 */
public class OfflineArticleListAdapter extends RecyclerView.Adapter {

    public final List<OfflineArticleList> articles;
    /**
     * Used to start the detail screen and, on click, cast to OfflineArticleListActivity; any other
     * activity type fails that cast.
     */
    public Activity activity;

    public OfflineArticleListAdapter(Activity activity,
                                     List<OfflineArticleList> articles) {
        this.activity = activity;
        this.articles = articles;
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        OfflineArticleList article = articles.get(position);
        viewHolder.title.setText(article.getArticleTitle());
        // Read articles are drawn at 60% opacity; unread ones are fully opaque.
        viewHolder.title.setAlpha(article.isRed() ? 0.6f : 1);
        // The click handler reads the article back from this tag, so the tag must be set on every
        // bind.
        viewHolder.title.setTag(article);

        // Only the final row shows the view-all label, e.g. position 9 in a list of 10.
        if (position == articles.size() - 1) {
            viewHolder.viewAll.setVisibility(View.VISIBLE);
        } else {
            viewHolder.viewAll.setVisibility(View.GONE);
        }

        // report each article's exposure only once per holder
        if (article.getArticleId() != null) {
            // idCache belongs to each holder, so an article shown by a different recycled holder
            // is reported again.
            if (!viewHolder.idCache.containsKey(article.getArticleId())) {
                AnalyticsReporter.reportExposureWithTitle("offline", article.getArticleId(),
                        null, "01", "offline_all");
                viewHolder.idCache.put(article.getArticleId(), "1");
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflaterUtils.inflateView(parent, R.layout.more_article_list_item_panel, parent, false);
        return new ViewHolder(root);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView title;

        public TextView viewAll;

        public LruMap idCache;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each holder remembers up to 200 reported ids in its own LRU map.
            idCache = new LruMap(200);

            title = itemView.findViewById(R.id.content);
            title.setOnClickListener(this);

            viewAll = itemView.findViewById(R.id.view_all_tv);
        }

        @Override
        public void onClick(View v) {

            final OfflineArticleList articleModel = (OfflineArticleList) v.getTag();
            // The read flag changes the object shared with the list, so the rebind below draws the
            // row dimmed.
            articleModel.setRed(true);

            Intent intent = new Intent(activity, NewsDetailActivity.class);
            intent.putExtra("key_news_id", articleModel.getArticleId());
            intent.putExtra("key_offline_mode", true);
            activity.startActivity(intent);

            // Rebinding the clicked row applies the new 0.6 alpha right away.
            notifyItemChanged(getAdapterPosition());

            ((OfflineArticleListActivity) activity).hasChanged = true;

            AnalyticsReporter.logEvent3("news_clicked", "channel", "offline");
            AnalyticsReporter.reportExposure(articleModel.getArticleId(), null, "10", "offline_all");
        }
    }
}
