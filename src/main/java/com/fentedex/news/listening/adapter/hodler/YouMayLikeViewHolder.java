/*
 * Binds the You May Like card by giving its nested RecyclerView a new ListenHomeYouMayLikeAdapter
 * over RecommendAuthors.followLabelDataList; any other data hides the card.
 */
package com.fentedex.news.listening.adapter.hodler;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.data.BaseData;
import com.fentedex.news.listening.adapter.ListenHomeYouMayLikeAdapter;
import com.fentedex.news.listening.data.RecommendAuthors;
import com.galviza.britenex.R;

/**
 * @desc ViewHolder for 「You May Like」Card
 **/
public class YouMayLikeViewHolder
        extends ListenBaseViewHolder {

    public RecyclerView recyclerView;

    public YouMayLikeViewHolder(@NonNull Activity activity,
                                @NonNull Fragment fragment,
                                @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void initViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    @Override
    public void bindData(BaseData baseData) {
        if (baseData instanceof RecommendAuthors) {
            // The adapter is replaced on every bind, so the nested list shows the authors of the
            // row currently bound and not those from an earlier reuse of this holder.
            ListenHomeYouMayLikeAdapter adapter = new ListenHomeYouMayLikeAdapter(activity, ((RecommendAuthors) baseData).followLabelDataList);
            recyclerView.setAdapter(adapter);
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }
}
