/*
 * Presenter for the live list that owns the item data. The adapter registers itself through
 * setAdapter, then reads the row count and each row's article through getItemCount and getItem.
 */
package com.fentedex.news.lorvazo.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.mvpbase.BasePresenter;
import com.fentedex.news.data.ListArticle;

import app.lorvazo.view.LorvaZoListView;

public abstract class LorvaZoListContract$Presenter extends BasePresenter<LorvaZoListContract$Model, LorvaZoListView> {
    public abstract void setAdapter(RecyclerView.Adapter adapter);

    public abstract ListArticle getItem(int position);

    public abstract int getItemCount();

}
