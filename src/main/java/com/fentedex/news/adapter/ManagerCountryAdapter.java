/*
 * Shows a list of Country2 entries, each row with the country's icon and name, and marks the
 * selected one with a progress spinner or a success check depending on whether the owning
 * activity's isBackBlocked flag is set. Unselected rows show an arrow instead. The clickable flag
 * switches the whole list between an interactive mode, where each row gets a
 * CountrySelectClickListener, and a locked mode, where rows are disabled and unselected ones are
 * dimmed. The adapter never fills or refreshes countryItems itself, so whoever changes that list
 * or the flags has to trigger a rebind.
 */
package com.fentedex.news.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.LayoutInflaterUtils;
import app.country.Country2;

import com.fentedex.news.activity.CountryManagerActivity;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

public class ManagerCountryAdapter extends RecyclerView.Adapter {

    /**
     * Read on every bind for isBackBlocked, and handed on through the row click listeners.
     */
    public final CountryManagerActivity activity;
    /**
     * Backing list, filled from outside; getItemCount and onBindViewHolder read it directly.
     */
    public final List<Country2> countryItems;

    public ManagerCountryAdapter(CountryManagerActivity activity) {
        countryItems = new ArrayList<>();
        this.activity = activity;
    }

    /**
     * Only takes effect on rows bound after it changes, because it is applied inside
     * onBindViewHolder.
     */
    public boolean clickable = true;

    @Override
    public int getItemCount() {
        return countryItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ManagerCountryViewHolder managerCountryViewHolder = (ManagerCountryViewHolder) holder;
        Country2 countryItem = countryItems.get(position);
        managerCountryViewHolder.iconView.setImageResource(countryItem.icon);
        managerCountryViewHolder.nameView.setText(countryItem.name);
        managerCountryViewHolder.rootView.setEnabled(clickable);
        managerCountryViewHolder.rootView.setClickable(clickable);

        // Holders are recycled, so every branch sets all three indicators explicitly; otherwise a
        // spinner or check from a previous row could stay visible.
        if (countryItem.selected) {
            managerCountryViewHolder.arrowView.setVisibility(View.GONE);
            // The spinner stays up only while the activity blocks going back; once that flag
            // clears and the list is rebound, the same row shows the success check.
            if (activity.isBackBlocked) {
                managerCountryViewHolder.progressBar.setVisibility(View.VISIBLE);
                managerCountryViewHolder.successView.setVisibility(View.GONE);
            } else {
                managerCountryViewHolder.progressBar.setVisibility(View.GONE);
                managerCountryViewHolder.successView.setVisibility(View.VISIBLE);
            }
        } else {
            managerCountryViewHolder.progressBar.setVisibility(View.GONE);
            managerCountryViewHolder.successView.setVisibility(View.GONE);
            managerCountryViewHolder.arrowView.setVisibility(View.VISIBLE);
        }

        // When locked, no listener is attached; setEnabled(false) and setClickable(false) above
        // keep the row from reacting to taps.
        if (!clickable) {
            // The selected country keeps full opacity while the others fade to 0.7, so it stands
            // out while the list is locked.
            managerCountryViewHolder.itemView.setAlpha(countryItem.selected ? 1F : 0.7F);
        } else {
            managerCountryViewHolder.itemView.setAlpha(1F);
            managerCountryViewHolder.rootView.setOnClickListener(new CountrySelectClickListener(managerCountryViewHolder, countryItem));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ManagerCountryViewHolder(LayoutInflaterUtils.inflateView(parent
                , R.layout.more_item_country, parent, false));
    }

    public class ManagerCountryViewHolder extends RecyclerView.ViewHolder {
        public final ManagerCountryAdapter outer = ManagerCountryAdapter.this;
        public AppCompatImageView iconView;
        public AppCompatImageView successView;
        public TextView nameView;
        public View rootView;
        public AppCompatImageView arrowView;
        public ProgressBar progressBar;
        public View floatView;

        public ManagerCountryViewHolder(View v) {
            super(v);
            rootView = v;
            iconView = v.findViewById(R.id.iv_icon);
            nameView = v.findViewById(R.id.tv_name);
            successView = v.findViewById(R.id.iv_success);
            arrowView = v.findViewById(R.id.iv_arrow);

            progressBar = v.findViewById(R.id.progress);
            // Tints the spinner's indeterminate drawable with a fixed colour, using SRC_IN so the
            // drawable's shape keeps its outline but takes only that colour.
            Drawable indeterminateDrawable = progressBar.getIndeterminateDrawable();
            indeterminateDrawable.setColorFilter(Color.parseColor("#f70032"),
                    PorterDuff.Mode.SRC_IN);
            floatView = v.findViewById(R.id.float_view);
        }
    }


}
