/*
 * Builds the "my tribes" section of the tribe tab. With no tribes it shows an empty view;
 * otherwise it shows a TabOfMyTribeHorizontalAdapter list and, for longer lists, a button that
 * opens the full tribe list. Every branch sets the visibility of all three views, so a recycled
 * holder never keeps state from a previous item.
 */
package com.fentedex.news.tribe.adapter.holder.tab;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.news.adapter.holder.BaseViewHolder;
import com.fentedex.news.data.TribeTabData;
import com.fentedex.news.tribe.MyTribesActivity;
import com.google.android.gms.common.util.CollectionUtils;
import com.galviza.britenex.R;

public class TabOfMyTribesViewHolder extends BaseViewHolder<TribeTabData> {
    public static final int DEFAULT_VALUE = 0;

    public RecyclerView tribeRecyclerView;
    public AppCompatTextView moreButton;
    public LinearLayoutCompat emptyView;

    public TabOfMyTribesViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void initViews(@NonNull View itemView) {
        emptyView = itemView.findViewById(R.id.view_empty);
        moreButton = itemView.findViewById(R.id.more_btn);
        tribeRecyclerView = itemView.findViewById(R.id.view_tribe_cards);
    }

    @Override
    public void bindData() {
        // A null or empty tribeList takes this branch and returns before any adapter is created.
        if (CollectionUtils.isEmpty(item.tribeList)) {
            tribeRecyclerView.setVisibility(View.GONE);
            moreButton.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        // A new adapter on each bind keeps the strip in step with the current tribeList.
        TabOfMyTribeHorizontalAdapter myTribeHorizontalAdapter = new TabOfMyTribeHorizontalAdapter(item.tribeList);
        tribeRecyclerView.setAdapter(myTribeHorizontalAdapter);
        tribeRecyclerView.setVisibility(View.VISIBLE);
        // With 3 tribes the button stays hidden; with 4 it is shown.
        if (item.tribeList.size() > 3) {// 大于三条，加载更多按钮
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user id is read when the button is tapped, not at bind time.
                    MyTribesActivity.start(itemView.getContext(),AccountHelper.getInstance().userId);
                }
            });
        } else {
            moreButton.setVisibility(View.GONE);
        }
    }

}
