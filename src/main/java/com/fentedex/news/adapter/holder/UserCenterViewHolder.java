/*
 * Binds a user center row with a data-insight entry and a badges panel, built from
 * AccountInfoData. All binding and listener setup happens in the constructor, which is why
 * initViews and onRecycle are empty. The badges panel and the data-insight entry share one
 * UIBusService from the ServiceLocator, each through its own click listener that also holds this
 * holder. bindData hides the whole row first, then sets what the inner data-insight and badge
 * views show.
 */
package com.fentedex.news.adapter.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.common.data.AccountInfo;
import com.fentedex.news.activity.ActionClickListener;
import com.fentedex.news.databinding.MoreItemUserCenterHolderBinding;
import com.netease.tech.uibus.UIBusService;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

import app.util9.ServiceLocator;

import app.callback3.ArticleListView;
import app.callbacks.AccountInfoData;

public final class UserCenterViewHolder extends BaseViewHolder<AccountInfoData> {

    public static final int viewType = 0;

    public MoreItemUserCenterHolderBinding binding;
    public final ViewGroup parentView;

    public UserCenterViewHolder(ViewGroup parent, FragmentActivity activity, Fragment fragment) {
        // The parent is kept in parentView, and the layout is bound here rather than in initViews.
        super(activity, fragment, LayoutInflater.from(parent.getContext()).inflate(R.layout.more_item_user_center_holder, parent, false));
        parentView = parent;
        ArrayList<View> buttonList = new ArrayList();
        MoreItemUserCenterHolderBinding bind = MoreItemUserCenterHolderBinding.bind(itemView);
        binding = bind;
        buttonList.add(bind.userBadges.badge1);
        buttonList.add(binding.userBadges.badge2);
        buttonList.add(binding.userBadges.badge3);
        buttonList.add(binding.userBadges.badge4);
        // One service instance is shared by both listeners.
        final UIBusService remoter = ServiceLocator.getService(UIBusService.class);
        binding.userBadges.getRoot().setOnClickListener(new ActionClickListener(remoter, this));
        binding.dataInsight.getRoot().setOnClickListener(new app.callback3.ActionClickListener(remoter, this));
    }

    @Override
    public void bindData() {
        // Hides the whole row; the settings below only change child views inside it.
        binding.getRoot().setVisibility(View.GONE);
        AccountInfo accountInfo = item.accountInfo;
        // For the user's own profile, VIP accounts see the data_insight title and others see
        // get_verified, and the entry is shown only when insightLink is non-empty. If accountInfo
        // is null, the entry keeps whatever visibility it had from an earlier bind.
        if (item.isMe) {
            if (accountInfo != null) {
                if (accountInfo.isVIP) {
                    binding.dataInsight.title.setText(R.string.data_insight);
                } else {
                    binding.dataInsight.title.setText(R.string.get_verified);
                }
                binding.dataInsight.getRoot().setVisibility(!TextUtils.isEmpty(accountInfo.insightLink) ? View.VISIBLE : View.GONE);
            }
        } else {
            binding.dataInsight.getRoot().setVisibility(View.GONE);
        }
        // Badges are always hidden, whatever the account data is.
        binding.userBadges.getRoot().setVisibility(View.GONE);
    }

    /**
     * bindPayloads
     *
     * @param position int
     * @param v ArticleListView
     * @param payloads List<Object>
     */
    @Override
    public void bindPayloads(int position, ArticleListView v, List<Object> payloads) {
    }

    /**
     * initViews
     *
     * @param itemView View
     */
    @Override
    public void initViews(View itemView) {

    }

    /**
     * onRecycle
     */
    @Override
    public void onRecycle() {

    }
}
