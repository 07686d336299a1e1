/*
 * Renders the listening home screen as a list with mixed row types, reading every row straight
 * from the presenter's data list. Each item's BaseData type becomes its view type.
 * onCreateViewHolder maps that type to a layout and a ListenBaseViewHolder subclass, and
 * onBindViewHolder hands the item to that holder's bindData. The adapter keeps no copy of the
 * data, so count, type and binding all read the presenter's list when they are called, and the
 * list must not change between those calls without the adapter being notified.
 */
package com.fentedex.news.listening.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.data.BaseData;
import com.fentedex.news.listening.adapter.hodler.ChannelAuthorsViewHolder;
import com.fentedex.news.listening.adapter.hodler.ListenBaseViewHolder;
import com.fentedex.news.listening.adapter.hodler.ListenChannelViewHolder;
import com.fentedex.news.listening.adapter.hodler.ListenTitleViewHolder;
import com.fentedex.news.listening.adapter.hodler.SubscribedViewHolder;
import com.fentedex.news.listening.adapter.hodler.YouMayLikeViewHolder;
import com.fentedex.news.listening.contract.ListenHomeContract$Presenter;
import com.galviza.britenex.R;

import app.callback3.LayoutInflaterUtils;

public class ListenHomeAdapter extends RecyclerView.Adapter {
    /**
     * The activity and fragment are passed unchanged into every holder that onCreateViewHolder
     * makes.
     */
    public Activity activity;
    public Fragment fragment;
    public ListenHomeContract$Presenter presenter;

    public ListenHomeAdapter(Activity activity, Fragment fragment, ListenHomeContract$Presenter presenter) {
        this.activity = activity;
        this.fragment = fragment;
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        // The list is read live on each call; an empty presenter list shows no rows.
        return presenter.getDataList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item reports its own view type, so every BaseData here must return one of 1 to 5 or
        // onCreateViewHolder throws.
        return ((BaseData) presenter.getDataList().get(position)).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder created below extends ListenBaseViewHolder.
        ListenBaseViewHolder baseViewHolder = (ListenBaseViewHolder) holder;
        baseViewHolder.bindData((BaseData) presenter.getDataList().get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Activity activity = this.activity;
        Fragment fragment = this.fragment;
        ListenBaseViewHolder holder;
        // Types map as 1 channel, 2 subscribed, 3 you may like, 4 channel authors and 5 title,
        // each with its own layout and holder class.
        switch (viewType) {
            case 1:
                View channelView = LayoutInflaterUtils.inflateView(parent, R.layout.more_list_listen_channel, parent,
                        false);
                holder = new ListenChannelViewHolder(activity, fragment, channelView);
                break;
            case 2:
                View subscribedView = LayoutInflaterUtils.inflateView(parent, R.layout.more_list_listen_subscribed, parent,
                        false);
                holder = new SubscribedViewHolder(activity, fragment, subscribedView);
                break;
            case 3:
                View youMayLItemView = LayoutInflaterUtils.inflateView(parent, R.layout.more_list_listen_you_may_like, parent,
                        false);
                holder = new YouMayLikeViewHolder(activity, fragment, youMayLItemView);
                break;
            case 4:
                View channelAuthorsView = LayoutInflaterUtils.inflateView(parent, R.layout.more_list_listen_channel_authors, parent,
                        false);
                holder = new ChannelAuthorsViewHolder(activity, fragment, channelAuthorsView);
                break;
            case 5:
                View titleView = LayoutInflaterUtils.inflateView(parent, R.layout.more_list_listen_title, parent,
                        false);
                holder = new ListenTitleViewHolder(activity, fragment, titleView);
                break;
            default:
                // Any other type fails at once instead of returning a holder that bindData could
                // not fill; for example, an item of type 6 crashes the first time it is laid out.
                throw new RuntimeException("Error View type: " + viewType);
        }
        return holder;
    }
}
