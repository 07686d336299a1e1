/*
 * Holds one country row. It keeps the bound Country and writes its flag, name and phone code into
 * the row's text views. Clicks on the whole row go to a ClickDispatcher built around this holder
 * once, at creation, while bind runs on every reuse. bind decides from the payload list whether to
 * refresh the views.
 */
package com.galviza.login.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.audiolive.common.data.Country;
import com.galviza.login.databinding.ItemCountryBinding;

import java.util.List;

import pk.ClickDispatcher;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class CountryViewHolder extends RecyclerView.ViewHolder {
    public final ItemCountryBinding binding;
    public final Function1<Country, Unit> clickListener;
    /**
     * Updated on every bind, even when the views are not refreshed, so it always holds the item
     * last bound here.
     */
    public Country country;

    public CountryViewHolder(ItemCountryBinding itemCountryBinding, Function1<? super Country, Unit> listener) {
        super(itemCountryBinding.rootView);
        this.binding = itemCountryBinding;
        this.clickListener = (Function1<Country, Unit>) listener;
        itemCountryBinding.rootView.setOnClickListener(new ClickDispatcher(this));
    }

    public final void bind(Country country, List<Object> list) {
        this.country = country;
        // Views are refreshed unless every payload is the sentinel.
        boolean fullBind = list.isEmpty();
        // An empty list gives true, [PAYLOAD_SENTINEL] gives false, and [PAYLOAD_SENTINEL, other]
        // gives true.
        if (!list.isEmpty()) {
            for (Object obj : list) {
                if (Intrinsics.areEqual(obj, CountryListAdapter.PAYLOAD_SENTINEL)) {
                    continue;
                }
                fullBind = true;
            }
        }
        if (fullBind) {
            String phoneCode = null;
            // Rows whose country code is "Hot" return before touching the views, so a recycled row
            // keeps the text of its previous item.
            if (Intrinsics.areEqual(country == null ? null : country.getCountryCode(), "Hot")) {
                return;
            }
            if (Intrinsics.areEqual(country == null ? null : country.getCountryCode(), "Hot")) {
                return;
            }
            ItemCountryBinding itemCountryBinding = this.binding;
            itemCountryBinding.flag.setText(country == null ? null : country.getFlag());
            itemCountryBinding.name.setText(country == null ? null : country.getCountryName());
            TextView textView = itemCountryBinding.code;
            if (country != null) {
                phoneCode = country.getPhoneCode();
            }
            // Prefixes the phone code with a plus sign, so phone code 234 is shown as +234.
            textView.setText(Intrinsics.stringPlus("+", phoneCode));
        }
    }
}
