/*
 * Draws a circular option with a centred label whose text and accent colour come from layout
 * attributes. setSelectedState swaps between a filled accent circle with white text and a white
 * circle with an accent ring and accent text. The label is inflated in onFinishInflate, which also
 * shows the unselected look.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galviza.britenex.R;

import app.click3.ThemeAttrIds;

public class GenderCircleView extends RelativeLayout {
    public String text;
    public int color;
    public TextView genderText;
    public boolean selected;
    public SelectListener selectListener;

    public GenderCircleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Index 1 holds the label text and index 0 the accent colour; the colour falls back to
        // white if it is missing.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ThemeAttrIds.bannerAttrs);
        text = typedArray.getString(1);
        color = typedArray.getColor(0, Color.WHITE);
        typedArray.recycle();
    }

    public void setSelectedState(boolean selected) {
        this.selected = selected;
        // With density 3 the unselected ring is (int)(3 * 1.5) = 4 px wide, because the cast drops
        // the fraction.
        genderText.setTextColor(selected ? Color.WHITE : color);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        // Only sets the drawable's intrinsic size; as the background it is stretched to the view
        // bounds anyway.
        gradientDrawable.setSize(getWidth(), getHeight());
        if (selected) {
            gradientDrawable.setColor(color);
        } else {
            gradientDrawable.setColor(Color.WHITE);
            float density = getContext().getResources().getDisplayMetrics().density;
            gradientDrawable.setStroke((int) (density * 1.5f), color);
        }
        setBackground(gradientDrawable);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        inflate(getContext(), R.layout.more_layout_gender_circle_view, this);
        genderText = findViewById(R.id.tv_gender);
        genderText.setText(text);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_IN_PARENT);
        genderText.setLayoutParams(layoutParams);
        setSelectedState(false);
        // Clicks go to a ViewClickListener that holds this view.
        setOnClickListener(new ViewClickListener(this));
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface SelectListener {
        void onSelected();
    }
}
