/*
 * Shared stateless getter that supplies the singleton ViewModelStore to ViewModelLazy, so view
 * models resolved through it live outside any activity's own store.
 */
package com.galviza.func.lantaren.ui.create;

import com.galviza.framework.viewModel.SingletonViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SingletonViewModelStoreGetter extends Lambda implements Function0 {
   public static final SingletonViewModelStoreGetter INSTANCE = new SingletonViewModelStoreGetter();

   public SingletonViewModelStoreGetter() {
      super(0);
   }

   @Override
   public Object invoke() {
        return SingletonViewModelStore.Companion.getInstance();
   }
}
