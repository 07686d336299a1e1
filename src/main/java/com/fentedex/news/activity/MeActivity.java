/*
 * The "me" screen on its own (the home's me tab is MeMainTabFragment): the profile page
 * (MeFragment) with a side drawer of settings rows and of rows configured by the server. The
 * drawer config arrives through MeConfigObserver and is drawn by showDrawerConfigs; a drawer row
 * opens its link through router. Long presses on the about row show the network speed, and on the
 * settings row ask whether this device may open the debug page.
 */
package com.fentedex.news.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.DynamicDotBaseData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.data.DrawerConfig;
import com.fentedex.news.download.common.DownloadCenterActivity;
import com.fentedex.news.fragment.MeFragment;
import com.fentedex.news.history.ReadHistoryActivity;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.offline.OfflineActivity;
import com.fentedex.news.user.SettingActivity;
import com.fentedex.news.widget.ActionItemView;
import com.fentedex.news.widget.CommonListView;
import com.google.android.gms.common.util.CollectionUtils;
import com.netease.tech.uibus.UIBusService;
import com.galviza.britenex.R;

import java.util.List;

import app.core2.AppConfig;
import app.country.CountryManager;
import app.dispatch.ApiFactory;
import app.util4.DynamicDotManager;
import app.util9.PrefsCache;
import app.util9.ResponseTransformer;
import app.util9.ServiceLocator;
import display.DensityUtils;
import io.reactivex.disposables.CompositeDisposable;

public class MeActivity extends NewsBaseActivity implements View.OnClickListener {

    public UIBusService router;
    public MeFragment meFragment;
    public DrawerLayout drawerLayout;
    /**
     * Wraps the server-configured rows; hidden while no config can be shown.
     */
    public LinearLayout configContainer;
    public LinearLayout customItemsContainer;
    /**
     * Whether the profile page shows the red point on its menu entry: set when the settings row
     * has news (a newer app version).
     */
    public boolean showRedPoint;
    public String versionData;
    /**
     * Requests made for this screen; disposed in onDestroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Rebuilds the server-configured drawer rows: one ActionItemView per entry, 56dp each, with
     * the dot that DynamicDotManager holds for its location. An empty list leaves the rows alone.
     */
    public static void showDrawerConfigs(MeActivity activity, List<DrawerConfig> drawerConfigs) {
        if (CollectionUtils.isEmpty(drawerConfigs) || activity.customItemsContainer == null) {
            return;
        }
        activity.customItemsContainer.removeAllViews();
        activity.customItemsContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(activity, drawerConfigs.size() * 56)));
        for (DrawerConfig item : drawerConfigs) {
            if (item == null) {
                continue;
            }
            ActionItemView itemView = new ActionItemView(activity);
            itemView.setContentText(item.name);
            itemView.setLeftImg(item.iconUrl);
            itemView.setLocation(item.dotLocation);
            itemView.setOnClickListener(new DrawerItemClickListener(activity, item, itemView));
            DynamicDotBaseData.DynamicDotType type = DynamicDotManager.getInstance().redDotStatusMap.get(item.dotLocation);
            if (type == DynamicDotBaseData.DynamicDotType.RED_DOT) {
                itemView.setTipShow(ActionItemView.TipShowType.RED_DOT);
            } else if (type == DynamicDotBaseData.DynamicDotType.NEW) {
                itemView.setTipShow(ActionItemView.TipShowType.NEW);
            } else {
                itemView.setTipShow(ActionItemView.TipShowType.NONE);
            }
            activity.customItemsContainer.addView(itemView);
        }
        activity.customItemsContainer.setVisibility(View.VISIBLE);
        if (activity.configContainer != null) {
            activity.configContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_me);
        router = ServiceLocator.getService(UIBusService.class);
        versionData = PrefsCache.getJsonConfigPrefs().getString("new_version_data", null);
        showRedPoint = versionData != null && !versionData.isEmpty();

        drawerLayout = findViewById(R.id.main_drawer);
        drawerLayout.addDrawerListener(new MeDrawerListener(this));
        customItemsContainer = findViewById(R.id.custom_items);
        configContainer = findViewById(R.id.custom_items_lay);
        findViewById(R.id.iv_back).setOnClickListener(this);
        View aboutUs = findViewById(R.id.about_us_container);
        aboutUs.setOnClickListener(this);
        aboutUs.setOnLongClickListener(new NetSpeedLongClickListener(this));
        CommonListView setting = findViewById(R.id.setting_container);
        setting.setTipShow(showRedPoint ? CommonListView.TipType.RED_DOT : CommonListView.TipType.NONE);
        setting.setOnClickListener(this);
        setting.setOnLongClickListener(new ActivityLongClickListener(this));
        CommonListView country = findViewById(R.id.country_language_container);
        country.setLeftImg(CountryManager.getFlagResId());
        country.setOnClickListener(this);
        findViewById(R.id.offline).setOnClickListener(this);
        findViewById(R.id.saved_container).setOnClickListener(this);
        findViewById(R.id.feedback_container).setOnClickListener(this);
        findViewById(R.id.history_container).setOnClickListener(this);
        findViewById(R.id.download_center).setOnClickListener(this);
        if (AccountHelper.getInstance().getAccount() == null) {
            configContainer.setVisibility(View.GONE);
        }

        ApiFactory.getService(ApiService.class).getDrawerConfig()
                .compose(ResponseTransformer.INSTANCE)
                .subscribe(new MeConfigObserver(this));

        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_contents, meFragment = new MeFragment())
                .commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else if (id == R.id.about_us_container) {
            AnalyticsReporter.reportExposure(null, "0", "button_click", "refer_about_us");
            openUri(AppConfig.ABOUT_URL + "?lang=" + CountryManager.getLanguage3() + "&country=" + CountryManager.getCountryCode());
        } else if (id == R.id.feedback_container) {
            AnalyticsReporter.reportExposure(null, "0", "button_click", "refer_feedback");
            openUri(AppConfig.FEEDBACK_URL + "?lang=" + CountryManager.getLanguage3() + "&country=" + CountryManager.getCountryCode());
        } else if (id == R.id.offline) {
            AnalyticsReporter.reportExposure(null, "0", "button_click", "refer_offline");
            OfflineActivity.start(this, 0);
        } else if (id == R.id.saved_container) {
            AnalyticsReporter.reportExposure(null, "0", "button_click", "refer_saved");
            OfflineActivity.start(this, 1);
        } else if (id == R.id.setting_container) {
            AnalyticsReporter.reportExposure(null, "0", "button_click", "refer_setting");
            startActivity(new Intent(this, SettingActivity.class).putExtra("version_data", versionData));
        } else if (id == R.id.country_language_container) {
            startActivity(new Intent(this, CountryManagerActivity.class));
        } else if (id == R.id.history_container) {
            AnalyticsReporter.reportExposure(null, "0", "button_click", "refer_history");
            startActivityForResult(new Intent(this, ReadHistoryActivity.class), 1006);
        } else if (id == R.id.download_center) {
            DownloadCenterActivity.start(this);
        }
    }

    public final void openUri(String uri) {
        if (router != null) {
            router.openUri(Uri.parse(uri), null);
        }
    }
}
