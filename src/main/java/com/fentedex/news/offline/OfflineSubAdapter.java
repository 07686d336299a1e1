/*
 * Lists offline articles grouped by channel, showing at most five from each. buildItems flattens
 * the section map into items, keeping the map's insertion order. It marks each section's first
 * row, which shows the channel header, and its fifth row, which shows a "view all" link with the
 * section's full count. Tapping a title marks the article read and opens it offline. Tapping "view
 * all" opens OfflineArticleListActivity for that channel as a result request owned by the
 * fragment. Exposures are reported once per holder through AnalyticsReporter.
 */
package com.fentedex.news.offline;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.db.entity.OfflineArticleList;
import com.fentedex.news.newsdetail.NewsDetailActivity;
import com.galviza.britenex.R;

import app.util4.LruMap;
import app.util4.FormatUtils;

import app.callback3.LayoutInflaterUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class OfflineSubAdapter extends RecyclerView.Adapter {

    /**
     * Keys are section names; LinkedHashMap iteration order decides the on-screen order of
     * sections.
     */
    public LinkedHashMap<String, List<OfflineArticleList>> articlesBySection;
    public OfflineSubFragment fragment;
    /**
     * Flattened rows built from articlesBySection; rebuilt only by buildItems.
     */
    public List<SubItem> items = new ArrayList<>();

    public OfflineSubAdapter(OfflineSubFragment fragment,
                             LinkedHashMap<String, List<OfflineArticleList>> articlesBySection) {
        this.fragment = fragment;
        this.articlesBySection = articlesBySection;

        buildItems();
    }

    /**
     * Clears and refills items from scratch but does not notify the adapter itself.
     */
    public final void buildItems() {
        items.clear();
        Set<String> set = articlesBySection.keySet();
        Iterator<String> it = set.iterator();
        while (it.hasNext()) {
            final String key = it.next();
            final List<OfflineArticleList> list = articlesBySection.get(key);

            // Sections whose list is null or empty add no rows, header included.
            if (list != null && list.size() > 0) {
                // show first 5
                for (int i = 0; i<5; i++) {
                    if (i<list.size()) {
                        SubItem item = new SubItem();
                        item.article = list.get(i);
                        item.isFirst = i == 0;
                        item.isLast = i==4;
                        // The full section size, not the up-to-five shown, feeds the view-all
                        // text.
                        item.totalCount = list.size();
                        items.add(item);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        final SubItem item = items.get(position);
        viewHolder.viewAllTv.setVisibility(item.isLast ? View.VISIBLE : View.GONE);
        // The view-all click handler reads channel id and name from this tagged article.
        viewHolder.viewAllTv.setTag(item.article);

        OfflineArticleList article = item.article;
        viewHolder.title.setText(article.getArticleTitle());
        viewHolder.title.setTag(item.article);
        viewHolder.title.setAlpha(article.isRed() ? 0.6f : 1);

        // The channel header appears only above a section's first row, because holders are reused
        // and other rows must hide it.
        viewHolder.titleContainer.setVisibility(item.isFirst ? View.VISIBLE : View.GONE);
        viewHolder.channelTitle.setText(item.article.getChannelName());

        // Fills the view-all prefix string with the section's total count.
        viewHolder.viewAllTv.setText(FormatUtils.formatResString(fragment.getContext(),
                R.string.view_all_articles_prefix,
                item.totalCount));

        // report each article's exposure only once per holder
        if (article.getArticleId() != null) {
            // The dedupe map is per holder, so recycled holders may report an article that another
            // holder already reported.
            if (!viewHolder.idCache.containsKey(article.getArticleId())) {
                AnalyticsReporter.reportExposureWithTitle("offline",
                        article.getArticleId(),
                        null,
                        "01",
                        "offline");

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

        public LruMap idCache;

        public TextView channelTitle;

        public TextView title;

        public View titleContainer;

        public TextView viewAllTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            idCache = new LruMap(200);
            title = itemView.findViewById(R.id.content);
            titleContainer = itemView.findViewById(R.id.title_container);
            channelTitle = itemView.findViewById(R.id.channel_title);
            viewAllTv = itemView.findViewById(R.id.view_all_tv);

            // Puts a right arrow at the end of the view-all label; the relative form places it on
            // the end side under RTL layouts.
            Drawable arrowRight = AppCompatResources.getDrawable(BaseApp.getAppContext2(), R.drawable.ic_keyboard_arrow_right_black_16dp);
            viewAllTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrowRight, null);

            title.setOnClickListener(this);
            viewAllTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();

            // Both the title and the view-all label route here, so the view id chooses the action.
            if (id == R.id.content) {
                final OfflineArticleList articleModel = (OfflineArticleList) v.getTag();
                articleModel.setRed(true);
                // Rebinding applies the read dimming (alpha 0.6) right away.
                notifyItemChanged(getAdapterPosition());

                Intent intent = new Intent(fragment.getActivity(), NewsDetailActivity.class);
                intent.putExtra("key_news_id", articleModel.getArticleId());
                intent.putExtra("key_offline_mode", true);
                fragment.startActivity(intent);

                AnalyticsReporter.logEvent3("news_clicked", "channel", "offline");
                AnalyticsReporter.reportExposureWithTitle("offline",
                        articleModel.getArticleId(),
                        "0",
                        "10",
                        "offline");
            } else if (id == R.id.view_all_tv) {
                OfflineArticleList article = (OfflineArticleList) v.getTag();
                final Intent intent = new Intent(fragment.getActivity(), OfflineArticleListActivity.class);
                intent.putExtra("key_channel_id", article.getChannelId());
                intent.putExtra("key_channel_name", article.getChannelName());
                // The result for request code 456 goes to the fragment's onActivityResult, not the
                // activity's.
                fragment.startActivityForResult(intent, 456);
            }
        }
    }

    /**
     * One flattened row: the real article is held in the article field, and the flags mark section
     * boundaries.
     */
    public class SubItem extends OfflineArticleList {
        public boolean isFirst;
        public boolean isLast;
        public int totalCount;

        public OfflineArticleList article;
    }
}
