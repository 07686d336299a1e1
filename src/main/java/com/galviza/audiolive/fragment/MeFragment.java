/*
 * Hosts the routed user homepage fragment in a container. Each time it is shown, it sends a
 * tab-show report, refreshes the user service and switches the status bar to light icons. The
 * binding is inflated lazily, first in onCreate, so the container id exists when the child
 * fragment is added. That same binding root is later returned from onCreateView. When the fragment
 * is hidden, it hands the status bar back to StatusBarHelper.
 */
package com.galviza.audiolive.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fentedex.news.activity.ReportBuilderHelper;
import com.fentedex.news.activity.ReportSender;
import com.galviza.audiolive.common.base.MultiFragment;
import com.galviza.audiolive.common.service.ChatService;
import com.galviza.audiolive.common.service.EnterRoomService;
import com.galviza.audiolive.common.service.EquipmentPreviewService;
import com.galviza.audiolive.common.service.NewbieTaskService;
import com.galviza.audiolive.common.service.RoomPopService;
import com.galviza.audiolive.common.user.UserRouterService;
import com.galviza.audiolive.databinding.FragmentMeBinding;
import router.Router;
import com.galviza.britenex.R;

import app.util5.StatusBarHelper;

import app.util8.CommonUtils;

import java.lang.reflect.Field;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MeFragment extends MultiFragment {
    /**
     * Holds one FragmentMeBinding per fragment instance: the first getValue inflates it, and later
     * calls return the same object.
     */
    public final Lazy binding$delegate;

    public MeFragment() {
        final class BindingInitializer extends Lambda<FragmentMeBinding> implements Function0<FragmentMeBinding> {
            BindingInitializer() {
                super(0);
            }

            @Override
            public final FragmentMeBinding invoke() {
                // Inflates without a parent, so the root gets no layout params from a container;
                // fl_container must exist or the initializer throws with its resource name.
                View view = MeFragment.this.getLayoutInflater().inflate(R.layout.fragment_me, null, false);
                FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_container);
                if (flContainer == null) {
                    String resourceName = view.getResources().getResourceName(R.id.fl_container);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                return new FragmentMeBinding((ConstraintLayout) view, flContainer);
            }
        }
        binding$delegate = LazyKt.lazy(new BindingInitializer());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs before onCreateView, so this getValue is what inflates the layout, and the child is
        // registered against flContainer's id. The trailing 4 is the Kotlin default-argument mask
        // marking the third argument, the tag, as defaulted, so the null passed for it is not
        // used.
        MultiFragment.addChildFragment$default(this, ((FragmentMeBinding) binding$delegate.getValue()).flContainer.getId(), CommonUtils.createRouteFragment(this, "/user/HomepageMeFragment"), (String) null, 4, (Object) null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return ((FragmentMeBinding) binding$delegate.getValue()).root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the shown branch sends the report, refreshes and changes the status bar, then
        // returns early; hiding falls through to resetStatusBar.
        if (!hidden) {
            String path = "";
            ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("me_tab_show", "", "", "", ""), "", "", "", "");
            Intrinsics.checkNotNullParameter(UserRouterService.class, "clazz");
            // The class being matched is UserRouterService itself, so the first branch always
            // matches and path becomes /user/UserRouterService; the other branches map the
            // remaining service classes to their route paths.
            if (Intrinsics.areEqual(UserRouterService.class, UserRouterService.class)) {
                path = "/user/UserRouterService";
            } else if (Intrinsics.areEqual(UserRouterService.class, EnterRoomService.class)) {
                path = "/LantaRen/EnterRoomService";
            } else if (Intrinsics.areEqual(UserRouterService.class, ChatService.class)) {
                path = "/tuichat/ChatService";
            } else if (Intrinsics.areEqual(UserRouterService.class, RoomPopService.class)) {
                path = "/LantaRen/RoomPopService";
            } else if (Intrinsics.areEqual(UserRouterService.class, EquipmentPreviewService.class)) {
                path = "/mall_func/EquipmentPreviewService";
            } else if (Intrinsics.areEqual(UserRouterService.class, NewbieTaskService.class)) {
                path = "/LantaRen/NewbieTaskServiceImpl";
            }
            // The lookup may return null, in which case the account is not cleared.
            UserRouterService service = (UserRouterService) Router.getInstance().build(path).navigation();
            if (service != null) {
                service.clearUserAccount();
            }
            // Light status bar icons: clear the MIUI and Meizu dark-icon flags, then reset the system UI flags.
            Activity activity = getActivity();
            Class<?> windowClass = activity.getWindow().getClass();
            try {
                Class<?> layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                int darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
                // Passes 0 as the value and the dark-mode flag as the mask, clearing only that
                // flag; where the class, field or method is absent, the exception is swallowed and
                // the block does nothing.
                windowClass.getMethod("setExtraFlags", int.class, int.class).invoke(activity.getWindow(), 0, darkModeFlag);
            } catch (Exception ignored) {
            }
            try {
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                Field darkIconField = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlagsField = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkIconField.setAccessible(true);
                meizuFlagsField.setAccessible(true);
                // Clears the dark-icon bit while keeping the other Meizu flags, e.g. a flag bit
                // 0b100 against flags 0b110 gives 0b010; the attributes must be set back on the
                // window for the change to apply.
                meizuFlagsField.setInt(attributes, ~darkIconField.getInt(null) & meizuFlagsField.getInt(attributes));
                activity.getWindow().setAttributes(attributes);
            } catch (Exception ignored) {
            }
            if (Build.VERSION.SDK_INT >= 23) {
                // Replaces the whole system UI visibility value rather than OR-ing into it, so any
                // light-status-bar flag set earlier is dropped too.
                activity.getWindow().getDecorView().setSystemUiVisibility(1024);
            }
            return;
        }
        StatusBarHelper.resetStatusBar(getActivity());
    }
}
