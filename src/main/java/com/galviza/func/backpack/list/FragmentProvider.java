/*
 * Returns the fragment given at construction on every invoke, letting that fragment act as the
 * owner for view model lookups.
 */
package com.galviza.func.backpack.list;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public FragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   public Object invoke() {
      return this.fragment;
   }
}
