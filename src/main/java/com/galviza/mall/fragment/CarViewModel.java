/*
 * Keeps the mall item list for one tab and starts loading it as soon as the model is built. The
 * loader coroutine receives the model itself, together with the three LiveData fields that the
 * fragment observes. Factory is how the tab ID reaches the constructor, because the provider's
 * default path can only call a no-argument constructor.
 */
package com.galviza.mall.fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.kingja.loadsir.callback.Callback;
import com.galviza.mall.data.MallDetails;

import it.g_2;

import java.util.List;

import app.mall.car.CarDetailsCoroutine;

public final class CarViewModel extends ViewModel {
    public final String tabId;
    public final MutableLiveData<List<MallDetails>> mallDetailsLiveData;
    public final MutableLiveData<Class<? extends Callback>> callbackLiveData;

    public final MutableLiveData<Boolean> loadingLiveData;

    public CarViewModel(String tabId) {
        this.tabId = tabId;
        this.mallDetailsLiveData = new MutableLiveData<>();
        this.callbackLiveData = new MutableLiveData<>();
        this.loadingLiveData = new MutableLiveData<>();
        // The LiveData fields are assigned before this call, so they already exist when the
        // loader, which is handed this model, starts.
        loadMallDetails$default(this, false, 1);
    }

    /**
     * Bit 1 of mask forces refresh to false. For example, (true, 1) loads with false, while (true,
     * 0) keeps true. Every call shown passes 1.
     */
    public static void loadMallDetails$default(CarViewModel model, boolean refresh, int mask) {
        if ((mask & 1) != 0) {
            refresh = false;
        }
        g_2.f(ViewModelKt.getViewModelScope(model), null, null, new CarDetailsCoroutine(refresh, model, null), 3, null);
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    public static final class Factory implements ViewModelProvider.Factory {
        public final String tabId;

        public Factory(String tabId) {
            this.tabId = tabId;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new CarViewModel(tabId);
        }
    }
}
