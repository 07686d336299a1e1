/*
 * Feeds a two-level list into BaseExpandableRecyclerViewAdapter, where each RegionModel in regions
 * is a group and its cities are children. The base adapter asks for the group count and items,
 * then binds group rows with a name and an arrow that reflects the expanded state. Child rows get
 * a city name and a selected marker. Tapping a city passes the adapter, its region and the city to
 * ActionClickListener2.
 */
package com.fentedex.news.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.activity.ActionClickListener2;
import com.fentedex.news.data.CityModel;
import com.fentedex.news.data.RegionModel;
import com.fentedex.news.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

import app.callback3.LayoutInflaterUtils;
import app.services.LayoutUtils;

public class AreaSelectAdapter extends BaseExpandableRecyclerViewAdapter {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Group positions come straight from this list. This class never announces changes to it, so
     * the view only reflects them after a notify call made elsewhere.
     */
    public List<RegionModel> regions = new ArrayList<>();
    public AreaSelectListener selectListener;

    public interface AreaSelectListener {
        void onSelectedChanged(boolean hasChanged);
    }

    public AreaSelectAdapter() {
    }

    @Override
    public int getGroupCount() {
        return regions.size();
    }

    @Override
    public GroupItem getGroupItem(int groupPosition) {
        // Throws IndexOutOfBoundsException for a position outside 0 to regions.size() - 1.
        return regions.get(groupPosition);
    }

    @Override
    public BaseGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        StateViewHolder holder;
        // Every view type, known or not, gets the state layout, so groups always use
        // StateViewHolder.
        switch (viewType) {
            case DEFAULT_TYPE:
            default:
                holder = new StateViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_item_local_area_state, parent, false));
                break;
        }

        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new CityViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_item_local_area_city, parent, false));
    }

    @Override
    public void onBindGroupViewHolder(BaseGroupViewHolder holder, GroupItem group, boolean expanded) {
        StateViewHolder h = (StateViewHolder) holder;
        RegionModel regionModel = (RegionModel) group;
        h.stateNameView.setText(regionModel.getDisplayName());
        // Non-expandable regions keep the arrow's space but hide it with INVISIBLE, so their names
        // stay aligned with those of expandable rows.
        if (regionModel.isExpandable()) {
            h.stateArrowView.setVisibility(View.VISIBLE);
            // tri_arrow marks an expanded group and tri_arrow_copy a collapsed one.
            // onExpandStatusChanged uses the same mapping, so the arrow stays right after a toggle
            // without a rebind.
            h.stateArrowView.setImageResource(expanded ? R.drawable.tri_arrow : R.drawable.tri_arrow_copy);
        } else {
            h.stateArrowView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, GroupItem group, Object child) {
        CityViewHolder h = (CityViewHolder) holder;
        final RegionModel region = (RegionModel) group;
        final CityModel city = (CityModel) child;
        h.cityNameView.setText(city.getDisplayName());
        // Uses GONE rather than INVISIBLE, so unselected cities leave no space for the marker.
        h.citySelectedView.setVisibility(city.isSelected() ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind. When the holder is recycled, it replaces the
        // listener from the row's previous city.
        h.itemView.setOnClickListener(new ActionClickListener2(this, region, city));
    }

    public class StateViewHolder extends BaseGroupViewHolder {
        public ImageView stateArrowView;
        public TextView stateNameView;

        public StateViewHolder(@NonNull View itemView) {
            super(itemView);
            stateArrowView = itemView.findViewById(R.id.iv_arrow);
            stateNameView = itemView.findViewById(R.id.tv_area_state_name);
        }

        @Override
        public void onExpandStatusChanged(RecyclerView.Adapter adapter, boolean isExpand) {
            stateArrowView.setImageResource(isExpand ? R.drawable.tri_arrow : R.drawable.tri_arrow_copy);
        }
    }

    public class CityViewHolder extends RecyclerView.ViewHolder {
        public TextView cityNameView;
        public TextView citySelectedView;
        public ImageView cityArrowView;

        public CityViewHolder(@NonNull View itemView) {
            super(itemView);
            cityNameView = itemView.findViewById(R.id.tv_area_city_name);
            citySelectedView = itemView.findViewById(R.id.tv_area_city_selected);
            cityArrowView = itemView.findViewById(R.id.iv_arrow_right);
            // In right-to-left layouts the arrow is swapped for the left-pointing image; otherwise
            // the layout's own image is kept.
            if (LayoutUtils.isRtl()) {
                cityArrowView.setImageResource(R.drawable.arrow_left_back);
            }
        }
    }
}
