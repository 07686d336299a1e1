/*
 * Shows one drawer action row. It inflates a layout holding a left icon, right icon, label, "new"
 * badge, red dot and progress bar, then exposes setters for each. The ready flag becomes true once
 * the child views are found, and the setters that touch child views skip their work while it is
 * false. ditId and location are only stored and returned for callers. Setting a right image swaps
 * the progress bar for the icon.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.galviza.britenex.R;

public class ActionItemView extends RelativeLayout {

    public final Context context;
    public TextView contentText;
    public String ditId;
    public float leftImgSize;
    public AppCompatTextView tipNew;
    public AppCompatImageView tipRedDot;
    public TipShowType tipShowType;
    public ImageView leftImg;
    public ImageView rightImg;
    public ProgressBar progressBar;
    public String location;
    public boolean ready = false;

    /**
     * setTipShow picks views by ordinal, so reordering these constants changes which tip each one
     * shows.
     */
    public enum TipShowType {
        NONE(0),
        RED_DOT(1),
        NEW(2);

        TipShowType(int value) {
        }
    }

    public ActionItemView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.more_layout_drawer_custom_view, (ViewGroup) this, true);
        this.leftImg = (ImageView) findViewById(R.id.action_icon);
        this.rightImg = (ImageView) findViewById(com.appsflyer.R.id.right_icon);
        this.contentText = (TextView) findViewById(R.id.action_name);
        this.tipNew = (AppCompatTextView) findViewById(R.id.tip_new);
        this.tipRedDot = (AppCompatImageView) findViewById(R.id.tip_red_dot);
        this.progressBar = (ProgressBar) findViewById(R.id.common_progress_bar);
        this.ready = true;
    }

    public String getDitId() {
        return this.ditId;
    }

    public String getLocation() {
        return this.location;
    }

    public TipShowType getTipShowType() {
        return this.tipShowType;
    }

    public void setContentText(String str) {
        // A null or empty string leaves the current label in place.
        if (this.ready && !TextUtils.isEmpty(str)) {
            this.contentText.setText(str);
        }
    }

    public void setDitId(String str) {
        this.ditId = str;
    }

    public void setLeftImg(int resId) {
        // -1 means "no icon" and leaves the current image.
        if (this.ready && resId != -1) {
            this.leftImg.setImageResource(resId);
        }
    }

    /**
     * Unlike the other setters this one does not check ready. A size of zero or less is stored but
     * leaves the layout alone. A positive size is truncated to whole pixels, so 48.7 gives a 48 by
     * 48 icon, stretched with FIT_XY.
     */
    public void setLeftImgSize(float size) {
        this.leftImgSize = size;
        ViewGroup.LayoutParams layoutParams = this.leftImg.getLayoutParams();
        float currentSize = this.leftImgSize;
        if (currentSize > 0.0f) {
            layoutParams.width = (int) currentSize;
            layoutParams.height = (int) currentSize;
            this.leftImg.setLayoutParams(layoutParams);
            this.leftImg.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    public void setLocation(String str) {
        this.location = str;
    }

    public void setRightImg(int resId) {
        if (this.ready && resId != -1) {
            this.rightImg.setImageResource(resId);
            // The icon is made visible and the progress bar is hidden, ending any loading state.
            this.rightImg.setVisibility(0);
            this.progressBar.setVisibility(8);
        }
    }

    public void setTipShow(TipShowType tipShowType) {
        this.tipShowType = tipShowType;
        if (this.ready) {
            // Ordinal 1 (RED_DOT) shows only the dot, ordinal 2 (NEW) shows only the badge, and
            // NONE hides both. A non-null value is required once ready, since ordinal() is called
            // on it.
            int ordinal = tipShowType.ordinal();
            if (ordinal != 1) {
                if (ordinal != 2) {
                    this.tipNew.setVisibility(8);
                    this.tipRedDot.setVisibility(8);
                    return;
                }
                this.tipNew.setVisibility(0);
                this.tipRedDot.setVisibility(8);
                return;
            }
            this.tipNew.setVisibility(8);
            this.tipRedDot.setVisibility(0);
        }
    }

    public void setContentText(int resId) {
        if (this.ready && resId != -1) {
            this.contentText.setText(resId);
        }
    }

    public void setLeftImg(String str) {
        if (this.ready && !TextUtils.isEmpty(str)) {
            // The Glide load is posted to the image view's queue, so it runs on the UI thread
            // after the current work. The URL is captured from the argument.
            this.leftImg.post(new Runnable() {
                @Override
                public void run() {
                    Glide.with(ActionItemView.this.context).load(str).into(ActionItemView.this.leftImg);
                }
            });
        }
    }
}
