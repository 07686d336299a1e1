/*
 * Shows offline articles grouped by channel and downloads new ones one channel at a time. A
 * selection comes from the download panel, the settings screen or the update button. Each of these
 * fills selectedItems and then calls resetDownloadState followed by downloadNextChannel. That
 * method fetches one channel, merges the result into articlesByChannel, saves it to the database
 * off the main thread and calls itself again until every channel is done. downloadIndex,
 * downloadedCount and pendingCall carry state between these asynchronous steps, and refreshContent
 * decides which of the panel, the list and the top bar are visible.
 */
package com.fentedex.news.offline;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.activity.ResponseConsumer;
import com.fentedex.news.base.NewsBaseFragment;
import com.fentedex.news.data.ChannelData;
import com.fentedex.news.data.ChannelItem;
import com.fentedex.news.data.DBManager;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.db.entity.OfflineArticleList;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.newsdetail.ReaderSwitchDialog;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;
import dispatch.CallbackDispatcher;
import app.util4.FormatUtils;
import app.util6.AppUtils;
import app.ui.CustomToast;
import app.util9.AppUtilHolder;
import io.reactivex.schedulers.Schedulers;
import app.util9.IoSchedulerTransformer;
import app.util9.PrefsCache;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.operators.flowable.FlowableCreate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public class OfflineSubFragment extends NewsBaseFragment implements View.OnClickListener, DownloadPanel.ChannelSelectListener {

    public static final int defaultValue = 0;

    /**
     * Number of articles requested per channel. It is replaced before each run by the value from
     * the panel, the settings result or prefs.
     */
    public int articleUnit = 10;
    public View rootView;
    public ApiService apiService = ApiFactory.getService(ApiService.class);
    /**
     * Channels queued for the current run, which downloadNextChannel reads in order through
     * downloadIndex.
     */
    public List<OfflineChannelItem> selectedItems = new ArrayList<>();

    public RecyclerView recyclerView;
    public OfflineSubAdapter adapter;
    public TextView updateTimeText;
    /**
     * Every known channel as an OfflineChannelItem. loadChannelItems rebuilds it, and it is handed
     * to both the download panel and the settings screen.
     */
    public ArrayList<OfflineChannelItem> allChannelItems = new ArrayList<>();

    public DownloadPanel downloadPanel;
    public ProgressView progressView;
    public TextView progressText;
    public View progressContainer;
    public View topSettingContainer;
    /**
     * Maps a channel id to its offline articles. It is a LinkedHashMap so channels keep the order
     * in which they were first added, and the same map object is shared with the adapter.
     */
    public LinkedHashMap<String, List<OfflineArticleList>>articlesByChannel = new LinkedHashMap<>();

    /**
     * The request in flight, kept so a tap on the progress view can cancel it. It is not cleared
     * when the request completes.
     */
    public Call<BaseResponse<List<ListArticle>>> pendingCall;
    /**
     * downloadIndex is the position in selectedItems of the next channel to fetch, and
     * downloadedCount sums the articles received during the current run.
     */
    public int downloadIndex = 0;
    public int downloadedCount = 0;
    /**
     * Set when a selection returns from settings. While true, refreshContent shows the top bar
     * instead of the download panel even when no articles exist yet.
     */
    public boolean hasSelectedChannels;

    /**
     * Clears the list first so that repeated calls do not add the same channels twice.
     */
    public final void loadChannelItems(){
        allChannelItems.clear();
        List<ChannelData> channelItems = ChannelItem.getChannelItems();
        for (ChannelData channelData : channelItems){
            OfflineChannelItem item = new OfflineChannelItem();
            item.channelName = channelData.channelName;
            item.channelId = channelData.channelId;

            allChannelItems.add(item);
        }
    }

    /**
     * When articles exist, the list and top bar show and the panel hides, and the adapter is
     * created on first use. When there are none, hasSelectedChannels chooses between the top bar
     * and the download panel, and the list hides.
     */
    public final void refreshContent(){
        updateLastUpdateTime();
        if (articlesByChannel.size() > 0){
            downloadPanel.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (adapter == null){
                adapter = new OfflineSubAdapter(this, articlesByChannel);
                topSettingContainer.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(adapter);
            }else {
                adapter.notifyDataSetChanged();
            }
        }else {
            if (hasSelectedChannels){
                topSettingContainer.setVisibility(View.VISIBLE);
                downloadPanel.setVisibility(View.GONE);
            }else {
                topSettingContainer.setVisibility(View.GONE);
                downloadPanel.setVisibility(View.VISIBLE);
            }
            if (adapter != null){
                adapter.notifyDataSetChanged();
            }
            recyclerView.setVisibility(View.GONE);
        }
    }

    public final void updateLastUpdateTime(){
        TextView textView = updateTimeText;
        // Falls back to the current time when nothing is stored, so a first visit reads as just
        // updated.
        long value = PrefsCache.getNewsPrefs().getLong("last_update_time_mils", System.currentTimeMillis());

        long deltaTimeMils = System.currentTimeMillis() - value;
        String str;
        // Checks run from the longest span down: two days or more, one day or more, over an hour,
        // over five minutes, otherwise just updated. For 3 h 20 min the hour branch gives 12000000
        // / 3600000 = 3 by integer division, and for 7 minutes the minute branch gives 7.
        if (deltaTimeMils >= 60 * 60 * 24 * 2 * 1000){
            str = BaseApp.getAppContext().getString(R.string.downloa_new_articles);
        }else if (deltaTimeMils >= 60 * 60 * 24 * 1000){
            str = BaseApp.getAppContext().getString(R.string.updated_1_d_ago);
        }else if (deltaTimeMils > 60 * 60  * 1000){
            str = FormatUtils.formatResString(BaseApp.getAppContext(), R.string.updated_h_prefix_ago, deltaTimeMils / (60 * 60  * 1000));
        }else if (deltaTimeMils > 60 * 5  * 1000){
            str = FormatUtils.formatResString(BaseApp.getAppContext(), R.string.updated_min_prefix_ago, deltaTimeMils / (60  * 1000));
        }else {
            str = BaseApp.getAppContext().getString(R.string.just_updated);
        }

        textView.setText(str);
    }

    /**
     * Switches the screen to the progress bar and zeroes the run counters. articlesByChannel is
     * left as it is, so a new run adds to what is already shown. A caller that needs
     * hasSelectedChannels true must set it after this call.
     */
    public final void resetDownloadState(){
        downloadPanel.setVisibility(View.GONE);
        topSettingContainer.setVisibility(View.GONE);
        progressContainer.setVisibility(View.VISIBLE);
        downloadIndex = 0;
        downloadedCount = 0;
        hasSelectedChannels = false;
    }

    /**
     * Reports how many articles the run received. It shows the failure toast whenever none
     * arrived, which includes a cancel or a network failure on the very first channel.
     */
    public final void onDownloadFinished(){
        refreshContent();
        if (downloadedCount > 0){
            String msg = FormatUtils.formatResString(getContext(), R.string.successfully_downloaded_prefix, downloadedCount);
            CustomToast.showCustomToast(BaseApp.getAppContext(), msg, Toast.LENGTH_SHORT).show();
        }else {
            CustomToast.showCustomToast(BaseApp.getAppContext(), BaseApp.getAppContext().getString(R.string.failed_download), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Performs one step of the download chain. Progress and the counter text are updated before
     * the end check, so the last call briefly fills the bar before it is reset to zero. With 3
     * channels at 10 articles each, expectedCount is 30, and after the first channel downloadIndex
     * is 1 and progress is 1/3.
     */
    public final void downloadNextChannel(){
        int expectedCount = selectedItems.size() * articleUnit;
        progressView.setProgress(downloadIndex * 1.0f / selectedItems.size());
        progressText.setText(FormatUtils.formatResString(BaseApp.getAppContext(), R.string.downloading_articles_prefix, downloadedCount, expectedCount));

        if (downloadIndex >= selectedItems.size()){
            onDownloadFinished();
            progressView.setProgress(0);

            topSettingContainer.setVisibility(View.VISIBLE);
            progressContainer.setVisibility(View.GONE);
            return;
        }

        topSettingContainer.setVisibility(View.GONE);
        progressContainer.setVisibility(View.VISIBLE);

        OfflineChannelItem item = selectedItems.get(downloadIndex);

        // Advanced before the request so that the call made from the callback moves to the next
        // channel, whatever this one returns.
        downloadIndex += 1;
        String channelId = item.channelId;
        String channelName = item.channelName;
        pendingCall = apiService.getOfflineArticles(channelId, articleUnit);
        pendingCall.enqueue(new Callback<BaseResponse<List<ListArticle>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<ListArticle>>> call, Response<BaseResponse<List<ListArticle>>> response) {
                // If the screen is gone or the call was cancelled, this returns without calling
                // downloadNextChannel, which ends the chain.
                if (getActivity() == null
                        || getActivity().isFinishing()
                        || call.isCanceled()
                        || isDetached()){
                    return;
                }
                // Only a successful HTTP response with bizCode 10000 adds articles. Any other
                // response skips this channel, and the chain still moves on.
                if (response.isSuccessful()
                        && response.body() != null
                        && response.body().bizCode == 10000){

                    List<OfflineArticleList> articleLists = articlesByChannel.get(channelId);
                    if (articleLists == null){
                        articleLists = new ArrayList<>();
                    }
                    List<ListArticle> article = response.body().data;
                    final List<OfflineArticleList> snapshot = new ArrayList<>();
                    downloadedCount += article.size();
                    for (ListArticle listArticle : article){
                        OfflineArticleList articleList = new OfflineArticleList();
                        articleList.setArticleId(listArticle.id);
                        articleList.setArticleTitle(listArticle.title);
                        articleList.setChannelId(channelId);
                        articleList.setBody(listArticle.body);
                        articleList.setChannelName(channelName);
                        // Each article is inserted at the front, so the new batch sits before
                        // older entries and its own order is reversed.
                        articleLists.add(0, articleList);


                        // A second, fuller entity carrying times, URLs and publisher fields is
                        // built only for the database. It lives in a separate list from the one
                        // shown on screen, so the background insert never touches that list.
                        OfflineArticleList item = new OfflineArticleList();
                        item.setArticleId(listArticle.id);
                        item.setArticleTitle(listArticle.title);
                        item.setBody(listArticle.body);
                        item.setReleaseTime(listArticle.releaseTime);
                        item.setUpdateTime(listArticle.postTime);
                        item.setOriginUrl(listArticle.originUrl);
                        item.setChannelName(channelName);
                        item.setChannelId(channelId);
                        item.setLogoImgUrl(listArticle.publisher == null ? null : listArticle.publisher.logo);
                        item.setSource(listArticle.publisher == null ? null : listArticle.publisher.name);
                        item.setHeaderLogoUrl(listArticle.headerLogoUrl);
                        snapshot.add(item);
                    }

                    articlesByChannel.put(channelId, articleLists);

                    // An existing adapter is pointed at the map again and rebuilds its rows before
                    // it is notified.
                    if (adapter == null){
                        adapter = new OfflineSubAdapter(OfflineSubFragment.this, articlesByChannel);

                        recyclerView.setAdapter(adapter);
                    }else {
                        adapter.articlesBySection = articlesByChannel;
                        adapter.buildItems();
                        adapter.notifyDataSetChanged();
                    }
                    recyclerView.setVisibility(View.VISIBLE);

                    // The insert runs off the main thread. The screen has already been updated
                    // from memory, so it does not wait for the write.
                    AppUtilHolder.postDaemon(new Runnable() {
                        @Override
                        public void run() {
                            DBManager.getInstance(BaseApp.getAppContext()).offlineArticleDao().insertAll(snapshot);
                        }
                    });
                }

                downloadNextChannel();
            }

            @Override
            public void onFailure(Call<BaseResponse<List<ListArticle>>> call, Throwable t) {
                // If the screen is gone or the call was cancelled, the cancel path has already
                // reported the result.
                if (getActivity() == null
                        || getActivity().isFinishing()
                        || call.isCanceled()
                        || isDetached()){
                    return;
                }
                // A network failure ends the whole run instead of skipping to the next channel.
                onDownloadFinished();
                progressView.setProgress(0);
                topSettingContainer.setVisibility(View.VISIBLE);
                progressContainer.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onStartDownload(ArrayList<OfflineChannelItem> items, int articleUnit) {
        selectedItems.clear();
        selectedItems.addAll(items);
        this.articleUnit = articleUnit;

        resetDownloadState();
        downloadNextChannel();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK){
            // 123 is the request code used when the settings button opens OfflineSettingsActivity.
            // A missing or empty list leaves everything unchanged.
            if (requestCode == 123){
                if (data != null){
                    List<OfflineChannelItem> items = data.getParcelableArrayListExtra("key_selected_list");
                    articleUnit = data.getIntExtra("key_selected_article_unit", 10);
                    if (items != null &&
                            items.size() > 0){
                        selectedItems.clear();
                        selectedItems.addAll(items);

                        resetDownloadState();
                        // Set only after resetDownloadState, because that call clears it.
                        hasSelectedChannels = true;
                        // Rebuilds the channel items and passes them back to the panel.
                        loadChannelItems();
                        downloadPanel.showChannels(allChannelItems, true);
                        downloadNextChannel();
                    }
                }
            }else if (requestCode == 456){
                if (adapter != null){
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Starts a run. If nothing is selected yet, the selection is built from the user's
            // settings channels in ChannelItem's order, not the settings list's order, and the
            // article unit is read from prefs.
            case R.id.update_btn:
                resetDownloadState();
                if (selectedItems.size() == 0){
                    articleUnit = PrefsCache.getNewsPrefs().getInt("settins_channel_article_unit", 10);
                    final List<String> userChannel = AppUtils.getSettingsChannelList();
                    final List<ChannelData> channelList =  ChannelItem.getChannelItems();
                    if (userChannel != null){
                        for (ChannelData channelRecord: channelList) {
                            if(userChannel.contains(channelRecord.channelId)){
                                OfflineChannelItem item = new OfflineChannelItem();
                                item.channelId = channelRecord.channelId;
                                item.channelName = channelRecord.channelName;
                                selectedItems.add(item);
                            }
                        }
                    }

                    // Fall back to the first two channels
                    if (selectedItems.size() == 0){
                        // This branch reads positions 0 and 1, so ChannelItem must supply at least
                        // two channels.
                        OfflineChannelItem item = new OfflineChannelItem();
                        ChannelData record = channelList.get(0);
                        item.channelId = record.channelId;
                        item.channelName = record.channelName;
                        selectedItems.add(item);

                        item = new OfflineChannelItem();
                        ChannelData url = channelList.get(1);
                        item.channelId = url.channelId;
                        item.channelName = url.channelName;
                        selectedItems.add(item);
                    }
                }
                downloadNextChannel();
                // The update time is stored when the run starts, not when it ends, so the label
                // reads just updated immediately.
                PrefsCache.getNewsPrefs().edit().putLong("last_update_time_mils", System.currentTimeMillis()).apply();
                updateLastUpdateTime();
                break;
            case R.id.progress_view:
                // Cancelling makes the pending callback return early, which stops the chain. The
                // finish handler then reports what was received so far.
                if (pendingCall != null){
                    pendingCall.cancel();
                    progressContainer.setVisibility(View.GONE);
                    progressView.setProgress(0);
                    topSettingContainer.setVisibility(View.VISIBLE);
                    onDownloadFinished();
                }
                break;
            case R.id.clear_btn:
                if (getActivity() != null) {
                    ReaderSwitchDialog dialog = new ReaderSwitchDialog(getActivity());
                    dialog.setTitleText(R.string.clear_offline_tip);
                    dialog.setConfirmText(R.string.confirm);
                    dialog.listener = new ReaderSwitchDialog.ReaderSwitchListener() {
                        @Override
                        public void onConfirm() {
                            // Clears memory on the main thread and the database in the background.
                            // Because hasSelectedChannels is then false, refreshContent shows the
                            // empty state with the download panel.
                            articlesByChannel.clear();
                            AppUtilHolder.postDaemon(new Runnable() {
                                @Override
                                public void run() {
                                    DBManager.getInstance(BaseApp.getAppContext()).offlineArticleDao().deleteAllItems();
                                }
                            });
                            hasSelectedChannels = false;
                            refreshContent();
                        }

                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }
                    };
                    dialog.show();
                }
                break;
            case R.id.setting_btn:
                Intent intent = new Intent(getActivity(), OfflineSettingsActivity.class);
                intent.putParcelableArrayListExtra("key_channel_list", allChannelItems);
                startActivityForResult(intent, 123);
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Channel items are built here so they exist before onCreateView passes them to the
        // download panel.
        loadChannelItems();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is reused when the fragment's view is recreated. It is first removed
        // from its old parent, because Android will not add a view that already has one.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }

        rootView = LayoutInflater.from(getContext()).inflate(R.layout.more_fragment_offline_sub,container,false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler);
        // With nested scrolling off, the list does not run its own nested scroll.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // The update button also serves as the label that shows the last update time.
        updateTimeText = (TextView) rootView.findViewById(R.id.update_btn);
        Drawable historyDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_history);
        updateTimeText.setCompoundDrawablesRelativeWithIntrinsicBounds(historyDrawable, null, null, null);
        updateTimeText.setOnClickListener(this);
        updateLastUpdateTime();


        TextView clearBtn = (TextView) rootView.findViewById(R.id.clear_btn);
        clearBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(getContext(), R.drawable.ic_delete), null, null, null);
        clearBtn.setOnClickListener(this);

        TextView setting = (TextView) rootView.findViewById(R.id.setting_btn);
        Drawable settingDrawable = AppCompatResources.getDrawable(getContext(), com.pelvitix.plugin.webcontainer.R.drawable.ic_setting);
        setting.setCompoundDrawablesRelativeWithIntrinsicBounds(settingDrawable, null, null, null);
        setting.setOnClickListener(this);

        downloadPanel = (DownloadPanel) rootView.findViewById(R.id.download_panel);
        downloadPanel.showChannels(allChannelItems, true);
        downloadPanel.setClickListener(this);

        progressView = (ProgressView) rootView.findViewById(R.id.progress_view);
        progressText = (TextView) rootView.findViewById(R.id.progress_tv);
        progressContainer = (View) rootView.findViewById(R.id.progress_container);
        progressView.setOnClickListener(this);

        topSettingContainer = (View) rootView.findViewById(R.id.top_setting_container);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the relative time label, which would otherwise keep the text set when the view
        // was built.
        updateLastUpdateTime();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared before reloading from the database so that a recreated view does not hold
        // duplicate entries.
        articlesByChannel.clear();

        // Load the stored offline articles of every channel in the background
        final List<ChannelData> records = ChannelItem.getChannelItems();
        // Stored articles come from a CallbackDispatcher source built with this fragment and the
        // channel list. IoSchedulerTransformer is applied to the chain, and a CallbackDispatcher
        // bound to this fragment is passed when it is started.
        new FlowableCreate<>(new CallbackDispatcher(this, records), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .compose(IoSchedulerTransformer.INSTANCE)
                .subscribe(ResponseConsumer.LOG_OFFLINE_ERROR, app.util9.ResponseConsumer.logOfflineError, new CallbackDispatcher(this), RequestMax.INSTANCE);
    }
}
