/*
 * Holds the PK seat list as observable LiveData plus a room id; both start empty or null and are
 * filled by callers.
 */
package com.galviza.func.lantaren.ui.pk.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity;

import java.util.List;

/**
 * Pk Seats ViewModel
 */
public final class PkSeatListViewModel extends ViewModel {

    public final MutableLiveData<List<LantaRenSeatEntity>> seats = new MutableLiveData<>();

    public Long roomId;
}
