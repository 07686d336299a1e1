/*
 * Lists countries on the splash screen, each row showing an icon and a name with either a progress
 * spinner or an arrow. A row's look comes from three flags read at bind time: the country's own
 * enabled flag, the activity's cancelledFlag and this adapter's enabled switch. Callers must
 * notify the adapter after changing any of them for rows to update. Clicks go to an
 * ActionClickListener built from the holder and the country.
 */
package com.fentedex.news.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.ActionClickListener;
import app.callback3.LayoutInflaterUtils;
import app.country.Country2;

import com.fentedex.news.activity.SplashActivity;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

public class SplashCountryAdapter extends RecyclerView.Adapter {

    /**
     * Read by position at bind time; callers fill or replace it and must notify the adapter
     * afterwards.
     */
    public List<Country2> countries = new ArrayList<>();
    public final SplashActivity activity;
    /**
     * When false, binding makes every row non-clickable instead of attaching a click listener.
     */
    public boolean enabled = true;

    public SplashCountryAdapter(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CountryViewHolder viewHolder = (CountryViewHolder) holder;
        Country2 country = countries.get(position);
        viewHolder.icon.setImageResource(country.icon);
        viewHolder.nameView.setText(country.name);
        viewHolder.successIcon.setVisibility(View.GONE);
        // An enabled country shows the spinner in place of the arrow; the success icon is hidden
        // in both branches.
        if (country.selected) {
            viewHolder.arrowIcon.setVisibility(View.GONE);
            viewHolder.progressBar.setVisibility(View.VISIBLE);
        } else {
            viewHolder.progressBar.setVisibility(View.GONE);
            viewHolder.successIcon.setVisibility(View.GONE);
            viewHolder.arrowIcon.setVisibility(View.VISIBLE);
        }
        // The overlay shows only after cancellation and only on countries that are not enabled;
        // otherwise it is hidden so recycled rows reset.
        if (activity.cancelledFlag) {
            viewHolder.floatView.setVisibility(!country.selected ? View.VISIBLE : View.GONE);
        } else {
            viewHolder.floatView.setVisibility(View.GONE);
        }
        // A fresh listener is attached on every bind while enabled, so it always carries the
        // country currently in the row.
        if (!enabled) {
            viewHolder.rootView.setEnabled(false);
            viewHolder.rootView.setClickable(false);
        } else {
            viewHolder.rootView.setEnabled(true);
            viewHolder.rootView.setOnClickListener(new ActionClickListener(viewHolder, country));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflaterUtils.inflateView(parent, R.layout.more_item_country, parent, false);
        return new CountryViewHolder(itemView);
    }

    public class CountryViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView icon;
        public TextView nameView;
        public AppCompatImageView successIcon;
        public AppCompatImageView arrowIcon;
        public View rootView;
        public ProgressBar progressBar;
        public View floatView;

        public CountryViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            icon = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            successIcon = itemView.findViewById(R.id.iv_success);
            arrowIcon = itemView.findViewById(R.id.iv_arrow);
            progressBar = itemView.findViewById(R.id.progress);
            // SRC_IN keeps the spinner drawable's shape and replaces its color with the given one.
            progressBar.getIndeterminateDrawable().setColorFilter(
                Color.parseColor("#f70032"), PorterDuff.Mode.SRC_IN);
            floatView = itemView.findViewById(R.id.float_view);
        }
    }
}
