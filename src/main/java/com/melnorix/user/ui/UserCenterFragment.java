/*
 * Shows a user profile page, either the signed-in user's own profile or another user's, by
 * supplying the toolbar, header, bottom bar, gift tab and scroll callback that the GradualFragment
 * base class lays out. Whether the page is the user's own is worked out lazily from the "userId"
 * argument, and that one flag picks the title-bar action, the bottom-bar height, the load-service
 * wrapper and the id requested from the loader. onCreate reports a page-show event and starts the
 * load, then initView wires observers onto the view model's load state and user info. The show and
 * set methods are called from elsewhere to switch the bottom bar and popup menu between follow and
 * friend states.
 */
package com.melnorix.user.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import com.fentedex.news.activity.AppUtils;
import com.fentedex.news.activity.ReportBuilderHelper;
import com.fentedex.news.activity.ReportSender;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnorix.user.base.GradualFragment;
import com.melnorix.user.databinding.LayoutItemFollowInfoBinding;
import com.melnorix.user.databinding.UsercenterTopLayoutBinding;
import com.melnorix.user.databinding.WidgetTitleBarBinding;
import com.melnorix.user.databinding.WidgetTitleBarContainerBinding;
import com.melnorix.user.databinding.WidgetUserCenterBottomBarBinding;
import com.melnorix.user.viewmodel.HomepageMeViewModel;
import com.melnorix.user.viewmodel.UserCenterViewModel;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.databinding.ItemPopMenuTextBinding;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.framework.base.FwApp;

import dimension.DimensionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.search.click.DispatchingClickListener;

import app.user.loader.UserInfoLoader;

import app.home.listeners.LiveDataObserver;

import app.widget.PopupMenuWindow;

import app.util5.StatusBarHelper;

import app.user.UserInfoService;

import app.usercenter.UserCenterClickListener;
import app.usercenter.UserCenterClickListener2;
import app.usercenter.UserCenterObserver;

import app.userstats.MePointStore;

@Route(path = "/user/UserCenterFragment")
public final class UserCenterFragment extends GradualFragment {
    public static final int defaultFlags;

    public UserInfo userInfo;
    public PopupMenuWindow popupMenuWindow;
    /**
     * Items for the profile popup menu. Null marks the list as stale, and initPopMenu then
     * rebuilds it starting from the single report entry.
     */
    public List<View> popMenuViews;

    /**
     * Each Lazy runs its initializer on the first getValue and caches the result, so every binding
     * is inflated once per fragment instance and the getters always return the same views.
     */
    public final Lazy titleBarContainerBindingLazy = LazyKt.lazy(new TitleBarContainerBindingFactory());
    public final Lazy topBindingLazy = LazyKt.lazy(new TopBindingFactory());
    /**
     * The user id and the own-profile flag are fixed at their first read, so arguments changed
     * after that are never seen. isMeLazy reads userIdLazy, so the id is always resolved first.
     */
    public final Lazy userIdLazy = LazyKt.lazy(new UserIdInitializer());
    public final Lazy isMeLazy = LazyKt.lazy(new IsMeInitializer());
    /**
     * The view model is stored in this fragment's own ViewModelStore, reached through
     * FragmentProvider and ViewModelStoreProducer. It is therefore kept across configuration
     * changes of this fragment and not shared with the activity.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(UserCenterViewModel.class),
            new ViewModelStoreProducer(new FragmentProvider(this)), null);
    public final Lazy followInfoBinderLazy = LazyKt.lazy(ApiServiceFactory.INSTANCE);
    public final Lazy bottomBarBindingLazy = LazyKt.lazy(new BottomBarBindingFactory());
    /**
     * Handed to the base class through getOffsetCallback. It fades the title bar background as the
     * page scrolls.
     */
    public final Function1<Float, Unit> offsetCallback = new ScrollAlphaCallback();

    static {
        defaultFlags = 0;
    }

    @Override
    public View getAbsorbView() {
        return AppUtils.createEmptyView(this);
    }

    @Override
    public int getBottomBarHeight() {
        // The own profile has no bottom bar, so it reports 0. Other profiles report 68 dp
        // converted to pixels.
        return isMe() ? 0 : DimensionUtils.dpToPx(Integer.valueOf(68));
    }

    @Override
    public View getBottomBarView() {
        ConstraintLayout root = getBottomBarBinding().rootView;
        return root;
    }

    @Override
    public ArrayList<Fragment> getFragments() {
        // A new gift fragment with an empty arguments bundle is built on every call, so the list
        // always holds exactly one tab.
        Fragment fragment = new UserCenterGiftFragment();
        fragment.setArguments(new Bundle());
        return CollectionsKt.arrayListOf(fragment);
    }

    @Override
    public Function1<Float, Unit> getOffsetCallback() {
        return this.offsetCallback;
    }

    @Override
    public View getToolbarView() {
        LinearLayout root = getTitleBarContainerBinding().rootView;
        return root;
    }

    @Override
    public View getTopContainerView() {
        ConstraintLayout root = getTopBinding().rootView;
        return root;
    }

    @Override
    public void initView() {
        // Only other users' pages are wrapped in the load service, whose reload path comes back
        // through onReload. The own profile instead hides the find-me row (8 is View.GONE).
        if (!isMe()) {
            registerLoadService(getBinding().rootView);
        } else {
            getTopBinding().llFindMe.setVisibility(8);
        }
        // The observer index tells UserCenterObserver which of its handlers to run. Index 0
        // handles the room the user is in, 1 handles user info and 2 handles follow alerts.
        getViewModel().findMe.observe(getViewLifecycleOwner(), new UserCenterObserver(this, 0));
        FrameLayout frameLayout = getTitleBarContainerBinding().flContainer;
        WidgetTitleBarBinding titleBar = WidgetTitleBarBinding.inflate(getLayoutInflater());
        // The numeric argument chooses the action inside the shared listener classes. Action 0 of
        // UserCenterClickListener2 is the back button, and action 1 is the menu button on other
        // users' pages.
        titleBar.ivBack.setOnClickListener(new UserCenterClickListener2(this, 0));
        titleBar.ivBack.setImageResource(com.galviza.britenex.R.drawable.ic_back_white_24dp);
        // The own profile gets an edit button; any other profile gets a menu button instead.
        if (isMe()) {
            titleBar.ivAction.setImageResource(com.galviza.britenex.R.drawable.ic_edit);
            titleBar.ivAction.setOnClickListener(new UserCenterClickListener(this, 0));
        } else {
            titleBar.ivAction.setImageResource(com.galviza.britenex.R.drawable.ic_menu);
            titleBar.ivAction.setOnClickListener(new UserCenterClickListener2(this, 1));
        }
        // The title bar is added to the container only after its icons and listeners are set up.
        frameLayout.addView(titleBar.rootView);
        // This observes whatever live data loadUserInfo put on the view model. For the own profile
        // that can be the shared one from the home page, because onCreate runs loadUserInfo before
        // the view exists.
        getViewModel().userInfo.observe(getViewLifecycleOwner(), new UserCenterObserver(this, 1));
        if (isMe()) {
            // The visitor and follow alert streams are observed only on the own profile, and with
            // the view lifecycle owner, so they stop when the view is destroyed.
            MePointStore.visitorsAlert.observe(getViewLifecycleOwner(), new LiveDataObserver(this));
            MePointStore.followsAlert.observe(getViewLifecycleOwner(), new UserCenterObserver(this, 2));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The first call to isMe happens here, so the arguments must already be set when the
        // fragment is created.
        String pageType = isMe() ? "me" : "other";
        ReportSender.sendReportWithExtras(
                ReportBuilderHelper.createReport("profile_page_show", "", "", "", pageType), "", "", "", "");
        loadUserInfo();
    }

    @Override
    public void onReload(View view) {
        loadUserInfo();
    }

    public final boolean isMe() {
        return (Boolean) this.isMeLazy.getValue();
    }

    public final WidgetTitleBarContainerBinding getTitleBarContainerBinding() {
        return (WidgetTitleBarContainerBinding) this.titleBarContainerBindingLazy.getValue();
    }

    public final void loadUserInfo() {
        // On the own profile, share the user info already held by the "me" page.
        if (isMe()) {
            // When the home "me" page has published its view model, its user-info live data
            // replaces this view model's own. Both screens then show the same object and updates
            // from either side appear on both.
            HomepageMeViewModel homepageMeViewModel = HomepageMeFragment.sharedViewModel;
            if (homepageMeViewModel != null) {
                UserCenterViewModel viewModel = getViewModel();
                MutableLiveData<UserInfo> liveData = homepageMeViewModel.userInfoLiveData;
                viewModel.userInfo = liveData;
            }
        }
        UserCenterViewModel viewModel = getViewModel();
        // An empty id is passed for the own profile, so the loader is never given a possibly stale
        // copy of the signed-in user's id.
        String targetUserId = isMe() ? "" : getUserId();
        // The load runs in the view model's coroutine scope, so it is cancelled when the view
        // model is cleared. onReload starts a fresh load in the same way.
        viewModel.loadUserInfo(targetUserId);
    }

    public final void initPopMenu() {
        // This only builds the list when it is null, so repeated calls keep any entries added
        // later, such as the unfriend item.
        if (this.popMenuViews == null) {
            ItemPopMenuTextBinding binding = ItemPopMenuTextBinding.inflate(getLayoutInflater());
            TextView textView = binding.tvText;
            String string = FwApp.appContext.getResources().getString(com.galviza.britenex.R.string.user_report);
            // If the resource string comes back null, the item shows empty text instead.
            textView.setText(string == null ? "" : string);
            // Action 2 of UserCenterClickListener2 handles the report item.
            binding.rootView.setOnClickListener(new UserCenterClickListener2(this, 2));
            RelativeLayout root = binding.rootView;
            this.popMenuViews = CollectionsKt.<View>arrayListOf(root);
        }
    }

    public final UsercenterTopLayoutBinding getTopBinding() {
        return (UsercenterTopLayoutBinding) this.topBindingLazy.getValue();
    }

    public final String getUserId() {
        return (String) this.userIdLazy.getValue();
    }

    public final UserCenterViewModel getViewModel() {
        return (UserCenterViewModel) this.viewModelLazy.getValue();
    }

    public final WidgetUserCenterBottomBarBinding getBottomBarBinding() {
        return (WidgetUserCenterBottomBarBinding) this.bottomBarBindingLazy.getValue();
    }

    public final void setFriendActions(Function1<? super String, Unit> addFriendAction) {
        // The friend controls are shown (0 is View.VISIBLE). The menu list is cleared so the next
        // initPopMenu drops any unfriend entry and starts again from just the report item.
        getBottomBarBinding().gFriends.setVisibility(0);
        this.popMenuViews = null;
        getBottomBarBinding().ivAddFriend.setImageResource(com.galviza.britenex.R.drawable.ic_add_friend);
        // The add-friend icon routes clicks to the caller's action through
        // DispatchingClickListener. The text label instead uses action 2 of
        // UserCenterClickListener.
        getBottomBarBinding().ivAddFriend.setOnClickListener(new DispatchingClickListener(this, addFriendAction));
        getBottomBarBinding().tvAddFriend.setOnClickListener(new UserCenterClickListener(this, 2));
    }

    public final void showUnfriendMenu(View.OnClickListener onClickListener) {
        // This hides the friend controls (8 is View.GONE) and rebuilds the menu from scratch, so
        // the unfriend item is never added twice.
        getBottomBarBinding().gFriends.setVisibility(8);
        this.popMenuViews = null;
        initPopMenu();
        List<View> list = this.popMenuViews;
        if (list != null) {
            ItemPopMenuTextBinding binding = ItemPopMenuTextBinding.inflate(getLayoutInflater());
            TextView textView = binding.tvText;
            String string = FwApp.appContext.getResources().getString(com.galviza.britenex.R.string.user_Unfriend);
            textView.setText(string == null ? "" : string);
            binding.rootView.setOnClickListener(new DispatchingClickListener(this, onClickListener));
            RelativeLayout root = binding.rootView;
            // Inserting at index 0 puts Unfriend above Report, giving the order [Unfriend,
            // Report].
            list.add(0, root);
        }
    }

    public final void showFollowState(View.OnClickListener onClickListener) {
        // Both the icon and the label get the same listener, so a tap on either one runs the
        // caller's follow action.
        getBottomBarBinding().ivFollow.setImageResource(com.galviza.britenex.R.drawable.ic_to_follow);
        TextView textView = getBottomBarBinding().tvFollow;
        String string = FwApp.appContext.getResources().getString(com.galviza.britenex.R.string.user_follow);
        textView.setText(string == null ? "" : string);
        getBottomBarBinding().tvFollow.setOnClickListener(onClickListener);
        getBottomBarBinding().ivFollow.setOnClickListener(onClickListener);
    }

    public final void showFollowingState(View.OnClickListener onClickListener) {
        // This mirrors showFollowState with the following icon and text. The caller passes the
        // listener that fits this state.
        getBottomBarBinding().ivFollow.setImageResource(com.pelvitix.plugin.webcontainer.R.drawable.ic_following);
        TextView textView = getBottomBarBinding().tvFollow;
        String string = FwApp.appContext.getResources().getString(com.galviza.britenex.R.string.user_following);
        textView.setText(string == null ? "" : string);
        getBottomBarBinding().ivFollow.setOnClickListener(onClickListener);
        getBottomBarBinding().tvFollow.setOnClickListener(onClickListener);
    }

    /**
     * Builds the bottom-bar binding by hand. Every child view listed here must exist in the
     * layout.
     */
    private final class BottomBarBindingFactory extends Lambda<WidgetUserCenterBottomBarBinding> implements Function0<WidgetUserCenterBottomBarBinding> {
        BottomBarBindingFactory() {
            super(0);
        }

        @Override
        public WidgetUserCenterBottomBarBinding invoke() {
            // The layout is inflated with no parent and not attached, so the base class can place
            // the root wherever it needs it.
            View inflate = UserCenterFragment.this.getLayoutInflater().inflate(com.galviza.britenex.R.layout.widget_user_center_bottom_bar, null, false);
            // The id variable always holds the view currently being looked up. If a lookup fails,
            // the exception then names the first missing view.
            int id = com.galviza.britenex.R.id.g_chat;
            Group group = (Group) ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.g_chat);
            if (group != null) {
                id = com.galviza.britenex.R.id.g_follow;
                Group group2 = (Group) ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.g_follow);
                if (group2 != null) {
                    id = com.galviza.britenex.R.id.g_friends;
                    Group group3 = (Group) ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.g_friends);
                    if (group3 != null) {
                        id = com.galviza.britenex.R.id.iv_add_friend;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.iv_add_friend);
                        if (appCompatImageView != null) {
                            id = com.galviza.britenex.R.id.iv_chat;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.iv_chat);
                            if (appCompatImageView2 != null) {
                                id = com.galviza.britenex.R.id.iv_follow;
                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.iv_follow);
                                if (appCompatImageView3 != null) {
                                    id = com.galviza.britenex.R.id.tv_add_friend;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.tv_add_friend);
                                    if (textView != null) {
                                        id = com.galviza.britenex.R.id.tv_chat;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.tv_chat);
                                        if (textView2 != null) {
                                            id = com.galviza.britenex.R.id.tv_follow;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.tv_follow);
                                            if (textView3 != null) {
                                                return new WidgetUserCenterBottomBarBinding((ConstraintLayout) inflate, group, group2, group3, appCompatImageView, appCompatImageView2, appCompatImageView3, textView, textView2, textView3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This is reached only when one of the lookups above returns null.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }
    }

    /**
     * Builds the profile header binding, checking each required child in order just as the
     * bottom-bar factory does.
     */
    private final class TopBindingFactory extends Lambda<UsercenterTopLayoutBinding> implements Function0<UsercenterTopLayoutBinding> {
        TopBindingFactory() {
            super(0);
        }

        @Override
        public UsercenterTopLayoutBinding invoke() {
            View inflate = UserCenterFragment.this.getLayoutInflater().inflate(com.galviza.britenex.R.layout.usercenter_top_layout, null, false);
            int id = com.galviza.britenex.R.id.fl_follows;
            View findViewById = ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.fl_follows);
            if (findViewById != null) {
                // The follow-info row is a nested layout, so it is bound as its own binding object
                // instead of as a plain view.
                LayoutItemFollowInfoBinding followInfoBinding = LayoutItemFollowInfoBinding.bind(findViewById);
                id = com.galviza.britenex.R.id.iv_header;
                EffectsHeaderView effectsHeaderView = (EffectsHeaderView) ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.iv_header);
                if (effectsHeaderView != null) {
                    id = com.galviza.britenex.R.id.iv_online;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.iv_online);
                    if (appCompatImageView != null) {
                        id = com.galviza.britenex.R.id.iv_sex;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.iv_sex);
                        if (appCompatImageView2 != null) {
                            id = com.galviza.britenex.R.id.iv_user_bg;
                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.iv_user_bg);
                            if (appCompatImageView3 != null) {
                                id = com.galviza.britenex.R.id.iv_user_bg_fore;
                                AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.iv_user_bg_fore);
                                if (appCompatImageView4 != null) {
                                    id = com.galviza.britenex.R.id.iv_user_title;
                                    AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.iv_user_title);
                                    if (appCompatImageView5 != null) {
                                        id = com.galviza.britenex.R.id.ll_badges;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.ll_badges);
                                        if (linearLayout != null) {
                                            id = com.galviza.britenex.R.id.ll_badges1;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.ll_badges1);
                                            if (linearLayout2 != null) {
                                                id = com.galviza.britenex.R.id.ll_find_me;
                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.ll_find_me);
                                                if (linearLayout3 != null) {
                                                    id = com.galviza.britenex.R.id.ll_gender_age;
                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.ll_gender_age);
                                                    if (linearLayout4 != null) {
                                                        id = com.galviza.britenex.R.id.ll_id_line;
                                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.ll_id_line);
                                                        if (linearLayout5 != null) {
                                                            id = com.galviza.britenex.R.id.tv_age;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.tv_age);
                                                            if (textView != null) {
                                                                id = com.galviza.britenex.R.id.tv_flag;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.tv_flag);
                                                                if (textView2 != null) {
                                                                    id = com.galviza.britenex.R.id.tv_id;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.tv_id);
                                                                    if (textView3 != null) {
                                                                        id = com.galviza.britenex.R.id.tv_sub;
                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.tv_sub);
                                                                        if (textView4 != null) {
                                                                            id = com.galviza.britenex.R.id.tv_user_name;
                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.tv_user_name);
                                                                            if (textView5 != null) {
                                                                                id = com.galviza.britenex.R.id.v_header_top;
                                                                                View findViewById2 = ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.v_header_top);
                                                                                if (findViewById2 != null) {
                                                                                    return new UsercenterTopLayoutBinding((ConstraintLayout) inflate, followInfoBinding, effectsHeaderView, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, textView, textView2, textView3, textView4, textView5, findViewById2);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This names the first header view that could not be found.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }
    }

    /**
     * Resolves the id of the profile being shown. A missing "userId" key falls back to the
     * signed-in user's id, and a null arguments bundle or a null result both become "".
     */
    private final class UserIdInitializer extends Lambda<String> implements Function0<String> {
        UserIdInitializer() {
            super(0);
        }

        @Override
        public String invoke() {
            Bundle arguments = UserCenterFragment.this.getArguments();
            if (arguments != null) {
                UserInfo info = UserInfoService.INSTANCE.getUserInfo();
                // For example, arguments without "userId" and a signed-in id of "42" give "42".
                // With no signed-in user and no key, the default is null, and the method returns
                // "".
                String string = arguments.getString("userId", info == null ? null : info.getUserId());
                if (string != null) {
                    return string;
                }
            }
            return "";
        }
    }

    /**
     * Builds the title bar container. Its background is the drawable whose alpha
     * ScrollAlphaCallback changes later.
     */
    private final class TitleBarContainerBindingFactory extends Lambda<WidgetTitleBarContainerBinding> implements Function0<WidgetTitleBarContainerBinding> {
        TitleBarContainerBindingFactory() {
            super(0);
        }

        @Override
        public WidgetTitleBarContainerBinding invoke() {
            WidgetTitleBarContainerBinding binding = WidgetTitleBarContainerBinding.inflate(UserCenterFragment.this.getLayoutInflater());
            binding.rootView.setBackground(UserCenterFragment.this.getResources().getDrawable(com.galviza.britenex.R.drawable.bg_title_bar));
            // The spacer is set to the status bar's height so the title bar content sits below the
            // system status bar.
            binding.vStatusBar.getLayoutParams().height = StatusBarHelper.getStatusBarHeight(UserCenterFragment.this.requireContext());
            return binding;
        }
    }

    private final class IsMeInitializer extends Lambda<Boolean> implements Function0<Boolean> {
        IsMeInitializer() {
            super(0);
        }

        // An empty user id stands for the current user's own profile.
        @Override
        public Boolean invoke() {
            boolean isMe = true;
            if (getUserId().length() > 0) {
                UserInfo info = UserInfoService.INSTANCE.getUserInfo();
                // For example, id "42" with signed-in id "42" is true, and id "7" is false. If no
                // user is signed in, any non-empty id gives false.
                isMe = Objects.equals(info == null ? null : info.getUserId(), getUserId());
            }
            return isMe;
        }
    }

    /**
     * Turns the base class's scroll offset into the alpha of the title bar background.
     */
    private final class ScrollAlphaCallback extends Lambda<Unit> implements Function1<Float, Unit> {
        ScrollAlphaCallback() {
            super(1);
        }

        @Override
        public Unit invoke(Float f) {
            float floatValue = f.floatValue();
            Drawable background = UserCenterFragment.this.getTitleBarContainerBinding().rootView.getBackground();
            if (background != null) {
                // The offset is scaled by 255 and truncated, so 0.5 becomes 127 and 1.0 becomes
                // 255. If the container has no background, nothing changes.
                background.setAlpha((int) (floatValue * 255));
            }
            return Unit.INSTANCE;
        }
    }
}
