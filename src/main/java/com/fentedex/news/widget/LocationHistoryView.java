/*
 * A history row that inflates more_item_location_history into itself and shows a location name in
 * its tv_name view. The name can be set from a string resource id or from raw text.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galviza.britenex.R;

public class LocationHistoryView extends FrameLayout {

    public TextView nameView;

    public LocationHistoryView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(com.galviza.britenex.R.layout.more_item_location_history, this);
        nameView = findViewById(R.id.tv_name);
    }

    public void setText(int nameRes) {
        nameView.setText(nameRes);
    }

    public void setText(CharSequence text) {
        nameView.setText(text);
    }
}
