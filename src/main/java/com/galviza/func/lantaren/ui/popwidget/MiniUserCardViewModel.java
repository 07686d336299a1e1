/*
 * Holds a mini user card's data in one LiveData field for observers.
 */
package com.galviza.func.lantaren.ui.popwidget;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galviza.func.lantaren.data.MiniCardUserBean;

public final class MiniUserCardViewModel extends ViewModel {

    public final MutableLiveData<MiniCardUserBean> userInfo = new MutableLiveData();
}
