/*
 * Holds the default state for a PK-creation screen. It keeps a loading flag that starts false, a
 * default rule built from the pk_rule_default string, and a default duration of 600 seconds
 * labelled in minutes. Factory hands the room id to the constructor when a ViewModelProvider asks
 * for an instance.
 */
package com.galviza.func.lantaren.ui.pk.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.data.PkDuration;
import com.galviza.func.lantaren.data.PkRule;
import com.galviza.britenex.R;

import java.util.Arrays;
import java.util.Locale;

/**
 * Create Pk ViewModel
 */
public final class CreatePkViewModel extends ViewModel {

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public final MutableLiveData<PkRule> rule;
    public final MutableLiveData<PkDuration> duration;

    public CreatePkViewModel(String roomId) {
        // The id, flag and trailing PkRule arguments are fixed here; only the text comes from
        // resources.
        rule = new MutableLiveData<>(new PkRule(1, FwApp.appContext.getString(R.string.pk_rule_default), false));
        // default duration: 600 seconds, shown in minutes
        String minutesFormat = FwApp.appContext.getString(R.string.x_mins);
        // 600 / 60 = 10, so the x_mins format receives 10. Locale.US keeps the digits ASCII, and
        // copyOf of a one-element array just yields the varargs array.
        String durationText = String.format(Locale.US, minutesFormat, Arrays.copyOf(new Object[]{Long.valueOf(600L / 60)}, 1));
        // The raw seconds (600) and the formatted label are kept together, so the label matches
        // the value only while both use the same number.
        duration = new MutableLiveData<>(new PkDuration(600L, durationText, false));
    }

    /**
     * ViewModel Factory
     */
    public static final class Factory implements ViewModelProvider.Factory {
        public final String roomId;
        public Factory(String roomId) {
            this.roomId = roomId;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored and a CreatePkViewModel is always built, so this factory must
            // only be used for that class.
            return (T) new CreatePkViewModel(roomId);
        }
    }
}
