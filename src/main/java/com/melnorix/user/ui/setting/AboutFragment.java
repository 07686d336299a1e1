/*
 * Shows the about screen: a title bar, two setting rows built from UserSettingModel entries, and a
 * line with the app name followed by the installed version name. The view binding comes from the
 * inner BindingInflater stored in binding and is read through getBinding. onCreateView returns its
 * root, and onViewCreated then fills that same binding with rows and the version text, so it
 * depends on onCreateView having run first.
 */
package com.melnorix.user.ui.setting;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnorix.user.databinding.FragmentAboutBinding;
import com.melnorix.user.databinding.WidgetTitleBarContainerBinding;
import com.melnorix.user.model.UserSettingModel;
import com.galviza.audiolive.common.base.MultiFragment;
import com.galviza.framework.base.FwApp;
import com.galviza.britenex.R;

import app.user2.UserSettingsProvider;
import app.user2.WalletClickListener;
import app.group.ClickAction;
import app.util6.AppUtils;
import titlebar.TitleBarUtils;

import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import ps.g_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

@Route(path = "/user/AboutFragment")
public final class AboutFragment extends MultiFragment {

    public AboutFragment() {
        super();
        // Inflates fragment_about without a parent and resolves its three required children in
        // order. i always holds the id currently being looked up, so when one is absent the thrown
        // message names exactly that missing view.
        final class BindingInflater extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                LayoutInflater inflater = AboutFragment.this.getLayoutInflater();
                View inflate = inflater.inflate(R.layout.fragment_about, null, false);
                int i = R.id.ll_setting_area_top;
                LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                if (layout != null) {
                    i = R.id.title_bar_container;
                    View container = ViewBindings.findChildViewById(inflate, i);
                    if (container != null) {
                        WidgetTitleBarContainerBinding bind = WidgetTitleBarContainerBinding.bind(container);
                        i = R.id.tv_version;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                        if (textView != null) {
                            return new FragmentAboutBinding((LinearLayout) inflate, layout, bind, textView);
                        }
                    }
                }
                // Reached only when a lookup returned null. For example, if tv_version is missing,
                // i equals R.id.tv_version and the message ends with that view's resource name.
                String name = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }

            public BindingInflater() {
                super(0);
            }
        }
        // binding is built from the inflater through g_2.b, and getBinding reads it back with
        // getValue and casts it to FragmentAboutBinding.
        binding = g_2.b(new BindingInflater());
        settingItemFactory = new UserSettingsProvider();
        // Full width (-1 is MATCH_PARENT) and a fixed 52 dp height. This single instance is passed
        // to every addView in onViewCreated, so all rows share one LayoutParams object and
        // changing it would change all of them.
        itemLayoutParams = new LinearLayout.LayoutParams(-1, AppUtils.dipToPx(Integer.valueOf(52)));
    }

    public final Lazy binding;
    public final UserSettingsProvider settingItemFactory;

    public final LinearLayout.LayoutParams itemLayoutParams;
    public final FragmentAboutBinding getBinding() {
        return (FragmentAboutBinding) this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return getBinding().rootLayout;
    }


    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        String title = FwApp.appContext.getResources().getString(R.string.user_about);
        // The title falls back to an empty string when the resource lookup yields null.
        TitleBarUtils.addTitleBar(this, 0, title == null ? "" : title, false, 5);
        UserSettingsProvider userSettingsProvider = this.settingItemFactory;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Objects.requireNonNull(userSettingsProvider);
        Intrinsics.checkNotNullParameter(context, "context");
        // Both rows use UserSettingModel type 4. The first gets WalletClickListener.EMPTY and the
        // second ClickAction.noopClick as its click handler. Rows appear on screen in this array
        // order.
        UserSettingModel[] settingModels = new UserSettingModel[2];
        UserSettingModel userSettingModel = new UserSettingModel(4);
        userSettingModel.onClickListener = WalletClickListener.EMPTY;
        settingModels[0] = userSettingModel;
        UserSettingModel userSettingModel2 = new UserSettingModel(4);
        userSettingModel2.onClickListener = ClickAction.noopClick;
        settingModels[1] = userSettingModel2;
        Iterator it2 = n0.a_2.e(settingModels).iterator();
        while (it2.hasNext()) {
            UserSettingModel model = (UserSettingModel) it2.next();
            LinearLayout linearLayout = getBinding().contentLayout;
            UserSettingsProvider userSettingsProvider2 = this.settingItemFactory;
            Context context2 = requireContext();
            Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
            LayoutInflater inflater = getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(inflater, "layoutInflater");
            // UserSettingsProvider.createItem turns each model into a row binding, whose
            // rootLayout is appended to contentLayout with the shared 52 dp params.
            linearLayout.addView(userSettingsProvider2.createItem(context2, inflater, model).root,
                    this.itemLayoutParams);
        }
        TextView textView = getBinding().titleText;
        StringBuilder sb = new StringBuilder();
        String appName = FwApp.appContext.getResources().getString(com.tencent.imsdk.R.string.app_name);
        // The app name and one separating space are appended first, and the version follows after
        // the lookup below.
        sb.append(appName == null ? "" : appName).append(' ');
        String versionName = "";
        Context context3 = requireContext();
        try {
            // Reads the version name of the installed package. If the lookup throws
            // NameNotFoundException, the trace is printed and versionName stays empty, so the text
            // becomes the app name plus a trailing space.
            versionName = context3.getPackageManager().getPackageInfo(context3.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A null versionName from PackageInfo would be written by StringBuilder.append as the four
        // characters null.
        textView.setText(sb.append((Object) versionName).toString());
    }
}
