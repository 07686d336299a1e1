/*
 * Child page of HomepageMeFragment that lists the entry rows. It asks its UserSettingsProvider for
 * UserSettingModel items, binds each one with bindItem and appends it to ll_door. It may then add
 * a long-press listener to the "Setting" row, depending on test mode or a configured list of user
 * view ids. Finally it observes user info and account data on the view model it shares with its
 * parent.
 */
package com.melnorix.user.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.fentedex.news.activity.DispatchObserver;
import com.melnorix.user.databinding.FragmentMeDoorListBinding;
import com.melnorix.user.databinding.LayoutItemSettingBinding;
import com.melnorix.user.model.UserSettingModel;
import com.melnorix.user.viewmodel.HomepageMeViewModel;
import com.galviza.audiolive.common.base.MultiFragment;
import com.galviza.audiolive.common.data.UserInfo;

import java.util.List;

import display.DisplayUtils;

import app.gameconfig.GameConfigManager;
import app.gameconfig.ServerConfig;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import app.home.listeners.LiveDataObserver;

import app.usercenter.MeDoorDebugLongClickListener;
import app.usercenter.MeDoorDebugLongClickListenerAlt;

import app.user.UserInfoService;

import app.user2.UserSettingsProvider;

public final class MeDoorListFragment extends MultiFragment {

    /**
     * Each lazy value is created on first access and kept for this fragment instance. So
     * buildSettings, bindItem and the bindingsByKey lookups always use the same provider object.
     */
    public final Lazy<FragmentMeDoorListBinding> binding         = LazyKt.lazy(this::createBinding);
    public final Lazy<HomepageMeViewModel>       viewModel       = LazyKt.lazy(this::createViewModel);
    public final Lazy<UserSettingsProvider>      doorAdapter     = LazyKt.lazy(MeDoorListAdapterFactory.INSTANCE);

    public final UserSettingsProvider getDoorAdapter() {
        return doorAdapter.getValue();
    }

    private FragmentMeDoorListBinding createBinding() {
        View root = this.getLayoutInflater()
                .inflate(com.galviza.britenex.R.layout.fragment_me_door_list, null, false);
        LinearLayout llDoor = (LinearLayout) ViewBindings.findChildViewById(root,
                com.galviza.britenex.R.id.ll_door);
        if (llDoor == null) {
            String resourceName = root.getResources().getResourceName(com.galviza.britenex.R.id.ll_door);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root is cast to FrameLayout, so the layout's top element must be one. A missing
        // ll_door throws with its resource name.
        return new FragmentMeDoorListBinding((FrameLayout) root, llDoor);
    }

    private HomepageMeViewModel createViewModel() {
        // requireParentFragment throws IllegalStateException if this fragment has no parent
        // fragment. The view model comes from the parent's store, not from this fragment's.
        return new ViewModelProvider(this.requireParentFragment()).get(HomepageMeViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return this.binding.getValue().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // -1 is MATCH_PARENT: each row fills the width, is 48 dp tall, and has 5 dp above and
        // below and 14 dp at start and end. The same params object is passed for every row.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, DisplayUtils.dipToPx(Integer.valueOf(48)));
        Integer margin = 5;
        lp.topMargin = DisplayUtils.dipToPx(margin);
        lp.bottomMargin = DisplayUtils.dipToPx(margin);
        Integer bgMargin = 14;
        lp.setMarginStart(DisplayUtils.dipToPx(bgMargin));
        lp.setMarginEnd(DisplayUtils.dipToPx(bgMargin));
        UserSettingsProvider provider = getDoorAdapter();
        Context context = requireContext();
        // buildSettings is called once, and each model is bound and appended in list order, so the
        // row order follows the provider's list.
        for (UserSettingModel setting : provider.buildSettings(context)) {
            LinearLayout doorList = this.binding.getValue().llDoor;
            UserSettingsProvider itemProvider = this.getDoorAdapter();
            Context itemContext = this.requireContext();
            LayoutInflater layoutInflater = this.getLayoutInflater();
            doorList.addView(itemProvider.bindItem(itemContext, layoutInflater, setting).getRoot(), lp);
        }

        // Long-press on the "Setting" entry is enabled in test mode or for listed users
        if (ServerConfig.testMode) {
            // This lookup runs after every row is added. If nothing is stored under "Setting", or
            // it has no root, no listener is attached.
            LayoutItemSettingBinding settingBinding = getDoorAdapter().bindingsByKey.get("Setting");
            if (settingBinding != null) {
                View settingRoot = settingBinding.getRoot();
                if (settingRoot != null) {
                    settingRoot.setOnLongClickListener(MeDoorDebugLongClickListener.INSTANCE);
                }
            }
        } else {
            // When configKeys is null, listed stays null. Otherwise listed is true only if the
            // current user's view id is in the list; missing user info looks up null.
            List configKeys = GameConfigManager.configKeys;
            Object listed = null;
            if (configKeys != null) {
                Object userViewId = null;
                UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
                if (userInfo != null) {
                    userViewId = userInfo.getUserViewId();
                }
                listed = CollectionsKt.contains(configKeys, userViewId);
            }
            // Boolean.TRUE.equals treats a null listed value the same as false.
            if (Boolean.TRUE.equals(listed)) {
                LayoutItemSettingBinding settingBinding = getDoorAdapter().bindingsByKey.get("Setting");
                if (settingBinding != null) {
                    View settingRoot = settingBinding.getRoot();
                    if (settingRoot != null) {
                        settingRoot.setOnLongClickListener(MeDoorDebugLongClickListenerAlt.INSTANCE);
                    }
                }
            }
        }

        ((HomepageMeViewModel) viewModel.getValue()).userInfoLiveData.observe(getViewLifecycleOwner(), new DispatchObserver(MeDoorListFragment.this));
        ((HomepageMeViewModel) viewModel.getValue()).userAccountLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(MeDoorListFragment.this));
    }

}
