/*
 * Builds the settings screen. onCreate sends a page-view report. Once the view exists, it adds a
 * title bar, refreshes user info, hands a LoadUserPermission to it.g_2.f, and fills secondSection
 * with rows made by TabViewInflateListener. The friend permission row is the only one wired to
 * badgeCount and to a ClickDispatcher on this fragment, while the other rows carry listeners in
 * their UserSettingModel. The binding comes from the inner inflater through getBinding, and every
 * view access in onViewCreated expects that onCreateView already returned the same root.
 */
package com.melnorix.user.ui.setting;

import item.TabViewInflateListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBindings;

import com.fentedex.news.activity.ReportBuilderHelper;
import com.fentedex.news.activity.ReportSender;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnorix.user.databinding.FragmentSettingBinding;
import com.melnorix.user.databinding.LayoutItemSettingOnlyBinding;
import com.melnorix.user.model.UserSettingModel;
import com.galviza.audiolive.common.base.MultiFragment;
import com.galviza.framework.base.FwApp;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import app.group.ClickAction;
import app.group.ClickDispatcher;
import app.util6.AppUtils;
import app.more.state.NavigationClickListener;
import app.user2.SettingsClickListener;
import app.userlink.LoadUserPermission;
import app.user.UserInfoService;
import app.home.listeners.LiveDataObserver;
import login3.TouristLogin;
import titlebar.TitleBarUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import ps.g_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * 设置页面
 *
 *
 */
@Route(path = "/user/SettingFragment")
public final class SettingFragment extends MultiFragment {
    public static final int DEFAULT_FLAG = 0x0;


    public SettingFragment() {
        super();
        // Inflates fragment_setting and looks up five children in order: iv_icon, the logout area,
        // the second area, the top area and tv_logout. The first missing one ends the chain, and
        // its id, kept in i, is named in the exception message.
        final class BindingInflater extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                LayoutInflater inflater = getLayoutInflater();
                View inflate = inflater.inflate(R.layout.fragment_setting, null, false);
                int i = R.id.iv_icon;
                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
                if (imageView != null) {
                    i = R.id.ll_setting_area_logout;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                    if (constraintLayout != null) {
                        i = R.id.ll_setting_area_second;
                        LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                        if (ll != null) {
                            i = R.id.ll_setting_area_top;
                            LinearLayout llSet = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                            if (llSet != null) {
                                i = R.id.tv_logout;
                                TextView tView = (TextView) ViewBindings.findChildViewById(inflate, i);
                                if (tView != null) {
                                    return new FragmentSettingBinding((LinearLayout) inflate, imageView, constraintLayout,
                                            ll, llSet, tView);
                                }
                            }
                        }
                    }
                }
                String name = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }

            public BindingInflater() {
                super(0);
            }
        }
        binding = g_2.b(new BindingInflater());
        itemFactory = new TabViewInflateListener(4);
        // Full width and 52 dp tall. This one instance is attached to every row added to
        // secondSection.
        itemLayoutParams = new LinearLayout.LayoutParams(-1, AppUtils.dipToPx(Integer.valueOf(52)));
        // badgeCount starts at DEFAULT_FLAG (0). The friend permission row observes it, so new
        // values reach the LiveDataObserver holding that row's binding.
        badgeCount = new MutableLiveData<Integer>(Integer.valueOf(DEFAULT_FLAG));
    }

    public final Lazy binding;
    public final MutableLiveData<Integer> badgeCount;
    public final LinearLayout.LayoutParams itemLayoutParams;
    public final FragmentSettingBinding getBinding() {
        return (FragmentSettingBinding) binding.getValue();
    }

    public final TabViewInflateListener itemFactory;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The event name is fixed and all extras are empty strings. The report fires on every
        // onCreate, so a recreated fragment reports again.
        ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("me_setting_page_show",
                "", "", "", ""),
                "", "", "", "");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return getBinding().rootLayout;
    }


    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        String title = FwApp.appContext.getResources().getString(R.string.user_settings);
        TitleBarUtils.addTitleBar(this, 0, title == null ? "" : title, false, 5);
        // refresh runs on every view creation, before any rows are built.
        UserInfoService.INSTANCE.restoreLoginState();
        // What is passed here is the fragment's lifecycle scope rather than the view's, along with
        // a LoadUserPermission bound to this fragment.
        it.g_2
                .f(LifecycleOwnerKt
                        .getLifecycleScope(this), null, null,
                        new LoadUserPermission(this, null), 3, null);
        TabViewInflateListener tabViewInflateListener = itemFactory;

        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");


        Objects.requireNonNull(tabViewInflateListener);
        Intrinsics.checkNotNullParameter(context, "context");
        // Rows go into secondSection in this list's order, so the order of the add calls below is
        // the on-screen order.
        ArrayList arrayList = new ArrayList();
        // 好友权限
        UserSettingModel userSettingModel = new UserSettingModel();
        // Type 8 marks the friend permission row, and the loop checks that type to attach the
        // badge observer and this fragment's click handler. This model sets no icon and no
        // onClickListener of its own.
        userSettingModel.type = 8;
        String permissionTitle = FwApp.appContext.getResources().getString(R.string.user_friend_permisionn);
        userSettingModel.title = permissionTitle == null ? "" : permissionTitle;
        arrayList.add(userSettingModel);

        // 多语言
        if (!TouristLogin.isMoreApp()) {
            // The language row is added only when TouristLogin.isMoreApp() is false. When it is
            // true the list has three rows (permission, blocked list, clear cache). Otherwise it
            // has four, with language second.
            UserSettingModel userSettingModel2 = new UserSettingModel();
            userSettingModel2.iconRes = R.drawable.ic_language;
            String languageTitle = FwApp.appContext.getResources().getString(R.string.user_language);
            userSettingModel2.title = languageTitle == null ? "" : languageTitle;
            userSettingModel2.onClickListener = new SettingsClickListener(context, 1);

            arrayList.add(userSettingModel2);
        }

        // 黑名单
        UserSettingModel userSettingModel3 = new UserSettingModel();
        // The blocked list row uses a NavigationClickListener built from the context and 2.
        userSettingModel3.iconRes = R.drawable.ic_ban_list;
        String blockedTitle = FwApp.appContext.getResources().getString(R.string.user_blocked_list);
        userSettingModel3.title = blockedTitle == null ? "" : blockedTitle;

        userSettingModel3.onClickListener = new NavigationClickListener(context, 2);
        arrayList.add(userSettingModel3);

        //clear cache

        UserSettingModel userSettingModel4 = new UserSettingModel();
        userSettingModel4.iconRes = R.drawable.ic_clean_sd;
        String cacheTitle = FwApp.appContext.getResources().getString(R.string.user_clear_cache);
        userSettingModel4.title = cacheTitle != null ? cacheTitle : "";
        // The clear cache row reuses SettingsClickListener, built with 2 instead of the 1 given to
        // the language row, so one listener class backs both rows.
        userSettingModel4.onClickListener = new SettingsClickListener(context, 2);
        arrayList.add(userSettingModel4);


        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            UserSettingModel settingModel = (UserSettingModel) it2.next();
            TabViewInflateListener tabViewInflateListener3 = itemFactory;
            Context context3 = requireContext();
            Intrinsics.checkNotNullExpressionValue(context3, "requireContext()");
            LayoutInflater inflater = getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(inflater, "layoutInflater");

            // buildItem is given a fresh requireContext and the current layout inflater for every
            // row.
            LayoutItemSettingOnlyBinding settingItemBinding5 =
                    tabViewInflateListener3.buildItem(context3, inflater, settingModel);

            if (settingModel.type == 8) {
                // The observer is registered with the view lifecycle owner, so it stops when the
                // view is destroyed, and each onViewCreated registers a new observer for the new
                // row.
                badgeCount.observe(getViewLifecycleOwner(),
                        new LiveDataObserver(settingItemBinding5));
                // setOnClickListener replaces any listener already on the root, so taps on the
                // permission row go to ClickDispatcher with this fragment.
                settingItemBinding5.rootLayout.setOnClickListener(new ClickDispatcher(this));
            }
            ((LinearLayout) getBinding().secondSection).addView(settingItemBinding5
                    .rootLayout, itemLayoutParams);
        }

        // 没有设置项时不显示这部分布局
        TabViewInflateListener tabViewInflateListener2 = itemFactory;
        Context context2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
        Objects.requireNonNull(tabViewInflateListener2);
        Intrinsics.checkNotNullParameter(context2, "context");
        Iterator<UserSettingModel> it3 = new ArrayList<UserSettingModel>().iterator();
        while (it3.hasNext()) {
            UserSettingModel setModel = it3.next();
            //show first-section
            getBinding().firstSection.setVisibility(View.VISIBLE);
            LinearLayout linearLayout = getBinding().firstSection;
            TabViewInflateListener tabViewInflateListener4 = itemFactory;
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            LayoutInflater layoutInflater = getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");

            linearLayout.addView(tabViewInflateListener4.buildItem(requireContext, layoutInflater, setModel)
                    .rootLayout, itemLayoutParams);

        }
        // 8 is View.GONE, so headerLayout is always hidden and takes no space here.
        getBinding().headerLayout.setVisibility(8);

        // The logout click from ClickAction is still attached, but a GONE view receives no taps,
        // so it only acts if something makes headerLayout visible again.
        getBinding().headerLayout.setOnClickListener(ClickAction.logoutClick);
    }

}
