/*
 * Feeds ViewPager2 pages from a plain list of fragments: the page count is the list size, and page
 * N is the fragment at index N of fmList.
 */
package com.galviza.wallet.fragment.helper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FmPagerAdapter extends FragmentStateAdapter {

   public ArrayList<Fragment> fmList;

   public FmPagerAdapter(FragmentActivity fragmentActivity) {
      super(fragmentActivity);
      // The capacity of 4 is only an initial sizing hint; the list grows as fragments are added.
      this.fmList = new ArrayList(4);
   }

   public Fragment createFragment(int position) {
      Object fragment = this.fmList.get(position);
      Intrinsics.checkNotNullExpressionValue(fragment, "fmList[position]");
      return (Fragment)fragment;
   }

   public int getItemCount() {
      return this.fmList.size();
   }
}
