/*
 * Binds a LinearLayout-rooted layout that holds a divider, a market icon, a TabLayout and an
 * RtlViewPager, and exposes each one as a final field. The static bind looks up each child by ID
 * and builds the binding. If a child cannot be found, it fails with the resource name of the first
 * missing child.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedex.news.rtlviewpager.RtlViewPager;
import com.google.android.material.tabs.TabLayout;
import com.galviza.britenex.R;

public final class MoreContentLeagueFollowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView marketIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RtlViewPager contentPager;

  public MoreContentLeagueFollowBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView marketIcon, @NonNull TabLayout tabLayout,
      @NonNull RtlViewPager contentPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.marketIcon = marketIcon;
    this.tabLayout = tabLayout;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreContentLeagueFollowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before it searches, so breaking out leaves id naming the
    // first missing view. For example, if divider and iv_market exist but tab does not, the
    // lookups stop at tab and the exception message names that resource.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_market;
      ImageView marketIcon = ViewBindings.findChildViewById(rootView, id);
      if (marketIcon == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_content;
      RtlViewPager contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new MoreContentLeagueFollowBinding((LinearLayout) rootView, divider, marketIcon, tabLayout,
          contentPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
