/*
 * Produces the view model factory lazily; each invoke returns a new
 * BackpackExpiredViewModel.Factory, and the shared instance holds no state.
 */
package com.galviza.func.backpack.list;

import com.galviza.func.backpack.list.viewmodel.BackpackExpiredViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
   public static final ViewModelFactoryProvider INSTANCE = new ViewModelFactoryProvider();

   public ViewModelFactoryProvider() {
      super(0);
   }

   public Object invoke() {
      return new BackpackExpiredViewModel.Factory();
   }
}
