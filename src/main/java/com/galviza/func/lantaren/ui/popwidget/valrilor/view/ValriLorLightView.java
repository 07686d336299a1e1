/*
 * Ring of twelve light images placed around a center view with ConstraintLayout circle
 * constraints, plus two endlessly repeating integer animators. The constructor inflates
 * valrilor_light_circle into this view, binds v_center, adds the lights to imgList, and builds the
 * slow and quick animators. Their update handlers receive this view. The image list and the
 * default, light and double-light drawables are exposed through getters, so code holding the view
 * can reach each light and image. startAnimation switches from the quick animator to the slow one.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.anim.AnimatorUpdateHandler;

import com.galviza.func.lantaren.databinding.ValrilorLightCircleBinding;
import com.galviza.britenex.R;


import app.util5.ScreenUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 光圈控件
 */
public final class ValriLorLightView extends ConstraintLayout {

    public final ValrilorLightCircleBinding binding;

    public static final int INITIAL_INDEX = 0;

    /**
     * Index i holds the light placed at i times 30 degrees; the capacity matches the twelve lights
     * added.
     */
    public final ArrayList<ImageView> imgList;

    public final Drawable drawableLight;

    public final Drawable drawableDef;

    public final Drawable drawableLightDouble;

    /**
     * Emits 0 to 6 linearly over 6000 ms and repeats forever.
     */
    public final ValueAnimator slowAnim;

    /**
     * Emits 0 to 12 linearly over 2000 ms and repeats forever.
     */
    public final ValueAnimator quickAnim;

    public final void startAnimation() {
        // Cancelling quick first keeps both animators from driving the lights at the same time.
        this.quickAnim.cancel();
        this.slowAnim.start();
    }

    public ValriLorLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new LinkedHashMap<>();
        this.imgList = new ArrayList<>(12);
        this.drawableLight = AppCompatResources.getDrawable(context, R.drawable.ic_lucky_pan_light);
        this.drawableDef = AppCompatResources.getDrawable(context, R.drawable.ic_lucky_pan_default);
        this.drawableLightDouble = AppCompatResources.getDrawable(context, R.drawable.ic_lucky_pan_light_double);
        // Inflating with this view as root attaches the layout's children here, which is why
        // v_center is then searched on this.
        LayoutInflater.from(context).inflate(R.layout.valrilor_light_circle, this);
        int missingId = R.id.v_center;
        View vCenter = ViewBindings.findChildViewById(this, R.id.v_center);
        if (vCenter == null) {
            String missingResourceName = this.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
        } else {
            this.binding = new ValrilorLightCircleBinding(this, vCenter);
            // Twelve lights placed every 30 degrees on a circle around the center view
            for (int i = 0; i < 12; i++) {
                ImageView light = new ImageView(getContext());
                this.imgList.add(light);
                light.setImageResource(R.drawable.ic_lucky_pan_default);
                // Rotation equals the circle angle, so each light keeps the same orientation
                // relative to the center; for example, i = 3 gives 90 degrees for both.
                float angle = i * 30;
                light.setRotation(angle);
                // Each light is a 35 dp square whose center sits 152 dp from the center of
                // v_center.
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                        ScreenUtils.dp2px(getContext(), 35.0F), ScreenUtils.dp2px(getContext(), 35.0F));
                params.circleConstraint = R.id.v_center;
                params.circleAngle = angle;
                params.circleRadius = ScreenUtils.dp2px(getContext(), 152.0F);
                addView(light, params);
            }
            // Over 6000 ms the values 0 to 6 advance about one step per second; a repeat count of
            // -1 means it never stops on its own.
            ValueAnimator slowAnimator = ValueAnimator.ofInt(0, 6);
            slowAnimator.setInterpolator(new LinearInterpolator());
            slowAnimator.setRepeatCount(-1);
            slowAnimator.setDuration(6000L);
            slowAnimator.addUpdateListener(new AnimatorUpdateHandler(this));
            this.slowAnim = slowAnimator;
            // Over 2000 ms the values 0 to 12 advance about one step every 167 ms, six times
            // faster than the slow animator.
            ValueAnimator quickAnimator = ValueAnimator.ofInt(0, 12);
            quickAnimator.setInterpolator(new LinearInterpolator());
            quickAnimator.setRepeatCount(-1);
            quickAnimator.setDuration(2000L);
            quickAnimator.addUpdateListener(new app.callback3.AnimatorUpdateHandler(this));
            this.quickAnim = quickAnimator;
        }
    }

    public final ValrilorLightCircleBinding getBinding() {
        return this.binding;
    }

    public final ArrayList<ImageView> getImgList() {
        return this.imgList;
    }

    public final Drawable getDrawableLight() {
        return this.drawableLight;
    }

    public final Drawable getDrawableDef() {
        return this.drawableDef;
    }

    public final Drawable getDrawableLightDouble() {
        return this.drawableLightDouble;
    }

    public final ValueAnimator getSlowAnim() {
        return this.slowAnim;
    }

    public final ValueAnimator getQuickAnim() {
        return this.quickAnim;
    }
}
