/*
 * Full-area state overlay that switches between a progress container with a caption and a hint
 * container with an image, description and button. The constructor reads its styling from
 * ThemeAttrIds.sheetAttrs, and zero or missing values keep the layout's defaults. Both containers
 * start hidden. Each show method makes the view visible and shows one container. Click listeners
 * set on this view go to the hint button.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedex.common.widget.LoadingImage;
import com.galviza.britenex.R;
import skin.SkinButton;
import app.click3.ThemeAttrIds;
import app.util9.NetworkUtils;

import java.util.Objects;

/**
 * 加载控件，包括：
 * 1. 加载进度（Loading）
 * 2. 提示（图片、描述、按钮）
 */
public class LoadingView extends SkinButton {

    public View loadingContainer;

    public View hintContainer;

    public ImageView hintImage;

    public TextView hintDesc;

    public TextView hintBtn;

    public LoadingImage loadingProgress;

    public TextView loadingHint;

    /**
     * When false, the hint image is hidden, and showHint and showNetworkError never change its
     * picture.
     */
    public boolean showHintImage = true;

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(getContext()).inflate(R.layout.more_loading_view_default, this);
        // Being clickable, the overlay consumes touches so they do not reach views beneath it.
        setClickable(true);
        hintContainer = findViewById(R.id.hint_container);
        loadingContainer = findViewById(R.id.loading_container);
        hintImage = hintContainer.findViewById(R.id.hint_img);
        hintDesc = hintContainer.findViewById(R.id.hint_desc);
        hintBtn = hintContainer.findViewById(R.id.hint_btn);
        loadingProgress = loadingContainer.findViewById(R.id.loading_progress);
        Objects.requireNonNull(loadingProgress);
        loadingHint = loadingContainer.findViewById(R.id.loading_hint);

        // Attributes are read by index from ThemeAttrIds.sheetAttrs. The finally block recycles
        // the array even if a getter throws.
        final TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, ThemeAttrIds.sheetAttrs, 0, 0);
        float hintDescTextSize;
        float hintBtnTextSize;
        float loadingHintTextSize;
        int hintDescTextColor;
        int hintBtnTextColor;
        int loadingTintColor;
        int loadingHintTextColor;
        Drawable hintBtnBackground;
        boolean hintBtnVisible;
        try {
            showHintImage = typedArray.getBoolean(0, showHintImage);
            hintDescTextSize = typedArray.getDimension(6, 0);
            hintDescTextColor = typedArray.getColor(5, 0);
            hintBtnTextSize = typedArray.getDimension(3, 0);
            hintBtnTextColor = typedArray.getColor(2, 0);
            hintBtnBackground = typedArray.getDrawable(1);
            hintBtnVisible = typedArray.getBoolean(4, true);
            loadingTintColor = typedArray.getColor(9, 0);
            loadingHintTextSize = typedArray.getDimension(8, 0);
            loadingHintTextColor = typedArray.getColor(7, 0);
        } finally {
            typedArray.recycle();
        }

        if (hintBtnVisible) {
            hintBtn.setVisibility(View.VISIBLE);
        } else {
            hintBtn.setVisibility(View.GONE);
        }

        if(showHintImage){
            hintImage.setVisibility(View.VISIBLE);
        } else {
            hintImage.setVisibility(View.GONE);
        }

        // Zero means not set. An explicit size of 0 or a colour of 0 (fully transparent) from XML
        // is therefore ignored, and the layout value stays.
        if (hintDescTextSize != 0) {
            hintDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintDescTextSize);
        }
        if (hintDescTextColor != 0) {
            hintDesc.setTextColor(hintDescTextColor);
        }

        if (hintBtnTextSize != 0) {
            hintBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintBtnTextSize);
        }
        if (hintBtnTextColor != 0) {
            hintBtn.setTextColor(hintBtnTextColor);
        }

        if (hintBtnBackground != null) {
            hintBtn.setBackground(hintBtnBackground);
        }

        if (loadingTintColor != 0) {
            loadingProgress.setColorFilter(loadingTintColor);
        }


        if (loadingHintTextSize != 0) {
            loadingHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, loadingHintTextSize);
        }

        if (loadingHintTextColor != 0) {
            loadingHint.setTextColor(loadingHintTextColor);
        }
        // Neither container is shown until a show method is called.
        hintContainer.setVisibility(GONE);
        loadingContainer.setVisibility(GONE);

    }

    public void hide() {
        // Acts only when VISIBLE, so an INVISIBLE overlay stays INVISIBLE.
        if (getVisibility() == View.VISIBLE) {
            setVisibility(View.GONE);
        }
    }

    /**
     * Picks the hint container background first, then calls showHint with the default description
     * and the button shown under its default label.
     */
    public void showHintWithBackground(@DrawableRes int res, String hint, String btnText, boolean needBackground) {
        if (needBackground) {
            hintContainer.setBackgroundResource(R.drawable.bg_rect_bottom_radius_12);
        } else {
            hintContainer.setBackgroundColor(Color.WHITE);
        }
        showHint(res, null, true, null);
    }

    public void showHint(@DrawableRes int res, @Nullable String hint, boolean showBtn, String btnText) {
        setVisibility(View.VISIBLE);
        hintContainer.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.GONE);
        // With a resource of 0, the previously set image stays.
        if (showHintImage && res != 0) {
            hintImage.setImageResource(res);
        }


        // An empty description falls back to no_related_content. When the button is shown, an
        // empty label falls back to retry.
        if (!TextUtils.isEmpty(hint)) {
            hintDesc.setText(hint);
        } else {
            hintDesc.setText(getContext().getString(R.string.no_related_content));
        }

        if (showBtn) {
            hintBtn.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(btnText)) {
                hintBtn.setText(btnText);
            } else {
                hintBtn.setText(getContext().getString(R.string.retry));
            }
        } else {
            hintBtn.setVisibility(View.GONE);
        }

    }

    public void showLoading(String hintText) {
        setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.VISIBLE);
        hintContainer.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(hintText)) {
            loadingHint.setText(hintText);
        } else {
            loadingHint.setText(getContext().getString(R.string.loading));
        }
    }

    public void showNetworkError(@DrawableRes int res, @Nullable String desc, @Nullable String retryBtnText) {
        setVisibility(View.VISIBLE);
        hintContainer.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.GONE);
        // The connectivity check picks the defaults. Example: with res 0 while offline, the image
        // is net_error and the text is no_connectivity. When connected, they are oops and
        // article_wrong.
        boolean network = NetworkUtils.isNetworkConnected(getContext());
        if(showHintImage){
            hintImage.setImageResource(res != 0 ? res : network ? R.drawable.oops : R.drawable.net_error);
        }

        if (!TextUtils.isEmpty(desc)) {
            hintDesc.setText(desc);
        } else {
            hintDesc.setText(network ? R.string.article_wrong : R.string.no_connectivity);
        }

        // The button's visibility is not changed here; it keeps whatever the constructor, showHint
        // or setHintBtnVisibility set last.
        if (!TextUtils.isEmpty(retryBtnText)) {
            hintBtn.setText(retryBtnText);
        } else {
            hintBtn.setText(getContext().getString(R.string.retry));
        }
    }

    public void setHintBtnVisibility(int visibility){
        hintBtn.setVisibility(visibility);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        hintBtn.setOnClickListener(l);
    }
}
