/*
 * Hosts the message tab, filling a banner slot and a conversation slot with child fragments below
 * a top group padded for the status bar. The binding and banner fragment come from delegates built
 * in the constructor; onViewCreated adds the banner and a new TUIConversationFragment into their
 * holders. onHiddenChanged reports the tab being shown, refreshes the friend request count and
 * forwards show or hide to the banner when it implements ActionCallback.
 */
package com.galviza.message.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment;
import com.galviza.audiolive.common.base.MultiFragment;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.framework.base.FwApp;
import com.galviza.message.databinding.FragmentMessageBinding;
import com.galviza.britenex.R;

import app.util5.StatusBarHelper;

import app.util8.RouterHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.common.callbacks.ActionCallback;

import app.userstats.UserStatsHolder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

@Route(
   path = "/message/MessageFragment"
)
public final class MessageFragment extends MultiFragment {
   public final Lazy bannerFragment$delegate;
   public final Lazy binding$delegate;

   public MessageFragment() {
      final class BindingFactory extends Lambda implements Function0 {
         BindingFactory() {
            super(0);
         }

         @Override
         public Object invoke() {
            View root = MessageFragment.this.getLayoutInflater().inflate(R.layout.fragment_message, (ViewGroup)null, false);
            // Children are checked in the order banner_holder, conversation_holder, group_top; id
            // keeps the last one tried so the exception names the first missing view.
            int id = R.id.banner_holder;
            FrameLayout bannerHolder = (FrameLayout)ViewBindings.findChildViewById(root, id);
            if (bannerHolder != null) {
               id = R.id.conversation_holder;
               FrameLayout conversationHolder = (FrameLayout)ViewBindings.findChildViewById(root, id);
               if (conversationHolder != null) {
                  id = R.id.group_top;
                  FrameLayout groupTop = (FrameLayout)ViewBindings.findChildViewById(root, id);
                  if (groupTop != null) {
                     LinearLayout rootLayout = (LinearLayout)root;
                     return new FragmentMessageBinding(rootLayout, bannerHolder, conversationHolder, groupTop);
                  }
               }
            }

            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
      }
      this.binding$delegate = LazyKt.lazy(new BindingFactory());

      final class BannerFactory extends Lambda implements Function0 {
         BannerFactory() {
            super(0);
         }

         @Override
         public Object invoke() {
            // The banner is created from a route path, and its pos argument is set here before the
            // fragment is ever attached.
            Fragment fragment = RouterHelper.createFragment(MessageFragment.this, "/LantaRen/BannerWidget");
            Bundle arguments = new Bundle();
            arguments.putString("pos", "messageOne");
            fragment.setArguments(arguments);
            return fragment;
         }
      }
      this.bannerFragment$delegate = LazyKt.lazy(new BannerFactory());
   }

   public final Fragment getBannerFragment() {
      return (Fragment)this.bannerFragment$delegate.getValue();
   }

   public final FragmentMessageBinding getBinding() {
      return (FragmentMessageBinding)this.binding$delegate.getValue();
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      LinearLayout root = this.getBinding().rootView;
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return root;
   }

   @Override
   public void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      // The report and the count refresh run only when the tab becomes visible, not when it is
      // hidden.
      if (!hidden) {
         (new ReportBuilder()).eventName("mesg_tab_show").send();
         UserStatsHolder.getInstance().refreshFriendRequestCount();
      }

      if (hidden) {
         // Reading getBannerFragment here creates the banner through its delegate if it does not
         // exist yet; show and hide are forwarded only to banners that implement ActionCallback.
         if (this.getBannerFragment() instanceof ActionCallback) {
            ((ActionCallback)this.getBannerFragment()).onLoaded();
         }
      } else if (this.getBannerFragment() instanceof ActionCallback) {
         ((ActionCallback)this.getBannerFragment()).onError();
      }

   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      // Top padding equals the status bar height, keeping groupTop's content below the status bar;
      // the left, right and bottom padding are set to 0.
      this.getBinding().groupTop.setPadding(0, StatusBarHelper.getStatusBarHeight(FwApp.appContext), 0, 0);
      // Child fragments go into the holders by their view ids, so those ids must be present in the
      // layout.
      MultiFragment.addChildFragment$default(this, this.getBinding().bannerHolder.getId(), this.getBannerFragment(), null, 4, null);
      // A new conversation fragment is constructed every time onViewCreated runs.
      MultiFragment.addChildFragment$default(this, this.getBinding().conversationHolder.getId(), new TUIConversationFragment(), null, 4, null);
   }
}
