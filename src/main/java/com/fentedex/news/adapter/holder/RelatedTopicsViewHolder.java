/*
 * Shows up to three related topics of a ListArticle as tags in a FlowLayout, each opening that
 * topic's homepage when tapped. A "more" control sends its clicks to a SwitchClickListener
 * wrapping this holder.
 */
package com.fentedex.news.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.callback3.ArticleListView;
import app.callback3.RelatedTopicsAdapter;
import app.click3.SwitchClickListener;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.RelatedTopicsBean;
import com.fentedex.news.follow.homepage.NewsTopicHomepageActivity;
import com.fentedex.news.offline.FlowLayout;
import com.appsflyer.R;

import java.util.List;

public class RelatedTopicsViewHolder extends BaseViewHolder<ListArticle> {

    public static final int viewType;

    static {
        viewType = 0;
    }

    public FlowLayout topicsLayout;
    public LinearLayout moreLayout;


    public RelatedTopicsViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void bindData() {
        // Null data or an empty topic list returns before any adapter or listener is set on the
        // views.
        if (item == null) {
            return;
        }
        if (item.relatedTopics.isEmpty()) {
            return;
        }
        // 最多显示 3 个话题
        List<RelatedTopicsBean> relatedTopicsBean;
        // subList gives a view of the first three entries of data.relatedTopics, so 5 topics show
        // only the first three. With 3 or fewer, the list is used as is.
        if (item.relatedTopics.size() > 3) {
            relatedTopicsBean = item.relatedTopics.subList(0, 3);
        } else {
            relatedTopicsBean = item.relatedTopics;
        }
        RelatedTopicsAdapter relatedTopicsAdapter = new RelatedTopicsAdapter(relatedTopicsBean);
        topicsLayout.setAdapter(relatedTopicsAdapter);
        if (relatedTopicsBean == null) {
            return;
        }
        final List<RelatedTopicsBean> topics = relatedTopicsBean;
        // position indexes the same capped list the adapter was given. The source tag
        // "related_topics_hot" is passed along with the topic id.
        topicsLayout.setOnItemClickListener(new FlowLayout.OnFlowItemClickListener() {
            @Override
            public void onItemClick(View view, int position, FlowLayout parent) {
                NewsTopicHomepageActivity.Launcher.start(activity, topics.get(position).getTopicId(),
                        "related_topics_hot");
            }
        });
        moreLayout.setOnClickListener(new SwitchClickListener(this));
    }

    @Override
    public void initViews(@NonNull View itemView) {
        TextView title = itemView.findViewById(R.id.title);
        topicsLayout = itemView.findViewById(com.galviza.britenex.R.id.flow_layout);
        moreLayout = itemView.findViewById(com.galviza.britenex.R.id.more);
    }

    /**
     * Payload updates leave the topics unchanged.
     */
    @Override
    public void bindPayloads(int position, ArticleListView view, List<Object> payloads) {

    }
}
