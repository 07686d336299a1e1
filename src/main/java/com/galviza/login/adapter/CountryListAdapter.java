/*
 * Shows a list of Country items in a RecyclerView, diffing updates by equality and binding each
 * row through CountryViewHolder. Every holder gets the same click function that was passed to the
 * constructor. A rebind with an empty payload list makes the holder refresh all of its views. Only
 * payloads equal to PAYLOAD_SENTINEL let a rebind skip the view update.
 */
package com.galviza.login.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.data.Country;
import com.galviza.login.databinding.ItemCountryBinding;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class CountryListAdapter extends ListAdapter<Country, CountryViewHolder> {
    /**
     * Compared by equality in CountryViewHolder.bind; a rebind whose payloads are all this object
     * keeps the row's text as it is.
     */
    public static final Object PAYLOAD_SENTINEL = new Object();
    /**
     * Identity and content both use equality, so a country whose fields change counts as a removal
     * plus an insertion rather than an in-place change.
     */
    public static final DiffUtil.ItemCallback<Country> DIFF_CALLBACK = new DiffUtil.ItemCallback<Country>() {
        @Override
        public boolean areContentsTheSame(Country oldItem, Country newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Country oldItem, Country newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public Object getChangePayload(Country oldItem, Country newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Returning null gives changed items no payload, which means a full rebind.
            return null;
        }
    };
    public final Function1<Country, Unit> countryClickListener;

    public CountryListAdapter(Function1<? super Country, Unit> listener) {
        super(DIFF_CALLBACK);
        this.countryClickListener = (Function1<Country, Unit>) listener;
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A fresh empty list always forces the holder's full bind.
        holder.bind(getItem(position), new ArrayList());
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Function1<Country, Unit> listener = this.countryClickListener;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false);
        // missingId tracks the lookup in progress, so the exception names the first absent child;
        // a missing flag view is reported as R.id.flag.
        int missingId = R.id.code;
        TextView code = (TextView) ViewBindings.findChildViewById(view, R.id.code);
        if (code != null) {
            missingId = R.id.flag;
            TextView flag = (TextView) ViewBindings.findChildViewById(view, R.id.flag);
            if (flag != null) {
                missingId = R.id.name;
                TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                if (name != null) {
                    ItemCountryBinding binding = new ItemCountryBinding((ConstraintLayout) view, code, flag, name);
                    // Each holder gets the adapter's single click function, so every row reports
                    // clicks to the same place.
                    return new CountryViewHolder(binding, listener);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position, List<Object> list) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // Payloads are passed through unchanged; an empty list means a full bind.
        holder.bind(getItem(position), list);
    }
}
