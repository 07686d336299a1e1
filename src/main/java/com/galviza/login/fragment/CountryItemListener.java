/*
 * Row click of the country list: makes the tapped country the selected one of the shared phone
 * login view model (the number screen shows its flag and code) and returns to the screen that
 * opened the list.
 */
package com.galviza.login.fragment;

import com.galviza.audiolive.common.data.Country;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CountryItemListener extends Lambda<Unit> implements Function1<Country, Unit> {
    public final PhoneCodeFragment fragment;

    public CountryItemListener(PhoneCodeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Country country) {
        fragment.getViewModel().selectedCountry.setValue(country);
        fragment.getParentFragmentManager().popBackStack();
        return Unit.INSTANCE;
    }
}
