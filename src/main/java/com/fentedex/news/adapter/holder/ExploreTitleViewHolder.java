/*
 * Displays a single section heading: initViews looks up the title text view, and bindData copies
 * data.title into it on every bind.
 */
package com.fentedex.news.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.news.data.ExploreTitleData;
import com.galviza.britenex.R;

public class ExploreTitleViewHolder extends BaseViewHolder<ExploreTitleData> {
    public TextView titleView;

    public ExploreTitleViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void bindData() {
        // A null title leaves the text view empty.
        titleView.setText(item.title);
    }

    @Override
    public void initViews(@NonNull View itemView) {
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
    }
}
