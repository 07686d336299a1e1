/*
 * Builds a pill-shaped follow toggle: a FrameLayout holding a centred bold label and a hidden 14dp
 * spinner. The int state picks one of several colour schemes, and updateStyles turns it into
 * pressed and unpressed GradientDrawables plus text and spinner colours. setFollowed and
 * setFollowState apply the scheme for the followed flag and swap the label and leading icon, while
 * showLoading hides the label and shows a tinted spinner. stylesReady guards the order: both
 * setters build the styles at a fixed 400 px height if no build has finished yet.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.galviza.britenex.R;

import app.click3.ThemeAttrIds;
import display.DensityUtils;
import app.services.LayoutUtils;
import app.skin.SkinAware;
import compat.drawable.ResourceUtils;

public class FollowButton extends FrameLayout implements SkinAware {

    public AppCompatTextView textView;

    public boolean isFollowed;

    public ProgressBar progressBar;

    public float textSize;

    public String unfollowedText;
    public String followedText;

    public ClickListener clickListener;

    /**
     * Style variant: read from attribute index 0, set to 0, 1 or 2 by setFollowState, and set to 2
     * in the layout editor; updateStyles knows 0 to 4.
     */
    public int state = 0;

    // background
    public GradientDrawable unfollowedBackground;
    public GradientDrawable unfollowedPressedBackground;

    public GradientDrawable followedBackground;
    public GradientDrawable followedPressedBackground;

    public int unfollowedTextColor = Color.WHITE;
    /**
     * Field initialisers run after the FrameLayout constructor, so getResources() is already
     * usable here.
     */
    public int followedTextColor = getResources().getColor(R.color.bluey_grey);

    public int unfollowedLoadingColor = Color.WHITE;
    public int followedLoadingColor = Color.WHITE;

    /**
     * False until updateStyles completes; the setters use it to decide whether to build the
     * drawables first.
     */
    public boolean stylesReady;

    public FollowButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs,
                    ThemeAttrIds.iconAttrs);
            // getDimension already returns pixels, with a 12dp fallback. If attrs is null,
            // textSize stays 0 and state stays 0.
            textSize = array.getDimension(1, dpToPx(getContext(), 12));
            state = array.getInt(0, 0);
            array.recycle();
        }

        followedText = getContext().getString(R.string.following);
        unfollowedText = getContext().getString(R.string.follow);
        textView = new AppCompatTextView(getContext());
        // COMPLEX_UNIT_PX because textSize is already in pixels; using sp here would scale it a
        // second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        textView.setLines(1);
        // Placeholder colour only; setFollowed and setFollowState overwrite it with the scheme's
        // text colour.
        textView.setTextColor(Color.parseColor("#ff3a4f"));
        LayoutParams tParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tParams.gravity = Gravity.CENTER;
        addView(textView, tParams);

        progressBar = new ProgressBar(getContext());
        progressBar.setVisibility(View.GONE);
        progressBar.setIndeterminate(true);
        int size = DensityUtils.dpToPx(getContext(), 14);
        LayoutParams progressBarLayout = new LayoutParams(size, size);
        progressBarLayout.gravity = Gravity.CENTER;
        addView(progressBar, progressBarLayout);

        // Gives the layout editor preview a complete followed button in scheme 2.
        if (isInEditMode()) {
            state = 2;
            setFollowed(true);
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 12dp at density 2.75 gives 33.0
     * + 0.5 = 33.5, which becomes 33.
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) ((dp * density) + (float) 0.5);
    }

    /**
     * Schemes 2 to 4 show the cross icon and scheme 0 the white cross, but only while unfollowed.
     * Scheme 1 and unknown states never show an icon. Scheme 4 also tints whatever icon is present
     * with followedTextColor.
     */
    public final void updateIcon(boolean isFollowed) {
        if (2 == state || 3 == state || 4 == state) {
            if (isFollowed) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_follow_cross, 0, 0, 0);
                textView.setCompoundDrawablePadding(DensityUtils.dpToPx(getContext(), 2));
            }
        } else if (0 == state) {
            if (isFollowed) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_follow_cross_white, 0, 0, 0);
                textView.setCompoundDrawablePadding(DensityUtils.dpToPx(getContext(), 2));
            }
        } else {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        if (4 == state) {
            TextViewCompat.setCompoundDrawableTintList(textView, ColorStateList.valueOf(followedTextColor));
        }
    }

    @Override
    public void applySkin() {
        // Rebuilds every drawable from the current skin's colours, then reapplies the current
        // followed flag so the new backgrounds and text colour are installed.
        updateStyles(400);
        setFollowed(isFollowed);
    }

    /**
     * A null boundColor gives a fill with no outline; otherwise the outline is 1dp wide.
     */
    public final GradientDrawable createBackground(
            @ColorInt int color,
            @Nullable Integer boundColor,
            float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        if (boundColor != null) {
            drawable.setStroke(dpToPx(getContext(), 1), boundColor);
        }
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * The radius is height / 2: the fixed 400 passed by callers gives 200 px. GradientDrawable
     * limits a corner radius to half the shorter side, so any button shorter than 400 px gets
     * fully round ends.
     */
    public final void updateStyles(int height) {
        // Cleared first so the flag reads false while the fields are being replaced.
        stylesReady = false;
        // Any value outside 0 to 4 matches no case and leaves every drawable and colour as it was,
        // which is null backgrounds if no build has run yet.
        switch (state) {
            case 1:
                int followedColor = Color.parseColor("#19ffffff");
                int boundColor = Color.parseColor("#ffffff");
                int selectedColor = Color.parseColor("#33ffffff");
                followedBackground = createBackground(followedColor, boundColor, height / 2f);
                followedPressedBackground = createBackground(selectedColor, selectedColor, height / 2f);

                unfollowedBackground = createBackground(getResources().getColor(R.color.lightish_red),
                        getResources().getColor(R.color.lightish_red), height / 2f);
                unfollowedPressedBackground = createBackground(getResources().getColor(R.color.pink),
                        getResources().getColor(R.color.pink), height / 2f);

                followedLoadingColor = getResources().getColor(R.color.bluey_grey);
                unfollowedLoadingColor = Color.WHITE;

                unfollowedTextColor = Color.WHITE;
                followedTextColor = getResources().getColor(R.color.bluey_grey);
                break;
            // Schemes 2 and 3 share one look: unfollowed is a transparent pill with a red outline,
            // and followed is a solid followed_bg fill with no outline.
            case 2:
            case 3:
                int color = ResourceUtils.getColor(getContext(), R.color.followed_bg);

                followedBackground = createBackground(color, null, height / 2f);
                followedPressedBackground = createBackground(color, null, height / 2f);

                unfollowedBackground = createBackground(Color.TRANSPARENT,
                        getResources().getColor(R.color.lightish_red), height / 2f);
                unfollowedPressedBackground = createBackground(getResources().getColor(R.color.lightish_red_014),
                        getResources().getColor(R.color.lightish_red), height / 2f);

                followedLoadingColor = color;
                unfollowedLoadingColor = getResources().getColor(R.color.lightish_red);

                unfollowedTextColor = getResources().getColor(R.color.lightish_red);
                followedTextColor = ResourceUtils.getColor(getContext(), R.color.color_20);
                break;
            case 4:
                int followedBgColor = getResources().getColor(R.color.color_control_dark);
                int followedBdColor = getResources().getColor(R.color.color_control_grey_dark);
                // In scheme 4 the followed state uses the grey border colour as its fill, and only
                // the unfollowed pressed state mixes the two colours.
                followedBackground = createBackground(followedBdColor,
                        followedBdColor, height / 2f);

                followedPressedBackground = createBackground(followedBdColor,
                        followedBdColor, height / 2f);

                unfollowedBackground = createBackground(followedBgColor,
                        followedBgColor, height / 2f);
                unfollowedPressedBackground = createBackground(followedBgColor,
                        followedBdColor, height / 2f);

                unfollowedTextColor = getResources().getColor(R.color.color_control_text_dark);
                followedTextColor = getResources().getColor(R.color.color_control_text_dark);

                followedLoadingColor = followedTextColor;
                unfollowedLoadingColor = Color.WHITE;
                break;
            case 0:
                followedColor = ResourceUtils.getColor(getContext(), R.color.followed_bg);
                boundColor = ResourceUtils.getColor(getContext(), R.color.followed_bg);

                followedBackground = createBackground(followedColor, boundColor, height / 2f);

                followedPressedBackground = createBackground(boundColor,
                        boundColor, height / 2f);

                unfollowedBackground = createBackground(getResources().getColor(R.color.lightish_red),
                        getResources().getColor(R.color.lightish_red), height / 2f);
                unfollowedPressedBackground = createBackground(getResources().getColor(R.color.pink),
                        getResources().getColor(R.color.pink), height / 2f);

                followedLoadingColor = getResources().getColor(R.color.bluey_grey);
                unfollowedLoadingColor = Color.WHITE;

                unfollowedTextColor = Color.WHITE;
                followedTextColor = getResources().getColor(R.color.bluey_grey);
                break;
        }
        stylesReady = true;
    }

    /**
     * news wins over profile: (news=true) gives state 0, (news=false, profile=true) gives 1, and
     * both false gives 2.
     */
    public void setFollowState(boolean isFollowed, boolean news, boolean profile) {
        if (news) {
            state = 0;
        } else {
            if (profile) {
                state = 1;
            } else {
                state = 2;
            }
        }

        // Styles are built only when no build has finished yet, but updateIcon below reads the
        // state just set.
        if (!stylesReady) {
            updateStyles(400);
        }
        this.isFollowed = isFollowed;
        textView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        if (isFollowed) {
            applyBackground(this, followedBackground, followedPressedBackground);
            textView.setTextColor(followedTextColor);
            textView.setText(followedText);
        } else {
            applyBackground(this, unfollowedBackground, unfollowedPressedBackground);
            textView.setTextColor(unfollowedTextColor);
            textView.setText(unfollowedText);
        }

        updateIcon(isFollowed);
    }

    /**
     * StateListDrawable uses the first entry whose state matches, so the pressed entry has to come
     * before the not-pressed one.
     */
    public void applyBackground(View v, Drawable defaultBg, Drawable pressedBg) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressedBg);
        drawable.addState(new int[]{-android.R.attr.state_pressed}, defaultBg);
        v.setBackground(drawable);
    }

    /**
     * SRC_IN keeps the spinner's shape and replaces its colour with the loading colour of the
     * current followed state.
     */
    public void showLoading() {
        if (isFollowed) {
            progressBar.getIndeterminateDrawable().setColorFilter(
                    followedLoadingColor,
                    PorterDuff.Mode.SRC_IN
            );
        } else {
            progressBar.getIndeterminateDrawable().setColorFilter(
                    unfollowedLoadingColor,
                    PorterDuff.Mode.SRC_IN
            );
        }

        // INVISIBLE instead of GONE keeps the label's size in the layout, so the button keeps its
        // width while loading.
        textView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The pivot goes to the bottom trailing corner (bottom-left in RTL, bottom-right
        // otherwise), so scale and rotation properties anchor there.
        if (LayoutUtils.isRtl(getContext())) {
            setPivotX(0);
            setPivotY(h);
        } else {
            setPivotY(h);
            setPivotX(w);
        }
    }

    public void setClickListtener(ClickListener clickListtener) {
        this.clickListener = clickListtener;
    }

    /**
     * Replaces any click listener already set on the button.
     */
    public void setFollowListener(FollowListener followListener) {
        setOnClickListener(new FollowButtonClickListener(this, false, followListener));
    }

    /**
     * Same as setFollowState but keeps the current state; used by applySkin and the edit-mode
     * preview.
     */
    public void setFollowed(boolean followed) {
        if (!stylesReady) {
            updateStyles(400);
        }
        this.isFollowed = followed;
        textView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        if (followed) {
            applyBackground(this, followedBackground, followedPressedBackground);

            textView.setTextColor(followedTextColor);
            textView.setText(followedText);
        } else {
            applyBackground(this, unfollowedBackground, unfollowedPressedBackground);

            textView.setTextColor(unfollowedTextColor);
            textView.setText(unfollowedText);
        }

        updateIcon(followed);
    }

    public interface FollowListener {
        void onFollow(FollowButton button);
    }

    public interface ClickListener {
        void onClick();
    }
}
