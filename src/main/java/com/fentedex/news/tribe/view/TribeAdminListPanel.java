/*
 * The "admins" part of a tribe's About tab: the people who run the tribe, in a row.
 */
package com.fentedex.news.tribe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.tribe.adapter.TribeAdminListAdapter;
import com.galviza.britenex.R;

import java.util.List;

public class TribeAdminListPanel extends LinearLayout {
    public final RecyclerView recyclerView;

    public TribeAdminListPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.more_panel_tribe_admin_list, this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setData(List<FollowLabelData> admins) {
        recyclerView.setAdapter(new TribeAdminListAdapter(admins));
    }
}
