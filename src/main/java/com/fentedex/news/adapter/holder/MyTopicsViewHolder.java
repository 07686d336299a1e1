/*
 * Binds a feed row holding a nested list of the user's topics plus a "more" area. bindData puts a
 * SwitchClickListener built from this holder on the more area, then attaches a new
 * MyTopicHorizontalAdapter built from the data, the channel id and the refer value. onPartialBind
 * repeats the full bind only when the payload list is null or empty; any payload leaves the row as
 * it is.
 */
package com.fentedex.news.adapter.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.adapter.MyTopicHorizontalAdapter;
import com.fentedex.news.data.MyTopicInfo;
import com.google.android.gms.common.util.CollectionUtils;
import com.galviza.britenex.R;

import java.util.List;

import app.click3.SwitchClickListener;

import app.callback3.ArticleListView;

public class MyTopicsViewHolder extends BaseViewHolder<MyTopicInfo> {
    public static final int VIEW_TYPE = 0;
    public RecyclerView topicList;
    public ViewGroup moreContainer;

    public MyTopicsViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void bindData() {
        moreContainer.setOnClickListener(new SwitchClickListener(this));
        // A new adapter is made on every bind, so the nested list reflects the data now bound
        // rather than whatever this holder showed before being recycled.
        MyTopicHorizontalAdapter adapter = new MyTopicHorizontalAdapter(this.item, channelId, getRefer());
        topicList.setAdapter(adapter);
    }

    @Override
    public void bindPayloads(int position, ArticleListView articleListView, List<Object> payloads) {
        // An empty or null payload list means a full refresh, so the whole bind is repeated.
        if (CollectionUtils.isEmpty(payloads)) {
            bindData();
        }
    }

    @Override
    public void initViews(@NonNull View itemView) {
        moreContainer = itemView.findViewById(R.id.more_container);
        topicList = itemView.findViewById(R.id.recycler_view);
    }
}
