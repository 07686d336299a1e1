/*
 * Second-level menu for negative feedback on one item, opened with the contentId, contentType and
 * channelId arguments. Both feedback choices show a toast, fill the shared params bundle, upload
 * it through NewsDataService when present, log a negative event, broadcast the feedback locally
 * and finish the host activity. Cancel, or a tap outside the options, only finishes.
 */
package com.fentedex.news.detailmore;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.base.NewsBaseFragment;
import com.pelvitix.plugin.datacollection.service.NewsDataService;
import com.galviza.britenex.R;

import app.core2.AppInfo;
import app.device.ClientIds;
import app.favorite.IntentFactory;
import app.util9.ServiceLocator;
import app.ui.CustomToast;

public class NoInterestDialogFragment extends NewsBaseFragment implements View.OnClickListener {
    public String contentId;
    public int contentType;
    public String channelId;
    public NewsDataService dataService = ServiceLocator.getService(NewsDataService.class);
    /**
     * Reused for every upload. reportAction clears and refills it, so it must run before
     * uploadNewsData.
     */
    public Bundle params = new Bundle();
    public static final int DEFAULT_FLAG = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            contentId = bundle.getString("contentId");
            contentType = bundle.getInt("contentType");
            channelId = bundle.getString("channelId");
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout attributes on the layout's root element are not
        // applied.
        View rootView = inflater.inflate(R.layout.more_dialog_fragment_more_no_interest, null, false);
        rootView.findViewById(R.id.no_interest_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.hide_all).setOnClickListener(this);
        rootView.findViewById(R.id.show_less).setOnClickListener(this);
        // A tap on the root, outside the option rows, closes the menu.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFragment();
            }

        });
        return rootView;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        String lessToast = null;
        switch (viewId) {
            case R.id.no_interest_cancel:
                closeFragment();
                break;
            // The two options differ only in the actionParam string and in show_less's extra
            // exposure report.
            case R.id.hide_all:
                lessToast = getResources().getString(R.string.will_see_less_content);
                CustomToast.showNormalToast(getContext(), lessToast, Toast.LENGTH_SHORT).show();
                reportAction("hide_all_posts_from_this_author");
                if (dataService != null) {
                    dataService.uploadNewsData(params);
                }

                // Type 0 logs a news event; any other type logs a video event.
                AnalyticsReporter.logEvent3(contentType != 0 ? "act_negative_video" : "act_negative_news", "id", "not_interested");
                broadcastFeedback();
                closeFragment();
                break;
            case R.id.show_less:
                lessToast = getResources().getString(R.string.will_see_less_content);
                CustomToast.showNormalToast(getContext(), lessToast, Toast.LENGTH_SHORT).show();
                reportAction("show_me_less_content_like_this");
                if (dataService != null) {
                    dataService.uploadNewsData(params);
                }
                // Exposure uses source type "0" for type 0 and "1" for everything else, the same
                // mapping reportAction uses.
                AnalyticsReporter.reportExposure(contentId, contentType == 0 ? "0" : "1", "button_click", "show_less");

                AnalyticsReporter.logEvent3(contentType != 0 ? "act_negative_video" : "act_negative_news", "id", "not_interested");
                broadcastFeedback();
                closeFragment();
                break;
            default:
                break;
        }
    }

    /**
     * Finishes the host activity, so closing this menu ends the popup instead of returning to the
     * previous menu on the back stack.
     */
    public final void closeFragment() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }


    /**
     * userId is added only when signed in, action is always "02", and fT carries the channel id.
     * Example: show_less on type 2 gives sourceType "1" and actionParam
     * show_me_less_content_like_this.
     */
    public final void reportAction(String actionParam) {
        params.clear();
        if (AccountHelper.getInstance().userId != null) {
            params.putString("userId", AccountHelper.getInstance().userId);
        }
        params.putString("deviceId", ClientIds.getInstallationId());
        params.putString("itemId", contentId);
        params.putString("fT", channelId);
        params.putString("sourceType", contentType == 0 ? "0" : "1");
        params.putString("action", "02");
        params.putString("actionParam", actionParam);
        params.putString("version", AppInfo.getVersionName());
    }

    public final void broadcastFeedback() {
        // The broadcast stays inside this app's process through LocalBroadcastManager. Receivers
        // of action_more_feed_back get the item's id, type and channel.
        Intent intent = IntentFactory.createAction("action_more_feed_back");
        intent.putExtra("contentId", contentId);
        intent.putExtra("contentType", contentType);
        intent.putExtra("channelId", channelId);
        LocalBroadcastManager.getInstance(BaseApp.getAppContext2()).sendBroadcast(intent);
    }
}
