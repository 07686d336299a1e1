/*
 * Lists location search results as two lines of text: the location's name and its detail.
 * onItemSelected is empty, so taps reach only the listener the base class attaches on bind.
 */
package com.news.publication.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.callback3.LayoutInflaterUtils;

import com.fentedex.common.data.Location;
import com.galviza.britenex.R;

import java.util.List;

public class LocationAdapter extends BaseSimpleAdapter<Location> {

    public LocationAdapter(Activity activity, @Nullable Fragment fragment, List<Location> items) {
        // The fragment is not passed on; null goes to the base constructor, which keeps only the
        // list.
        super(activity, null, items);
    }

    @Override
    public BaseViewHolder<Location> createItemViewHolder(ViewGroup parent, int viewType) {
        return new LocationViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.post_item_search_locaiton,
                parent, false));
    }

    @Override
    public void onItemSelected(Location location, int position) {

    }

    public static class LocationViewHolder extends BaseViewHolder<Location> {

        public TextView nameView;
        public TextView descView;

        public LocationViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            descView = itemView.findViewById(R.id.desc);
        }

        @Override
        public void bind(Location location) {
            // Both texts are reset on each bind, so a recycled row never keeps a previous
            // location's values.
            nameView.setText(location.name);
            descView.setText(location.detail);
        }
    }
}
