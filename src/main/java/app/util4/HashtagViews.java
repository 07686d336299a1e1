/*
 * Builds single-line TextViews that show a title prefixed with '#', ellipsized at the end, and
 * pass clicks to the given listener. Callers add these views to their own containers.
 */
package app.util4;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galviza.britenex.R;

import app.ui.DensityUtils;

public class HashtagViews {

    /**
     * Uses blue 17 sp text with no padding and no font padding, so only the 4 dp end margin
     * separates neighbouring tags. The listener may be null.
     */
    public static TextView createHashtagView(Context context, String title, View.OnClickListener mListener) {
        TextView textView = new TextView(context);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMarginEnd(DensityUtils.dpToPx(context, 4));
        textView.setLayoutParams(params);
        textView.setTextColor(Color.parseColor("#2078ef"));
        textView.setPadding(0,0,0,0);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(String.format("#%s", title));
        textView.setOnClickListener(mListener);
        return textView;
    }

    /**
     * isSpecial switches the background drawable and the text colour together. The 6 dp horizontal
     * padding sits inside the background, and the 13 sp text is ellipsized when space runs out.
     * Unlike createHashtagView, no margin is set.
     */
    public static TextView createTopicTag(Context context, boolean isSpecial, String title, View.OnClickListener mListener) {
        TextView textView = new TextView(context);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        textView.setBackgroundResource(isSpecial ? R.drawable.bg_special_topic : R.drawable.bg_pale_grey_11);
        textView.setTextColor(Color.parseColor(isSpecial ? "#745b1c" : "#353a45"));
        int paddingX = DensityUtils.dpToPx(context, 6);
        textView.setPadding(paddingX, 0, paddingX, 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(String.format("#%s", title));
        textView.setOnClickListener(mListener);
        return textView;
    }

}
