/*
 * Binds the signed-in user's profile to the "me" page in three modes chosen by the fragment. Mode
 * 0 fills the header: avatar, frame and entry effect, nickname, ID, badge images, the user-line
 * and badge strips, and the four follow counters with their red dots. Mode 1 toggles only the
 * followers red dot. Every other mode updates settings rows by key: it sets the level text and
 * shows the Income, treasury and admin rows. Views are reached through the fragment's bindings, so
 * each update needs a live view. A null UserInfo is ignored.
 */
package app.britenex.home;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.melnorix.user.databinding.AutoItemBadgesBinding;
import com.melnorix.user.databinding.AutoItemUserLineBinding;
import com.melnorix.user.databinding.LayoutItemSettingBinding;
import com.melnorix.user.viewmodel.HomepageMeViewModel;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.fragment.BriteNexMeFragment;
import com.galviza.britenex.R;

import java.util.List;

import app.gameconfig.GameConfigManager;
import app.support.GlideImageLoader;
import app.user2.FollowInfoBinder;
import app.userstats.MePointStore;
import app.util8.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MeUserInfoObserver implements Observer {
    /**
     * 0 handles a full header refresh, 1 handles the followers alert Boolean, and any other value
     * handles the settings-row refresh. Both UserInfo branches expect the same UserInfo type.
     */
    public final int type;
    public final BriteNexMeFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        int i2 = this.type;
        // This default of 8 (GONE) is used only by the followers-alert branch; it becomes 0 when
        // the flag is true.
        int i3 = 8;
        switch (i2) {
            case 0:
                final BriteNexMeFragment briteNexMeFragment = this.fragment;
                final UserInfo userInfo = (UserInfo) obj;
                final HomepageMeViewModel homepageMeViewModel = BriteNexMeFragment.viewModel;
                Intrinsics.checkNotNullParameter(briteNexMeFragment, "this$0");
                if (userInfo != null) {
                    // The avatar image and the header frame are both fed the head avatar URL; the
                    // entry effect takes its own URL.
                    GlideImageLoader.loadImageIntoView(briteNexMeFragment.getTopLayoutBinding().avatar, userInfo.getHeadAvatar());
                    //设置头框和入场效果
                    briteNexMeFragment.getTopLayoutBinding().headerView.setHeaderUrl(userInfo.getHeadAvatar());
                    briteNexMeFragment.getTopLayoutBinding().headerView.setEffectsUrl(userInfo.getEffectsUrl());
                    //设置昵称
                    briteNexMeFragment.getTopLayoutBinding().nickName.setText(userInfo.getNickName());
                    //ID
                    briteNexMeFragment.getTopLayoutBinding().userViewId.setText(Intrinsics.stringPlus("ID-", userInfo.getUserViewId()));

                    // Aristocrat, VIP and charm badges share one rule: an empty URL hides the
                    // view, and otherwise the view is shown and then loaded. This reset is needed
                    // because an earlier update may have left the view visible.
                    if (TextUtils.isEmpty(userInfo.getAristocratUrl())) {
                        //隐藏贵族标识
                        briteNexMeFragment.getTopLayoutBinding().aristocrat.setVisibility(8);
                    } else {
                        briteNexMeFragment.getTopLayoutBinding().aristocrat.setVisibility(0);
                        GlideImageLoader.loadImageIntoView(briteNexMeFragment.getTopLayoutBinding().aristocrat, userInfo.getAristocratUrl());
                    }

                    // The level image is loaded on every update, and its visibility is never
                    // changed here.
                    GlideImageLoader.loadImageIntoView(briteNexMeFragment.getTopLayoutBinding().level, userInfo.getLevelUrl());

                    if (TextUtils.isEmpty(userInfo.getVipUrl())) {
                        briteNexMeFragment.getTopLayoutBinding().vip.setVisibility(8);
                    } else {
                        briteNexMeFragment.getTopLayoutBinding().vip.setVisibility(0);
                        GlideImageLoader.loadImageIntoView(briteNexMeFragment.getTopLayoutBinding().vip, userInfo.getVipUrl());
                    }
                    if (TextUtils.isEmpty(userInfo.getCoinUserUrl())) {
                        briteNexMeFragment.getTopLayoutBinding().coinUser.setVisibility(8);
                    } else {
                        // The coin-user badge needs both a non-empty URL and a supported game
                        // config version for this context; failing either hides it. The treasury
                        // row below applies the same two conditions.
                        if (!GameConfigManager.isVersionSupported(briteNexMeFragment.requireContext())) {
                            briteNexMeFragment.getTopLayoutBinding().coinUser.setVisibility(8);
                        } else {
                            briteNexMeFragment.getTopLayoutBinding().coinUser.setVisibility(0);
                            GlideImageLoader.loadImageIntoView(briteNexMeFragment.getTopLayoutBinding().coinUserImage, userInfo.getCoinUserUrl());
                        }
                    }

                    if (TextUtils.isEmpty(userInfo.getCharmLevelUrl())) {
                        briteNexMeFragment.getTopLayoutBinding().charmLevel.setVisibility(8);
                    } else {
                        briteNexMeFragment.getTopLayoutBinding().charmLevel.setVisibility(0);
                        GlideImageLoader.loadImageIntoView(briteNexMeFragment.getTopLayoutBinding().charmLevel, userInfo.getCharmLevelUrl());
                    }
                    //设置userline列表
                    briteNexMeFragment.getTopLayoutBinding().userLineContainer.removeAllViews();
                    List<UserInfo.UserLineItem> userLine = userInfo.getUserLine();
                    if (userLine != null) {
                        for (UserInfo.UserLineItem userLineItem : userLine) {
                            LinearLayout linearLayout = briteNexMeFragment.getTopLayoutBinding().userLineContainer;
                            // Each item is inflated without a parent and then appended, so items
                            // appear in list order.
                            AutoItemUserLineBinding itemBinding = AutoItemUserLineBinding.inflate(briteNexMeFragment.getLayoutInflater());
                            GlideImageLoader.loadImageIntoView(itemBinding.icon, userLineItem.getIconUrl());
                            linearLayout.addView(itemBinding.root);
                        }
                    }
                    //设置徽章列表
                    briteNexMeFragment.getTopLayoutBinding().badgesContainer.removeAllViews();
                    List<UserInfo.BadgeInfo> bagdesLine = userInfo.getBagdesLine();
                    if (bagdesLine != null) {
                        for (UserInfo.BadgeInfo badgeInfo : bagdesLine) {
                            LinearLayout linearLayout2 = briteNexMeFragment.getTopLayoutBinding().badgesContainer;
                            AutoItemBadgesBinding badgeBinding = AutoItemBadgesBinding.inflate(briteNexMeFragment.getLayoutInflater());
                            GlideImageLoader.loadImageIntoView(badgeBinding.icon, badgeInfo.getIconUrl());
                            linearLayout2.addView(badgeBinding.root);
                        }
                    }
                    //设置粉丝模块
                    FollowInfoBinder followInfoBinder = briteNexMeFragment.settingsHelper;
                    LinearLayout linearLayout3 = briteNexMeFragment.getTopLayoutBinding().visitorsContainer.root;
                    Intrinsics.checkNotNullExpressionValue(linearLayout3, "topView.visitorsContainer.root");

                    followInfoBinder.bindFollowInfo(linearLayout3, CommonUtils.newArrayListOf(Integer.valueOf(userInfo.getVisitorsNum()), Integer.valueOf(userInfo.getFollowingNum()), Integer.valueOf(userInfo.getFollowersNum()), Integer.valueOf(userInfo.getFriendsNum())), 1, new VisitorsTabListener(briteNexMeFragment, userInfo));
                    // Both dots are read straight from MePointStore each time user info is
                    // applied, so they match the store whichever update arrives first. Only a
                    // stored TRUE shows a dot; false or an unset value hides it.
                    View findViewById = briteNexMeFragment.getTopLayoutBinding().visitorsContainer.root.findViewById(R.id.red_point_visitors);
                    if (findViewById != null) {
                        findViewById.setVisibility(Intrinsics.areEqual(MePointStore.instance.visitorsAlert.getValue(), Boolean.TRUE) ? 0 : 8);
                    }
                    View findViewById2 = briteNexMeFragment.getTopLayoutBinding().visitorsContainer.root.findViewById(R.id.red_point_followers);
                    if (findViewById2 != null) {
                        MePointStore mePointStore = MePointStore.instance;
                        findViewById2.setVisibility(Intrinsics.areEqual(MePointStore.followsAlert.getValue(), Boolean.TRUE) ? 0 : 8);
                    }
                }
                return;

            case 1:
                BriteNexMeFragment briteNexMeFragment2 = this.fragment;
                Boolean bool = (Boolean) obj;
                final HomepageMeViewModel homepageMeViewModel2 = BriteNexMeFragment.viewModel;
                Intrinsics.checkNotNullParameter(briteNexMeFragment2, "this$0");

                // Same lookup and mapping as the dot refresh in mode 0, so the store-driven update
                // and this observer agree: true gives 0, and false gives 8.
                View findViewById3 = briteNexMeFragment2.getTopLayoutBinding().visitorsContainer.root.findViewById(R.id.red_point_followers);
                if (findViewById3 != null) {
                    Intrinsics.checkNotNullExpressionValue(bool, "it");
                    if (bool.booleanValue()) {
                        i3 = 0;
                    }
                    findViewById3.setVisibility(i3);
                    return;
                }
                return;

            default:
                final BriteNexMeFragment briteNexMeFragment3 = this.fragment;
                final UserInfo userInfo2 = (UserInfo) obj;
                final HomepageMeViewModel homepageMeViewModel3 = BriteNexMeFragment.viewModel;
                Intrinsics.checkNotNullParameter(briteNexMeFragment3, "this$0");

                if (userInfo2 != null) {
                    // The level text is "LV." followed by the number; a level of 12 gives "LV.12".
                    LayoutItemSettingBinding layoutItemSettingBinding = briteNexMeFragment3.getSettingsService().bindingsByKey.get("Level");
                    TextView textView = layoutItemSettingBinding == null ? null : layoutItemSettingBinding.level;
                    if (textView != null) {
                        textView.setText(Intrinsics.stringPlus("LV.", Integer.valueOf(userInfo2.getLevel())));
                    }

                    // The Income row is shown only when userAnchor is 1. This code never hides it,
                    // so once shown it stays visible for the rest of this view's life.
                    if (userInfo2.getUserAnchor() == 1) {
                        LayoutItemSettingBinding layoutItemSettingBinding2 = briteNexMeFragment3.getSettingsService().bindingsByKey.get("Income");
                        ViewGroup constraintLayout = layoutItemSettingBinding2 == null ? null : layoutItemSettingBinding2.root;
                        if (constraintLayout != null) {
                            constraintLayout.setVisibility(0);
                        }
                    }

                    String coinUserUrl = userInfo2.getCoinUserUrl();
                    // A null or empty coin URL, or an unsupported version, leaves the treasury row
                    // as it is. Like the Income and admin rows, this code only ever makes it
                    // visible.
                    if (coinUserUrl != null && coinUserUrl.length() != 0 && GameConfigManager.isVersionSupported(briteNexMeFragment3.requireContext())) {
                        LayoutItemSettingBinding layoutItemSettingBinding3 = briteNexMeFragment3.getSettingsService().bindingsByKey.get("treasury");
                        ViewGroup constraintLayout2 = layoutItemSettingBinding3 == null ? null : layoutItemSettingBinding3.root;
                        if (constraintLayout2 != null) {
                            constraintLayout2.setVisibility(0);
                        }
                    }

                    // The admin row is made visible when administratorType is 0, and other values
                    // leave it untouched.
                    if (userInfo2.getAdministratorType() == 0) {
                        LayoutItemSettingBinding layoutItemSettingBinding4 = briteNexMeFragment3.getSettingsService().bindingsByKey.get("admin");
                        ViewGroup constraintLayout3 = layoutItemSettingBinding4 == null ? null : layoutItemSettingBinding4.root;
                        if (constraintLayout3 != null) {
                            constraintLayout3.setVisibility(0);
                        }
                    }
                }
        }
    }

    public MeUserInfoObserver(BriteNexMeFragment briteNexMeFragment, int i2) {
        this.type = i2;
        this.fragment = briteNexMeFragment;
    }
}
