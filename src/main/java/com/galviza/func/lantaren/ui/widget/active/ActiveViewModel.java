/*
 * Holds two separate observable banner lists, main and secondary; both start with no value, so
 * observers get nothing until a list is set.
 */
package com.galviza.func.lantaren.ui.widget.active;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galviza.func.lantaren.widget.bean.BannerBean;

import java.util.List;

public final class ActiveViewModel extends ViewModel {
    public final MutableLiveData<List<BannerBean>> banners = new MutableLiveData<>();
    public final MutableLiveData<List<BannerBean>> secondaryBanners = new MutableLiveData<>();
}
