/*
 * Shows an ad inside an article list row, keyed by the row's article id. On bind it takes a
 * position from up to two ad entries. If the shared AdManager has no task for the id, or its task
 * failed, it asks for a new request. It then always tells the AdLayout to load the ad. The holder
 * listens for load status to toggle the bottom divider, and destroys the ad when the row is
 * recycled.
 */
package com.fentedex.news.adapter.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.common.report.Report;
import com.fentedex.news.data.ListArticle;
import com.galviza.ad.AdLayout;
import com.galviza.britenex.R;

import java.util.List;

import unnamed.StringBuilders;

import ads2.AdManager;
import ads2.AdTask;

import app.callback3.ArticleListView;

import callback.MessageCallback;

public class AdMobViewHolder extends BaseViewHolder<ListArticle> implements MessageCallback {
    public AdLayout adLayout;
    public View dividerBottom;

    /**
     * Reset to empty on each bind that has ad entries, then handed to both the request and loadAd.
     */
    public String adPosition;

    public AdMobViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void bindData() {
        StringBuilders.create("AdMobViewHolder item.ads=").append(item.ads);
        if (item.ads != null) {
            // An entry at index 0 wins even if its position is null; the second entry is used only
            // when index 0 holds null, e.g. a list of [null, ad] takes ad's position.
            ListArticle.Ad adEx1 = item.ads.size()>0 ? item.ads.get(0) : null;
            ListArticle.Ad adEx2 = item.ads.size()>1 ? item.ads.get(1) : null;

            adPosition = "";
            if (adEx1 != null) {
                adPosition = adEx1.position;
            } else {
                if (adEx2 != null) {
                    adPosition = adEx2.position;
                }
            }
        }
        // The article id is the key shared by AdManager and AdLayout, so lookup, removal, request
        // and load all refer to the same ad.
        AdTask adTask = AdManager.getInstance().findAdById(item.id);
        if (adTask == null || adTask.isFail) {
            // 找不到AD或失败重新加载
                if (adTask!= null && adTask.isFail) {
                    // The failed task is dropped before the new request, so no failed entry stays
                    // under this id.
                    AdManager.getInstance().removeAd(item.id);
                }
                ListArticle.Ad adLBEx1 = null;
                ListArticle.Ad adLBEx2 = null;
                if(item.ads != null) {
                    adLBEx1 = item.ads.size()>0 ? item.ads.get(0) : null;
                    adLBEx2 = item.ads.size()>1 ? item.ads.get(1) : null;

                    // Type and advertising id of each of the two entries are passed, with null for
                    // a missing entry; with no ad entries no request is made.
                    AdManager.getInstance().requestAdIfNeeded(item.id, adLBEx1 != null ? adLBEx1.type : null, adLBEx1 != null ? adLBEx1.advertisingId : null, adLBEx2 != null ? adLBEx2.type : null, adLBEx2 != null ? adLBEx2.advertisingId : null, adPosition);
                }
        }

        // Runs on every bind, including when a live task was found, so a cached ad is reused
        // rather than requested again.
        adLayout.loadAd(item.id, adPosition);
    }

    @Override
    public void bindPayloads(int position, @NonNull ArticleListView recyclerView, List payloads) {

    }

    @Override
    public Report.Builder buildReport(ListArticle item) {
        return new Report.Builder()
                .itemId(item.id)
                .action("ad_exposure")
                .refer(getRefer())
                .channelId(channelId);
    }

    @Override
    public void initViews(@NonNull View itemView) {
        adLayout = itemView.findViewById(R.id.ad_layout);
        dividerBottom = itemView.findViewById(R.id.divider_bottom);
        // Registers this holder so the layout's status results reach onStatus.
        adLayout.setAdLoadListener(this);
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        if (adLayout != null) {
            adLayout.destroyAd();
        }

    }

    @Override
    public void onPayload(String payload) {}

    @Override
    public void onStatus(int visibility, String adIdLoaded) {
        // Rows shown with the "explore" refer never change their divider.
        if ("explore".equals(getRefer())) {
            return;
        }
        // The callback carries the id of the ad it loaded, so only the row bound to that id
        // changes its divider.
        if (TextUtils.equals(item.id, adIdLoaded)) {
            dividerBottom.setVisibility(visibility);
        }
    }
}
