/*
 * Shares the current search keyword as observable LiveData between views scoped to the same
 * ViewModel.
 */
package com.galviza.audiolive.common.user.viewholder;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SearchViewModel extends ViewModel {
    public final MutableLiveData<String> keyword = new MutableLiveData<>();
}
