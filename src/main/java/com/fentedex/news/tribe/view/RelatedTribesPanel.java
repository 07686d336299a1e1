/*
 * The "related tribes" part of a tribe's About tab, in a row; hidden while there are none.
 */
package com.fentedex.news.tribe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.tribe.adapter.TribeRelatedAdapter;
import com.fentedex.news.tribe.data.TribeInfo;
import com.galviza.britenex.R;

import java.util.List;

public class RelatedTribesPanel extends LinearLayout {
    public final RecyclerView recyclerView;

    public RelatedTribesPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.more_panel_related_tribes, this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setData(List<TribeInfo> tribes) {
        setVisibility(tribes == null || tribes.isEmpty() ? GONE : VISIBLE);
        recyclerView.setAdapter(new TribeRelatedAdapter(tribes));
    }
}
