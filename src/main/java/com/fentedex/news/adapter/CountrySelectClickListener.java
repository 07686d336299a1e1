/*
 * Handles a tap on a country row in the country manager list. Tapping the country that is already
 * selected just returns to the main screen on the "for_you" channel. Choosing another country
 * blocks back, marks only that row selected, reports the choice and switches the country. It then
 * clears location, tab, dot, interest, ad, push, inbox, database and cache state, mostly in tasks
 * posted with postDaemon. Three seconds later it relaunches MainActivity in a cleared task. When
 * games are enabled and supported for the captured language and country id, it also deletes game
 * bundles, finishes tracked activities, starts SplashActivity instead and kills the process.
 */
package com.fentedex.news.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.activity.CountryManagerActivity;
import com.fentedex.news.activity.MainActivity;
import com.fentedex.news.activity.SplashActivity;
import com.fentedex.news.data.ChannelItem;
import com.fentedex.news.data.DBManager;
import com.fentedex.news.data.ListOfflineRepository;
import com.fentedex.news.notification.KeepAliveService;
import com.fentedex.news.receiver.CoreReceiver;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.config3.AdCache;
import app.config3.ChannelCache;
import app.config3.FeedManager;
import app.core2.AppInfo;
import app.country.Country2;
import app.country.CountryManager;
import app.storage.ImageLoader;
import app.inbox.InboxUnreadManager;
import app.interest.InterestHelper;
import app.util5.AppLanguage;
import app.deeplink.ActivityStackManager;
import app.util4.DynamicDotManager;
import app.util4.LocationUtils;
import offlinepush.PushRecordStore;
import app.loader.ArticleCache;
import app.loader.PlayerServiceConnector;
import app.push.PushNotificationManager;
import app.gameconfig.CountryCodeHelper;
import app.task.ReportActions;
import app.search2.HotSearchManager;
import app.util9.AppUtilHolder;
import app.util9.EventBus;
import app.util5.FileUtils;
import util.PreferenceHolder;

public class CountrySelectClickListener implements View.OnClickListener {
    public final ManagerCountryAdapter.ManagerCountryViewHolder adapterHolder;
    public final Country2 country;

    public CountrySelectClickListener(ManagerCountryAdapter.ManagerCountryViewHolder adapterHolder, Country2 country) {
        this.adapterHolder = adapterHolder;
        this.country = country;
    }

    @Override
    public void onClick(View v) {
        // Both branches leave the adapter's clickable flag false; this listener never sets it
        // back.
        adapterHolder.outer.clickable = false;
        if (country.selected) {
            CountryManagerActivity activity = adapterHolder.outer.activity;
            // Back is unblocked because this branch leaves the screen at once.
            activity.isBackBlocked = false;
            Intent mainIntent = new Intent(activity, MainActivity.class);
            mainIntent.putExtra("DEFAULT_NAVIGATION_ITEM", 1);
            mainIntent.putExtra("default_channel_item", "for_you");
            // CLEAR_TOP removes any activities above an existing MainActivity, so the user lands
            // back on it.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ChannelItem.setChosenChannel(0);
            activity.startActivity(mainIntent);
            activity.finish();
            return;
        }

        // Back stays blocked for the whole switch until the delayed runnable below unblocks it.
        adapterHolder.outer.activity.isBackBlocked = true;
        // Every row is deselected here and the new one is selected further down, so exactly one
        // row is marked when the list redraws.
        for (Country2 c : adapterHolder.outer.countryItems) {
            c.selected = false;
        }

        // The report runs before switchCountry, so the refer value is the stored country and
        // language from before the switch, joined with "_".
        AnalyticsReporter.report(ReportActions.newActionBuilder("select_country").actionParam(country.countryCode + "_" + country.language).followTopics(CountryManager.getDeviceLanguage()).refer(CountryManager.getStoredCountry() + "_" + CountryManager.getLanguage3()).build());

        // Both values are read before switchCountry and kept final so the posted runnables and the
        // delayed restart all test the same pair.
        final String language = CountryManager.getLanguage3();
        final String countryId = country.countryCode;

        PreferenceHolder.getNewsPrefs().edit().remove("show_location").remove("local_news_article_list").remove("local_last_follow_id").apply();

        DynamicDotManager dotManager = DynamicDotManager.getInstance();
        // Dot marks are cleared both in preferences and in the in-memory manager; the manager's
        // counter is also reset to zero.
        PreferenceHolder.getDotPrefs().edit().remove("dynamic_dot_mark").apply();
        dotManager.dotIdByLocation.clear();
        dotManager.redDotStatusMap.clear();
        dotManager.newsCount = 0;

        // 当前国家
        CountryManager.switchCountry(country.countryCode, country.language, false);
        // 存储用户信息
        LocationUtils.saveUserPrefs(country.countryCode, country.language);
        // 当前城市列表
        LocationUtils.requestLocalCities(null);

        // 更新tab
        String key = "TRIBE_TABS_CACHE";
        PreferenceHolder.getNewsPrefs().edit().remove(key).apply();

        country.selected = true;
        // A full refresh redraws the old and new rows with their changed selection.
        adapterHolder.outer.notifyDataSetChanged();

        // The hot-search manager's subscriptions are disposed and its static instance dropped, so
        // no old-country instance is kept.
        EventBus.disposeDisposable(HotSearchManager.getInstance().disposables);
        HotSearchManager.instance = null;

        if (ImageLoader.isGameEnabled()) {
            String lang = CountryManager.getLanguage3();
            AppLanguage.instance.setLanguage(lang);
            // Locale.US keeps the upper-casing independent of the device locale; for example,
            // Turkish casing would change the letter i.
            CountryCodeHelper.networkCountry = CountryManager.getStoredCountry().toUpperCase(Locale.US);
        }

        // The posted tasks are queued in order, but the shown code does not wait for any of them
        // to finish.
        AppUtilHolder.postDaemon(new Runnable() {
            @Override
            public void run() {
                ChannelItem.setChosenChannel(0);
                FeedManager.followLabels.clear();
                ChannelCache.channels.clear();
                PreferenceHolder.clearCaches();
                InterestHelper.cachedInterests.clear();
                PreferenceHolder.getNewsPrefs().edit().remove("pick_interest_list").remove("interest_gender").remove("interest_list")
                        .remove("show_add_extra_interests").remove("interests_auto_show_count")
                        .remove("interests_committed").remove("interests_last_show_time").apply();
                CoreReceiver.sendHotSearchList(BaseApp.getAppContext(), null);
                FeedManager.requestCommonConfigs();
                FileUtils.deleteRecursively(new File(BaseApp.getAppContext().getCacheDir(), "retrofit"));
                AdCache.saveListAd(null);
                AdCache.saveSplashAd(null);
                InboxUnreadManager.getInstance().unreadMessage.postValue(null);
                InboxUnreadManager.getInstance().fetchUnreadCount();
                PreferenceHolder.getNoInternetPrefs().edit().clear().apply();
                ((List<String>) PushRecordStore.getInstance().source).clear();
                BaseApp.getAppContext().stopService(new Intent(BaseApp.getAppContext(), KeepAliveService.class));
                NotificationManagerCompat.from(BaseApp.getAppContext()).cancelAll();
                AppInfo.userAgent = null;
                //清除下载表
                ListOfflineRepository.get(BaseApp.getAppContext()).deleteAll();
            }
        });

        // Accounts whose name is all digits are always logged out with true; others only when the
        // game check passes, and then with false.
        if (AccountHelper.getInstance().getAccount() != null) {
            if (TextUtils.isDigitsOnly(AccountHelper.getInstance().getAccount().name)) {
                AccountHelper.getInstance().logout2(true);
            } else if (ImageLoader.isGameEnabled() && ImageLoader.isGameSupported(language, countryId)) {
                AccountHelper.getInstance().logout2(false);
            }
        }

        AppUtilHolder.postDaemon(new Runnable() {
            @Override
            public void run() {
                // The game check is repeated inside the task with the captured final values.
                if (ImageLoader.isGameEnabled() && ImageLoader.isGameSupported(language, countryId)) {
                    //清除游戏数据
                    try {
                        // getDir creates the directory if it is missing; its contents are deleted
                        // recursively and then the directory itself.
                        File f = BaseApp.getAppContext().getDir("game_bundles", Context.MODE_PRIVATE);
                        f.getAbsolutePath();
                        file.FileUtils.deleteRecursively(f.getAbsolutePath());
                        if (f.exists()) {
                            f.delete();
                        }
                    } catch (Exception e) {
                        e.getMessage();
                        e.printStackTrace();
                    }
                }
            }
        });

        AppUtilHolder.postDaemon(new Runnable() {
            @Override
            public void run() {
                DBManager.getInstance(BaseApp.getAppContext()).notificationDao().deleteAllItems();
                DBManager.getInstance(BaseApp.getAppContext()).historyDao().deleteAllItems();
            }
        });

        PreferenceHolder.getNewsPrefs().edit().remove("video_channel").apply();
        PushNotificationManager pushManager = PushNotificationManager.InstanceHolder.INSTANCE;
        AppUtilHolder.postDaemon(pushManager::pullMessages);

        if (ImageLoader.isGameEnabled() && ImageLoader.isGameSupported(language, countryId)) {
            Application application = BaseApp.application;
            // register the activity tracker lazily before finishing all tracked activities
            if (ActivityStackManager.instance == null) {
                application.registerActivityLifecycleCallbacks(ActivityStackManager.instance = new ActivityStackManager());
            }

            // Iterator.remove avoids a ConcurrentModificationException while the list is walked;
            // references whose activity was already collected stay in the list.
            for (Iterator<WeakReference<Activity>> iterator = ActivityStackManager.instance.activities.iterator(); iterator.hasNext(); ) {
                WeakReference<Activity> activityWeakReference = iterator.next();
                Activity activity = activityWeakReference.get();
                if (activity != null) {
                    activity.finish();
                    iterator.remove();
                }
            }
        }

        // The no-argument Handler posts to this thread's looper. The only spacing between the
        // queued cleanup and the restart is the 3000 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(adapterHolder.outer.activity, MainActivity.class);
                if (ImageLoader.isGameEnabled() && ImageLoader.isGameSupported(language, countryId)) {
                    intent = new Intent(adapterHolder.outer.activity, SplashActivity.class);
                }
                // NEW_TASK with CLEAR_TASK discards every activity in the task, so no screen from
                // the previous country survives.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("select_country", true);
                adapterHolder.outer.activity.startActivity(intent);
                adapterHolder.outer.activity.isBackBlocked = false;

                // On the game path the process is killed right after the launch, so the finish
                // below only runs on the other path.
                if (ImageLoader.isGameEnabled() && ImageLoader.isGameSupported(language, countryId)) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(1);
                } else {
                    // The argument is true only when the new language code is "ar".
                    CountryManager.applyLocale("ar".equals(CountryManager.getLanguage3()));

                }
                if (null != adapterHolder.outer.activity) {
                    adapterHolder.outer.activity.finish();
                }
            }
        }, 3000L);

        PlayerServiceConnector player = PlayerServiceConnector.getInstance();
        // The player is released and the article cache cleared only when a player service is
        // connected.
        if (player.service != null) {
            player.disconnect();
            ArticleCache.getInstance().clearArticles();
        }
    }
}
