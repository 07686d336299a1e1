/*
 * Shows the related articles of an ArticleListData in a nested RecyclerView, and slides the whole
 * item in the first time a data object is bound.
 */
package com.fentedex.news.adapter.holder;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.ArticleListView;
import app.callbacks.ArticleListData;
import app.services.LayoutUtils;

import com.fentedex.news.adapter.RelatedNewsAdapter;
import com.galviza.britenex.R;

import java.util.List;

public class RelatedNewsViewHolder extends BaseViewHolder<ArticleListData> {

    public RecyclerView newsList;
    public View container;

    public RelatedNewsViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void bindData() {

        // A new RelatedNewsAdapter is created on every bind, so the nested list always starts from
        // the articles of the data bound now.
        RelatedNewsAdapter adapter = new RelatedNewsAdapter(
                fragment,
                activity,
                channelId);
        newsList.setAdapter(adapter);

        adapter.setArticles(item.articles);

        // 只在首次绑定时播放进入动画
        if (!item.hasMore) {
            // hasMore serves as the already-animated flag: false means the animation has not
            // played yet. Setting it to true before starting means a rebind of the same data
            // object skips the animation.
            item.hasMore = true;
            Animation animation;
            // In right-to-left layouts the item slides in from the left; otherwise it slides in
            // from the right.
            if (LayoutUtils.isRtl(container.getContext())) {
                animation = AnimationUtils.loadAnimation(container.getContext(), R.anim.slide_in_left);
                container.startAnimation(animation);
            } else {
                animation = AnimationUtils.loadAnimation(container.getContext(), R.anim.slide_in_right);
                container.startAnimation(animation);
            }
        }
    }

    @Override
    public void initViews(@NonNull View itemView) {
        container = itemView;
        newsList = itemView.findViewById(R.id.ry_news);
    }

    @Override
    public void bindPayloads(int position, ArticleListView view, List<Object> payloads) {

    }
}
