/*
 * Runs the "me" tab, which holds a side drawer of rows that either open pages and activities or
 * switch dark mode on and off. onViewCreated does all the view wiring. It also reads two cached
 * JSON prefs: one puts a tip on the settings row, the other becomes the dynamic dot list. It then
 * asks the API for the drawer config and embeds a child MeFragment. populateDrawerItems rebuilds
 * the custom rows from a config list, using container fields that onViewCreated assigns, so it can
 * only run after that. A DismissEvent subscription lives from onCreate to onDestroy, and the push
 * listener lives from onViewCreated to onDestroyView.
 */
package com.fentedex.news.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.base.SmartBaseFragment;
import com.fentedex.common.data.DynamicDotBaseData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.ActivityLongClickListener;
import com.fentedex.news.activity.CountryManagerActivity;
import com.fentedex.news.data.DrawerConfig;
import com.fentedex.news.download.common.DownloadCenterActivity;
import com.fentedex.news.history.ReadHistoryActivity;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.offline.OfflineActivity;
import com.fentedex.news.user.SettingActivity;
import com.fentedex.news.widget.ActionItemView;
import com.fentedex.news.widget.CommonListView;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.netease.tech.uibus.UIBusService;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;
import app.core2.AppConfig;
import app.dispatch4.ActionConsumer;
import core.AppStateMonitor;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.PrefsCache;
import app.util9.ResponseTransformer;
import app.util9.ServiceLocator;
import app.country.CountryManager;
import app.country.EventReporter;
import display.DensityUtils;
import app.util4.DynamicDotManager;
import app.event.DismissEvent;
import app.favorite.IntentFactory;
import app.home.listeners.DrawerItemClickListener;
import app.home.listeners.DynamicDataObserver;
import app.home.listeners.MeActivityConfigObserver;
import app.home.listeners.MeDrawerListener;
import app.home.listeners.MeTabLongClickListener;
import login3.TouristLogin;
import push.PushListener;
import app.push.PushNotificationManager;
import app.task.ReportActions;
import vu.SkinCompatManager;

import java.util.List;

/**
 * me tab
 */
public class MeMainTabFragment
        extends SmartBaseFragment
        implements View.OnClickListener,
        Runnable,
        AppStateMonitor.Listener,
        CompoundButton.OnCheckedChangeListener {
    /**
     * Passes this fragment's hidden state on to the embedded MeFragment. meFragment stays null
     * until onViewCreated adds it, so calls before then are skipped.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (meFragment!=null){
            meFragment.onHiddenChanged(hidden);
        }
    }
    public static final int initialIndex = 0;
    /**
     * Holds the DismissEvent subscription made in onCreate; onDestroy releases it through
     * EventBus.disposeDisposable.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The new state is reported as the string "true" or "false".
        EventReporter.report(ReportActions.newActionBuilder("dark_mode"),
                String.valueOf(isChecked));
        if (isChecked) {
            //夜间模式
            SkinCompatManager.sInstance.loadSkin("dark", null, 2);
            // onViewCreated checks this stored value against "dark" to set the switch, so the
            // choice carries over to the next view.
            PrefsCache.setSkinMode("dark");
        } else {
            //日间模式
            SkinCompatManager.sInstance.loadSkin("", null, -1);
            // Storing null makes the "dark".equals check in onViewCreated false, so the switch
            // comes back unchecked.
            PrefsCache.setSkinMode(null);
        }

        TouristLogin.autoLoginDone = isChecked;
        //通知改变夜间模式
        Intent intent = IntentFactory.createAction("dark_mode_checked_changed");
        // Sent through the application context, so it does not depend on this fragment still being
        // attached to an activity.
        LocalBroadcastManager.getInstance(BaseApp.getAppContext()).sendBroadcast(intent);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Most branches report a "button_click" exposure with
        // a refer tag before navigating, and unknown ids are ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                // Closes the drawer on the END edge; drawerLayout is assigned in onViewCreated
                // before this listener is set.
                drawerLayout.closeDrawer(GravityCompat.END);
                break;
            case R.id.about_us_container: {
                AnalyticsReporter.reportExposure(null, "0",
                        "button_click", "refer_about_us");
                // The URI is built as ABOUT_URL plus "?lang=" and "&country=" query parameters
                // filled from CountryManager, and opened through a UIBusService looked up on every
                // click.
                ServiceLocator.getService(UIBusService.class).openUri(Uri.parse(AppConfig.ABOUT_URL
                        + "?lang=" + CountryManager.getLanguage3()
                        + "&country=" + CountryManager.getCountryCode()), null);
                break;
            }
            case R.id.badges_container: {
                // uiBusService was fetched once when the fragment was built. If that lookup
                // returned null, the branch does nothing, not even the report.
                if (uiBusService != null) {
                    AnalyticsReporter.report(new Report.Builder()
                            .channelId("self")
                            .action("button_click")
                            .refer("me_page_badge")
                            .build());
                    // Unlike about and feedback, this URI takes the country from getStoredCountry
                    // and adds the signed-in user's id as "uid".
                    uiBusService.openUri(Uri.parse(AppConfig.BADGES_URL
                            + "?lang=" + CountryManager.getLanguage3()
                            + "&country=" + CountryManager.getStoredCountry()
                            + "&uid=" + AccountHelper.getInstance().userId), null);
                }
                break;
            }

            case R.id.feedback_container: {
                AnalyticsReporter.reportExposure(null, "0",
                        "button_click", "refer_feedback");
                ServiceLocator.getService(UIBusService.class).openUri(Uri.parse(AppConfig.FEEDBACK_URL
                        + "?lang=" + CountryManager.getLanguage3()
                        + "&country=" + CountryManager.getCountryCode()), null);
                break;
            }
            case R.id.offline: {
                AnalyticsReporter.reportExposure(null, "0",
                        "button_click", "refer_offline");
                // The offline row and the saved row open the same activity; only the int argument
                // differs, 0 here and 1 for saved.
                OfflineActivity.start(getActivity(), 0);
                break;
            }

            case R.id.saved_container: {
                AnalyticsReporter.reportExposure(null, "0",
                        "button_click", "refer_saved");
                OfflineActivity.start(getActivity(), 1);
                break;
            }

            case R.id.setting_container: {
                AnalyticsReporter.reportExposure(null, "0",
                        "button_click", "refer_setting");
                Intent intentSetting = new Intent(getActivity(), SettingActivity.class);
                // Passes the new_version_data JSON read in onViewCreated, which is null when the
                // pref was absent.
                intentSetting.putExtra("version_data", versionData);
                startActivity(intentSetting);

                break;
            }

            case R.id.country_language_container:
                startActivity(new Intent(getActivity(), CountryManagerActivity.class));
                break;

            case R.id.history_container:
                AnalyticsReporter.reportExposure(null, "0",
                        "button_click", "refer_history");
                // Started for a result with request code 1006.
                startActivityForResult(new Intent(getActivity(), ReadHistoryActivity.class), 1006);
                break;

            case R.id.download_center:
                DownloadCenterActivity.start(getContext());
                break;
            default:
                break;
        }
    }


    /**
     * Assigned in onViewCreated; the back button and MeDrawerListener use it.
     */
    public DrawerLayout drawerLayout;

    public View offlineView;

    /**
     * Holds the rows built by populateDrawerItems; its height is set there from the row count.
     */
    public LinearLayout customItemsContainer;

    /**
     * Wrapper around customItemsContainer. onViewCreated hides it for signed-out users and
     * populateDrawerItems shows it again.
     */
    public LinearLayout customItemsLayout;

    /**
     * Parsed from the "dynamic_dot_mark" pref in onViewCreated; stays null when that pref is
     * empty.
     */
    public List<DynamicDotBaseData> dynamicDots;

    /**
     * Non-empty means the settings row shows a red dot; the value is also handed to
     * SettingActivity.
     */
    public String versionData;

    // 按服务端下发的抽屉配置生成自定义条目，并标记动态红点
    public static void populateDrawerItems(MeMainTabFragment fragment, List<DrawerConfig> drawerItems) {
        // A null or empty list returns at once, leaving the rows and visibility from earlier calls
        // as they were.
        if (CollectionUtils.isEmpty(drawerItems)) {
            return;
        }

        // Clears old rows first, so calling this again replaces the rows and does not append
        // duplicates.
        fragment.customItemsContainer.removeAllViews();

        // The height counts 56dp for every list entry, null entries included. For example, three
        // entries give dpToPx(context, 168).
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(fragment.getContext(), drawerItems.size() * 56));
        fragment.customItemsContainer.setLayoutParams(params);
        for (int i = 0; i < drawerItems.size(); i++) {
            DrawerConfig item = drawerItems.get(i);
            if (item == null) {
                continue;
            }
            ActionItemView itemView = new ActionItemView(fragment.getContext());
            itemView.setContentText(item.name);
            itemView.setLeftImg(item.iconUrl);
            itemView.setLocation(item.dotLocation);
            itemView.setOnClickListener(new DrawerItemClickListener(fragment, item, itemView));
            // A tip is applied only when the dot manager's redDotStatusMap has an entry for this item's
            // dotLocation; otherwise the view keeps its own default.
            if (!DynamicDotManager.getInstance().redDotStatusMap.isEmpty() &&
                    DynamicDotManager.getInstance().redDotStatusMap.containsKey(item.dotLocation)) {
                DynamicDotBaseData.DynamicDotType dynamicDotType = DynamicDotManager.getInstance().redDotStatusMap.get(item.dotLocation);
                // A null mapped value is treated as NONE, because a switch on a null enum would
                // throw a NullPointerException.
                if (dynamicDotType == null) {
                    dynamicDotType = DynamicDotBaseData.DynamicDotType.NONE;
                }
                switch (dynamicDotType) {
                    case RED_DOT:
                        itemView.setTipShow(ActionItemView.TipShowType.RED_DOT);
                        break;
                    case NEW:
                        itemView.setTipShow(ActionItemView.TipShowType.NEW);
                        break;
                    case NONE:
                    default:
                        itemView.setTipShow(ActionItemView.TipShowType.NONE);
                        break;
                }
            }
            // Appended after the rows already added, keeping the config list order.
            fragment.customItemsContainer.addView(itemView);
        }
        // Both views are made visible even if onViewCreated hid the layout for a signed-out user.
        fragment.customItemsContainer.setVisibility(View.VISIBLE);
        fragment.customItemsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Set in onViewCreated when the child is added; null before that.
     */
    public MeFragment meFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribed in onCreate, not onViewCreated, so it lasts through view recreation. Events
        // pass through IoSchedulerTransformer before ActionConsumer handles them with this
        // fragment.
        disposables.add(EventBus.Holder.INSTANCE
                .observe(DismissEvent.class)
                .compose(IoSchedulerTransformer.INSTANCE)
                .subscribe(new ActionConsumer(this)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.disposeDisposable(disposables);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the global listener set in onViewCreated, so the singleton stops referencing this
        // fragment's callback once the view is gone.
        PushNotificationManager.InstanceHolder.INSTANCE.listener = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.more_activity_me, container, false);
    }

    /**
     * An anonymous instance that references this fragment; PushNotificationManager holds it
     * between onViewCreated and onDestroyView.
     */
    public PushListener callback = new PushListener() {
        @Override
        public void onUpdate() {
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read before the settings row is configured, since the row's red dot depends on it.
        versionData = PrefsCache.getJsonConfigPrefs().getString("new_version_data", null);
        customItemsContainer = view.findViewById(R.id.custom_items);
        customItemsLayout = view.findViewById(R.id.custom_items_lay);
        SwitchCompat swDarkMode = view.findViewById(R.id.sw_dark_mode);
        // The initial state is set before the listener is attached, so restoring it does not fire
        // onCheckedChanged, which would report, reload the skin and broadcast.
        swDarkMode.setChecked("dark".equals(PrefsCache.getSkinMode()));
        swDarkMode.setOnCheckedChangeListener(this);
        drawerLayout = view.findViewById(R.id.main_drawer);
        view.findViewById(R.id.iv_back).setOnClickListener(this);
        view.findViewById(R.id.about_us_container).setOnClickListener(this);
        view.findViewById(R.id.about_us_container).setOnLongClickListener(new MeTabLongClickListener(this));
        drawerLayout.addDrawerListener(new MeDrawerListener(this));
        offlineView = view.findViewById(R.id.offline);
        offlineView.setOnClickListener(this);
        CommonListView countryContainer = view.findViewById(R.id.country_language_container);
        countryContainer.setLeftImg(CountryManager.getFlagResId());
        countryContainer.setOnClickListener(this);
        // The country and language row is hidden when exactly one country matches "britenex".
        if (CountryManager.getCountriesMatching("britenex").size() == 1) {
            countryContainer.setVisibility(View.GONE);
        }
        view.findViewById(R.id.saved_container).setOnClickListener(this);
        CommonListView settingLayout = view.findViewById(R.id.setting_container);
        if (!TextUtils.isEmpty(versionData)) {
            settingLayout.setTipShow(CommonListView.TipType.RED_DOT);
        } else {
            settingLayout.setTipShow(CommonListView.TipType.NONE);
        }
        settingLayout.setOnClickListener(this);
        view.findViewById(R.id.feedback_container).setOnClickListener(this);
        CommonListView historyContainer = view.findViewById(R.id.history_container);
        historyContainer.setOnClickListener(this);
        settingLayout.setOnLongClickListener(new ActivityLongClickListener(this));
        // Without an account, the badges row and the custom items are hidden, and the badges click
        // listener is never attached.
        if (AccountHelper.getInstance().getAccount() == null) {
            view.findViewById(R.id.badges_container).setVisibility(View.GONE);
            customItemsLayout.setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.badges_container).setVisibility(View.VISIBLE);
            view.findViewById(R.id.badges_container).setOnClickListener(this);
            customItemsLayout.setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.download_center).setOnClickListener(this);

        String dynamicContent = PrefsCache.getJsonConfigPrefs()
                .getString("dynamic_dot_mark", null);
        if (!TextUtils.isEmpty(dynamicContent)) {
            // Gson parses the cached JSON with the Type taken from DynamicDataObserver; malformed
            // JSON makes Gson throw JsonSyntaxException here.
            dynamicDots = new Gson().fromJson(dynamicContent, new DynamicDataObserver(this).type);
        }

        // Requests the drawer config asynchronously on every view creation;
        // MeActivityConfigObserver receives the result with this fragment.
        ApiFactory.getService(ApiService.class)
                .getDrawerConfig()
                .compose(ResponseTransformer.INSTANCE)
                .subscribe(new MeActivityConfigObserver(this));

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // The child is created and stored in meFragment in one expression, so onHiddenChanged can
        // forward to it.
        fragmentTransaction.add(R.id.fragment_contents, meFragment = new MeFragment());
        // commitAllowingStateLoss does not throw if the host state has already been saved, at the
        // cost of possibly losing this transaction on restore.
        fragmentTransaction.commitAllowingStateLoss();
        // Registered last, after the view is fully wired; onDestroyView clears it again.
        PushNotificationManager.InstanceHolder.INSTANCE.listener = callback;
    }

    @Override
    public void onActivityAttached(Activity activity) {

    }

    @Override
    public void onActivityDetached(Activity activity) {

    }

    @Override
    public void run() {
    }

    /**
     * Looked up once when the fragment is constructed, and used only by the badges branch of
     * onClick.
     */
    public final UIBusService uiBusService
            = ServiceLocator.getService(UIBusService.class);
}
