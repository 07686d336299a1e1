/*
 * Shows one selectable option as a label plus a check icon inflated from a layout, with the
 * selection kept in its own flag.
 */
package com.fentedex.news.offline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galviza.britenex.R;

public class ItemPanel extends FrameLayout{
    public TextView textView;
    public ImageView checkedIcon;
    public boolean selected;


    public ItemPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(getContext()).inflate(R.layout.more_offline_setting_item, this);
        textView = findViewById(R.id.item_text);
        checkedIcon = findViewById(R.id.item_checked);
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        textView.setSelected(selected);
        checkedIcon.setVisibility(this.selected? VISIBLE : GONE);
        textView.setTextColor(this.selected ? getResources().getColor(R.color.lightish_red) : getResources().getColor(R.color.dark));
    }

    public void setText(int textRes) {
        textView.setText(textRes);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
