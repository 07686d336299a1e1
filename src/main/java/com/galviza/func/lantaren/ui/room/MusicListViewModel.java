/*
 * Declares an empty view model and a factory that creates it. The factory always builds a new
 * instance with a null room id, and the constructor keeps nothing from its argument.
 */
package com.galviza.func.lantaren.ui.room;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class MusicListViewModel extends ViewModel {

    public MusicListViewModel(String roomId) {
        super();
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    public static final class Factory implements ViewModelProvider.Factory {

        public Factory() {
            super();
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new MusicListViewModel(null);
        }
    }
}
