/*
 * Paging adapter for the lucky pan history list. It inflates item_lucky_pan_his rows, wraps each
 * one in a DataViewHolder, and passes that holder the ValriLorHisModel at its position. Both bind
 * overloads call the same bind method, so a partial bind with payloads draws the row exactly as a
 * full bind does. DIFF_CALLBACK decides how each new page of data is applied to rows already
 * shown.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.func.lantaren.databinding.ItemValriLorHisBinding;
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorHisModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DataListAdapter extends PagingDataAdapter<ValriLorHisModel, DataViewHolder> {

    /**
     * areItemsTheSame matches an old item with a new one when both are the same spin (the same
     * user at the same time), so a refresh keeps the rows that are still listed in place.
     */
    public static final DiffUtil.ItemCallback<ValriLorHisModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<ValriLorHisModel>() {
        @Override
        public final boolean areContentsTheSame(ValriLorHisModel oldItem, ValriLorHisModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public final boolean areItemsTheSame(ValriLorHisModel oldItem, ValriLorHisModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getTurntableTime() == newItem.getTurntableTime() && Intrinsics.areEqual(oldItem.getUserName(), newItem.getUserName());
        }
    };

    public DataListAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(com.galviza.britenex.R.layout.item_lucky_pan_his, parent, false);
        // missingId always holds the id being looked up, so a failed lookup throws with that
        // view's name. For example, a layout without tv_key throws with tv_key's resource name
        // after ehv and tv_content were found.
        int missingId = com.galviza.britenex.R.id.ehv;
        EffectsHeaderView ehv = (EffectsHeaderView) ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.ehv);
        if (ehv != null) {
            missingId = com.galviza.britenex.R.id.tv_content;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.tv_content);
            if (tvContent != null) {
                missingId = com.galviza.britenex.R.id.tv_key;
                TextView tvKey = (TextView) ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.tv_key);
                if (tvKey != null) {
                    missingId = com.galviza.britenex.R.id.tv_name;
                    TextView tvName = (TextView) ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.tv_name);
                    if (tvName != null) {
                        missingId = com.galviza.britenex.R.id.tv_time;
                        TextView tvTime = (TextView) ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.tv_time);
                        if (tvTime != null) {
                            missingId = com.galviza.britenex.R.id.v_line;
                            View vLine = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.v_line);
                            if (vLine != null) {
                                // The root view is cast to ConstraintLayout, so the item layout's
                                // root must be one.
                                return new DataViewHolder(new ItemValriLorHisBinding((ConstraintLayout) view, ehv, tvContent, tvKey, tvName, tvTime, vLine));
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(DataViewHolder dataViewHolder, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(dataViewHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // In Paging, getItem returns null for a placeholder that has not loaded yet, and the
        // holder skips drawing in that case.
        dataViewHolder.bind((ValriLorHisModel) getItem(position), payloads, position);
    }

    @Override
    public void onBindViewHolder(DataViewHolder dataViewHolder, int position) {
        Intrinsics.checkNotNullParameter(dataViewHolder, "holder");
        // With no payloads an empty list is passed, so bind always gets a list that is not null.
        dataViewHolder.bind((ValriLorHisModel) getItem(position), new ArrayList(), position);
    }
}
