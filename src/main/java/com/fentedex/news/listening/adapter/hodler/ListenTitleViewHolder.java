/*
 * Shows the title text of a ListenTitle row and hides the row for any other data.
 */
package com.fentedex.news.listening.adapter.hodler;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.fentedex.news.data.BaseData;
import com.fentedex.news.listening.data.ListenTitle;
import com.galviza.britenex.R;

public class ListenTitleViewHolder extends ListenBaseViewHolder {

    public TextView titleView;

    public ListenTitleViewHolder(@NonNull Activity activity,
                                 @NonNull Fragment fragment,
                                 @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void initViews(View view) {
        titleView = view.findViewById(R.id.tv_title);
    }

    @Override
    public void bindData(BaseData baseData) {
        if (baseData instanceof ListenTitle) {
            // Visibility is set again on every bind because a recycled holder may have been hidden
            // by an earlier bind with other data.
            itemView.setVisibility(View.VISIBLE);
            titleView.setText(((ListenTitle) baseData).title);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }
}
