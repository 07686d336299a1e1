/*
 * Creates WalletDetailViewModel through its nested Factory, because ViewModelProvider cannot pass
 * constructor arguments by itself. The Factory keeps the wallet id and passes it to each instance
 * it creates.
 */
package com.galviza.wallet.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class WalletDetailViewModel extends ViewModel {

   public WalletDetailViewModel(String walletId) {
   }

   @Override
   public void onCleared() {
      super.onCleared();
   }

   public static final class Factory implements ViewModelProvider.Factory {

      public final String walletId;

      public Factory(String walletId) {
         this.walletId = walletId;
      }

      @Override
      public <T extends ViewModel> T create(Class<T> modelClass) {
         Intrinsics.checkNotNullParameter(modelClass,"modelClass");
         return (T) new WalletDetailViewModel(this.walletId);
      }
   }
}
