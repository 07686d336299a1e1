/*
 * A horizontal row view that inflates a fixed layout into itself and exposes a left label, a right
 * value and a red-dot image, through public fields or the setters below. The left label can be
 * preset from XML: the constructor reads index 0 of ThemeAttrIds.tooltipAttrs and applies it only
 * when it is non-empty, so otherwise the layout's own text stays.
 */
package com.fentedex.news.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.galviza.britenex.R;

import app.click3.ThemeAttrIds;

public class LineTextViewPanel extends LinearLayout {
    public TextView leftText;

    public TextView rightText;

    public AppCompatImageView redPoint;

    public LineTextViewPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's children become children of this LinearLayout and
        // the findViewById calls on the returned view search this panel.
        View view = LayoutInflater.from(context).inflate(R.layout.more_user_info_line_text_layout, this, true);
        leftText = view.findViewById(R.id.left_text);
        rightText = view.findViewById(R.id.right_text);
        redPoint = view.findViewById(R.id.iv_red_point);
        TypedArray ta = context.obtainStyledAttributes(attrs, ThemeAttrIds.tooltipAttrs);
        String leftTextValue = ta.getString(0);
        // The TypedArray is recycled right after its single read, because it must not be read
        // after recycle().
        ta.recycle();
        if (!TextUtils.isEmpty(leftTextValue)) {
            leftText.setText(leftTextValue);
        }
    }

    public void setLeftText(CharSequence string) {
        leftText.setText(string);
    }

    public void setRedPointVisibility(int visibility) {
        redPoint.setVisibility(visibility);
    }

    public void setRightColor(int color) {
        rightText.setTextColor(color);
    }

    public void setRightText(CharSequence string) {
        rightText.setText(string);
    }

    public void setRightTextMaxLines(int maxLines) {
        rightText.setMaxLines(maxLines);
    }

    /**
     * The int overloads take a string resource id, not a number to display; an int with no
     * matching string resource makes getString throw.
     */
    public void setLeftText(int res) {
        leftText.setText(getContext().getResources().getString(res));
    }

    public void setRightText(int res) {
        rightText.setText(getContext().getResources().getString(res));
    }
}
