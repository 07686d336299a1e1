/*
 * Holds the views of a location header row: the current-location text and its container, the arrow
 * and location icons, and a flow layout. All of them are looked up once in the constructor, and
 * the public fields let the adapter fill them directly.
 */
package com.fentedex.news.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedex.news.expandablerecycleradapter.ViewProducer;
import com.fentedex.news.offline.FlowLayout;
import com.galviza.britenex.R;

public class TopViewHolder extends ViewProducer.DefaultEmptyViewHolder {

    public TextView tvCurrentLocation;

    public LinearLayout llCurrentLocationContainer;

    public FlowLayout flowLayout;

    public final ImageView ivAreaCurrentLocation;

    public final ImageView ivAreaRightArrow;
    /**
     * Lookups run once per holder; the two icon fields are final, but the other three can be
     * reassigned by callers.
     */
    public TopViewHolder(View itemView) {
        super(itemView);
        tvCurrentLocation = itemView.findViewById(R.id.tv_current_location);
        llCurrentLocationContainer = itemView.findViewById(R.id.ll_current_location_container);
        flowLayout = itemView.findViewById(R.id.flow_layout);
        ivAreaCurrentLocation = itemView.findViewById(R.id.iv_area_current_location);
        ivAreaRightArrow = itemView.findViewById(R.id.iv_area_right_arrow);
    }
}
