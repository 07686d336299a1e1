/*
 * Observes the "me" homepage data and redraws the profile header of HomepageMeFragment. One class
 * serves two observers, chosen by kind. Kind 0 takes a UserInfo and fills in the avatar, nickname,
 * ID, badge images, the icon rows, the four stat counters and their alert dots. Any other kind
 * takes a Boolean and only shows or hides the followers alert dot. Both paths write to views in
 * the fragment's top binding, so they must run on the main thread while that view exists.
 */
package app.usercenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.melnorix.user.databinding.AutoItemBadgesBinding;
import com.melnorix.user.databinding.AutoItemUserLineBinding;
import com.melnorix.user.ui.HomepageMeFragment;
import com.melnorix.user.viewmodel.HomepageMeViewModel;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.britenex.R;

import app.gameconfig.GameConfigManager;
import app.user2.FollowInfoBinder;
import app.util8.CommonUtils;
import app.support.GlideImageLoader;
import app.userstats.MePointStore;
import kotlin.jvm.internal.Intrinsics;

public final class HomepageMeObserver implements Observer {
    /**
     * Chooses the branch in onChanged: 0 handles UserInfo updates, and any other value handles a
     * Boolean for the followers dot.
     */
    public final int kind;
    public final HomepageMeFragment fragment;

    public HomepageMeObserver(HomepageMeFragment arg1, int v) {
        this.kind = v;
        this.fragment = arg1;
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object object0) {
        // These are used only by the followers dot in case 0: z starts true and is cleared when
        // there is no alert, and v is the View.GONE value.
        boolean z = true;
        int v = 8;
        switch(this.kind) {
            case 0: {
                HomepageMeFragment fragment1 = this.fragment;
                UserInfo userInfo0 = (UserInfo)object0;
                HomepageMeViewModel homepageMeViewModel0 = HomepageMeFragment.sharedViewModel;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                // A null UserInfo leaves the header exactly as it was, with no views cleared.
                if(userInfo0 != null) {
                    GlideImageLoader.loadImageIntoView(fragment1.getTopViewBinding().avatarImage, userInfo0.getHeadAvatar());
                    fragment1.getTopViewBinding().avatarFrame.setHeaderUrl(userInfo0.getHeadAvatar());
                    fragment1.getTopViewBinding().avatarFrame.setEffectsUrl(userInfo0.getEffectsUrl());
                    fragment1.getTopViewBinding().nicknameText.setText(userInfo0.getNickName());
                    fragment1.getTopViewBinding().userIdText.setText(Intrinsics.stringPlus("ID-", userInfo0.getUserViewId()));
                    // Each optional badge follows the same rule: an empty or null URL hides the
                    // image with GONE (8), and otherwise the image is shown (0) and loaded.
                    if(TextUtils.isEmpty(userInfo0.getAristocratUrl())) {
                        fragment1.getTopViewBinding().aristocratImage.setVisibility(8);
                    }
                    else {
                        fragment1.getTopViewBinding().aristocratImage.setVisibility(0);
                        GlideImageLoader.loadImageIntoView(fragment1.getTopViewBinding().aristocratImage, userInfo0.getAristocratUrl());
                    }

                    // The level image is the only badge loaded without an emptiness check, so it
                    // is never hidden here.
                    GlideImageLoader.loadImageIntoView(fragment1.getTopViewBinding().levelImage, userInfo0.getLevelUrl());
                    if(TextUtils.isEmpty(userInfo0.getVipUrl())) {
                        fragment1.getTopViewBinding().vipImage.setVisibility(8);
                    }
                    else {
                        fragment1.getTopViewBinding().vipImage.setVisibility(0);
                        GlideImageLoader.loadImageIntoView(fragment1.getTopViewBinding().vipImage, userInfo0.getVipUrl());
                    }

                    // The coin badge needs two things to be shown: a non-empty URL and a supported
                    // version reported by GameConfigManager for this context.
                    if(TextUtils.isEmpty(userInfo0.getCoinUserUrl())) {
                        fragment1.getTopViewBinding().coinUserImage.setVisibility(8);
                    }
                    else {
                        GameConfigManager gameConfigManager0 = GameConfigManager.INSTANCE;
                        Context context0 = fragment1.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context0, "requireContext()");
                        if(GameConfigManager.isVersionSupported(context0)) {
                            fragment1.getTopViewBinding().coinUserImage.setVisibility(0);
                            GlideImageLoader.loadImageIntoView(fragment1.getTopViewBinding().coinUserImage, userInfo0.getCoinUserUrl());
                        }
                        else {
                            fragment1.getTopViewBinding().coinUserImage.setVisibility(8);
                        }
                    }

                    if(TextUtils.isEmpty(userInfo0.getCharmLevelUrl())) {
                        fragment1.getTopViewBinding().charmLevelImage.setVisibility(8);
                    }
                    else {
                        fragment1.getTopViewBinding().charmLevelImage.setVisibility(0);
                        GlideImageLoader.loadImageIntoView(fragment1.getTopViewBinding().charmLevelImage, userInfo0.getCharmLevelUrl());
                    }

                    // The container is cleared before refilling because this observer runs on
                    // every emission; without it each update would add the icons again.
                    fragment1.getTopViewBinding().userLineContainer.removeAllViews();
                    Iterable userLine = userInfo0.getUserLine();
                    if(userLine != null) {
                        for(Object object1: userLine) {
                            LinearLayout linearLayout0 = fragment1.getTopViewBinding().userLineContainer;
                            // A fresh item binding is inflated for each entry, so a list of three
                            // entries adds three child views.
                            AutoItemUserLineBinding autoItemUserLineBinding0 = AutoItemUserLineBinding.inflate(fragment1.getLayoutInflater());
                            GlideImageLoader.loadImageIntoView(autoItemUserLineBinding0.icon, ((UserInfo.UserLineItem)object1).getIconUrl());
                            linearLayout0.addView(autoItemUserLineBinding0.root);
                        }
                    }

                    fragment1.getTopViewBinding().badgesContainer.removeAllViews();
                    Iterable badgesLine = userInfo0.getBagdesLine();
                    if(badgesLine != null) {
                        for(Object object2: badgesLine) {
                            LinearLayout linearLayout1 = fragment1.getTopViewBinding().badgesContainer;
                            AutoItemBadgesBinding autoItemBadgesBinding0 = AutoItemBadgesBinding.inflate(fragment1.getLayoutInflater());
                            GlideImageLoader.loadImageIntoView(autoItemBadgesBinding0.icon, ((UserInfo.BadgeInfo)object2).getIconUrl());
                            linearLayout1.addView(autoItemBadgesBinding0.root);
                        }
                    }

                    FollowInfoBinder followInfoBinder0 = fragment1.scrollHelper;
                    LinearLayout linearLayout2 = fragment1.getTopViewBinding().visitorsContainer.root;
                    Intrinsics.checkNotNullExpressionValue(linearLayout2, "topViewBinding.visitorsContainer.root");
                    // The counts go in the order visitors, following, followers, friends;
                    // HomepageStatsClickAction uses indices 0 to 3 in the same order when it
                    // reports clicks.
                    followInfoBinder0.bindFollowInfo(linearLayout2, CommonUtils.newArrayListOf(new Integer[]{userInfo0.getVisitorsNum(), userInfo0.getFollowingNum(), userInfo0.getFollowersNum(), userInfo0.getFriendsNum()}), 1, new HomepageStatsClickAction(fragment1, userInfo0));
                    View view2 = fragment1.getTopViewBinding().visitorsContainer.root.findViewById(R.id.red_point_visitors);
                    if(view2 != null) {
                        MePointStore mePointStore1 = MePointStore.instance;
                        // The dot is shown only when the stored alert value is exactly
                        // Boolean.TRUE, so a null value hides it.
                        view2.setVisibility(Intrinsics.areEqual(MePointStore.visitorsAlert.getValue(), Boolean.TRUE) ? 0 : 8);
                    }

                    View view3 = fragment1.getTopViewBinding().visitorsContainer.root.findViewById(R.id.red_point_followers);
                    if(view3 != null) {
                        MePointStore mePointStore2 = MePointStore.instance;
                        if(!Intrinsics.areEqual(MePointStore.followsAlert.getValue(), Boolean.TRUE)) {
                            z = false;
                        }

                        // When followsAlert is TRUE, z stays true and the dot is VISIBLE;
                        // otherwise v gives GONE.
                        view3.setVisibility(z ? 0 : v);
                    }
                }

                return;
            }
            default: {
                HomepageMeFragment fragment0 = this.fragment;
                Boolean boolean0 = (Boolean)object0;
                HomepageMeViewModel homepageMeViewModel1 = HomepageMeFragment.sharedViewModel;
                Intrinsics.checkNotNullParameter(fragment0, "this$0");
                // The dot is looked up on every emission, and nothing is done if the visitors
                // layout has no such view.
                View view4 = fragment0.getTopViewBinding().visitorsContainer.root.findViewById(R.id.red_point_followers);
                if(view4 != null) {
                    Intrinsics.checkNotNullExpressionValue(boolean0, "it");
                    if(boolean0.booleanValue()) {
                        // TRUE shows the dot (0); FALSE leaves v at GONE (8).
                        v = 0;
                    }

                    view4.setVisibility(v);
                }

                return;
            }
        }
    }
}
