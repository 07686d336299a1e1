/*
 * Shows the total ranking page, reachable through the ARouter path /app/TotalRankFragment, by
 * embedding a WebViewFragment that loads the URL from TotalRankUrlProvider. The binding comes from
 * TotalRankBindingFactory, which inflates fragment_total_rank and checks its children.
 * onViewCreated then places the web fragment in fl_container and wires the back and help icons.
 */
package com.galviza.audiolive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.audiolive.common.base.BaseFragment;
import com.galviza.audiolive.common.fragment.WebViewFragment;
import com.galviza.audiolive.databinding.FragmentTotalRankBinding;

import app.group.ClickDispatcher;

import app.gameconfig.TotalRankUrlProvider;
import app.gameconfig.WebUrls;

import app.user2.AboutClickListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import ps.g_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

@Route(path = "/app/TotalRankFragment")
public final class TotalRankFragment extends BaseFragment {

  public static final int DEFAULT_STATE = 0;

  public final Lazy binding = g_2.b(new TotalRankBindingFactory());

  public final FragmentTotalRankBinding getBinding() {
    return (FragmentTotalRankBinding) binding.getValue();
  }

  @Override
  public View onCreateView(
          LayoutInflater inflater, ViewGroup container,
          Bundle savedInstanceState
  ) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // The root comes from the binding instead of being inflated into container, so the factory
    // creates the layout with a null parent.
    return getBinding().root;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);

    // The web page is hosted as a child fragment, and replace swaps out any fragment already in
    // fl_container.
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    Intrinsics.checkNotNullExpressionValue(transaction, "childFragmentManager.beginTransaction()");
    WebUrls webUrls = WebUrls.instance;
    String url = (String) TotalRankUrlProvider.instance.invoke();
    Intrinsics.checkNotNullParameter(url, "url");
    Fragment fragment = new WebViewFragment();
    Bundle args = new Bundle();
    // WebViewFragment receives the URL as param1 and null as param2.
    args.putString("param1", url);
    args.putString("param2", null);
    fragment.setArguments(args);
    // commitNowAllowingStateLoss runs the transaction synchronously and does not throw when state
    // is already saved, so the web fragment is attached before onViewCreated returns.
    transaction.replace(com.galviza.britenex.R.id.fl_container, fragment).commitNowAllowingStateLoss();

    getBinding().ivBack.setOnClickListener(new ClickDispatcher(this));
    getBinding().ivHelp.setOnClickListener(AboutClickListener.aboutRoute);
  }

  private final class TotalRankBindingFactory extends Lambda implements Function0 {
    TotalRankBindingFactory() {
      super(0);
    }

    @Override
    public Object invoke() {
      View rootView = TotalRankFragment.this.getLayoutInflater()
              .inflate(com.galviza.britenex.R.layout.fragment_total_rank, null, false);
      // 逐个查找子 View，缺失时抛出异常并带上缺失的 ID
      int id;
      // id is set before each lookup, so on a break it names the first missing view in the
      // exception; the layout's top-level view must be a LinearLayout for the cast below.
      missingId:
      {
        id = com.galviza.britenex.R.id.fl_container;
        FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
        if (flContainer == null) {
          break missingId;
        }
        id = com.galviza.britenex.R.id.iv_back;
        AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
          break missingId;
        }
        id = com.galviza.britenex.R.id.iv_help;
        AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
        if (ivHelp == null) {
          break missingId;
        }
        id = com.galviza.britenex.R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          break missingId;
        }
        return new FragmentTotalRankBinding((LinearLayout) rootView, flContainer, ivBack, ivHelp, tvTitle);
      }
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
  }
}
