/*
 * Shows the list of incoming friend requests as a routable fragment. Three delegates built in the
 * constructor supply the adapter, the view binding and a FriendsReqViewModel, which getBinding and
 * getViewModel read. onCreate sends a show report, onCreateView returns the binding root, and
 * onViewCreated wires the title bar, the list, the refresh header and footer, and two view model
 * observers; onReload asks the view model to refresh.
 */
package com.galviza.message.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fentedex.news.activity.ReportBuilderHelper;
import com.fentedex.news.activity.ReportSender;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galviza.audiolive.common.base.BaseFragment;
import com.galviza.framework.base.FwApp;
import com.galviza.message.databinding.FragmentFriendReqListBinding;
import com.galviza.message.fragment.list.FriendReqAdapter;
import com.galviza.message.viewmodel.FriendsReqViewModel;
import com.galviza.britenex.R;

import titlebar.TitleBarUtils;

import oo.BillingPurchaseCollector;
import oo.BillingPurchaseListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import t9.TokenCompleteListener;

import app.observer.ObserverDispatcher2;
import app.observer.ObserverDispatcher;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

@Route(
   path = "/message/FriendReqListFragment"
)
public final class FriendReqListFragment extends BaseFragment {
   public static final int NONE;
   /**
    * The adapter is created with this fragment as its argument and is set on requestList in
    * onViewCreated.
    */
   public final Lazy adapter$delegate;
   public final Lazy binding$delegate;
   public final Lazy viewModel$delegate;

   static {
      NONE = 0;
   }

   public FriendReqListFragment() {
      final class AdapterFactory extends Lambda implements Function0 {
         AdapterFactory() {
            super(0);
         }

         @Override
         public Object invoke() {
            return new FriendReqAdapter(FriendReqListFragment.this);
         }
      }
      this.adapter$delegate = LazyKt.lazy(new AdapterFactory());

      final class BindingFactory extends Lambda implements Function0 {
         BindingFactory() {
            super(0);
         }

         @Override
         public Object invoke() {
            // Inflated with no parent and attachToRoot false, so the root carries no container
            // layout params and is attached by the fragment machinery once onCreateView returns
            // it.
            View root = FriendReqListFragment.this.getLayoutInflater().inflate(R.layout.fragment_friend_req_list, (ViewGroup)null, false);
            // id tracks the current lookup so the error below names the first missing child,
            // checked in the order rv_content, srl_top, title_bar.
            int id = R.id.rv_content;
            RecyclerView requestList = (RecyclerView)ViewBindings.findChildViewById(root, id);
            if (requestList != null) {
               id = R.id.srl_top;
               SmartRefreshLayout refreshLayout = (SmartRefreshLayout)ViewBindings.findChildViewById(root, id);
               if (refreshLayout != null) {
                  id = R.id.title_bar;
                  FrameLayout titleBar = (FrameLayout)ViewBindings.findChildViewById(root, id);
                  if (titleBar != null) {
                     // This cast throws ClassCastException if the layout's top view is not a
                     // LinearLayout.
                     LinearLayout rootLayout = (LinearLayout)root;
                     return new FragmentFriendReqListBinding(rootLayout, requestList, refreshLayout, titleBar);
                  }
               }
            }

            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
      }
      this.binding$delegate = LazyKt.lazy(new BindingFactory());

      // Returns the fragment given to it, making this fragment the ViewModelStoreOwner for the
      // view model below.
      final class OwnerProducer extends Lambda implements Function0 {
         private final Fragment fragment;

         OwnerProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
         }

         @Override
         public Object invoke() {
            return this.fragment;
         }
      }

      final class StoreProducer extends Lambda implements Function0 {
         private final Function0 ownerProducer;

         StoreProducer(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
         }

         @Override
         public Object invoke() {
            // The store comes from whatever owner the producer returns, here this fragment, so the
            // view model is scoped to the fragment's store rather than the activity's.
            ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
         }
      }

      OwnerProducer ownerProducer = new OwnerProducer(this);
      // A null factory producer makes createViewModelLazy fall back to the fragment's default
      // factory; the view model is created on the first getViewModel call.
      this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FriendsReqViewModel.class), new StoreProducer(ownerProducer), null);
   }

   public final FragmentFriendReqListBinding getBinding() {
      return (FragmentFriendReqListBinding)this.binding$delegate.getValue();
   }

   public final FriendsReqViewModel getViewModel() {
      return (FriendsReqViewModel)this.viewModel$delegate.getValue();
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Default-argument mask 0x1fe: every optional value falls back to an empty string.
      String fifthArg = (0x1fe & 0x20) != 0 ? "" : null;
      String sixthArg = (0x1fe & 0x40) != 0 ? "" : null;
      String seventhArg = (0x1fe & 0x80) != 0 ? "" : null;
      String eighthArg = (0x1fe & 0x100) == 0 ? null : "";
      ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("friends_request_show", (0x1fe & 2) != 0 ? "" : null, (0x1fe & 4) != 0 ? "" : null,
            (0x1fe & 8) != 0 ? "" : null, (0x1fe & 0x10) != 0 ? "" : null), fifthArg, sixthArg, seventhArg, eighthArg);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Returns the root of the binding built by BindingFactory, which inflates through
      // getLayoutInflater rather than through this inflater.
      return this.getBinding().rootView;
   }

   @Override
   public void onReload(View view) {
      super.onReload(view);
      // This only asks the view model to refresh; any new list reaches the screen through the
      // friendsList observer registered in onViewCreated.
      this.getViewModel().refreshFriendsList();
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      this.registerLoadService(this.getBinding().refreshLayout);
      String title = FwApp.appContext.getResources().getString(R.string.friend_request);
      // A null string resource is replaced with an empty title so the title bar call never
      // receives null.
      TitleBarUtils.addTitleBar(this, 0, title == null ? "" : title, false, 5);
      // A LinearLayoutManager must be set before the list can lay out any rows; the adapter comes
      // from its lazy delegate.
      this.getBinding().requestList.setLayoutManager(new LinearLayoutManager(this.requireContext()));
      this.getBinding().requestList.setAdapter((FriendReqAdapter)this.adapter$delegate.getValue());
      // The collector runs in the fragment's lifecycle scope and is suspended whenever the
      // lifecycle drops below CREATED.
      LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new BillingPurchaseCollector(this, null));
      SmartRefreshLayout headerLayout = this.getBinding().refreshLayout;
      MaterialHeader header = new MaterialHeader(this.requireContext());
      // A black progress ring.
      header.setColorSchemeColors(-16777216);
      headerLayout.setRefreshHeader(header);
      this.getBinding().refreshLayout.setRefreshFooter(new ClassicsFooter(this.requireContext()));
      this.getBinding().refreshLayout.setOnRefreshListener(new TokenCompleteListener(this));
      SmartRefreshLayout loadMoreLayout = this.getBinding().refreshLayout;
      // Setting the listener also turns load-more on, unless it was switched off by hand before.
      loadMoreLayout.setOnLoadMoreListener(new BillingPurchaseListener(this));
      // Both observers are bound to the view lifecycle owner rather than the fragment, tying them
      // to the lifetime of the current view.
      this.getViewModel().hasMore.observe(this.getViewLifecycleOwner(), new ObserverDispatcher2(this));
      this.getViewModel().friendsList.observe(this.getViewLifecycleOwner(), new ObserverDispatcher(this));
   }
}
