/*
 * A list row with a left icon, a label, a right icon or a progress spinner, and an optional "new"
 * badge or red dot. The constructor reads the XML attributes first, inflates the layout, sets
 * initialized to true and then replays every stored value through its setter. Setters called
 * before that point only store their value. A resource id of -1 means unset and leaves the
 * matching view untouched.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.galviza.britenex.R;

import app.click3.ThemeAttrIds;

public class CommonListView extends RelativeLayout {
    public ImageView leftIcon;
    public ImageView rightIcon;
    public TextView contentText;
    public AppCompatTextView tipNewView;
    public AppCompatImageView tipRedDotView;
    public ProgressBar progressBar;

    public boolean loading = false;

    public int leftImageResId;
    public int rightImageResId;
    public int contentTextResId;
    public float leftImageSize;
    public TipType tipType;
    /**
     * False until the child views are found; the resource setters check it before touching any
     * view.
     */
    public boolean initialized = false;

    public CommonListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // indices into ThemeAttrIds.badgeAttrs
        TypedArray array = context.obtainStyledAttributes(attrs, ThemeAttrIds.badgeAttrs);
        // Positions refer to ThemeAttrIds.badgeAttrs: 0 label text, 1 left image, 2 left image
        // size, 3 right image, 4 tip type, with -1 marking a missing resource.
        leftImageResId = array.getResourceId(1, -1);
        rightImageResId = array.getResourceId(3, -1);
        contentTextResId = array.getResourceId(0, -1);
        // getDimension returns pixels, so 24dp on a 3x screen becomes 72.0; the default 0 keeps
        // the layout's own size.
        leftImageSize = array.getDimension(2, 0);
        // Maps the stored int onto a TipType by its value: 1 selects RED_DOT, and an unmatched
        // value such as 7 keeps NONE.
        int typeValue = array.getInt(4,0);
        TipType[] values = TipType.values();
        TipType newTipType = TipType.NONE;
        for (TipType tipType : values) {
            if (tipType.value == typeValue) {
                newTipType = tipType;
                break;
            }
        }
        tipType = newTipType;
        array.recycle();

        LayoutInflater.from(context).inflate(R.layout.more_layout_common_list, this);

        leftIcon = findViewById(R.id.left_icon);
        rightIcon = findViewById(com.appsflyer.R.id.right_icon);
        contentText = findViewById(R.id.content_text);
        tipNewView = findViewById(R.id.tip_new);
        tipRedDotView = findViewById(R.id.tip_red_dot);
        progressBar = findViewById(R.id.common_progress_bar);
        initialized = true;
        setContentText(contentTextResId);
        setLeftImgSize(leftImageSize);
        setLeftImg(leftImageResId);
        setRightImg(rightImageResId);
        // loading is still false here, so this step only hides the progress bar.
        if (initialized) {
            if (loading) {
                rightIcon.setVisibility(GONE);
                progressBar.setVisibility(VISIBLE);
            } else {
                progressBar.setVisibility(GONE);
            }
        }
        setTipShow(tipType);
    }


    public void setContentText(int contentTextResId) {
        this.contentTextResId = contentTextResId;
        if (!initialized) {
            return;
        }
        if (contentTextResId != -1) {
            contentText.setText(contentTextResId);
        }
    }

    /**
     * Unlike the resource overload, this one does not store the value, and an empty string keeps
     * the current text.
     */
    public void setContentText(String contentStr) {
        if (!initialized) {
            return;
        }
        if (!TextUtils.isEmpty(contentStr)) {
            contentText.setText(contentStr);
        }
    }

    public void setLeftImg(int leftImageResId) {
        this.leftImageResId = leftImageResId;
        if (!initialized) {
            return;
        }
        if (leftImageResId != -1) {
            leftIcon.setImageResource(leftImageResId);
        }
    }

    /**
     * This setter has no initialized check, so leftIcon must already exist. A positive size sets
     * both width and height, so 72.0 gives a 72x72 px fit-centred icon; zero or less keeps the
     * layout sizes.
     */
    public void setLeftImgSize(float leftImageSize) {
        this.leftImageSize = leftImageSize;
        ViewGroup.LayoutParams layoutParams = leftIcon.getLayoutParams();
        if (this.leftImageSize > 0) {
            layoutParams.width = (int) this.leftImageSize;
            layoutParams.height = (int) this.leftImageSize;
            leftIcon.setLayoutParams(layoutParams);
            leftIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    /**
     * A valid id shows the icon and hides the spinner, which ends any loading display.
     */
    public void setRightImg(int rightImageResId) {
        this.rightImageResId = rightImageResId;
        if (!initialized) {
            return;
        }
        if (rightImageResId != -1) {
            rightIcon.setImageResource(rightImageResId);
            rightIcon.setVisibility(VISIBLE);
            progressBar.setVisibility(GONE);
        }
    }

    public void setTipShow(TipType tipType) {
        this.tipType = tipType;
        // NEW and RED_DOT each show exactly one of the two badge views; NONE hides both.
        switch (tipType) {
            case NEW:
                tipNewView.setVisibility(VISIBLE);
                tipRedDotView.setVisibility(GONE);
                break;
            case RED_DOT:
                tipNewView.setVisibility(GONE);
                tipRedDotView.setVisibility(VISIBLE);
                break;
            default:
                // fall through
            case NONE:
                tipNewView.setVisibility(GONE);
                tipRedDotView.setVisibility(GONE);
                break;
        }
    }


    public enum TipType {
        NONE(0),
        RED_DOT(1),
        NEW(2);

        /**
         * The integer stored in XML attribute index 4, matched against it in the constructor.
         */
        public int value;

        TipType(int value) {
            this.value = value;
        }
    }
}
