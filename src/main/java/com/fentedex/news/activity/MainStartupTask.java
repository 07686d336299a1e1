/*
 * Runs one of two startup jobs for MainActivity, chosen by type. Type 0 asks the server for H.265
 * support and hands the answer to H265SupportSubscriber; any other value prompts for a country. In
 * a special app the prompt is the CountryManagerActivity screen; otherwise it is a popup under
 * topView for switching between exactly two britenex countries. The popup is kept in
 * activity.popupWindow, which MainClickListener later dismisses, and show_select_pop is cleared
 * once the popup is built, so it appears at most once each time the flag is set.
 */
package com.fentedex.news.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;

import com.fentedex.news.network.ApiService;
import com.galviza.britenex.R;

import app.click3.SwitchClickListener;
import app.country.Country2;
import app.country.CountryManager;
import app.country.InjectorHolder;
import app.dispatch.ApiFactory;
import display.DensityUtils;
import app.services.LayoutUtils;
import app.util9.ObservableTransformer;
import app.util9.PrefsCache;

import java.util.List;

public final class MainStartupTask implements Runnable {
    public final int type;
    public final MainActivity activity;

    @Override
    public final void run() {
        switch (type) {
            default:
                if (CountryManager.isSpecialApp()) {
                    // 检测开关，打开则展示选择国家页
                    if (!PrefsCache.getNewsPrefs().getBoolean("common_show_select_tip", false) && PrefsCache.getNewsPrefs().getBoolean("common_show_select_window", false) && com.google.firebase.remoteconfig.a_2.e().d("show_Select_Country_Pop_in_MainActivity")) {
                        Intent intent = new Intent(activity, CountryManagerActivity.class);
                        intent.putExtra("show_close", true);
                        activity.startActivity(intent);
                    }
                } else {
                    // Stops when the popup flag is off or only one britenex country exists, since
                    // there is nothing to switch to.
                    if (!PrefsCache.getNewsPrefs().getBoolean("show_select_pop", false) || CountryManager.getCountriesMatching("britenex").size() == 1) {
                        return;
                    }
                    // Keeps a second popup from being stacked over one already on screen.
                    if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
                        return;
                    }
                    final List countries = CountryManager.getCountriesMatching("britenex");
                    // Only the two-country case builds a popup; with three or more countries
                    // nothing is shown.
                    if (countries.size() == 2) {
                        View view = activity.getLayoutInflater().inflate(R.layout.more_item_info_country, null, false);
                        // -2 is WRAP_CONTENT, so the popup takes the size of its content.
                        activity.popupWindow = new PopupWindow(view, -2, -2);
                        int width = activity.topView.getMeasuredWidth();
                        int offsetX;
                        // In right-to-left layouts the popup's right edge sits 24dp inside the
                        // anchor's right edge, which needs the popup's measured width. For
                        // example, an anchor of 1080px, a popup of 600px and 24dp of 72px give
                        // 1080 - 600 - 72 = 408.
                        if (LayoutUtils.isRtl(activity)) {
                            view.measure(-2, -2);
                            offsetX = -view.getMeasuredWidth() + width - DensityUtils.dp2px(activity, 24);
                        } else {
                            offsetX = DensityUtils.dp2px(activity, 24);
                        }
                        Country2 country = (Country2) countries.get(0);
                        Country2 currentCountry;
                        // The entry matching the current country id becomes currentCountry and the
                        // other becomes the switch target. If the first entry does not match, the
                        // second is taken as current and the first as the target.
                        if (TextUtils.equals(country.id, CountryManager.getCountryId())) {
                            currentCountry = country;
                            country = (Country2) countries.get(1);
                        } else {
                            currentCountry = (Country2) countries.get(1);
                        }
                        // Any type other than 0 sends MainClickListener to its dismiss branch,
                        // which also clears show_select_pop.
                        View.OnClickListener listener = new MainClickListener(activity, 1);
                        View close = view.findViewById(R.id.pop_close);
                        close.setOnClickListener(listener);
                        view.findViewById(R.id.line1).setOnClickListener(new SwitchClickListener(activity));
                        View.OnClickListener listener2 = new ActionClickListener2(activity, countries, country);
                        view.findViewById(R.id.line2).setOnClickListener(listener2);
                        TextView tv1 = (TextView) view.findViewById(R.id.name_1);
                        tv1.setText(InjectorHolder.getInstance().getCountryName(currentCountry.countryCode));
                        TextView tv2 = (TextView) view.findViewById(R.id.name_2);
                        tv2.setText(InjectorHolder.getInstance().getCountryName(country.countryCode));
                        // A transparent background, together with focusable and outside-touchable,
                        // lets a tap outside the popup dismiss it.
                        activity.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                        activity.popupWindow.setFocusable(true);
                        activity.popupWindow.setOutsideTouchable(true);
                        // The flag is cleared before the popup is shown, so even if showing fails
                        // it is not tried again.
                        PrefsCache.getNewsPrefs().edit().putBoolean("show_select_pop", false).apply();
                        // Showing is skipped on a finishing activity; other failures to show are
                        // caught and only logged.
                        if (!activity.isFinishing()) {
                            try {
                                PopupWindowCompat.showAsDropDown(activity.popupWindow, activity.topView, offsetX, 0, Gravity.BOTTOM);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case 0:
                // The request's result is handled entirely in H265SupportSubscriber.
                ApiFactory.getService(ApiService.class)
                        .requestH265Support()
                        .compose(ObservableTransformer.INSTANCE)
                        .subscribe(new H265SupportSubscriber(activity));
                break;
        }
    }

    public MainStartupTask(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
