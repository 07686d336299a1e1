/*
 * A ViewModel with no state of its own, plus a Factory that builds one with a null URL.
 */
package com.galviza.game;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class WebTestViewModel extends ViewModel {

    public WebTestViewModel(String webUrl) {
    }

    public static final class Factory implements ViewModelProvider.Factory {

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            // The cast is unchecked: the factory returns a WebTestViewModel whatever class
            // modelClass names.
            return (T) new WebTestViewModel(null);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
