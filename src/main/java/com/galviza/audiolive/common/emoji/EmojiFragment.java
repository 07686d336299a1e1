/*
 * Hosts the emoji picker: a tab strip and a ViewPager2 whose pages are EmojiListFragment
 * instances, one per emoji group, all reading an EmojiViewModel taken from the store returned by
 * SingletonViewModelStore. On view creation it styles itself by the from argument, starts a
 * refresh job on the view model and observes its group and status LiveData, while updateLoadState
 * picks the loading, success or error screen. Each page reports taps back through onEmojiSelected.
 * That method logs a click report, applies level, aristocrat or picture checks, records the emoji
 * as recent and then either opens the photo picker or posts an EmojiEvent on RxBus. Tabs and pages
 * are built from the same emojiGroups list with the same filter, so they line up by index.
 */
package com.galviza.audiolive.common.emoji;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import com.fentedex.news.activity.DispatchObserver;
import com.fentedex.news.activity.ReportBuilderHelper;
import com.fentedex.news.activity.ReportSender;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.kingja.loadsir.callback.SuccessCallback;
import com.galviza.audiolive.common.data.EmojiInfo;
import com.galviza.audiolive.common.data.EmojiInfoList;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.databinding.FragmentEmojiBinding;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.audiolive.common.fragment.TabViewPagerFragment;
import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.galviza.britenex.R;
import com.galviza.ui_component.photoClip.SelectPhotoManager;

import coroutines.CoroutineBuilders;

import app.emoji2.DismissClickListener;
import app.emoji2.EmojiPhotoSelectListener;
import app.emoji2.EmojiRefreshJob;

import event.EmojiEvent;

import kotlin.jvm.functions.Function0;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.emoji3.EmojiSelectListener;

import app.loadstate.ErrorCallback;
import app.loadstate.LoadingCallback;

import app.home.listeners.LiveDataObserver;

import app.user.UserInfoService;

import app.util5.RxBus;
import app.util5.ToastUtils;

/**
 * 表情 Fragment
 */
@Route(path = "/common/EmojiFragment")
public final class EmojiFragment extends TabViewPagerFragment implements EmojiSelectListener {
    /**
     * Last page selected while from is "room". It is static, so every instance shares it and it
     * outlives any one fragment; only the page-change callback in onViewCreated writes it.
     */
    public static int lastRoomPageIndex = 1;

    /**
     * Views found by resource id. _$_findCachedViewById fills it lazily and onDestroyView empties
     * it, so lookups never hand back views of a destroyed hierarchy.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<Integer, View>();

    public static final class Factory {

        /**
         * Puts from, which must be non-null, and an optional id into the arguments. The photo
         * manager goes straight into the field, not the Bundle, so a fragment recreated by the
         * system from its arguments alone has it null, and onViewCreated then skips hooking its
         * callback.
         */
        public static final EmojiFragment newInstance(String str, String str2, SelectPhotoManager selectPhotoManager) {
            Intrinsics.checkNotNullParameter(str, "from");
            EmojiFragment emojiFragment = new EmojiFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ARG_PARAM_FROM", str);
            bundle.putString("ARG_PARAM_ID", str2);
            emojiFragment.setArguments(bundle);
            emojiFragment.photoManager = selectPhotoManager;
            return emojiFragment;
        }
    }

    /**
     * When null, the "pic" emoji only records a recent emoji, and no photo result callback is
     * installed.
     */
    public SelectPhotoManager photoManager;

    /**
     * Source for tab titles and pages; when null, both getTabTitles and createFragments return
     * empty arrays.
     */
    public List<EmojiInfoList> emojiGroups;

    /**
     * Resolved once, on first use: "room" when there are no arguments or no non-null
     * ARG_PARAM_FROM value, otherwise the stored string.
     */
    public final Lazy from$delegate = LazyKt.lazy(new Function0<String>() {
        @Override
        public String invoke() {
            Bundle arguments = EmojiFragment.this.getArguments();
            String string = arguments != null ? arguments.getString("ARG_PARAM_FROM", "room") : null;
            return string == null ? "room" : string;
        }
    });

    /**
     * Target id carried by every EmojiEvent; null when the arguments or ARG_PARAM_ID are absent.
     */
    public final Lazy id$delegate = LazyKt.lazy(new Function0<String>() {
        @Override
        public String invoke() {
            Bundle arguments = EmojiFragment.this.getArguments();
            if (arguments == null) {
                return null;
            }
            return arguments.getString("ARG_PARAM_ID");
        }
    });

    /**
     * The view model comes from the singleton store, not from this fragment's own store, so it can
     * be the same instance the EmojiListFragment pages observe.
     */
    public final Lazy viewModel$delegate;

    /**
     * Inflated once per fragment instance, on first access; onCreateView hands back this same root
     * every time.
     */
    public final Lazy binding$delegate;

    /**
     * get from
     */
    public final String getFrom() {
        return (String) this.from$delegate.getValue();
    }

    public final EmojiViewModel getViewModel() {
        return (EmojiViewModel) this.viewModel$delegate.getValue();
    }

    public final FragmentEmojiBinding getBinding() {
        return (FragmentEmojiBinding) this.binding$delegate.getValue();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    /**
     * Returns the cached view, or looks it up in the current root and caches it only when found.
     * Returns null when there is no view yet or the id is absent, and such misses are not cached.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        View viewFindViewById;
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null || (viewFindViewById = view2.findViewById(i)) == null) {
                return null;
            }
            map.put(Integer.valueOf(i), viewFindViewById);
            view = viewFindViewById;
        }
        return view;
    }

    public EmojiFragment() {
        EmojiFragment$ViewModelFactoryProvider factoryProvider = new EmojiFragment$ViewModelFactoryProvider(this);
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(EmojiViewModel.class), EmojiFragment$ViewModelStoreProvider.INSTANCE, factoryProvider);
        this.binding$delegate = LazyKt.lazy(new Function0<FragmentEmojiBinding>() {
            @Override
            public FragmentEmojiBinding invoke() {
                // Inflated without a parent. The tab layout and view pager are checked in that
                // order, and missingId is moved on before each lookup so the thrown message names
                // the first child that was not found.
                View view = EmojiFragment.this.getLayoutInflater().inflate(R.layout.fragment_emoji, null, false);
                int missingId = R.id.tab_layout;
                CustomTabLayout tabLayout = (CustomTabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
                if (tabLayout != null) {
                    missingId = R.id.view_pager;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.view_pager);
                    if (viewPager != null) {
                        return new FragmentEmojiBinding((FrameLayout) view, tabLayout, viewPager);
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        });
    }

    /**
     * Any loaded group in the view model wins and shows success. Otherwise status 0 shows loading,
     * 1 success and -1 error, while null or any other value leaves the current screen as it is.
     * Example: empty groups with status -1 shows ErrorCallback.
     */
    public final void updateLoadState() {
        if (!getViewModel().emojiGroups.isEmpty()) {
            showCallBack(SuccessCallback.class);
            return;
        }
        Integer value = getViewModel().statusLiveData.getValue();
        if (value != null && value.intValue() == 0) {
            showCallBack(LoadingCallback.class);
        } else if (value != null && value.intValue() == 1) {
            showCallBack(SuccessCallback.class);
        } else if (value != null && value.intValue() == -1) {
            showCallBack(ErrorCallback.class);
        }
    }

    /**
     * Skips groups of type "0" when from is "room", and the filter must stay identical to
     * createFragments or titles and pages shift apart. Example: from "room" with types "0", "1"
     * and "2" gives two titles, for "1" and "2", while from "chat" gives three. Each plus call
     * allocates a new array.
     */
    @Override // com.galviza.audiolive.common.fragment.TabViewPagerFragment
    public String[] getTabTitles() {
        String[] strArr = new String[0];
        List<EmojiInfoList> list = emojiGroups;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                EmojiInfoList emojiInfoList = (EmojiInfoList) it.next();
                if (!(Intrinsics.areEqual(getFrom(), "room") && Intrinsics.areEqual(emojiInfoList.type, "0"))) {
                    strArr = (String[]) ArraysKt.plus(strArr, emojiInfoList.getDisplayName());
                }
            }
        }
        return strArr;
    }

    /**
     * Creates one EmojiListFragment per group kept by the same filter as getTabTitles, passing the
     * group type and from in its arguments. adapterListener is set to this fragment so taps on
     * every page reach onEmojiSelected. It is a plain field, so it must be set before the page's
     * view is created, because the page builds its adapter from it then.
     */
    @Override
    public Fragment[] createFragments() {
        Fragment[] fragments = new Fragment[0];
        List<EmojiInfoList> list = emojiGroups;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                EmojiInfoList emojiInfoList = (EmojiInfoList) it.next();
                if (!(Intrinsics.areEqual(getFrom(), "room") && Intrinsics.areEqual(emojiInfoList.type, "0"))) {
                    String type = emojiInfoList.type;
                    String from = getFrom();
                    Intrinsics.checkNotNullParameter(from, "from");
                    EmojiListFragment emojiListFragment = new EmojiListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("ARG_PARAM_TYPE", type);
                    bundle.putString("ARG_PARAM_FROM", from);
                    emojiListFragment.setArguments(bundle);
                    emojiListFragment.adapterListener = this;
                    fragments = (Fragment[]) ArraysKt.plus(fragments, emojiListFragment);
                }
            }
        }
        return fragments;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Returns the lazily inflated binding root instead of inflating from the given inflater
        // and container.
        FrameLayout root = getBinding().rootLayout;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the cached views so the next view lifecycle looks them up again.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onReload(View v) {
        super.onReload(v);
        EmojiViewModel model = getViewModel();
        Objects.requireNonNull(model);
        // Starts a new refresh job in the view model's scope, so it outlives this fragment's view
        // and is cancelled only when the view model is cleared.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(model), null, null, (Function2) (scope, continuation) -> new EmojiRefreshJob(model).run((Continuation) continuation), 3, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Wraps the root so showCallBack can switch between the loading, error and success
        // screens.
        registerLoadService(getBinding().rootLayout);
        String from = getFrom();
        if (Intrinsics.areEqual(from, "room")) {
            // Room mode makes the background transparent and repaints the tab layout with new
            // colors, which invalidate shows at once; chat mode only sets a fixed background.
            getBinding().rootLayout.setBackgroundColor(0);
            CustomTabLayout tabLayout = getBinding().tabLayout;
            int normalColor = Color.parseColor("#B3FFFFFF");
            int selectedColor = Color.parseColor("#FFFFFF");
            tabLayout.unselectedColor = normalColor;
            tabLayout.selectedColor = selectedColor;
            tabLayout.invalidate();
        } else if (Intrinsics.areEqual(from, "chat")) {
            getBinding().rootLayout.setBackgroundColor(Color.parseColor("#F2F3F5"));
        }
        // The page index is remembered only in room mode.
        getBinding().viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                if (Intrinsics.areEqual(EmojiFragment.this.getFrom(), "room")) {
                    EmojiFragment.lastRoomPageIndex = i;
                }
            }
        });
        EmojiViewModel model = getViewModel();
        Objects.requireNonNull(model);
        // Every view creation triggers a refresh, in addition to the coroutine the view model
        // launches in its constructor.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(model), null, null, (Function2) (scope, continuation) -> new EmojiRefreshJob(model).run((Continuation) continuation), 3, null);
        // Both observers are bound to the view lifecycle, so they detach when the view is
        // destroyed.
        getViewModel().groupsLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(this));
        getViewModel().statusLiveData.observe(getViewLifecycleOwner(), new DispatchObserver(this));
        SelectPhotoManager selectPhotoManager = this.photoManager;
        if (selectPhotoManager == null) {
            return;
        }
        // Photo results are delivered to a listener bound to this fragment.
        selectPhotoManager.callback = new EmojiPhotoSelectListener(this);
    }

    @Override
    public void onEmojiSelected(EmojiInfo emojiInfo) {
        // Logs the click first, for every emoji, including ones refused below; a null id or type
        // is sent as an empty string.
        String from = getFrom();
        String str = emojiInfo.id;
        if (str == null) {
            str = "";
        }
        String type = emojiInfo.type;
        if (type == null) {
            type = "";
        }
        ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("custom_emoji_click", str, from, "", ""), type, "", "", "");
        // Type "2" is refused when the emoji has a positive useLevel above the user's VIP level. A
        // null useLevel counts as 0 and so never blocks, and with no user info the check is
        // skipped. Example: useLevel 3 and VIP level 1 show the toast formatted with 3 and return.
        if (Intrinsics.areEqual(emojiInfo.type, "2")) {
            UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
            Integer num = 0;
            if (userInfo != null) {
                Integer useLevel = emojiInfo.useLevel;
                if (useLevel == null) {
                    useLevel = num;
                }
                int iIntValue = useLevel.intValue();
                if (iIntValue > 0 && userInfo.getVipLevel() < iIntValue) {
                    Locale locale = Locale.US;
                    String string = getString(R.string.toast_emoji_for_vip);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.toast_emoji_for_vip)");
                    Object[] objArr = new Object[1];
                    Integer num2 = emojiInfo.useLevel;
                    if (num2 != null) {
                        num = num2;
                    }
                    objArr[0] = num;
                    // Formatted with Locale.US so the level digits do not depend on the device
                    // locale.
                    String str2 = String.format(locale, string, Arrays.copyOf(objArr, 1));
                    Intrinsics.checkNotNullExpressionValue(str2, "format(locale, format, *args)");
                    ToastUtils.showToastText(str2);
                    return;
                }
            }
        } else if (Intrinsics.areEqual(emojiInfo.type, "3")) {
            // Type "3" needs the user to be an aristocrat whose status, with null read as "0", is
            // at least the emoji's useLevel. Example: status "2" with useLevel 3 shows the toast
            // and returns. A non-numeric status throws inside the try, and the tap is dropped
            // silently.
            UserInfo userInfo2 = UserInfoService.INSTANCE.getUserInfo();
            if (userInfo2 != null) {
                try {
                    if (!(userInfo2.isAristocrat()
                            && Integer.parseInt(userInfo2.getAristocratStatus() == null ? "0" : userInfo2.getAristocratStatus())
                            >= (emojiInfo.useLevel == null ? 0 : emojiInfo.useLevel.intValue()))) {
                        if (userInfo2.isAristocrat()) {
                            ToastUtils.showToastRes(R.string.emoji_for_aristocracy);
                        } else {
                            ToastUtils.showToastRes(R.string.emoji_for_aristocracy);
                        }
                        return;
                    }
                } catch (Exception unused) {
                    return;
                }
            }
        }
        // The "pic" id opens the photo picker instead of sending an emoji; with no user info,
        // nothing at all happens.
        if (Intrinsics.areEqual(emojiInfo.id, "pic")) {
            UserInfo userInfo3 = UserInfoService.INSTANCE.getUserInfo();
            if (userInfo3 != null) {
                // sending pictures needs VIP, level 4 or permission 0
                if (userInfo3.getVipLevel() < 1 && userInfo3.getLevel() < 4) {
                    // Example: a user with VIP level 0 and level 3 passes only if the powers list
                    // contains 0; a null list refuses and shows the dialog.
                    List<Integer> permissions = UserInfoService.INSTANCE.getSuperAdminPowers();
                    if (permissions == null || !permissions.contains(Integer.valueOf(0))) {
                        CommonDialog.DialogBuilder dialogBuilder = new CommonDialog.DialogBuilder(getContext());
                        dialogBuilder.setTitle(R.string.privilege_to_send_picture);
                        dialogBuilder.setMessage(R.string.how_to_acquire_vip);
                        dialogBuilder.setPositiveButton(R.string.get_vip_now, com.tencent.qcloud.tuikit.tuichat.ui.viewmodel.DialogButtonListener.aristocracyWalletAction);
                        dialogBuilder.setNegativeButton(R.string.cancel, DismissClickListener.emojiDismiss);
                        dialogBuilder.show();
                        return;
                    }
                }
                // Recorded as recent before the picker opens, so it is kept even if no photo is
                // chosen; one photo is requested.
                getViewModel().addRecentEmoji(emojiInfo);
                SelectPhotoManager selectPhotoManager = this.photoManager;
                if (selectPhotoManager != null) {
                    selectPhotoManager.pickPhoto(1, null);
                }
            }
            return;
        }
        // An ordinary emoji is recorded as recent, then published on the RxBus subject as an
        // EmojiEvent carrying this fragment's id, which may be null.
        getViewModel().addRecentEmoji(emojiInfo);
        ThreadPoolExecutor executor = RxBus.ioPool;
        RxBus bus = RxBus.SingletonHolder.INSTANCE;
        EmojiEvent emojiEvent = new EmojiEvent((String) this.id$delegate.getValue(), emojiInfo);
        bus.bus.onNext(emojiEvent);
    }
}
