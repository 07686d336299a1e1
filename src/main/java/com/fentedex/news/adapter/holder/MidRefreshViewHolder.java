/*
 * Shows a tap-to-refresh row inside the article list. Binding sets a refresh icon at the end edge
 * of the text, which is the right in left-to-right layouts and the left in right-to-left ones.
 * Taps anywhere on the row go to a RoutingClickListener built around this holder. Payload updates
 * are ignored, so only a full bind touches the row.
 */
package com.fentedex.news.adapter.holder;

import app.callbacks.PlaceholderData;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galviza.britenex.R;

import java.util.List;

import app.click3.RoutingClickListener;

import app.callback3.ArticleListView;

public class MidRefreshViewHolder  extends  BaseViewHolder<PlaceholderData>{

    public TextView refreshText;
    public static final int DEFAULT_REFRESH_VALUE = 0;

    public MidRefreshViewHolder(@NonNull FragmentActivity fragmentActivity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(fragmentActivity, fragment, itemView);
    }

    @Override
    public void bindData() {
        Drawable drawable = AppCompatResources.getDrawable(activity, R.drawable.ic_refresh_more);
        refreshText.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,drawable,null);
    }

    @Override
    public void bindPayloads(int position, ArticleListView listView, List payloads) {

    }

    @Override
    public void initViews(@NonNull View itemView) {
        refreshText = itemView.findViewById(R.id.mid_refresh_text);
        // The listener is set on the whole item view, not just the text, so the full row is the
        // tap target.
        itemView.setOnClickListener(new RoutingClickListener(this));
    }
}
