/*
 * Binds a banner ad row on the user center screen. The constructor inflates the ad layout, and
 * initViews stores a view binding in the field that bindData reads. The ad image gets a
 * RoutingClickListener and the close button a SwitchClickListener, and both hold this holder.
 */
package com.fentedex.news.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.common.report.Report;
import com.fentedex.news.data.UserCenterAdData;
import com.fentedex.news.databinding.MoreItemUserCenterAdBinding;
import com.galviza.britenex.R;

import java.util.List;

import app.services.LayoutUtils;

import app.click3.RoutingClickListener;
import app.click3.SwitchClickListener;

import app.callback3.ArticleListView;

public final class UserCenterAdViewHolder extends BaseViewHolder<UserCenterAdData> {


    /**
     * Same value as UserCenterViewHolder.viewType.
     */
    public static final int viewType = 0;


    public MoreItemUserCenterAdBinding binding;


    public UserCenterAdViewHolder(ViewGroup parent, FragmentActivity activity, Fragment fragment) {
        // attachToRoot is false so the parent list can attach the row itself; only the root view
        // of this binding is kept.
        super(activity, fragment, MoreItemUserCenterAdBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.more_item_user_center_ad, parent, false)).getRoot());
    }

    @Override
    public void bindData() {
        AppCompatImageView appCompatImageView = binding.listAd;
        LayoutUtils.loadImage(appCompatImageView, item.imageUrl, 0, 0, 6);
        // The close button is shown only when the ad allows closing.
        binding.close.setVisibility(item.canClose ? View.VISIBLE : View.GONE);
        // The report built here always uses action "01" and refer "me_banner", and is passed along
        // with the ad's link URL.
        androidx.core.view.b_2.a(new Report.Builder().action("01").refer("me_banner"), item.linkUrl);
    }

    /**
     * initViews
     *
     * @param itemView View
     */
    @Override
    public void initViews(View itemView) {
        // binding stays null until this runs, so bindData depends on initViews having been called
        // first.
        MoreItemUserCenterAdBinding bind = MoreItemUserCenterAdBinding.bind(itemView);
        binding = bind;
        bind.listAd.setOnClickListener(new RoutingClickListener(this));
        binding.close.setOnClickListener(new SwitchClickListener(this));
    }

    @Override
    public void bindPayloads(int position, ArticleListView v, List<Object> payloads) {

    }

}
